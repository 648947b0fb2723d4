/*
 * Configures a shared title bar that lives inside a layout under the id rl_title, so that screens
 * can set its text, icons, click handlers and background. Either constructor looks up the bar and
 * its child views once, and the chained setters then change those cached views in place. The left
 * area finishes the hosting Activity until another listener replaces it. The visibility set by the
 * left and right setters decides whether setRightListener attaches anything, so setters should run
 * before listeners.
 */
package com.peltelix.yly.common.cusview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.MyApplication;

/**
 * the builder of title
 */

public class TitleBuilder {
    /**
     * Root of the title bar; every setter changes it or its children, and build hands back this
     * same view.
     */
    private View titleView;
    private TextView leftText;
    private ImageView leftImage;
    private TextView midText;
    private TextView rightText;
    private ImageView rightImage;
    private RelativeLayout leftlay;
    private RelativeLayout rightlay;

    /**
     * Set only by the Activity constructor; it stays null when the Context and root-view
     * constructor is used.
     */
    private Activity activity;

    public TitleBuilder(Activity activity){
        this.activity=activity;
        titleView =activity.findViewById(R.id.rl_title);
        leftText= (TextView) titleView.findViewById(R.id.tv_left_title);
        leftImage= (ImageView) titleView.findViewById(R.id.iv_left_title);
        midText= (TextView) titleView.findViewById(R.id.tv_mid_title);
        rightText= (TextView) titleView.findViewById(R.id.tv_right_title);
        rightImage= (ImageView) titleView.findViewById(R.id.iv_right_title);
        leftlay= (RelativeLayout) titleView.findViewById(R.id.rl_left_title);
        rightlay= (RelativeLayout) titleView.findViewById(R.id.rl_right_title);
        leftlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleBuilder.this.activity.finish();
            }
        });
    }

    /**
     * Searches rootView instead of an Activity's content, so the bar can sit in any inflated
     * layout that contains rl_title.
     */
    public TitleBuilder(final Context context,View rootView){
        titleView =rootView.findViewById(R.id.rl_title);
        leftText= (TextView) titleView.findViewById(R.id.tv_left_title);
        leftImage= (ImageView) titleView.findViewById(R.id.iv_left_title);
        midText= (TextView) titleView.findViewById(R.id.tv_mid_title);
        rightText= (TextView) titleView.findViewById(R.id.tv_right_title);
        rightImage= (ImageView) titleView.findViewById(R.id.iv_right_title);
        leftlay= (RelativeLayout) titleView.findViewById(R.id.rl_left_title);
        rightlay= (RelativeLayout) titleView.findViewById(R.id.rl_right_title);
        leftlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, or this cast throws ClassCastException when the
                // left area is tapped.
                Activity a= (Activity) context;
                a.finish();
            }
        });
    }

    public TitleBuilder setTitleText(String titleText){
        // A null or empty title uses GONE, so the middle text takes no space.
        midText.setVisibility(TextUtils.isEmpty(titleText)?View.GONE:View.VISIBLE);
        midText.setText(titleText);
        return this;
    }

    public TitleBuilder setLeftImage(int imageRes){
        // A value of zero or below hides the container with INVISIBLE, which keeps its space in
        // the layout. The last left setter called decides this, so setLeftText("") after
        // setLeftImage hides the icon as well.
        leftlay.setVisibility(imageRes>0?View.VISIBLE:View.INVISIBLE);
        leftImage.setVisibility(imageRes>0?View.VISIBLE:View.GONE);

        if(imageRes>0)leftImage.setImageResource(imageRes);
        return this;
    }

    public TitleBuilder setLeftText(String texts){
        leftlay.setVisibility(TextUtils.isEmpty(texts)?View.INVISIBLE:View.VISIBLE);
        leftText.setVisibility(TextUtils.isEmpty(texts)?View.GONE:View.VISIBLE);
        leftText.setText(texts);
        return this;
    }

    public TitleBuilder setLeftListener(View.OnClickListener onClickListener){
        // With ||, any non-null listener is attached even to a hidden area. While the area is
        // visible, a null listener also replaces the default finish handler.
        if (leftlay.getVisibility()==View.VISIBLE||onClickListener!=null)
        leftlay.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBuilder setRightImage(int imageRes){
        // Unlike the left side, the resource is applied even when it is not positive.
        rightImage.setVisibility(imageRes>0? View.VISIBLE:View.GONE);
        rightlay.setVisibility(imageRes>0?View.VISIBLE:View.INVISIBLE);
        rightImage.setImageResource(imageRes);
        return this;
    }

    public TitleBuilder setRightText(String texts){
        rightText.setVisibility(TextUtils.isEmpty(texts)?View.GONE:View.VISIBLE);
        rightlay.setVisibility(TextUtils.isEmpty(texts)?View.INVISIBLE:View.VISIBLE);
        rightText.setText(texts);
        return this;
    }

    public TitleBuilder setRightListener(View.OnClickListener onClickListener){
        // With &&, nothing is attached unless a right setter has already made the area VISIBLE.
        // For example, setRightListener(l) followed by setRightText("Save") leaves the tap with no
        // handler.
        if (rightlay.getVisibility()==View.VISIBLE&&onClickListener!=null)
        rightlay.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBuilder setTitleColor(int color){
        // The argument is a color resource id resolved through the application's resources, not an
        // ARGB value.
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(color));
        return this;
    }

    public TitleBuilder setSAngel(){
        // Each preset from here down paints the bar with a fixed color resource from the app.
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_sangel));
        return this;
    }
    public TitleBuilder setHMessenger(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_hmessenger));
        return this;
    }

    public TitleBuilder setDrugManager(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_drugmanager));
        return this;
    }

    public TitleBuilder setInsManager(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_insmanager));
        return this;
    }

    public TitleBuilder setGMaster(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_gmaster));
        return this;
    }

    public TitleBuilder setMArrival(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_marrival));
        return this;
    }

    public TitleBuilder setBaoliandeng(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_baoliandeng));
        return this;
    }

    public TitleBuilder setHFoodManager(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_hfoodmanager));
        return this;
    }
    public TitleBuilder setSShop(){
        titleView.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.maincolor_sshop));
        return this;
    }

    /**
     * Returns the view that the setters changed in place, so it can be used after any number of
     * calls.
     */
    public View build(){
        return titleView;
    }
}

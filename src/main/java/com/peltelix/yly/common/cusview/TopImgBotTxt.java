/*
 * Compound view showing an image above a text label, inflated from view_topimgbottxt. The
 * constructor reads the text, a drawable and a size code from XML attributes, then shows the
 * drawable in one of several preset ImageViews. setChecked later recolours the label and swaps the
 * image, and isChecked reports the last state passed in.
 */
package com.peltelix.yly.common.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.R;

public class TopImgBotTxt extends LinearLayout {

    private String TAG="TopImgBotTxt";

    /**
     * Set only from XML attributes; both stay null when the view is built without attrs.
     */
    String text;
    Drawable img;
    /**
     * Size code from TIBT_SIZE: -1 selects ivwrap, and 0 to 3 select iv20, iv30, iv40 and iv50.
     * The default is 0.
     */
    private int ivSize;
    ImageView iv20;
    ImageView iv30;
    ImageView iv40;
    ImageView iv50;
    ImageView ivwrap;
    TextView tv;
    boolean isChecked;

    public TopImgBotTxt(Context context) {
        this(context, null);
    }

    public TopImgBotTxt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopImgBotTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_topimgbottxt, this);
        tv = (TextView) findViewById(R.id.tv_txt);
        iv20 = (ImageView) findViewById(R.id.iv_img20);
        iv30 = (ImageView) findViewById(R.id.iv_img30);
        iv40 = (ImageView) findViewById(R.id.iv_img40);
        iv50 = (ImageView) findViewById(R.id.iv_img50);
        ivwrap = (ImageView) findViewById(R.id.iv_imgwrap);

        // Without attributes, no image view is made visible here and the label keeps the text from
        // its layout.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TopImgBotTxt, defStyleAttr, 0);
            // attribute indices: text, image, image size
             text = a.getString(R.styleable.TopImgBotTxt_TIBT_TEXT);
             img = a.getDrawable(R.styleable.TopImgBotTxt_TIBT_IMG);
            ivSize=a.getInteger(R.styleable.TopImgBotTxt_TIBT_SIZE,0);
            // -1 is tested outside the else-if chain below and matches none of its cases, so only
            // ivwrap is shown. A value outside -1..3 shows no image.
            if (ivSize==-1){
                ivwrap.setVisibility(VISIBLE);
                ivwrap.setImageDrawable(img);
            }
            if (ivSize==0){
                iv20.setVisibility(VISIBLE);
                iv20.setImageDrawable(img);
            }
            else if (ivSize==1){
                iv30.setVisibility(VISIBLE);
                iv30.setImageDrawable(img);
            }
            else if (ivSize==2){
                iv40.setVisibility(VISIBLE);
                iv40.setImageDrawable(img);
            }else if(ivSize==3) {
                iv50.setVisibility(VISIBLE);
                iv50.setImageDrawable(img);
            }
            tv.setText(text);

        }
    }

    /**
     * color is a color resource id passed to getResources().getColor, not an ARGB value, and
     * unchecked always uses R.color.black. The drawable goes into iv20 if it is visible, otherwise
     * into iv30 if that is visible.
     */
    public void setChecked( boolean checked, Drawable img,int color) {
        isChecked = checked;
        if (checked) {
            tv.setTextColor(getResources().getColor(color));
        } else {
            tv.setTextColor(getResources().getColor(R.color.black));
        }
        if (iv20.getVisibility()==VISIBLE){
            iv20.setImageDrawable(img);
        }else if (iv30.getVisibility()==VISIBLE){
            iv30.setImageDrawable(img);
        }
    }
    /**
     * Same as the Drawable overload, but takes a drawable resource id and applies it with
     * setImageResource.
     */
    public void setChecked( boolean checked,int imgid,int color) {
        isChecked = checked;
        if (checked) {
            tv.setTextColor(getResources().getColor(color));
        } else {
            tv.setTextColor(getResources().getColor(R.color.black));
        }
        if (iv20.getVisibility()==VISIBLE){
            iv20.setImageResource(imgid);
        }else if (iv30.getVisibility()==VISIBLE){
            iv30.setImageResource(imgid);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }
}

/*
 * Builds a usage guide screen in code from a product name and a title colour passed through start.
 * initView reads both extras and styles the title, and initData creates text and image views and
 * adds the set that matches the name to the content layout. Only two exact names produce content,
 * and any other name leaves the layout empty. The name must not be null, because equals is called
 * on it.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.DropDownMenu.util.UIUtil;
import com.peltelix.yly.common.cusview.TitleBuilder;

/**
 * 使用指南
 */

public class GuideActivity extends BaseActivity{

    LinearLayout contentLayout;
    String guideName;
    int color;

    /**
     * Puts the extras "name" and "color" that initView reads back; color goes to setTitleColor
     * unchanged.
     */
    public static void start(Context context,String name,int color){
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("color",color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the "color" extra is missing.
        color = getIntent().getIntExtra("color",0);
        guideName = getIntent().getStringExtra("name");
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder
                .setTitleText("使用指南")
                .setTitleColor(color)
                .build();
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    protected void initData() {
        // Text views wrap their content. Images get a fixed 200 by 200 dp box, which UIUtil.dp
        // converts to pixels for this screen.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                UIUtil.dp(this,200), UIUtil.dp(this,200));

        TextView textView1 = new TextView(this);
        TextView textView2 = new TextView(this);
        TextView textView3 = new TextView(this);
        TextView textView4 = new TextView(this);
        TextView textView5 = new TextView(this);

        textView1.setText("1、手术切口缝合后，将本品在距离皮肤或粘膜表面10-15cm处直接均匀喷洒，以表面湿润为宜。");
        textView2.setText("2、换药时使用，直至伤口愈合为止。");
        textView3.setText("1、对穿刺部位消毒并进行穿刺贴好输液贴和医用胶布固定管路。");
        textView4.setText("2、取出输液保护罩装置，并将输液接头部位整理好，放于输液保护罩的透明罩体内，将大拇指穿入拇指固定（注意：左手穿入右边的开口，右手穿入左边的开口，切记只穿入大拇指即可）。");
        textView5.setText("3、围绕手部转一圈后，将魔术扣固定，并将多余长度剪掉。");

        ImageView imageView1 = new ImageView(this);
        ImageView imageView2 = new ImageView(this);
        ImageView imageView3 = new ImageView(this);
        ImageView imageView4 = new ImageView(this);

        textView1.setLayoutParams(textParams);
        textView2.setLayoutParams(textParams);
        textView3.setLayoutParams(textParams);
        textView4.setLayoutParams(textParams);
        textView5.setLayoutParams(textParams);
        imageView1.setLayoutParams(imageParams);
        imageView2.setLayoutParams(imageParams);
        imageView3.setLayoutParams(imageParams);
        imageView4.setLayoutParams(imageParams);

        // imageView1 keeps the default scale type, while the other three are stretched with FIT_XY
        // to fill the 200 dp box.
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView4.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView1.setImageResource(R.drawable.yjjxfpic);
        imageView2.setImageResource(R.drawable.guie1);
        imageView3.setImageResource(R.drawable.guide2);
        imageView4.setImageResource(R.drawable.guide3);

        // The first name gets two text steps and then one image. The second name gets three text
        // steps, each followed by its image. The strings must match exactly, including full-width
        // brackets and spaces.
        if (guideName.equals("一杰急先封 消毒喷雾")){
            contentLayout.addView(textView1);
            contentLayout.addView(textView2);
            contentLayout.addView(imageView1);
        }else if (guideName.equals("弹力绷带（静脉输液保护罩）NH（成人手部）")){
            contentLayout.addView(textView3);
            contentLayout.addView(imageView2);
            contentLayout.addView(textView4);
            contentLayout.addView(imageView3);
            contentLayout.addView(textView5);
            contentLayout.addView(imageView4);
        }

    }
}

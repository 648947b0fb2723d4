/*
 * Demo screen that runs Android's animation APIs on one button, btnAnimate. initView binds the
 * buttons and routes five of them to onClick, which plays a view animation prepared in initData.
 * initData also wires a value animator and an XML property animator to two more buttons. It
 * immediately starts a Point animation that logs each interpolated point, and a
 * ViewPropertyAnimator on btnAnimate. initData relies on initView having bound btnAnimate, and the
 * Animation fields stay null until initData runs.
 */
package com.peltelix.yly;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.GsonUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class TestActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Target of every view animation in onClick and of the property chain started in initData.
     */
    Button btnAnimate;
    Button btnScale;
    Button btnTranslate;
    Button btnRotate;
    Button btnAlpha;
    Button btnSet;
    Animation scaleAnimation;
    Animation alphaAnimation;
    Animation translateAnimation;
    Animation rotateAnimation;
    Animation setAnimation;

    private String logTag = "TestActivity";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this).build();
        // btnAnimate gets no click listener; it only receives animations.
        btnAnimate = (Button) findViewById(R.id.btn);
        btnScale = (Button) findViewById(R.id.btn_scale);
        btnTranslate = (Button) findViewById(R.id.btn_translate);
        btnAlpha = (Button) findViewById(R.id.btn_alpha);
        btnRotate = (Button) findViewById(R.id.btn_rorate);
        btnSet = (Button) findViewById(R.id.btn_set);

        btnScale.setOnClickListener(TestActivity.this);
        btnTranslate.setOnClickListener(TestActivity.this);
        btnAlpha.setOnClickListener(TestActivity.this);
        btnRotate.setOnClickListener(TestActivity.this);
        btnSet.setOnClickListener(TestActivity.this);
    }

    @Override
    protected void initData() {
        // Scales from 0 to full size on both axes around a pivot at absolute pixel position (50,
        // 50) in the view, over 2000 ms.
        scaleAnimation = new ScaleAnimation(0,1,0,1, Animation.ABSOLUTE,50.0f,Animation.ABSOLUTE,50.0f);
        scaleAnimation.setDuration(2000);
        alphaAnimation = AnimationUtils.loadAnimation(this,R.anim.testalpha);
        translateAnimation = AnimationUtils.loadAnimation(this,R.anim.testtranslate);
        rotateAnimation = AnimationUtils.loadAnimation(this,R.anim.testrorate);
        setAnimation = AnimationUtils.loadAnimation(this,R.anim.test_set);

        findViewById(R.id.btn_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Given a single value, the animator treats it as the end value; every update logs
                // the current int under logTag.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Log.e(logTag,valueAnimator.getAnimatedValue() + "");
                    }
                });
                valueAnimator.start();
            }
        });

        findViewById(R.id.btn_property).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AnimatorTarget is created on each click, and setDuration replaces any
                // duration set in the resource with 3000 ms.
                Animator animator = AnimatorInflater.loadAnimator(TestActivity.this,R.animator.testanimator);
                animator.setTarget(new AnimatorTarget());
                animator.setDuration(3000);
                animator.start();
            }
        });

        Point point1 = new Point(0,0);
        Point point2 = new Point(300,300);
        // Interpolates each coordinate linearly and truncates to int. From (0,0) to (300,300),
        // fraction 0.5 gives (150,150) and 0.333 gives (99,99), since 99.9 is cut to 99.
        ValueAnimator animator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                Point start = (Point) startValue;
                Point end = (Point) endValue;

                int x = (int)(start.getX() + fraction * (end.getX() - start.getX()));
                int y = (int)(start.getY() + fraction * (end.getY() - start.getY()));

                Point point = new Point(x,y);
                return point;
            }
        },point1,point2).setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's point is logged as JSON.
                Point point = (Point) animation.getAnimatedValue();
                Log.e(logTag,"当前的点为：" + GsonUtils.toJson(point));
            }
        });
        // Starts as soon as initData runs, with no click needed.
        animator.start();

        // Runs at once over 3000 ms; rotation(720) sets the end angle to 720 degrees.
        btnAnimate.animate().alpha(0).alpha(1).rotationBy(0).rotation(720).setDuration(3000).start();
    }

    @Override
    public void onClick(View view) {
        // Each case plays its prepared Animation on btnAnimate, replacing whichever one is
        // running.
        switch (view.getId()){
            case R.id.btn_alpha:
                Log.e(logTag,"开始透明度动画");
                btnAnimate.startAnimation(alphaAnimation);
                break;
            case R.id.btn_rorate:
                Log.e(logTag,"开始旋转动画");
                btnAnimate.startAnimation(rotateAnimation);
                break;
            case R.id.btn_scale:
                Log.e(logTag,"开始缩放动画");
                btnAnimate.startAnimation(scaleAnimation);
                break;
            case R.id.btn_set:
                Log.e(logTag,"开始集合动画");
                btnAnimate.startAnimation(setAnimation);
                break;
            case R.id.btn_translate:
                Log.e(logTag,"开始位移动画");
                btnAnimate.startAnimation(translateAnimation);
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts a bottom-tab shell in which three tab views switch one FrameLayout between an index
 * fragment, a code fragment and an "own" fragment. Each fragment is created and added the first
 * time its tab is chosen. After that it is only hidden or shown, so its state survives tab
 * switches. Every switch goes through showTab, which builds one transaction: hide the visible
 * fragments, reset every tab's icon, check the chosen tab, then add or show the target. When the
 * system recreates the activity, onCreate binds the fragment fields again by class so restored
 * fragments are reused rather than added a second time. The activity also forwards image results
 * to the own fragment and requires a double back press to exit.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.peltelix.yly.Baoliandeng.ui.fragment.CodeFragment;
import com.peltelix.yly.Baoliandeng.ui.fragment.IndexFragment;
import com.peltelix.yly.Baoliandeng.ui.fragment.OwnFragment;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.util.ToastUtils;
import com.peltelix.yly.common.cusview.TopImgBotTxt;

import java.util.List;

public class MainBaoliandengActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout contentLayout;

    private TopImgBotTxt indexTab;
    private TopImgBotTxt codeTab;
    private TopImgBotTxt ownTab;

    /**
     * A null field means the fragment for that tab does not exist yet, so showTab must create and
     * add it rather than show it.
     */
    private Fragment indexFragment;
    private Fragment codeFragment;
    private Fragment thirdFragment;
    private Fragment fourthFragment;
    private Fragment ownFragment;
    /**
     * Replaced on every showTab call, because a transaction can be committed only once.
     */
    private FragmentTransaction transaction;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always finds a gap above 2000 ms and only shows the toast.
     */
    private long lastBackTime;

    private String tag = "MainBaoliandengActivity";

    // 当前显示的Tab的序号
    private int currentTab = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainBaoliandengActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //如果activity被系统回收了则存在fragment，这时通过类型重新找回引用给fragment赋值
        if (savedInstanceState != null) {
            // Restored fragments are matched by exact class, not by the "index", "code" and "own"
            // tags they were added with. A subclass would therefore not be matched.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() != 0) {
                for (Fragment fragment : fragments) {
                    Class c = fragment.getClass();
                    if (c == IndexFragment.class) {
                        indexFragment = fragment;
                    }
                    if (c == CodeFragment.class) {
                        codeFragment = fragment;
                    }
                    if (c == OwnFragment.class) {
                        ownFragment = fragment;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_baoliandeng;
    }

    @Override
    protected void initView() {
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        indexTab = (TopImgBotTxt) findViewById(R.id.c_index);
        codeTab = (TopImgBotTxt) findViewById(R.id.c_code);
        ownTab = (TopImgBotTxt) findViewById(R.id.c_own);

        indexTab.setOnClickListener(this);
        codeTab.setOnClickListener(this);
        ownTab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The home tab, index 0, is always shown first.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // The own tab uses index 4, which must agree with the case labels in showTab and
        // setTabSelected. Indices 2 and 3 have no tab view.
        switch (v.getId()) {
            case R.id.c_index:
                showTab(0);
                break;
            case R.id.c_code:
                showTab(1);
                break;
            case R.id.c_own:
                showTab(4);
            default:break;
        }
    }

    /**
     * Worked example: the first tap on the code tab while the index tab is shown hides
     * indexFragment, resets all three icons and checks codeTab. It then creates
     * CodeFragment.newInstance(true), adds it with the tag "code" and commits. A later tap on the
     * same tab only calls show on the existing fragment.
     */
    private void showTab(int tabIdx) {
        transaction = getSupportFragmentManager().beginTransaction();

        // Hiding comes before the add or show in the same transaction, so only the target fragment
        // is left visible after the commit.
        hideFragments(transaction);
        resetTabs();
        setTabSelected(tabIdx);

        currentTab = tabIdx;
        switch (tabIdx){
            case 0:
                if(indexFragment == null){
                    indexFragment = new IndexFragment();
                    transaction.add(R.id.fl_content, indexFragment, "index");
                } else {
                    transaction.show(indexFragment);
                }
                break;
            case 1:
                if(codeFragment == null) {
                    codeFragment = CodeFragment.newInstance(true);
                    transaction.add(R.id.fl_content, codeFragment, "code");
                } else {
                    transaction.show(codeFragment);
                }
                break;
             case 4:
                if(ownFragment == null) {
                    ownFragment = new OwnFragment();
                    transaction.add(R.id.fl_content, ownFragment, "own");
                } else {
                    transaction.show(ownFragment);
                }
                break;
            // An unknown index still hides every fragment and commits, which leaves the content
            // area empty.
            default:break;
        }

        transaction.commit();
    }

    //隐藏所有的fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that are currently visible are hidden. Null or already hidden fragments
        // are skipped, so calling hide on them is never needed.
        if (indexFragment != null && indexFragment.isVisible()) {
            transaction.hide(indexFragment);
        }
        if (codeFragment != null && codeFragment.isVisible()) {
            transaction.hide(codeFragment);
        }
        if (thirdFragment != null && thirdFragment.isVisible()) {
            transaction.hide(thirdFragment);
        }
        if (fourthFragment != null && fourthFragment.isVisible()) {
            transaction.hide(fourthFragment);
        }
        if (ownFragment != null && ownFragment.isVisible()) {
            transaction.hide(ownFragment);
        }
    }

    /**
     * Applies only the checked look; it relies on resetTabs having already unchecked the other
     * tabs.
     */
    private void setTabSelected(int idx) {
        switch(idx){
            case 0:
                indexTab.setChecked(true, R.drawable.ic_index_select, R.color.maincolor_baoliandeng);
                break;
            case 1:
                codeTab.setChecked(true, R.drawable.ic_code_select, R.color.maincolor_baoliandeng);
                break;
            case 4:
                ownTab.setChecked(true, R.drawable.ic_o_select, R.color.maincolor_baoliandeng);
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two image request codes are passed on. If the own tab was never opened,
        // ownFragment is null and the result is dropped.
        if (requestCode == OwnFragment.REQUEST_CAPTURE_IMAGE || requestCode == OwnFragment.REQUEST_PICK_IMAGE) {
            if(ownFragment != null) {
                ownFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 重置所有tab的图标和颜色
     */
    private void resetTabs() {
        // Every tab gets its unselected icon and black text, so exactly one checked tab remains
        // after setTabSelected.
        indexTab.setChecked(false, R.drawable.ic_index_unselect, R.color.black);
        codeTab.setChecked(false, R.drawable.ic_code_unselect, R.color.black);
        ownTab.setChecked(false, R.drawable.ic_o_unselect, R.color.black);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Worked example: a press at time t shows the toast and stores t. A second press at t+1500
        // ms finds 1500 ≤ 2000 and finishes the activity. A press at t+2500 ms shows the toast
        // again and stores the new time. Both branches return true, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                ToastUtils.postShort("再按一次退出宝莲灯示例程序");
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts a four-tab bottom navigation, each tab backed by one fragment in a single container. A tab
 * click opens one transaction that creates and adds that tab's fragment the first time, hides
 * every other fragment that exists, shows the chosen one and commits. showTab also resets all tab
 * visuals and highlights the tab matching the fragment's class. When the activity is recreated,
 * fragments the FragmentManager restored are bound back to the fields by class, so clicks reuse
 * them instead of adding duplicates. Back must be pressed twice within two seconds to finish.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.ui.fragment.IndexFragment;
import com.peltelix.yly.SAngel.ui.fragment.OwnFragment;
import com.peltelix.yly.SAngel.ui.fragment.ProductFragment;
import com.peltelix.yly.SAngel.ui.fragment.TempletFragment;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TopImgBotTxt;

import java.util.List;

public class MainSangelActivity extends BaseActivity implements View.OnClickListener{

    private String logTag = "NewMainActivity";

    private TopImgBotTxt indexTab;
    private TopImgBotTxt templetTab;
    private TopImgBotTxt productTab;
    private TopImgBotTxt ownTab;

    FrameLayout fragmentContainer;

    Fragment indexFragment;
    Fragment templetFragment;
    Fragment productFragment;
    Fragment ownFragment;
    /**
     * Starts at 0, so the first back press always leaves the current time minus this value above
     * 2000 ms and shows the toast.
     */
    private long lastBackPressTime;

    public static void start(Context context){
        Intent intent = new Intent(context,MainSangelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_sangel;
    }

    @Override
    protected void initView() {
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_content_main);
        indexTab = (TopImgBotTxt) findViewById(R.id.c_index_main);
        templetTab = (TopImgBotTxt) findViewById(R.id.c_templet_main);
        productTab = (TopImgBotTxt) findViewById(R.id.c_product_main);
        ownTab = (TopImgBotTxt) findViewById(R.id.c_own_main);
    }

    @Override
    protected void initData() {
        indexTab.setOnClickListener(this);
        templetTab.setOnClickListener(this);
        productTab.setOnClickListener(this);
        ownTab.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on recreation: restored fragments are matched by exact class, so a subclass would
        // not be rebound and its tab would add a new instance.
        if (savedInstanceState != null){
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            if (!fragments.isEmpty()){
                for (Fragment fragment : fragments) {
                    Class fragmentCalss = fragment.getClass();
                    if (fragmentCalss == IndexFragment.class)
                        indexFragment = fragment;
                    else if (fragmentCalss == TempletFragment.class)
                        templetFragment = fragment;
                    else if (fragmentCalss == ProductFragment.class)
                        productFragment = fragment;
                    else if (fragmentCalss == OwnFragment.class)
                        ownFragment = fragment;
                }
            }
        }

        // Simulates a tap on the index tab so onClick builds and commits the first transaction;
        // this runs on every creation, including restore, so the index tab is selected again.
        indexTab.performClick();
    }

    @Override
    public void onClick(View v) {

        // One transaction per click; adding, hiding and showing all go into it and are applied
        // together by the commit at the end.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()){
            case R.id.c_index_main:{
                // Lazy creation: the fragment is added with its tag only when the field is still
                // null, whether it was never created or was not restored.
                if (indexFragment == null){
                    indexFragment = IndexFragment.newInstance();
                    transaction.add(fragmentContainer.getId(),indexFragment,"index");
                }
                showTab(transaction,indexFragment);
                break;
            }
            case R.id.c_templet_main:{
                if (templetFragment == null){
                    templetFragment = TempletFragment.newInstance();
                    transaction.add(fragmentContainer.getId(),templetFragment,"templet");
                }
                showTab(transaction,templetFragment);
                break;
            }

            case R.id.c_product_main:{
                if (productFragment == null){
                    productFragment = ProductFragment.newInstance();
                    transaction.add(fragmentContainer.getId(),productFragment,"product");
                }
                showTab(transaction,productFragment);
                break;
            }

            case R.id.c_own_main:{
                if (ownFragment == null){
                    ownFragment = OwnFragment.newInstance();
                    transaction.add(fragmentContainer.getId(),ownFragment,"own");
                }
                showTab(transaction,ownFragment);
                break;
            }
        }
        // commit schedules the transaction, so the fragment changes take effect asynchronously
        // after this method returns.
        transaction.commit();
    }

    /**
     * The caller owns the transaction; this method only queues hide and show operations on it and
     * never commits.
     */
    private void showTab(FragmentTransaction transaction,Fragment fragment){

        // Every tab is first drawn unselected, so exactly one ends up highlighted after the class
        // check below.
        indexTab.setChecked(false,R.drawable.ic_index_unselect_sangel, R.color.maincolor_sangel);
        templetTab.setChecked(false,R.drawable.ic_templet_unselect_sangel, R.color.maincolor_sangel);
        productTab.setChecked(false,R.drawable.ic_product_unselect_sangel, R.color.maincolor_sangel);
        ownTab.setChecked(false,R.drawable.ic_own_unselect_sangel, R.color.maincolor_sangel);


        // The highlighted tab is chosen by the fragment's runtime class, not by which tab was
        // clicked.
        Class fragmentCalss = fragment.getClass();
        if (fragmentCalss == IndexFragment.class)
            indexTab.setChecked(true,R.drawable.ic_index_selected_sangel, R.color.maincolor_sangel);
        else if (fragmentCalss == TempletFragment.class)
            templetTab.setChecked(true,R.drawable.ic_templet_selected_sangel, R.color.maincolor_sangel);
        else if (fragmentCalss == ProductFragment.class)
            productTab.setChecked(true,R.drawable.ic_product_selected_sangel, R.color.maincolor_sangel);
        else if (fragmentCalss == OwnFragment.class)
            ownTab.setChecked(true,R.drawable.ic_own_selected_sangel, R.color.maincolor_sangel);

        // Every other tab fragment is hidden, also one restored without a view yet during onCreate.
        if (indexFragment != null && indexFragment != fragment)
            transaction.hide(indexFragment);
        if (templetFragment != null && templetFragment != fragment)
            transaction.hide(templetFragment);
        if (productFragment != null && productFragment != fragment)
            transaction.hide(productFragment);
        if (ownFragment != null && ownFragment != fragment)
            transaction.hide(ownFragment);
        // The chosen fragment is shown even if it was added in this same transaction.
        transaction.show(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1-3 belong to the own fragment
        if (requestCode == 1 || requestCode == 2 || requestCode == 3)
            ownFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only a back key-down is intercepted; every other key and action goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms with last 0 gives 10000 > 2000, so the toast shows and
            // last becomes 10000; a press at 11500 gives 1500, which is not > 2000, so the
            // activity finishes. A gap of exactly 2000 also finishes.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                showToast("再按一次退出阳光天使示例程序");
                lastBackPressTime = System.currentTimeMillis();
            } else
                finish();
            // Returning true consumes the back event, so the default back handling never runs for
            // it.
            result = true;
        } else
            result = super.onKeyDown(keyCode, event);
        return result;
    }
}

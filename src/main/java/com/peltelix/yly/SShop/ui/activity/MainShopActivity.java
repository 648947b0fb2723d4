/*
 * Hosts the shop's three tabs (shop, cart, own) as fragments in one FrameLayout, showing one and
 * hiding the rest. Tab clicks go through onClick, which creates a tab's fragment on first use and
 * adds it with a tag. It then calls showFragment to update the tab icons and hide the other
 * fragments, all in one committed transaction. currentPosition tracks the visible tab and is saved
 * with the instance state. After recreation, onCreate reattaches existing fragments by class and
 * clicks the saved tab again, and a second back press within two seconds closes the page.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.ui.fragment.OwnFragment;
import com.peltelix.yly.SShop.ui.fragment.ShopCarFragment;
import com.peltelix.yly.SShop.ui.fragment.ShopFragment;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TopImgBotTxt;

import java.util.List;

/**
 * 健康食品的Shop主入口 MainActivity
 */

public class MainShopActivity extends BaseActivity  implements View.OnClickListener{

    FrameLayout contentLayout;

    private TopImgBotTxt shopTab,shopCarTab,ownTab;

    /**
     * Null until a fragment is first shown or recovered in onCreate. A non-null field means the
     * fragment is already added and must not be added again.
     */
    Fragment shopFragment,shopCarFragment,ownFragment;

    private String tag="MainShopActivity";

    /**
     * Tab index 0 shop, 1 cart, 2 own; set by onClick and saved under "curposition".
     */
    private int currentPosition=0;//当前fragment

    /**
     * Starts at 0, so the first back press is always past the two-second window and only shows the
     * toast.
     */
    private long lastBackPressTime;//保存上次按下back时的时间

    public static void start(Context context)
    {
        Intent intent=new Intent(context,MainShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_sshop;
    }

    @Override
    protected void initView() {
        contentLayout= (FrameLayout) findViewById(R.id.fl_content_main);
        shopTab= (TopImgBotTxt) findViewById(R.id.c_shop_main);
        shopCarTab= (TopImgBotTxt) findViewById(R.id.c_shopcar_main);
        ownTab= (TopImgBotTxt) findViewById(R.id.c_own_main);
    }

    @Override
    protected void initData() {
        shopTab.setOnClickListener(this);
        shopCarTab.setOnClickListener(this);
        ownTab.setOnClickListener(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState!=null)
        {
            // After recreation the fragment manager has already restored the old fragments.
            // Putting them back into the fields keeps onClick from adding duplicates on top of
            // them.
            List<Fragment> fragments=getSupportFragmentManager().getFragments();
            if(!fragments.isEmpty())
            {
                for(Fragment fragment:fragments)
                {
                    // The match is on the exact class, so a subclass of a tab fragment would not
                    // be recognised.
                    Class<?> clazz=fragment.getClass();
                    if(clazz==ShopFragment.class)
                        this.shopFragment=fragment;
                    else if(clazz==ShopCarFragment.class)
                        this.shopCarFragment=fragment;
                    else if(clazz==OwnFragment.class)
                        this.ownFragment=fragment;
                }
            }
        }

        // This runs on every create and shows the saved tab, or the shop tab on a fresh start. It only
        // takes effect if initData has attached the listener by this point.
        int position=savedInstanceState!=null?savedInstanceState.getInt("curposition"):0;
        // 1 clicks the cart tab, 2 the own tab, and any other value, including the fresh-start 0,
        // the shop tab.
        if(position==1)
            shopCarTab.performClick();
        else if(position==2)
            ownTab.performClick();
        else
            shopTab.performClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curposition",currentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and only resets the tab icons; the fragments were already shown by
        // the click in onCreate.
        currentPosition=savedInstanceState.getInt("curposition");

        shopTab.setChecked(false,R.drawable.ic_in_unselect,R.color.maincolor_sshop);
        shopCarTab.setChecked(false,R.drawable.ic_sh_unselect,R.color.maincolor_sshop);
        ownTab.setChecked(false,R.drawable.ic_ow_unselct,R.color.maincolor_sshop);

        if(currentPosition==0)
            shopTab.setChecked(true,R.drawable.ic_in_select,R.color.maincolor_sshop);
        else if(currentPosition==1)
            shopCarTab.setChecked(true,R.drawable.ic_sh_select,R.color.maincolor_sshop);
        else if(currentPosition==2)
            ownTab.setChecked(true,R.drawable.ic_ow_select,R.color.maincolor_sshop);
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager=getSupportFragmentManager();
        // Each click gets a new transaction. A branch adds the fragment if needed, then hides and
        // shows within this transaction, which is committed once at the end. An id outside the
        // switch commits an empty transaction.
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        switch (view.getId())
        {
            case R.id.c_own_main:
                currentPosition=2;
                if(ownFragment==null)
                {
                    ownFragment= OwnFragment.newInstance();
                    // The tag is set here, but onCreate recovers fragments by class, not by tag.
                    transaction.add(contentLayout.getId(),ownFragment,"own");
                }
                showFragment(transaction,ownFragment);
                break;
            case R.id.c_shop_main:
                currentPosition=0;
                if(shopFragment==null)
                {
                    shopFragment=ShopFragment.newInstance();
                    transaction.add(contentLayout.getId(),shopFragment,"shop");
                }
                showFragment(transaction,shopFragment);
                break;
            case R.id.c_shopcar_main:
                currentPosition=1;
                if(shopCarFragment==null)
                {
                    shopCarFragment=ShopCarFragment.newInstance();
                    transaction.add(contentLayout.getId(),shopCarFragment,"shopcar");
                }
                showFragment(transaction,shopCarFragment);
                break;
        }

        transaction.commit();
    }

    /**
     * Tab icons are chosen by the fragment's exact class. Every other tab fragment is then
     * hidden in the same transaction before frag is shown.
     */
    private void showFragment(FragmentTransaction fragmentTransaction,Fragment frag)
    {
        shopTab.setChecked(false,R.drawable.ic_in_unselect,R.color.maincolor_sshop);
        shopCarTab.setChecked(false,R.drawable.ic_sh_unselect,R.color.maincolor_sshop);
        ownTab.setChecked(false,R.drawable.ic_ow_unselct,R.color.maincolor_sshop);

        if(frag.getClass()==ShopFragment.class)
            shopTab.setChecked(true,R.drawable.ic_in_select,R.color.maincolor_sshop);
        else if(frag.getClass()==ShopCarFragment.class)
            shopCarTab.setChecked(true,R.drawable.ic_sh_select,R.color.maincolor_sshop);
        else if(frag.getClass()==OwnFragment.class)
            ownTab.setChecked(true,R.drawable.ic_ow_select,R.color.maincolor_sshop);

        // Hides only the fragments that exist and differ from frag, so a tab not yet created is
        // skipped.
        if(shopFragment!=null&&shopFragment!=frag)
            fragmentTransaction.hide(shopFragment);
        if(shopCarFragment!=null&&shopCarFragment!=frag)
            fragmentTransaction.hide(shopCarFragment);
        if(ownFragment!=null&&ownFragment!=frag)
            fragmentTransaction.hide(ownFragment);

        fragmentTransaction.show(frag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN)
        {
            // Example: presses at 10000 ms and 11500 ms differ by 1500, which is within 2000, so
            // the second press finishes. A press at 12500 ms instead would show the toast again
            // and restart the window.
            if(System.currentTimeMillis()-lastBackPressTime>2000)
            {
                showToast("再按一次退出星河优选示例程序");
                lastBackPressTime=System.currentTimeMillis();
            }else{
                finish();
            }

            // The back key-down event is consumed in both branches, so the default back handling
            // never runs; other keys go to the superclass.
            handled=true;
        }else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}

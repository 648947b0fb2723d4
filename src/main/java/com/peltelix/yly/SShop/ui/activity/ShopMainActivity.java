/*
 * Hosts three tab fragments, for gene, health food and self products, in one frame layout switched
 * by three TopImgBotTxt buttons. The Shop arrives through the "bean" extra set by start, and each
 * tab's fragment is built lazily from the matching list on that Shop the first time its button is
 * clicked. A click adds the fragment if needed, and in the same transaction switchFragment marks
 * its button checked, hides the other tabs and shows it. On recreation onCreate first binds the
 * fragments the manager restored to the fields, so later clicks reuse them instead of adding
 * duplicates.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.bean.Shop;
import com.peltelix.yly.SShop.ui.fragment.FoodFragment;
import com.peltelix.yly.SShop.ui.fragment.GeneFragment;
import com.peltelix.yly.SShop.ui.fragment.SelfProductFragment;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TopImgBotTxt;

import java.util.List;

public class ShopMainActivity extends BaseActivity implements View.OnClickListener {

    private String tag = ShopMainActivity.class.getSimpleName();
    Shop shop;

    private TopImgBotTxt geneButton, foodButton, selfProductButton;

    FrameLayout flContent;

    Fragment geneFragment, foodFragment, selfProductFragment;

    /**
     * The Shop must be Parcelable, because initView reads it back with getParcelableExtra under
     * the same "bean" key.
     */
    public static void start(Context context, Shop shop) {
        Intent starter = new Intent(context, ShopMainActivity.class);
        starter.putExtra("bean", shop);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopmain;
    }

    @Override
    protected void initView() {
        shop = getIntent().getParcelableExtra("bean");
        flContent = (FrameLayout) findViewById(R.id.fl_content_shopmain);
        geneButton = (TopImgBotTxt) findViewById(R.id.c_gene_shopmain);
        foodButton = (TopImgBotTxt) findViewById(R.id.c_food_shopmain);
        selfProductButton = (TopImgBotTxt) findViewById(R.id.c_selfproduct_shopmain);
    }

    @Override
    protected void initData() {
        geneButton.setOnClickListener(this);
        foodButton.setOnClickListener(this);
        selfProductButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment manager has already reattached the earlier
        // fragments; they must be matched to the fields before the first click, or a second copy
        // would be added over them.
        if (savedInstanceState != null) {
            // pick up the fragments the fragment manager restored
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (!fragmentList.isEmpty()) {
                for (Fragment fragment : fragmentList) {
                    // Matching is by exact class, so a subclass of one of the tab fragments would
                    // not be picked up.
                    Class fragmentClass = fragment.getClass();
                    if (fragmentClass == GeneFragment.class) {
                        geneFragment = fragment;
                    } else if (fragmentClass == FoodFragment.class) {
                        foodFragment = fragment;
                    } else if (fragmentClass == SelfProductFragment.class) {
                        selfProductFragment = fragment;
                    }
                }
            }
        }
        // Selects the gene tab on every creation. This relies on super.onCreate having run
        // initView and initData, since only they set geneButton and its listener.
        geneButton.performClick();
    }


    @Override
    public void onClick(View v) {
        // One transaction holds both the optional add and the hide and show steps, and it is
        // committed once after the switch.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.c_gene_shopmain:
                // Example: the first gene click creates and adds the fragment; a later click finds
                // the field set and only shows it.
                if (geneFragment == null) {
                    geneFragment = GeneFragment.newInstance(shop.getGeneDataList());
                    fragmentTransaction.add(flContent.getId(), geneFragment, "gene");
                }
                switchFragment(fragmentTransaction, geneFragment);
                break;
            case R.id.c_food_shopmain:
                if (foodFragment == null) {
                    foodFragment = FoodFragment.newInstance(shop.getFoodDataList());
                    fragmentTransaction.add(flContent.getId(), foodFragment, "food");
                }
                switchFragment(fragmentTransaction, foodFragment);
                break;
            case R.id.c_selfproduct_shopmain:
                if (selfProductFragment == null) {
                    selfProductFragment = SelfProductFragment.newInstance(shop.getSelfDataList());
                    fragmentTransaction.add(flContent.getId(), selfProductFragment, "selfproduct");
                }
                switchFragment(fragmentTransaction, selfProductFragment);
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Clears all three buttons, then checks the one whose fragment has the same exact class. It
     * hides every other tab fragment and shows the target.
     */
    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        // Each call passes the checked flag, an icon and the shared main colour. Resetting all
        // three first leaves only the target's button checked after the class test below.
        geneButton.setChecked(false,R.drawable.ic_g_unselect,R.color.maincolor_sshop);
        foodButton.setChecked(false,R.drawable.ic_healthfood_unselect,R.color.maincolor_sshop);
        selfProductButton.setChecked(false,R.drawable.ic_unselect,R.color.maincolor_sshop);

        if (fragment.getClass() == GeneFragment.class) {
            geneButton.setChecked(true,R.drawable.ic_g_select,R.color.maincolor_sshop);
        } else if (fragment.getClass() == FoodFragment.class) {
            foodButton.setChecked(true,R.drawable.ic_healthfood_select,R.color.maincolor_sshop);
        } else if (fragment.getClass() == SelfProductFragment.class) {
            selfProductButton.setChecked(true,R.drawable.ic_self_select,R.color.maincolor_sshop);
        }

        // The target is skipped here and only shown; every other tab fragment is hidden, since a
        // restored fragment is not yet visible during onCreate.
        if (geneFragment != null && geneFragment != fragment) {
            fragmentTransaction.hide(geneFragment);
        }
        if (foodFragment != null && foodFragment != fragment) {
            fragmentTransaction.hide(foodFragment);
        }
        if (selfProductFragment != null && selfProductFragment != fragment) {
            fragmentTransaction.hide(selfProductFragment);
        }
        fragmentTransaction.show(fragment);
    }


    /**
     * Only delegates to the base class; no result is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

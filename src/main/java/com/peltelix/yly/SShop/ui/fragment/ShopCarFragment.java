/*
 * Shows a shopping cart as a list of shops, each holding its goods, and keeps three levels of
 * ticks in step: one per good, one per shop and one for the whole cart. Each tick change updates
 * the beans' selected flags and the shared selectedGoods list. The cart-wide box is then
 * re-derived from isAllSelected, and updateTotals redraws the count and price. Data comes from
 * buildCar, which fills the list with sample goods and sets the static goodTypeCount; deletes
 * lower that count so it keeps matching the list. Confirming groups the ticked goods by shop into
 * OrderConfirm entries and hands them to OrderConfirmActivity.
 */
package com.peltelix.yly.SShop.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.ShopCarAdapter;
import com.peltelix.yly.SShop.adapter.ShopCarItemAdapter;
import com.peltelix.yly.SShop.bean.OrderConfirm;
import com.peltelix.yly.SShop.bean.SelfProduct;
import com.peltelix.yly.SShop.bean.ShopCar;
import com.peltelix.yly.SShop.ui.activity.OrderConfirmActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.base.OrderConstants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.PriceCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener. The outer adapter shows shop rows, and each shop's
 * goods sit in a ShopCarItemAdapter whose clicks reach this class through the adapter's shop-car
 * listeners.
 */
public class ShopCarFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * Outer adapter; its data is the list of shop beans, and each bean's shopgood list holds the
     * goods shown beneath it.
     */
    private ShopCarAdapter adapter;
    private TextView countText;
    private TextView totalPriceText;
    private CheckBox selectAllBox;
    private Button confirmButton;
    private String tag = "ShopCarFragment";
    /**
     * Shared by every instance, overwritten on each buildCar call and lowered on each delete;
     * isAllSelected compares the selection size against it, so it must equal the number of goods
     * in the list.
     */
    public static int goodTypeCount = 0;

    /**
     * Ticked goods in tick order, holding the same bean objects as the adapter data; adding or
     * removing a bean here and flipping its selected flag must happen together to keep the list
     * and the checkboxes in step.
     */
    private List<ShopCar.DataBean.ShopgoodBean> selectedGoods = new ArrayList<>();

    /**
     * Flipped by each pull-to-refresh and passed to buildCar.
     */
    private boolean showAlternate = true;


    /**
     * Takes no arguments; the cart is filled by buildCar when the view is created.
     */
    public static ShopCarFragment newInstance(){
        ShopCarFragment fragment = new ShopCarFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // a parent; the fragment host attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_shopcar,null);

        // Order matters: bindListeners attaches to the adapter, the select-all box and the confirm
        // button, all created in initViews, so swapping these calls would hit null fields.
        initViews(view);
        bindListeners();
        return view;
    }

    private void initViews(View view){
        // The title bar's right-hand text acts as the bulk delete for every ticked good.
        TitleBuilder builder = new TitleBuilder(getActivity(),view)
                .setLeftImage(-1)
                .setTitleText("购物车")
                .setTitleColor(R.color.maincolor_hfoodmanager)
                .setRightText("删除")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With nothing ticked, a toast is shown instead of an empty confirm
                        // dialog.
                        if(selectedGoods.isEmpty()){
                            showToast("请选择要删除的商品");
                        }else{
                            showDeleteConfirm();
                        }
                    }
                });
        builder.build();

        countText = view.findViewById(R.id.tv_count_shopcar);
        totalPriceText = view.findViewById(R.id.tv_totalprice_shopcar);

        swipeRefresh = view.findViewById(R.id.srl_shopcar);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.maincolor_hfoodmanager));
        swipeRefresh.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.rv_shopcar);
        // Created empty and filled on the next line; buildCar also sets goodTypeCount there,
        // before any tick can reach isAllSelected.
        adapter = new ShopCarAdapter(getActivity(),null);
        adapter.setNewData(buildCar(showAlternate).getData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        selectAllBox = view.findViewById(R.id.cb_all_shopcar);
        confirmButton = view.findViewById(R.id.btn_confirm_shopcar);
    }

    private void bindListeners(){
        // Shop-row child clicks; the only id handled is the shop's own tick, which toggles every
        // good in that shop to match.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCar.DataBean dataBean = (ShopCar.DataBean) adapter.getData().get(position);
                ShopCar.DataBean.ShopgoodBean shopgoodBean;
                switch (view.getId()){
                    case R.id.cb_isselectall_item_shopcar:
                        // The shop flag is flipped first, and the loop then moves each good to the
                        // new state.
                        dataBean.setSelectAll(!dataBean.isSelectAll());
                        for(int i = 0; i < dataBean.getShopgood().size(); i++){
                            if (dataBean.isSelectAll()){
                                shopgoodBean = dataBean.getShopgood().get(i);
                                // Goods already ticked are skipped so they are not added to
                                // selectedGoods twice; a shop with good A ticked and B not adds
                                // only B, so the list grows by one.
                                if(!shopgoodBean.isSelected()){
                                    shopgoodBean.setSelected(true);
                                    selectedGoods.add(dataBean.getShopgood().get(i));
                                }
                            }else{
                                // Unticking the shop drops every one of its goods from the
                                // selection, whether it was ticked or not.
                                selectedGoods.remove(dataBean.getShopgood().get(i));
                                dataBean.getShopgood().get(i).setSelected(false);
                            }
                        }
                        // Only this shop's row is redrawn.
                        adapter.notifyItemChanged(position);
                        selectAllBox.setChecked(isAllSelected());
                        updateTotals();
                        break;
                }
            }
        });

        adapter.setOnShopCarItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Clicks inside a shop's goods list; the adapter parameter is that inner
        // ShopCarItemAdapter, while ShopCarFragment.this.adapter is the outer shop list.
        adapter.setOnShopCarItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final ShopCar.DataBean.ShopgoodBean clickBean = (ShopCar.DataBean.ShopgoodBean) adapter.getData().get(position);
                // The inner adapter reports which shop row it belongs to, and that index finds the
                // good's shop bean in the outer list.
                int parentPosition = ((ShopCarItemAdapter)adapter).getParentPosition();
                ShopCar.DataBean parentBean = ShopCarFragment.this.adapter.getData().get(parentPosition);
                switch (view.getId()){
                    case R.id.cb_isselect_shopcaritem:
                        clickBean.setSelected(!clickBean.isSelected());
                        adapter.notifyDataSetChanged();
                        if(clickBean.isSelected()){
                            selectedGoods.add(clickBean);
                            // After a tick, the shop is marked all-ticked only if the scan finds
                            // no unticked good; with six goods and five ticked, ticking the sixth
                            // sets the shop flag and redraws the outer list.
                            boolean allEqualsSelected = true;
                            for(int i = 0; i < parentBean.getShopgood().size(); i++){
                                if(!parentBean.getShopgood().get(i).isSelected()){
                                    allEqualsSelected = false;
                                    break;
                                }
                            }
                            if(allEqualsSelected){
                                parentBean.setSelectAll(true);
                                ShopCarFragment.this.adapter.notifyDataSetChanged();
                            }
                        }else{
                            selectedGoods.remove(clickBean);
                            // Any untick means the shop can no longer be all-ticked, so its flag
                            // is cleared if it was set.
                            if(parentBean.isSelectAll()){
                                parentBean.setSelectAll(false);
                                ShopCarFragment.this.adapter.notifyDataSetChanged();
                            }
                        }
                        // The cart-wide box is re-derived from counts rather than toggled, so it
                        // stays right whichever path changed the selection.
                        selectAllBox.setChecked(isAllSelected());
                        updateTotals();
                        break;
                    case R.id.btn_add_shopcaritem:
                        // A count change leaves the selection alone, but updateTotals is rerun
                        // because the total multiplies each ticked good's price by its count.
                        clickBean.setCount(clickBean.getCount() + 1);
                        adapter.notifyDataSetChanged();
                        updateTotals();
                        break;
                    case R.id.btn_reduce_shopcaritem:
                        // The count never drops below one here: from 1 the new value would be 0,
                        // so the click is ignored, and the delete button removes the good instead.
                        if(clickBean.getCount() - 1 != 0){
                            clickBean.setCount(clickBean.getCount() - 1);
                            adapter.notifyDataSetChanged();
                            updateTotals();
                        }
                        break;
                    case R.id.tv_delete_shopcaritem:
                        // Deletion waits for the dialog; the inner adapter and both positions are
                        // passed so the good and, if it empties its shop, the shop row can be
                        // removed.
                        deleteGood(adapter,clickBean,position,parentPosition);
                        break;
                }
            }
        });

        // The CheckBox has already flipped its checked state when this runs, so isChecked gives
        // the new state.
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCar.DataBean shopCarDateBean;
                ShopCar.DataBean.ShopgoodBean shopgoodBean;
                if(selectAllBox.isChecked()){
                    for(int i = 0; i < adapter.getData().size(); i++){
                        shopCarDateBean = adapter.getData().get(i);
                        // Shops already flagged all-ticked are skipped on the assumption their
                        // goods are already in selectedGoods; other shops add only their unticked
                        // goods to avoid duplicates.
                        if(!shopCarDateBean.isSelectAll()){
                            shopCarDateBean.setSelectAll(true);
                            for(int j = 0; j < shopCarDateBean.getShopgood().size();j++){
                                shopgoodBean = shopCarDateBean.getShopgood().get(j);
                                if(!shopgoodBean.isSelected()){
                                    shopgoodBean.setSelected(true);
                                    selectedGoods.add(shopgoodBean);
                                }
                            }
                        }
                    }
                }else{
                    // Unticking clears every shop and good flag and removes each good from
                    // selectedGoods; goods not in the list are simply not found.
                    for(int i = 0; i < adapter.getData().size(); i++){
                        shopCarDateBean = adapter.getData().get(i);
                        shopCarDateBean.setSelectAll(false);
                        for(int j = 0; j < shopCarDateBean.getShopgood().size();j++){
                            shopgoodBean = shopCarDateBean.getShopgood().get(j);
                            shopgoodBean.setSelected(false);
                            selectedGoods.remove(shopgoodBean);
                        }
                    }
                }
                // One full redraw covers all the shops changed above.
                adapter.notifyDataSetChanged();
                updateTotals();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to order with an empty selection, so a toast is shown instead
                // of opening the confirm screen.
                if(selectedGoods.size() == 0){
                    showToast("请选择商品");
                }else{
                    OrderConfirmActivity.launch(getActivity(), buildOrderConfirms());

                }
            }
        });
    }

    /**
     * The cart counts as all-ticked when the number of ticked goods equals goodTypeCount; this
     * needs selectedGoods to hold no duplicates and goodTypeCount to follow every build and
     * delete. With an empty cart and no ticks, 0 equals 0 and it returns true.
     */
    private boolean isAllSelected(){
        return selectedGoods.size()==goodTypeCount;
    }

    /**
     * Recomputes both labels from scratch over selectedGoods, so it can be called after any
     * change.
     */
    private void updateTotals(){
        // This counts ticked entries, not units: two goods with counts 3 and 1 show 2.
        countText.setText("共选择了：" + selectedGoods.size() + "件商品");
        double total = 0;
        for(int i = 0; i < selectedGoods.size(); i++){
            // Each good adds its count times its price, parsed from text by Double.valueOf, which
            // throws on a non-numeric price; counts 2 and 1 at prices "10.5" and "3" give 21 + 3 =
            // 24.0.
            total = PriceCalculator.add(
                    total,
                    PriceCalculator.multiply(selectedGoods.get(i).getCount(),Double.valueOf(selectedGoods.get(i).getGoodprice())));
        }
        // The double is appended as is, so a total of 24 shows as 24.0.
        totalPriceText.setText("总价格：" + total);
    }



    @Override
    public void onRefresh() {
        // Flips the flag and rebuilds the list, which also resets goodTypeCount. The new goods are
        // all unticked, so the selection of the old ones is dropped.
        showAlternate = !showAlternate;
        adapter.setNewData(buildCar(showAlternate).getData());
        selectedGoods.clear();
        selectAllBox.setChecked(false);
        updateTotals();
        // The rebuild above is synchronous, so the spinner is stopped at once.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Builds one OrderConfirm per shop that has ticked goods, in the order each shop's first
     * ticked good appears in selectedGoods.
     */
    private List<OrderConfirm> buildOrderConfirms(){
        List<OrderConfirm> orderConfirms = new ArrayList<>();
        ShopCar.DataBean dataBean;
        ShopCar.DataBean.ShopgoodBean shopgoodBean;
        OrderConfirm.ShopgoodBean orderGood;
        for(int i = 0; i < selectedGoods.size(); i++){
            shopgoodBean = selectedGoods.get(i);
            // Finds the shop row whose name reference matches the name stored on the good;
            // buildCar sets each good's shopName from its shop bean, so the two point to the same
            // string.
            for(int j = 0; j < adapter.getData().size(); j++){
                if(shopgoodBean.getShopName() == adapter.getData().get(j).getShopname()){
                    dataBean = adapter.getData().get(j);
                    boolean orderExists = false;
                    int existingOrderIndex = -1;
                    // Looks for an order already started for this shop, compared by name with
                    // equals.
                    for(int k = 0; k < orderConfirms.size(); k++){
                        OrderConfirm orderConfirm = orderConfirms.get(k);
                        if(dataBean.getShopname().equals(orderConfirm.getShopname())){
                            orderExists = true;
                            existingOrderIndex = k;
                            break;
                        }
                    }
                    // The good's fields are copied into a new order bean, so the order list holds
                    // its own good beans rather than the cart's.
                    orderGood = new OrderConfirm.ShopgoodBean();
                    orderGood.setGoodprice(shopgoodBean.getGoodprice());
                    orderGood.setCount(shopgoodBean.getCount());
                    orderGood.setGoodname(shopgoodBean.getGoodname());
                    orderGood.setPic(shopgoodBean.getPic());
                    orderGood.setType(shopgoodBean.getType());
                    orderGood.setMethodtype(shopgoodBean.getMethodtype());
                    // An existing order gets the good appended and its total raised by count times
                    // price; goods at "100" x2 then "50" x1 give totals of 200, then 250.
                    if(orderExists){
                        orderConfirms.get(existingOrderIndex).getShopgood().add(orderGood);
                        orderConfirms.get(existingOrderIndex)
                                .setTotal(
                                        PriceCalculator.add(orderConfirms.get(existingOrderIndex).getTotal(),orderGood.getCount() * Double.valueOf(orderGood.getGoodprice())));
                    }else{
                        // A new order takes the shop's method, name and picture, and its total
                        // starts at this good's count times price.
                        OrderConfirm orderConfirm = new OrderConfirm();
                        orderConfirm.setMethod(dataBean.getMethod());
                        orderConfirm.setShopname(dataBean.getShopname());
                        orderConfirm.setPic(dataBean.getPic());

                        List<OrderConfirm.ShopgoodBean> shopgoodBeans = new ArrayList<>();
                        shopgoodBeans.add(orderGood);
                        orderConfirm.setTotal(orderGood.getCount() * Double.valueOf(orderGood.getGoodprice()));
                        orderConfirm.setShopgood(shopgoodBeans);
                        orderConfirms.add(orderConfirm);
                    }
                    // The search stops at the first matching shop; a good with no matching shop
                    // ends up in no order.
                    break;
                }
            }
        }

        return orderConfirms;
    }

    private void showDeleteConfirm(){
        // The message shows how many goods are ticked; the removal itself runs in the dialog's
        // listener.
        DialogUtils.buildSingleListenerDialog(getActivity(), "提示", "是否确认删除选中的" + selectedGoods.size() + "项商品？", "确定", "取消", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShopCar.DataBean.ShopgoodBean shopgoodBean;
                ShopCar.DataBean dataBean;
                // Walks selectedGoods from the end, so removing the current entry at the bottom of
                // the loop does not shift the entries still to be visited.
                for(int i = selectedGoods.size() - 1; i >= 0; i--){
                    shopgoodBean = selectedGoods.get(i);
                    for(int j = 0; j < adapter.getData().size(); j++){
                        dataBean = adapter.getData().get(j);
                        // The good is removed from its shop and goodTypeCount drops by one; a shop
                        // left with no goods is removed from the outer list as well.
                        if(shopgoodBean.getShopName() == dataBean.getShopname()){
                            dataBean.getShopgood().remove(shopgoodBean);
                            goodTypeCount--;
                            if(dataBean.getShopgood().size() == 0){
                                adapter.remove(j);
                            }
                            // A good belongs to one shop, so the search stops at the first match.
                            break;
                        }
                    }
                    selectedGoods.remove(shopgoodBean);
                }
                // One full redraw after all the removals, then the totals are recomputed from the
                // now empty selection.
                adapter.notifyDataSetChanged();
                updateTotals();
            }
        }).create().show();
    }

    /**
     * Here adapter is the inner adapter of the good's shop, position is the good's index in it and
     * shopPosition is the shop's index in the outer list.
     */
    private void deleteGood(final BaseQuickAdapter adapter, final ShopCar.DataBean.ShopgoodBean shopgoodBean , final int position, final int shopPosition){
        DialogUtils.buildSingleListenerDialog(getActivity(), "提示", "是否确认删除选中的商品？", "确定", "取消", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A ticked good leaves the selection too, so the totals and isAllSelected stop
                // counting it.
                if(shopgoodBean.isSelected()){
                    selectedGoods.remove(shopgoodBean);
                }
                adapter.remove(position);
                goodTypeCount--;
                // When the inner list is now empty, the shop row is removed from the outer
                // adapter.
                if(adapter.getData().size() == 0){
                    ShopCarFragment.this.adapter.remove(shopPosition);
                }
                updateTotals();
            }
        }).create().show();
    }



    /**
     * Builds a cart of one shop holding six goods from ProductProvider: two gene, two health-food
     * and two self type, each with count 1. Each call also overwrites the static goodTypeCount.
     */
    private ShopCar buildCar(boolean isShowAlternate){
        GeneProduct geneProduct;
        GeneProduct geneProduct1;
        HealthFoodProduct healthFoodProduct;
        HealthFoodProduct healthFoodProduct1;
        SelfProduct selfProduct;
        SelfProduct selfProduct1;
        geneProduct = ProductProvider.createSevereIllnessGeneProduct();
        geneProduct1 = ProductProvider.createCardiovascularGeneProduct();
        healthFoodProduct = ProductProvider.createCordycepsHealthFoodProduct();
        healthFoodProduct1 = ProductProvider.createHoneyHealthFoodProduct();
        selfProduct = ProductProvider.createDragonFruitSelfProduct();
        selfProduct1 = ProductProvider.createLiquidCalciumSelfProduct();

        ShopCar shopCar = new ShopCar();
        List<ShopCar.DataBean> dataBenList = new ArrayList<>();
        // The single shop bean; every good below copies its name.
        ShopCar.DataBean dataBean = new ShopCar.DataBean();
        dataBean.setMethod("包邮");
        dataBean.setShopname("测试商户1");
        dataBean.setPic(R.drawable.ic_shop);

        ShopCar.DataBean.ShopgoodBean shopgoodBean;

        ShopCar.DataBean.ShopgoodBean shopgoodBean1;

        ShopCar.DataBean.ShopgoodBean shopgoodBean2;

        ShopCar.DataBean.ShopgoodBean shopgoodBean3;

        ShopCar.DataBean.ShopgoodBean shopgoodBean4;

        ShopCar.DataBean.ShopgoodBean shopgoodBean5;

        List<ShopCar.DataBean.ShopgoodBean> shopgoodBeans = new ArrayList<>();
        shopgoodBean = new ShopCar.DataBean.ShopgoodBean();
        shopgoodBean.setGoodname(geneProduct.getName());
        shopgoodBean.setGoodprice(geneProduct.getPrice());
        shopgoodBean.setCount(1);
        shopgoodBean.setType(OrderConstants.TYPE_GENE);
        shopgoodBean.setMethodtype(OrderConstants.METHOD_TYPE_GENE);
        // Each good records its shop's name from the shop bean; buildOrderConfirms and the bulk
        // delete match goods to shops through this value.
        shopgoodBean.setShopName(dataBean.getShopname());
        shopgoodBean.setPic(R.drawable.logo_gmaster);

        shopgoodBean1 = new ShopCar.DataBean.ShopgoodBean();
        shopgoodBean1.setGoodname(geneProduct1.getName());
        shopgoodBean1.setGoodprice(geneProduct1.getPrice());
        shopgoodBean1.setCount(1);
        shopgoodBean1.setType(OrderConstants.TYPE_GENE);
        shopgoodBean1.setMethodtype(OrderConstants.METHOD_TYPE_GENE);
        shopgoodBean1.setShopName(dataBean.getShopname());
        shopgoodBean1.setPic(R.drawable.logo_gmaster);

        shopgoodBean2 = new ShopCar.DataBean.ShopgoodBean();
        shopgoodBean2.setGoodname(healthFoodProduct.getName());
        shopgoodBean2.setGoodprice(healthFoodProduct.getPrice());
        shopgoodBean2.setCount(1);
        shopgoodBean2.setType(OrderConstants.TYPE_HEALTH_FOOD);
        shopgoodBean2.setMethodtype(OrderConstants.METHOD_TYPE_HEALTH_FOOD);
        shopgoodBean2.setShopName(dataBean.getShopname());
        shopgoodBean2.setPic(healthFoodProduct.getPic());

        shopgoodBean3 = new ShopCar.DataBean.ShopgoodBean();
        shopgoodBean3.setGoodname(healthFoodProduct1.getName());
        shopgoodBean3.setGoodprice(healthFoodProduct1.getPrice());
        shopgoodBean3.setCount(1);
        shopgoodBean3.setType(OrderConstants.TYPE_HEALTH_FOOD);
        shopgoodBean3.setMethodtype(OrderConstants.METHOD_TYPE_HEALTH_FOOD);
        shopgoodBean3.setShopName(dataBean.getShopname());
        shopgoodBean3.setPic(healthFoodProduct1.getPic());


        shopgoodBean4 = new ShopCar.DataBean.ShopgoodBean();
        shopgoodBean4.setGoodname(selfProduct.getName());
        shopgoodBean4.setGoodprice(selfProduct.getPrice());
        shopgoodBean4.setCount(1);
        shopgoodBean4.setType(OrderConstants.TYPE_SELF);
        shopgoodBean4.setMethodtype(OrderConstants.METHOD_TYPE_SELF_FRUIT);
        shopgoodBean4.setShopName(dataBean.getShopname());
        shopgoodBean4.setPic(selfProduct.getPic());

        shopgoodBean5 = new ShopCar.DataBean.ShopgoodBean();
        shopgoodBean5.setGoodname(selfProduct1.getName());
        shopgoodBean5.setGoodprice(selfProduct1.getPrice());
        shopgoodBean5.setCount(1);
        shopgoodBean5.setType(OrderConstants.TYPE_SELF);
        shopgoodBean5.setMethodtype(OrderConstants.METHOD_TYPE_SELF_CALCIUM);
        shopgoodBean5.setShopName(dataBean.getShopname());
        shopgoodBean5.setPic(selfProduct1.getPic());

        shopgoodBeans.add(shopgoodBean);


        shopgoodBeans.add(shopgoodBean1);

        shopgoodBeans.add(shopgoodBean2);
        shopgoodBeans.add(shopgoodBean3);
        shopgoodBeans.add(shopgoodBean4);
        shopgoodBeans.add(shopgoodBean5);
        // This local shadows the static field, which is why the static one is written with its
        // class name below; here it is 6.
        int goodTypeCount = shopgoodBeans.size();
        dataBean.setShopgood(shopgoodBeans);
        dataBenList.add(dataBean);
        shopCar.setGoodTypeCount(goodTypeCount);
        shopCar.setCode("200");
        shopCar.setData(dataBenList);
        // Copied through the ShopCar bean into the static field that isAllSelected and both delete
        // paths rely on.
        ShopCarFragment.goodTypeCount = shopCar.getGoodTypeCount();
        return shopCar;
    }
}

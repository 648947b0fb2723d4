/*
 * Shows gene-test orders under five tabs (all, awaiting payment, awaiting sampling, sequencing,
 * finished) and opens detail, payment or QR screens from a row. onCreateView inflates the layout,
 * then bindViews creates the list and adapter, then bindListeners wires the tabs and clicks the
 * first one, so the adapter must exist before that click. Each tab click goes through onClick,
 * which records the tab index via selectTab, swaps in that tab's order list and passes the index
 * to the adapter. The order lists are built anew on every call from fixed values and
 * ProductProvider product data, and allOrders joins the four status lists.
 */
package com.peltelix.yly.Baoliandeng.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.GeneOrderAdapter;
import com.peltelix.yly.Baoliandeng.bean.GeneOrder;
import com.peltelix.yly.Baoliandeng.ui.activity.GeneOrderDetailActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PrePayNoteActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 基因订单
 */
public class GeneOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{
	/**
	 * Tab views in the order of the indices 0 to 4 used by selectTab and onClick.
	 */
	private TopTextBotViewLayout allTab, notPayTab, waitTakeTab, inHandleTab, finishedTab; // 全部，待支付，待取样，测序中，已完成
	private SwipeRefreshLayout refreshLayout;
	private RecyclerView orderList;
	private GeneOrderAdapter adapter;
	/**
	 * Index of the highlighted tab, 0 to 4; only selectTab writes it, and it is handed to the
	 * adapter as its state.
	 */
	private int selectedTab = 0;

	public static GeneOrderFragment newInstance(){
		GeneOrderFragment fragment = new GeneOrderFragment();
		return fragment;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
		// With a null root, the root's layout_* attributes are not applied at inflation and the
		// view is not attached here; the system attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_mygeneorder, null);
		bindViews(view);
		bindListeners();
		return view;
	}
	private void bindViews(View view) {
		allTab = view.findViewById(R.id.c_all_mygeneorder);
		notPayTab = view.findViewById(R.id.c_notpay_mygeneorder);
		waitTakeTab = view.findViewById(R.id.c_waittake_mygeneorder);
		inHandleTab = view.findViewById(R.id.c_inhandle_mygeneorder);
		finishedTab = view.findViewById(R.id.c_finished_mygeneorder);

		refreshLayout = view.findViewById(R.id.srl_mygeneorder);
		// The same color is passed twice, so the refresh spinner shows a single color.
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_baoliandeng),
			getResources().getColor(R.color.maincolor_baoliandeng));
		refreshLayout.setOnRefreshListener(this);

		orderList = view.findViewById(R.id.rv_mygeneorder);
		orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
		orderList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		// Created with no data and state 0, since selectedTab still has its initial value here;
		// bindListeners fills it right after.
		adapter = new GeneOrderAdapter(getActivity(), GeneOrderAdapter.MODE_NORMAL, selectedTab, null);
		orderList.setAdapter(adapter);
	}

	private void bindListeners() {
		allTab.setOnClickListener(this);
		notPayTab.setOnClickListener(this);
		waitTakeTab.setOnClickListener(this);
		inHandleTab.setOnClickListener(this);
		finishedTab.setOnClickListener(this);

		// Runs after the five listeners above are set, so it reaches onClick, which highlights tab
		// 0 and loads allOrders into the adapter.
		allTab.performClick(); // 默认选中“全部”

		adapter.setNewData(allOrders()); // 加载新的订单数据
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// The position indexes the adapter's current data, so the detail screen gets the
				// order in the tapped row of whichever tab is active.
				GeneOrderDetailActivity.start(getActivity(), (GeneOrder) baseQuickAdapter.getData().get(i));
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// Child views are told apart by id; any id other than these two falls through with
				// no action.
				switch (view.getId()) {
					case R.id.tv_topay_item_geneorder:
						PrePayNoteActivity.start(getActivity(), 3);
						break;
					// The row position is not read here: the QR screen always gets
					// Constants.testOrderNo3, which waitTakeOrders also uses as its order number.
					case R.id.tv_qr_item_geneorder:
						// 跳转到我的二维码页面
						QRActivity.start(getActivity(), 2,Constants.testOrderNo3);
						break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Every case runs in the same order: selectTab first, so selectedTab already holds the new
		// index when setState reads it, then the tab's list, then a full redraw.
		switch (v.getId()){
			case R.id.c_all_mygeneorder:
				selectTab(0);
				// allOrders yields four orders, one per status, in the same order as the other
				// four tabs.
				adapter.setNewData(allOrders()); // 加载新的订单数据
				adapter.setState(selectedTab);
				adapter.notifyDataSetChanged();
				break;
			case R.id.c_notpay_mygeneorder:
				selectTab(1);
				adapter.setNewData(notPayOrders()); // 加载新的订单数据
				adapter.setState(selectedTab);
				adapter.notifyDataSetChanged();
				break;
			case R.id.c_waittake_mygeneorder:
				selectTab(2);
				adapter.setNewData(waitTakeOrders()); // 加载新的订单数据
				adapter.setState(selectedTab);
				adapter.notifyDataSetChanged();
				break;
			case R.id.c_inhandle_mygeneorder:
				selectTab(3);
				adapter.setNewData(inHandleOrders()); // 加载新的订单数据
				adapter.setState(selectedTab);
				adapter.notifyDataSetChanged();
				break;
			case R.id.c_finished_mygeneorder:
				selectTab(4);
				adapter.setNewData(finishedOrders()); // 加载新的订单数据
				adapter.setState(selectedTab);
				adapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * Clears all five tabs before marking one, so exactly one is highlighted for 0 to 4; for
	 * example, 2 clears everything and then marks waitTakeTab. Any other value leaves all five
	 * cleared.
	 */
	private void selectTab(int tab) {
		selectedTab = tab;
		allTab.setSelectedFalse();
		notPayTab.setSelectedFalse();
		waitTakeTab.setSelectedFalse();
		inHandleTab.setSelectedFalse();
		finishedTab.setSelectedFalse();

		if (selectedTab == 0) {
			allTab.setSelected(R.color.maincolor_baoliandeng);
		}else if (selectedTab == 1) {
			notPayTab.setSelected(R.color.maincolor_baoliandeng);
		} else if (selectedTab == 2) {
			waitTakeTab.setSelected(R.color.maincolor_baoliandeng);
		} else if (selectedTab == 3) {
			inHandleTab.setSelected(R.color.maincolor_baoliandeng);
		} else if (selectedTab == 4) {
			finishedTab.setSelected(R.color.maincolor_baoliandeng);
		}
	}

	// 组合订单信息
	private List<GeneOrder> allOrders(){
		// Joins the four status lists in tab order; each holds one order, so the result has four,
		// all newly built.
		List<GeneOrder> orders = new ArrayList<>();
		orders.addAll(notPayOrders());
		orders.addAll(waitTakeOrders());
		orders.addAll(inHandleOrders());
		orders.addAll(finishedOrders());
		return orders;
	}

	/**
	 * Returns a new one-element list on each call; name, price and sample type come from the
	 * severe-illness product, and the state label is the one for tab 1.
	 */
	private List<GeneOrder> notPayOrders() {
		GeneProduct product = ProductProvider.createSevereIllnessGeneProduct();
		ProductProvider.createCardiovascularGeneProduct();
		List<GeneOrder> dataList = new ArrayList<>();
		GeneOrder order = new GeneOrder();

		order.setNo("13400191");
		order.setName(product.getName());
		order.setCompany(Constants.tianjinGeneCompany);
		order.setPrice(product.getPrice());
		order.setType(product.getSample());
		order.setPic(R.drawable.logo_gmaster);
		order.setPatientname("赵*");
		order.setIdcard(Constants.idCardMask120);
		order.setStation(Constants.hospitalSuffix);
		order.setStationAddress("天津 天津市 河北区***大厦");
		order.setStationPhone("022-00000000");
		order.setSerialnum("751712070832002781138");
		order.setPaytime("2018/4/27 12:00:00");
		order.setStateStr("待支付");
		dataList.add(order);
		return dataList;
	}

	/**
	 * Unlike the other three lists, this order takes its name, price and sample type from the
	 * cardiovascular product and its number from Constants.testOrderNo3.
	 */
	private List<GeneOrder> waitTakeOrders() {
		ProductProvider.createSevereIllnessGeneProduct();
		GeneProduct cardiovascularProduct = ProductProvider.createCardiovascularGeneProduct();
		List<GeneOrder> dataList = new ArrayList<>();
		GeneOrder order = new GeneOrder();

		order.setNo(Constants.testOrderNo3);
		order.setName(cardiovascularProduct.getName());
		order.setCompany(Constants.tianjinGeneCompany);
		order.setPrice(cardiovascularProduct.getPrice());
		order.setPic(R.drawable.logo_gmaster);
		order.setType(cardiovascularProduct.getSample());
		order.setPatientname("赵*");
		order.setIdcard(Constants.idCardMask120);
		order.setStation(Constants.hospitalSuffix);
		order.setStationAddress("天津 天津市 河北区***大厦");
		order.setStationPhone("022-00000000");
		order.setSerialnum("751712070832002781138");
		order.setPaytime("2018/4/27 12:00:00");
		order.setStateStr("待取样");
		dataList.add(order);
		return dataList;
	}

	/**
	 * Same shape as notPayOrders, differing only in order number and the state label for tab 3.
	 */
	private List<GeneOrder> inHandleOrders() {
		GeneProduct product = ProductProvider.createSevereIllnessGeneProduct();
		ProductProvider.createCardiovascularGeneProduct();
		List<GeneOrder> dataList = new ArrayList<>();
		GeneOrder order = new GeneOrder();

		order.setNo("13400109");
		order.setName(product.getName());
		order.setCompany(Constants.tianjinGeneCompany);
		order.setPrice(product.getPrice());
		order.setPic(R.drawable.logo_gmaster);
		order.setType(product.getSample());
		order.setPatientname("赵*");
		order.setIdcard(Constants.idCardMask120);
		order.setStation(Constants.hospitalSuffix);
		order.setStationAddress("天津 天津市 河北区***大厦");
		order.setStationPhone("022-00000000");
		order.setSerialnum("751712070832002781138");
		order.setPaytime("2018/4/27 12:00:00");
		order.setStateStr("测序中");
		dataList.add(order);
		return dataList;
	}

	/**
	 * Same shape again, with its own order number and the state label for tab 4.
	 */
	private List<GeneOrder> finishedOrders() {
		GeneProduct product = ProductProvider.createSevereIllnessGeneProduct();
		ProductProvider.createCardiovascularGeneProduct();
		List<GeneOrder> dataList = new ArrayList<>();
		GeneOrder order = new GeneOrder();

		order.setNo("13400108");
		order.setName(product.getName());
		order.setCompany(Constants.tianjinGeneCompany);
		order.setPrice(product.getPrice());
		order.setPic(R.drawable.logo_gmaster);
		order.setType(product.getSample());
		order.setPatientname("赵*");
		order.setIdcard(Constants.idCardMask120);
		order.setStation(Constants.hospitalSuffix);
		order.setStationAddress("天津 天津市 河北区***大厦");
		order.setStationPhone("022-00000000");
		order.setSerialnum("751712070832002781138");
		order.setPaytime("2018/4/27 12:00:00");
		order.setStateStr("已完成");
		dataList.add(order);
		return dataList;
	}

	@Override
	public void onRefresh() {
		// Stops the spinner as soon as a pull starts; no order list is rebuilt.
		refreshLayout.setRefreshing(false); // 关闭刷新
	}
}

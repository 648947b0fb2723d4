/*
 * Builds the home screen from a title bar, a banner strip and a three-column grid of entries that
 * open other screens. onCreateView runs bindViews, bindListeners and loadFunctions in that order:
 * the listeners need the adapter and banner made by bindViews, and loadFunctions fills the list
 * that bindViews handed to the adapter. Grid taps are routed by each entry's displayed name, and
 * pull-to-refresh only closes the spinner.
 */
package com.peltelix.yly.Baoliandeng.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.ui.activity.CodeActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.DiseaseSearchActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyOrderTypeActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.tools.MainGridItemDecoration;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝莲灯主页
 */
public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{

	private SwipeRefreshLayout refreshLayout;
	private BannerLayout bannerLayout;

	private RecyclerView functionRecycler;
	private FunctionAdapter functionAdapter;
	private List<Function> functions;

	private String tag = "IndexFragment";

	private List<Banner> banners = new ArrayList<>();
	private List<Integer> iconIds = new ArrayList<>();
	/**
	 * Icons for the grid entries; this array's length of 3 sets how many entries loadFunctions
	 * creates, and each icon pairs with the name at the same index.
	 */
	private int[] functionIcons = new int[]{
		R.drawable.ic_searchcode, R.drawable.ic_searchdisease,R.drawable.ic_order};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_index, null);
		bindViews(view);
		bindListeners();
		loadFunctions();
		return view;
	}

	private void bindViews(View view) {
		new TitleBuilder(getActivity(), view).setLeftImage(-1).setRightListener(this).setBaoliandeng().setTitleText("宝莲灯").build();
		refreshLayout = view.findViewById(R.id.srl_indexfragment);
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_baoliandeng));
		refreshLayout.setOnRefreshListener(this);

		bannerLayout = view.findViewById(R.id.banner);
		// Banner height is the screen width divided by 2.5, cut to an int; a screen 1080 pixels
		// wide gives 432.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int)(ScreenUtils.getScreenWidth()/2.5));
		bannerLayout.setLayoutParams(layoutParams);

		functionRecycler = view.findViewById(R.id.rv_function_indexfragment);
		functions = new ArrayList<>();
		functionAdapter = new FunctionAdapter(getActivity(), functions);
		functionRecycler.setAdapter(functionAdapter);
		// Three columns, so the three entries fill one row.
		functionRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		MainGridItemDecoration decoration = new MainGridItemDecoration(getActivity(), 1, R.color.gray_light);
		decoration.setDrawOuterBorder(true);
		functionRecycler.addItemDecoration(decoration);
		// Nested scrolling is switched off for the grid, so it does not dispatch nested scroll
		// events to its parents.
		functionRecycler.setNestedScrollingEnabled(false);
	}

	private void bindListeners() {
		functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
					// Routing compares the entry's name with fixed texts, so the names in
					// R.array.name_function_main_baoliandeng must match these exactly; an entry
					// with any other name does nothing when tapped.
					String name = ((Function)adapter.getData().get(i)).getName();
					if(name.equals("病案查询")) {
						CodeActivity.start(getActivity());
					}else if(name.equals("疾病查询")) {
						DiseaseSearchActivity.start(getActivity());
					}else if(name.equals("我的订单")) {
						MyOrderTypeActivity.start(getActivity(), "我的订单");
					}
			}
		});

		// 跑马灯
		bannerLayout.setImageLoader(new GlideImageLoader());
		// Banner images come from ProductProvider.banners() and are loaded through the
		// GlideImageLoader set just above.
		bannerLayout.setViewUrls(ProductProvider.banners());
		bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
			@Override
			public void onItemClick(Banner banner) {
			}
		});
		refreshLayout.setOnRefreshListener(this);
	}

	private void loadFunctions(){
		String[] names = getResources().getStringArray(R.array.name_function_main_baoliandeng);
		// The names array must hold at least as many entries as functionIcons, or names[i] throws
		// ArrayIndexOutOfBoundsException; extra names are ignored.
		for (int i = 0; i <functionIcons.length;i++){
			Function function = new Function(functionIcons[i], names[i]);
			functions.add(function);
		}
		// The entries go into the list object that bindViews passed to the adapter, and this call
		// makes the adapter redraw.
		functionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Receives clicks from the title bar's right control, registered in bindViews; no id has a
		// case, so every click falls to default.
		switch (v.getId()) {
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Closes the spinner right away; the banners and grid are not reloaded.
		refreshLayout.setRefreshing(false); // 关闭刷新
	}
}

/*
 * Shows a list of health food products in a vertical RecyclerView with dividers, and opens
 * HealthFoodDetailActivity for the tapped item. newInstance stores the list in the arguments under
 * "datalist", and onCreate reads it back. onCreateView then builds the title, the list and the
 * click handler, so the list is already in place when the view binds it.
 */
package com.peltelix.yly.SShop.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.FoodProductAdapter;
import com.peltelix.yly.SShop.ui.activity.HealthFoodDetailActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class FoodFragment extends BaseFragment {

    RecyclerView recyclerView;

    FoodProductAdapter adapter;

    /**
     * Stays an empty list when the fragment has no arguments; otherwise onCreate replaces it.
     */
    List<HealthFoodProduct> dataList=new ArrayList<>();

    public static FoodFragment newInstance(List<HealthFoodProduct> dataList) {
        FoodFragment fragment = new FoodFragment();
        Bundle args = new Bundle();
        // The cast only succeeds when the caller passes an ArrayList, and the elements must be
        // Parcelable for the bundle to hold them.
        args.putParcelableArrayList("datalist", (ArrayList<? extends Parcelable>) dataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null) {
            // Arguments are kept across recreation, so a restored fragment rebuilds the same list
            // here.
            dataList=getArguments().getParcelableArrayList("datalist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food, null);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        new TitleBuilder(getActivity(), view).setTitleText("健康食品").setSShop().build();

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_food);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with no data. initData supplies the list, which is why initView must run first.
        adapter = new FoodProductAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);

    }

    private void initData() {
        adapter.setNewData(dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list given to
                // setNewData.
                HealthFoodDetailActivity.start(getActivity(), (HealthFoodProduct) adapter.getData().get(position));
            }
        });
    }
}

/*
 * Displays the self products from newInstance in a vertical RecyclerView with dividers, and opens
 * SelfProductDetailActivity for the item tapped. newInstance packs the list into the arguments as
 * "datalist", and onCreate unpacks it. onCreateView calls initView to build the title, the list
 * and an empty adapter, then initData hands the adapter the list and registers the click listener.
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
import com.peltelix.yly.SShop.adapter.SelfProductAdapter;
import com.peltelix.yly.SShop.bean.SelfProduct;
import com.peltelix.yly.SShop.ui.activity.SelfProductDetailActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class SelfProductFragment extends BaseFragment {

    RecyclerView recyclerView;
    SelfProductAdapter adapter;
    /**
     * Empty until onCreate finds arguments, so a fragment without them shows an empty list.
     */
    List<SelfProduct> dataList = new ArrayList<>();

    public static SelfProductFragment newInstance(List<SelfProduct> selfDataList) {
        SelfProductFragment fragment = new SelfProductFragment();
        Bundle args = new Bundle();
        // The cast needs an ArrayList; its SelfProduct elements are stored as Parcelables.
        args.putParcelableArrayList("datalist", (ArrayList<? extends Parcelable>) selfDataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read back from the arguments, which persist when the fragment is recreated.
            dataList = getArguments().getParcelableArrayList("datalist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selfproduct, null);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        new TitleBuilder(getActivity(), view).setTitleText("自营产品").setSShop().build();
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_selfproduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Given null data here; initData, which runs after initView, sets the real list.
        adapter = new SelfProductAdapter(getActivity(),null);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        adapter.setNewData(dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the clicked entry to SelfProduct, matching the list supplied through
                // setNewData.
                SelfProductDetailActivity.start(getActivity(), (SelfProduct) adapter.getData().get(position));
            }
        });
    }
}

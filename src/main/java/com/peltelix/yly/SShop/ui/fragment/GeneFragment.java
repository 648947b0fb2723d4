/*
 * Lists the gene products handed in through newInstance and opens GeneProductDetailActivity with
 * the tapped product. The list travels in the arguments bundle under "datalist" and is read back
 * in onCreate. It is bound in onCreateView after initView has built the title bar, the vertical
 * divided RecyclerView and an empty adapter.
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
import com.peltelix.yly.SShop.adapter.GeneProductAdapter;
import com.peltelix.yly.SShop.ui.activity.GeneProductDetailActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class GeneFragment extends BaseFragment {

    RecyclerView recyclerView;
    GeneProductAdapter adapter;
    /**
     * Default used only when no arguments are set; otherwise onCreate swaps in the bundled list.
     */
    List<GeneProduct> dataList = new ArrayList<>();

    public static GeneFragment newInstance(List<GeneProduct> dataList) {
        GeneFragment fragment = new GeneFragment();
        Bundle args = new Bundle();
        // Requires an ArrayList of Parcelable items; any other List implementation makes this cast
        // throw ClassCastException.
        args.putParcelableArrayList("datalist", (ArrayList<? extends Parcelable>) dataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Because arguments survive recreation, this restores the same products without
            // reading the Shop again.
            dataList = getArguments().getParcelableArrayList("datalist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gene, null);
        initView(view);
        initData();
        return view;
    }


    private void initView(View view) {
        new TitleBuilder(getActivity(), view).setTitleText("基因").setSShop().build();
        recyclerView= (RecyclerView) view.findViewById(R.id.rv_gene);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        // Starts with null data and receives the product list later, in initData.
        adapter=new GeneProductAdapter(getActivity(),null);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Must follow initView, which creates the adapter used here.
        adapter.setNewData(dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes adapter.getData(), which is the list set just above.
                GeneProductDetailActivity.start(getActivity(), (GeneProduct) adapter.getData().get(position));
            }
        });
    }
}

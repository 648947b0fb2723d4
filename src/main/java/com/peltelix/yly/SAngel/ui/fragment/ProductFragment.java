/*
 * Product tab with three tappable rows. The drug and instrument rows open ShareProductActivity
 * with index 0 and 1, and the gene row opens GeneStoreActivity with 0, the same targets as
 * IndexFragment's catalogue tiles. It extends the plain support Fragment, not BaseFragment, and
 * keeps no state beyond its view references.
 */
package com.peltelix.yly.SAngel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.ui.activity.GeneStoreActivity;
import com.peltelix.yly.SAngel.ui.activity.ShareProductActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ProductFragment extends Fragment {

    private RelativeLayout drugLayout;
    private RelativeLayout instrumentLayout;
    private RelativeLayout geneLayout;

    public static ProductFragment newInstance(){
        return new ProductFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_sangel,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is built against this fragment's inflated view, with the title "产品" and -1
        // passed in place of a left image resource.
        new TitleBuilder(getActivity(),view).setTitleText("产品") .setLeftImage(-1) .build();
        drugLayout = (RelativeLayout) view.findViewById(R.id.rl_drug_productfragment);
        instrumentLayout = (RelativeLayout) view.findViewById(R.id.rl_instrument_productfragment);
        geneLayout = (RelativeLayout) view.findViewById(R.id.rl_gene_productfragment);

        // Each listener starts a new activity from the host activity, so the fragment must still
        // be attached when the tap arrives.
        drugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareProductActivity.start(getActivity(), 0);
            }
        });
        instrumentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareProductActivity.start(getActivity(), 1);
            }
        });
        geneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneStoreActivity.start(getActivity(), 0);
            }
        });
    }
}

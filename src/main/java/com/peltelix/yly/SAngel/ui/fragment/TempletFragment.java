/*
 * Template tab with three tappable rows that open TempletManageActivity with index 0, 1 or 2.
 * These are the same indexes IndexFragment uses for its three template tiles. It extends the plain
 * support Fragment and keeps only its view references.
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
import com.peltelix.yly.SAngel.ui.activity.TempletManageActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class TempletFragment extends Fragment {

    RelativeLayout drugLayout;
    RelativeLayout instrumentLayout;
    RelativeLayout geneLayout;

    public static TempletFragment newInstance(){
        return new TempletFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_templet_sangel,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is built against this fragment's view, with the title "模板" and -1 passed
        // in place of a left image resource.
        new TitleBuilder(getActivity(),view).setTitleText("模板") .setLeftImage(-1) .build();
        drugLayout = (RelativeLayout) view.findViewById(R.id.rl_drug_templetfragment);
        instrumentLayout = (RelativeLayout) view.findViewById(R.id.rl_instrument_templetfragment);
        geneLayout = (RelativeLayout) view.findViewById(R.id.rl_gene_templetfragment);

        // The drug row passes 0, the instrument row 1 and the gene row 2; all three go to the same
        // activity.
        drugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TempletManageActivity.start(getActivity(),0);
            }
        });
        instrumentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TempletManageActivity.start(getActivity(),1);
            }
        });
        geneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TempletManageActivity.start(getActivity(),2);
            }
        });
    }
}

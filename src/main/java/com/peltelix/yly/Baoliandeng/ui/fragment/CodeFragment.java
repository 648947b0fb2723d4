/*
 * Takes a case code from the user and opens the matching treatment screen. newInstance stores
 * whether the title bar shows, and onCreate reads that back. onCreateView builds the title, finds
 * the input views and wires both the search button and the keyboard search action to search.
 * search compares the trimmed code with three constants.
 */
package com.peltelix.yly.Baoliandeng.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelix.yly.Baoliandeng.ui.activity.TreDrugActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreGeneActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.TreInsActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class CodeFragment extends BaseFragment {

    private String TAG = "CodeFragment";

    private RelativeLayout titleLayout;
    private EditText keywordEdit;
    private Button searchButton;

    /**
     * Stays true when the fragment is created without arguments.
     */
    boolean showTop = true;

    public static CodeFragment newInstance(boolean isshowtop) {
        CodeFragment codeFragment = new CodeFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isshowtop", isshowtop);
        codeFragment.setArguments(bundle);

        return codeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showTop = getArguments().getBoolean("isshowtop");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code, null);
        // initTitle must run first, since it assigns the keywordEdit and searchButton fields that
        // bindListeners uses.
        initTitle(view);
        bindListeners();
        return view;
    }

    private void initTitle(View view) {
        new TitleBuilder(getActivity(), view)
                .setLeftImage(-1)
                .setTitleText("病案编码")
                .setBaoliandeng().build();
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        keywordEdit = (EditText) view.findViewById(R.id.et_keyword_codefragment);
        searchButton = (Button) view.findViewById(R.id.btn_search_codefragment);
        // GONE rather than INVISIBLE, so the hidden bar takes up no space.
        if (!showTop) {
            titleLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the keyboard action unconsumed, so default handling still
                // runs after the search.
                return false;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    private void search() {
        hideSoftInput(getActivity(), keywordEdit);

        // Trimmed, so input made only of spaces counts as empty and gets the prompt toast.
        String code = keywordEdit.getText().toString().trim();
        if (code.equals("")) {
            showToast("请输入病案编码");
        } else {
            // Each known code opens a different screen with its own title; any other non-empty
            // code shows a not-found toast.
            if (code.equals(Constants.testAccount1)) {
                TreDrugActivity.start(getActivity(), "治疗指导");
            } else if (code.equals(Constants.testAccount2)) {
                TreInsActivity.start(getActivity(), "小宝温馨提示");
            } else if (code.equals(Constants.testAccount3)) {
                TreGeneActivity.start(getActivity(), "基因检测");
            } else {
                showToast("未查询到对应的病案信息，请重新输入");
            }
        }

    }
}

/*
 * Edits a gene template passed in through launch. initView reads the template id and a Parcelable
 * GeneStoreDetail from the Intent and fills a list with six labelled rows from it; initData wires
 * the two tabs and the save and cancel buttons. The title bar's right action opens
 * GeneStoreActivity, and onActivityResult replaces detail with the returned bean and rebuilds the
 * rows. Saving shows a toast and returns RESULT_OK, while cancelling finishes with the default
 * result. initView must run before initData, which uses the views it assigns.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.GeneStoreDetail;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.cusview.TopTextBotViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GeneTempletEditActivity extends BaseActivity {

    TopTextBotViewLayout detailTab;

    TopTextBotViewLayout imageTextTab;

    RecyclerView infoList;

    private List<NameInfoItem> items;
    private NameInfoAdapter adapter;
    private Button saveButton;
    private Button cancelButton;

    private String tag = "GeneTempEdit";
    /**
     * Starts as the "bean" extra and is replaced by the bean returned in onActivityResult.
     */
    private GeneStoreDetail detail;
    private String templetId;

    private final int mode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genetempletedit;
    }

    @Override
    protected void initView() {

        templetId = getIntent().getStringExtra("templetid");
        // launch always puts a detail under "bean"; an Intent without it leaves detail null, and
        // building the rows below then throws.
        detail = getIntent().getParcelableExtra("bean");

        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder
                .setLeftImage(R.drawable.ic_back)
                .setTitleText("模板编辑")
                .setRightText("更新项目")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arguments 2 and UPDATE go to GeneStoreActivity.startForResult as
                        // they stand; the returned result is handled in onActivityResult.
                        GeneStoreActivity.startForResult(GeneTempletEditActivity.this, 2, UPDATE);
                    }
                })
                .build();

        detailTab = (TopTextBotViewLayout) findViewById(R.id.c_detail_genetempletedit);
        imageTextTab = (TopTextBotViewLayout) findViewById(R.id.c_imgandtxt_genetempletedit);
        infoList = (RecyclerView) findViewById(R.id.rv_genetempletedit);

        items = new ArrayList<>();
        adapter = new NameInfoAdapter(this, items);
        infoList.setAdapter(adapter);
        infoList.setLayoutManager(new LinearLayoutManager(this));
        infoList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        saveButton = (Button) findViewById(R.id.btn_save_genetempletedit);
        cancelButton = (Button) findViewById(R.id.btn_cancel_genetempletedit);

        items.add(new NameInfoItem("项目名称", detail.getName()));
        // Only the description row uses the three-argument NameInfoItem constructor, with UPDATE
        // as its last argument.
        items.add(new NameInfoItem("项目描述", detail.getDetail(), UPDATE));
        items.add(new NameInfoItem("取样方式", detail.getSampleType()));
        items.add(new NameInfoItem("项目编号", detail.getProjectCode()));
        items.add(new NameInfoItem("基因公司", detail.getCompanyName()));
        items.add(new NameInfoItem("备注", detail.getRemark()));
        adapter.notifyDataSetChanged();
    }

    /**
     * The context is cast to Activity, so it must be one, or a ClassCastException is thrown.
     * requestCode comes back to the caller's onActivityResult; GeneTempletDetailActivity passes 1
     * and watches for it.
     */
    public static void launch(Context context, String templetId, GeneStoreDetail detail, int requestCode){
        Intent intent = new Intent(context, GeneTempletEditActivity.class);
        intent.putExtra("bean", detail);
        intent.putExtra("templetid", templetId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * RESULT_OK here is what makes GeneTempletDetailActivity finish as well.
     */
    private void saveAndFinish(){
        showToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initData() {
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTab.setSelected(R.color.maincolor_sangel);
                imageTextTab.setSelectedFalse();
                infoList.setVisibility(View.VISIBLE);
            }
        });
        imageTextTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTab.setSelectedFalse();
                imageTextTab.setSelected(R.color.maincolor_sangel);
                infoList.setVisibility(View.GONE);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call, so the caller receives RESULT_CANCELED and the detail screen
                // stays open.
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
        // Opens the screen with the detail tab selected and the list visible.
        detailTab.performClick();
    }

    /**
     * Used as the request code onActivityResult matches and as the extra argument of the
     * description row.
     */
    private static final int UPDATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the data Intent must carry a "bean" extra, because detail is read from it
        // at once.
        if (requestCode == UPDATE && resultCode == RESULT_OK){
            detail = data.getParcelableExtra("bean");
            // Clearing first keeps rows from doubling. The rebuilt list has five rows and does not
            // include the description row.
            items.clear();
            items.add(new NameInfoItem("项目名称", detail.getName()));
            items.add(new NameInfoItem("取样方式", detail.getSampleType()));
            items.add(new NameInfoItem("项目编号", detail.getProjectCode()));
            items.add(new NameInfoItem("基因公司", detail.getCompanyName()));
            items.add(new NameInfoItem("备注", detail.getRemark()));
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows one DrugProduct received as a Parcelable extra, with a title bar, up to two product images
 * and a list of label and value rows. initView reads the extras and sets up a RecyclerView whose
 * adapter shares the infoItems list. initData shows both headings and calls fillInfo only when a
 * product arrived. fillInfo loads images only for types 2, 3 and 4, appends the rows to the shared
 * list and notifies the adapter.
 */
package com.peltelix.yly.common.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class DrugProductDetailActivity extends BaseActivity {

    /**
     * Compared with the "type" extra in fillInfo. TYPE_FIRST, or any value outside 2 to 4, skips
     * the image block.
     */
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;
    public static int TYPE_FOURTH = 4;

    private TextView picNameView;
    private TextView detailNameView;
    private ImageView image1View;
    private ImageView image2View;
    private RecyclerView infoList;

    private List<NameInfoItem> infoItems;
    private NameInfoAdapter infoAdapter;

    private int themeColor;

    private DrugProduct product;

    /**
     * Defaults to 0 when the extra is missing, which skips the image block.
     */
    private int productType;

    private String TAG = "SelfProductDetailActivity";

    public static void start(Context context, String title, int productType, DrugProduct product, int color) {
        Intent intent = new Intent(context, DrugProductDetailActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("title", title);
        intent.putExtra("type", productType);
        intent.putExtra("bean", product);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfproductdetail;
    }

    @Override
    protected void initView() {
        themeColor = getIntent().getIntExtra("color", 0);
        productType = getIntent().getIntExtra("type", 0);
        // Null when no "bean" extra was passed; initData checks for this before calling fillInfo.
        product = getIntent().getParcelableExtra("bean");

        TitleBuilder builder = new TitleBuilder(this);
        builder.setLeftImage(R.drawable.ic_back)
                .setTitleText("产品详情")
                .setTitleColor(themeColor)
                .build();

        picNameView = (TextView) findViewById(R.id.tv_picname_selfproductdetail);
        detailNameView = (TextView) findViewById(R.id.tv_detailname_selfproductdetail);
        image1View = (ImageView) findViewById(R.id.iv_01_selfproductdetail);
        image2View = (ImageView) findViewById(R.id.iv_02_selfproductdetail);
        infoList = (RecyclerView) findViewById(R.id.rv_selfproductdetail);

        // The adapter holds this same list. fillInfo adds to it and then calls
        // notifyDataSetChanged, so the rows must be added to this instance rather than to a new
        // list.
        infoItems = new ArrayList<>();
        infoAdapter = new NameInfoAdapter(this, infoItems);
        infoList.setAdapter(infoAdapter);
        infoList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure, together with nested scrolling turned off below, lets the list take its
        // full content height rather than scroll on its own.
        layoutManager.setAutoMeasureEnabled(true);
        infoList.setHasFixedSize(true);
        infoList.setNestedScrollingEnabled(false);
        infoList.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {

        // Both headings start visible; fillInfo may hide picNameView again.
        picNameView.setVisibility(View.VISIBLE);
        detailNameView.setVisibility(View.VISIBLE);

        picNameView.setText("药品图片");
        detailNameView.setText("药品详情");

        if (null != product) {
            fillInfo(product);
        }
    }

    /**
     * 填充数据
     * @param product
     */
    private void fillInfo(DrugProduct product) {

        // For example, type 3 enters the block and images may load, while type 1 or a missing type
        // goes straight to the rows.
        if (productType == TYPE_THIRD || productType == TYPE_FOURTH || productType == TYPE_SECOND) {

            // 图片名称
            if (product.getImg1() != 0 && product.getImg2() != 0) {

            } else {
                // The picture heading stays only when both images are set. With img1 nonzero and
                // img2 equal to 0, the heading is hidden while image1 still loads.
                picNameView.setVisibility(View.GONE);
            }

            // 图片01
            if (product.getImg1() != 0) {
                // A 0 id means no image. A nonzero id loads without animation, and the same
                // placeholder drawable shows while loading and if loading fails.
                image1View.setVisibility(View.VISIBLE);
                Glide.with(DrugProductDetailActivity.this)
                        .load(Integer.valueOf(product.getImg1()))
                        .dontAnimate().placeholder(R.drawable.ic_pic_plachholer)
                        .error(R.drawable.ic_pic_plachholer)
                        .into(image1View);
            }

            // 图片02
            if (product.getImg2() != 0) {
                image2View.setVisibility(View.VISIBLE);
                Glide.with(DrugProductDetailActivity.this)
                        .load(Integer.valueOf(product.getImg2()))
                        .dontAnimate().placeholder(R.drawable.ic_pic_plachholer)
                        .error(R.drawable.ic_pic_plachholer)
                        .into(image2View);
            }

        }

        // Rows are appended in this fixed order for every type. The English-name row always has an
        // empty value. A second call to fillInfo would add all the rows again.
        infoItems.add(new NameInfoItem("通用名称", product.getNormalname()));
        infoItems.add(new NameInfoItem("商品名称", product.getName()));
        infoItems.add(new NameInfoItem("英文名称", ""));
        infoItems.add(new NameInfoItem("汉语拼音", product.getPinyin()));
        infoItems.add(new NameInfoItem("批准文号", product.getLicense()));
        infoItems.add(new NameInfoItem("处方类型", product.getPrescriptiontype()));
        infoItems.add(new NameInfoItem("主要成分", product.getPart()));
        infoItems.add(new NameInfoItem("性    状", product.getCharacter()));
        infoItems.add(new NameInfoItem("适应症", product.getFunction()));
        infoItems.add(new NameInfoItem("规    格", product.getSpec()));
        infoItems.add(new NameInfoItem("用法用量", product.getUsage()));
        infoItems.add(new NameInfoItem("禁    忌", product.getTaboo()));
        infoItems.add(new NameInfoItem("注意事项", product.getAttention()));
        infoItems.add(new NameInfoItem("贮    藏", product.getStock()));
        infoItems.add(new NameInfoItem("有效期", product.getTime()));
        infoItems.add(new NameInfoItem("药物互相作用", product.getInteraction()));
        infoItems.add(new NameInfoItem("不良反应", product.getBad()));
        infoItems.add(new NameInfoItem("单    位", product.getUnit()));
        infoItems.add(new NameInfoItem("生产企业", product.getFactory()));

        // Needed because the rows were added straight to the shared list, which the adapter would
        // not otherwise know about.
        infoAdapter.notifyDataSetChanged();
    }


}

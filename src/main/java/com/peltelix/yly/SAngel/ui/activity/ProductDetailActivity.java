/*
 * Shows the details of one product, either a drug (type 0) or a device or consumable (type 1),
 * chosen by matching its name against a fixed set of ProductProvider factories. Launch extras are
 * read in initView; onCreate then sets section headings, picks the loader and fills label/value
 * rows into a NameInfoAdapter list. detailType 0 means full detail: headings and any product
 * images are shown, and for devices the title bar gets a usage-guide button that opens
 * GuideActivity with the first row's value and the launch colour. A name with no matching factory
 * leaves the list empty.
 */
package com.peltelix.yly.SAngel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

    private TextView picNameView;
    private TextView detailNameView;
    private ImageView image1View;
    private ImageView image2View;
    private RecyclerView infoList;

    String productName;
    private String productId;

    private int type;

    private int detailType;

    private List<NameInfoItem> infoItems;
    private NameInfoAdapter infoAdapter;

    private String logTag = "DrugDetailActivity";

    /**
     * Passes type, detail type, name and a title colour; no id extra is put here.
     */
    public static void start(Context context, int type,int detailType, String name,int color){
        Intent intent = new Intent(context,ProductDetailActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("detailtype",detailType);
        intent.putExtra("name",name);
        intent.putExtra("color",color);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    @Override
    protected void initView() {

        productName = getIntent().getStringExtra("name");
        productId = getIntent().getStringExtra("id");
        // Missing extras default to 0, which means drug for type and full detail for detailtype.
        type = getIntent().getIntExtra("type",0);
        detailType = getIntent().getIntExtra("detailtype",0);
        // Title text depends on type: 0 gives the drug title, and any other value gives the device
        // title.
        if(type == 0){
            TitleBuilder titleBuilder = new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                    .setTitleText("药品介绍").setTitleColor(getIntent().getIntExtra("color",0));
            titleBuilder.build();
        }else{
            TitleBuilder titleBuilder = new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                    .setTitleText("耗材介绍").setTitleColor(getIntent().getIntExtra("color",0));
            titleBuilder.build();
        }


        picNameView = (TextView) findViewById(R.id.tv_picname_productdetail);
        detailNameView = (TextView) findViewById(R.id.tv_detailname_productdetail);
        image1View = (ImageView) findViewById(R.id.iv_01_productdetail);
        image2View = (ImageView) findViewById(R.id.iv_02_productdetail);


        infoList = (RecyclerView) findViewById(R.id.rv_productdetail);
        infoItems = new ArrayList<>();
        infoAdapter = new NameInfoAdapter(this, infoItems);

        infoList.setAdapter(infoAdapter);
        infoList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Auto-measure lets the layout manager size the list from its children when it is
        // wrap_content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);


        infoList.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent and scrolls only within its own bounds.
        infoList.setNestedScrollingEnabled(false);

        infoList.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields read in initView and the views found there must already be set when these
        // lines run.
        if(detailType == 0) {
            picNameView.setVisibility(View.VISIBLE);
            detailNameView.setVisibility(View.VISIBLE);
        }else{
            picNameView.setVisibility(View.GONE);
            detailNameView.setVisibility(View.GONE);
        }
        // Only types 0 and 1 load data; any other type keeps the title but adds no rows and sets
        // no heading text.
        if(type == 0 ) {
            picNameView.setText("药品图片");
            detailNameView.setText("药品详情");
            loadDrugProduct();
        }else if(type == 1){
            picNameView.setText("器械图片");
            detailNameView.setText("器械详情");
            loadDeviceProduct();
        }
    }

    /**
     * Names are matched by exact string equality; an unlisted name adds no rows.
     */
    private void loadDrugProduct() {
        if (productName.equals("益安宁丸")){
            fillDrugInfo(ProductProvider.createYianNingWanProduct());
        }else if(productName.equals("小儿感冒散")){
            fillDrugInfo(ProductProvider.createXiaoErGanMaoSanProduct());
        }
    }

    private void loadDeviceProduct() {
        if (productName.equals("一杰急先封 消毒喷雾")){
            fillInsInfo(ProductProvider.createYiJieJiSprayInsProduct());
        }else if(productName.equals("弹力绷带（静脉输液保护罩）NH（成人手部）")){
            fillInsInfo(ProductProvider.createElasticBandageInsProduct());
        }

        // This second builder sets only the title text and a right-hand guide action; it does not
        // pass the back image or colour used in initView.
        if(detailType == 0){
            TitleBuilder titleBuilder = new TitleBuilder(this);
            titleBuilder.setTitleText("耗材介绍").setRightText("使用指南").setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 is the product-name row that fillInsInfo adds first, so the guide
                    // receives the product name plus the launch colour.
                    GuideActivity.start(ProductDetailActivity.this,infoAdapter.getData().get(0)
                            .getInfo(),getIntent().getIntExtra("color",0));
                }
            });
            titleBuilder.build();
        }
    }

    private void fillDrugInfo(DrugProduct drugProduct) {
        // A zero image resource means no image; both a non-zero id and full detail are needed.
        // Visibility is only ever set to VISIBLE here, so otherwise the view keeps its layout
        // default.
        if (drugProduct.getImg1() != 0&& detailType == 0) {
            image1View.setVisibility(View.VISIBLE);
            // Loads the drawable resource without a fade, using the same placeholder drawable
            // while loading and on error.
            Glide.with(this).load(drugProduct.getImg1()).dontAnimate().placeholder(R.drawable.ic_pic_plachholer).error(R.drawable.ic_pic_plachholer).into(image1View);
        }

        if (drugProduct.getImg2() != 0 && detailType == 0) {
            image2View.setVisibility(View.VISIBLE);
            Glide.with(this).load(drugProduct.getImg2()).dontAnimate().placeholder(R.drawable.ic_pic_plachholer).error(R.drawable.ic_pic_plachholer).into(image2View);
        }

        // Rows appear in the order they are added; the English-name row is always an empty string.
        infoItems.add(new NameInfoItem("通用名称", drugProduct.getNormalname()));
        infoItems.add(new NameInfoItem("商品名称", drugProduct.getName()));
        infoItems.add(new NameInfoItem("英文名称", ""));
        infoItems.add(new NameInfoItem("汉语拼音", drugProduct.getPinyin()));
        infoItems.add(new NameInfoItem("批准文号", drugProduct.getLicense()));
        infoItems.add(new NameInfoItem("处方类型", drugProduct.getPrescriptiontype()));
        infoItems.add(new NameInfoItem("主要成分", drugProduct.getPart()));
        infoItems.add(new NameInfoItem("性    状", drugProduct.getCharacter()));
        infoItems.add(new NameInfoItem("适应症", drugProduct.getFunction()));
        infoItems.add(new NameInfoItem("规    格", drugProduct.getSpec()));
        infoItems.add(new NameInfoItem("用法用量", drugProduct.getUsage()));
        infoItems.add(new NameInfoItem("禁    忌", drugProduct.getTaboo()));
        infoItems.add(new NameInfoItem("注意事项", drugProduct.getAttention()));
        infoItems.add(new NameInfoItem("贮    藏", drugProduct.getStock()));
        infoItems.add(new NameInfoItem("有效期", drugProduct.getTime()));
        infoItems.add(new NameInfoItem("药物互相作用", drugProduct.getInteraction()));
        infoItems.add(new NameInfoItem("不良反应", drugProduct.getBad()));
        infoItems.add(new NameInfoItem("单    位", drugProduct.getUnit()));
        infoItems.add(new NameInfoItem("生产企业", drugProduct.getFactory()));
        // One full refresh after all 19 rows are added.
        infoAdapter.notifyDataSetChanged();
    }

    private void fillInsInfo(InsProduct insProduct) {
        if (insProduct.getImg1() != 0 && detailType == 0) {
            image1View.setVisibility(View.VISIBLE);
            Glide.with(this).load(insProduct.getImg1()).dontAnimate().placeholder(R.drawable.ic_pic_plachholer).error(R.drawable.ic_pic_plachholer).into(image1View);
        }

        if (insProduct.getImg2() != 0 && detailType == 0) {
            image2View.setVisibility(View.VISIBLE);
            Glide.with(this).load(insProduct.getImg2()).dontAnimate().placeholder(R.drawable.ic_pic_plachholer).error(R.drawable.ic_pic_plachholer).into(image2View);
        }
        // Device rows start with the trade name, which the guide button reads as row 0; 10 rows in
        // total.
        infoItems.add(new NameInfoItem("商品名称", insProduct.getName()));
        infoItems.add(new NameInfoItem("通用名称", insProduct.getNormalname()));
        infoItems.add(new NameInfoItem("批准文号", insProduct.getLicense()));
        infoItems.add(new NameInfoItem("品    牌", insProduct.getBrand()));
        infoItems.add(new NameInfoItem("规    格", insProduct.getSpec()));
        infoItems.add(new NameInfoItem("重    量", insProduct.getWeight()));
        infoItems.add(new NameInfoItem("主要成分", insProduct.getPart()));
        infoItems.add(new NameInfoItem("适用范围", insProduct.getFunction()));
        infoItems.add(new NameInfoItem("产品特性", insProduct.getCharacter()));
        infoItems.add(new NameInfoItem("生产厂家", insProduct.getFactory()));

        infoAdapter.notifyDataSetChanged();
    }
}

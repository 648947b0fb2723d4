/*
 * Shows a product detail page for one of two built-in products picked by exact name, with up to
 * two images and a list of label/value rows. Callers use startDetail to only display the product,
 * or startDetailForResult to add a title-bar action that reports RESULT_OK back to the caller.
 * initView reads the Intent extras and prepares the title bar, the images and the list. onCreate
 * then looks up the product by name and fills the infoItems list that the adapter shows.
 */
package com.peltelix.yly.common.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltelix.yly.R;
import com.peltelix.yly.common.adapter.NameInfoAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class InsProductDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ImageView image1, image2;
    private List<NameInfoItem> infoItems;
    private NameInfoAdapter adapter;

    String title;
    String productName;
    /**
     * 0 for plain viewing and 1 when started for a result; the two start methods set it, and
     * initView picks the title bar from it.
     */
    private int type;
    private int color;
    private String tag = "DrugDetailActivity";

    public static void startDetail(Context context, String title, String productName, int color) {
        Intent intent = new Intent(context, InsProductDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("name", productName);
        intent.putExtra("color", color);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, because the result goes back to it; any other Context fails the
     * cast with ClassCastException.
     */
    public static void startDetailForResult(Context context, String title, String productName, int color, int requestCode) {
        Intent intent = new Intent(context, InsProductDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("name", productName);
        intent.putExtra("color", color);
        intent.putExtra("type", 1);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insproductdetail;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        productName = getIntent().getStringExtra("name");
        // The default is the field's own value, which is still 0 at this point, so a missing extra
        // gives color 0.
        color = getIntent().getIntExtra("color", color);
        type = getIntent().getIntExtra("type", 0);

        // A type other than 0 or 1 builds no title bar at all.
        if (type == 0) {
            new TitleBuilder(this)
                    .setLeftImage(R.drawable.ic_back)
                    .setTitleText(getIntent().getStringExtra("title"))
                    .setTitleColor(color)
                    .build();
        } else if (type == 1) {
            new TitleBuilder(this)
                    .setLeftImage(R.drawable.ic_back)
                    .setTitleText(getIntent().getStringExtra("title"))
                    .setTitleColor(color)
                    .setRightText("加入订单")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the right action returns RESULT_OK with no data Intent and
                            // closes the page, so the caller learns only that the action was
                            // taken, not which product.
                            showToast("加入订单成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    })
                    .build();
        }

        image1 = (ImageView) findViewById(R.id.iv_01_productdetail);
        image2 = (ImageView) findViewById(R.id.iv_02_productdetail);

        recyclerView = (RecyclerView) findViewById(R.id.rv_productdetail);
        infoItems = new ArrayList<>();
        adapter = new NameInfoAdapter(this, infoItems);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        // setAutoMeasureEnabled lets the list measure itself to its content, and
        // setNestedScrollingEnabled(false) below keeps it out of nested scrolling with a scrolling
        // parent.
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs productName, the image views, infoItems and adapter from initView, so it must
        // follow super.onCreate, which has to have run initView already.
        loadProduct();
    }

    private void loadProduct() {
        // Names are matched exactly, including punctuation and spaces. Any other name loads no
        // images and adds no rows, and a null name throws NullPointerException.
        if (productName.equals("一杰急先封 消毒喷雾")) {
            InsProduct p = ProductProvider.createYiJieJiSprayInsProduct();
            showProduct(p);
        } else if (productName.equals("弹力绷带（静脉输液保护罩）NH（成人手部）")) {
            InsProduct p = ProductProvider.createElasticBandageInsProduct();
            showProduct(p);
        }
    }

    private void showProduct(InsProduct product) {
        // An image id of 0 means the product has no picture for that slot, and the view's
        // visibility is left as the layout sets it. A nonzero id is loaded as a drawable resource
        // by Glide, with the loading icon shown while it loads and if it fails.
        if (product.getImg1() != 0) {
            image1.setVisibility(View.VISIBLE);
            Glide.with(this).load(Integer.valueOf(product.getImg1()))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_imgloading)
                    .error(R.drawable.ic_imgloading)
                    .into(image1);
        }
        if (product.getImg2() != 0) {
            image2.setVisibility(View.VISIBLE);
            Glide.with(this).load(Integer.valueOf(product.getImg2()))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_imgloading)
                    .error(R.drawable.ic_imgloading)
                    .into(image2);

        }
        // Ten rows are added in this fixed order. Because infoItems is the adapter's own list,
        // notifyDataSetChanged is all that is needed to redraw it.
        infoItems.add(new NameInfoItem("商品名称", product.getName()));
        infoItems.add(new NameInfoItem("通用名称", product.getNormalname()));
        infoItems.add(new NameInfoItem("批准文号", product.getLicense()));
        infoItems.add(new NameInfoItem("品    牌", product.getBrand()));
        infoItems.add(new NameInfoItem("规    格", product.getSpec()));
        infoItems.add(new NameInfoItem("重    量", product.getWeight()));
        infoItems.add(new NameInfoItem("主要成分", product.getPart()));
        infoItems.add(new NameInfoItem("适用范围", product.getFunction()));
        infoItems.add(new NameInfoItem("产品特性", product.getCharacter()));
        infoItems.add(new NameInfoItem("生产厂家", product.getFactory()));
        adapter.notifyDataSetChanged();
    }

}

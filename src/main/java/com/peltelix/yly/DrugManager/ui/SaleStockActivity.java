/*
 * Shows a refreshable list of stock records for one kind of sales outlet, and a tap on a row opens
 * that record's log screen. start() packs title, color and apptype into the Intent. initView reads
 * them back, builds the title bar and wires up the list. initData then attaches the listeners and
 * fills the adapter with in-memory sample records chosen by apptype. The color field set in
 * initView is reused by the adapter, the search button and the log screen, so initView must run
 * before initData. A title-bar action slides a filter panel in, and a separate view slides it back
 * out.
 */
package com.peltelix.yly.DrugManager.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.DrugManager.adapter.SaleStockAdapter;
import com.peltelix.yly.DrugManager.bean.SaleStock;
import com.peltelix.yly.DrugManager.bean.SaleStockLog;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.DrugProduct;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.bean.InsProduct;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.product.ProductProvider;

import java.util.ArrayList;
import java.util.List;

public class SaleStockActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "SaleStockActivity";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SaleStockAdapter adapter;

    private TextView goSearchView;
    private LinearLayout searchLayout;
    private Button searchButton;

    /**
     * Both are copied from the launching Intent in initView, and each defaults to 0 when the extra
     * is absent. When apptype matches none of the Constants codes tested in initData, the list
     * stays empty.
     */
    int color;
    int apptype;


    /**
     * The extra keys here must match the ones initView reads. SaleStockSelectActivity calls this
     * and passes the chosen entry's name as the title.
     */
    public static void start(Context context, int apptype, String title, int color) {
        Intent intent = new Intent(context, SaleStockActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color", color);
        intent.putExtra("apptype", apptype);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salestock;
    }

    @Override
    protected void initView() {
        color = getIntent().getIntExtra("color", 0);
        apptype = getIntent().getIntExtra("apptype", 0);
        new TitleBuilder(this)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleColor(color)
                .setRightText("筛选")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The right-hand title text only opens the panel while it is GONE. Taps
                        // while the panel is showing do nothing, so the show animation is not
                        // restarted.
                        if (searchLayout.getVisibility() == View.GONE) {
                            searchLayout.setVisibility(View.VISIBLE);
                            searchLayout.startAnimation(AnimationUtils.loadAnimation(SaleStockActivity.this, R.anim.anim_show_search));
                        }
                    }
                })
                .build();

        goSearchView = (TextView) findViewById(R.id.tv_go_salestock);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchButton = (Button) findViewById(R.id.btn_search_salestock);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_salestock);
        refreshLayout.setOnRefreshListener(this);
        // The refresh spinner uses a fixed app color resource, not the color extra.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_drugmanager));
        recyclerView = (RecyclerView) findViewById(R.id.rv_salestock);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is created with no data, and its rows arrive later through setNewData in
        // initData. It receives the same apptype and color values as the title bar.
        adapter = new SaleStockAdapter(this,apptype, null, color);
        recyclerView.setAdapter(adapter);


        // Hands the search button and the launch color to the shared BaseActivity helper.
        applyViewParams(this,searchButton,color);
    }

    @Override
    protected void initData() {
        // Hides the filter panel with an exit animation. It acts only while the panel is visible,
        // and nothing in this listener changes the adapter's data.
        goSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(SaleStockActivity.this, R.anim.anim_go_search);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Visibility flips to GONE only after the exit animation ends. Setting
                            // it before startAnimation would drop the panel from the layout at
                            // once, and the slide-out would not be seen.
                            searchLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    searchLayout.startAnimation(animation);
                }
            }
        });

        // Opens the log screen for the tapped row under a fixed title, passing the row's SaleStock
        // and the launch color.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData() is indexed by the click position. The list given to setNewData must
                // therefore hold only SaleStock items, or this cast fails.
                SaleStock bean = (SaleStock) adapter.getData().get(position);
                SaleStockLogActivity.start(SaleStockActivity.this, "库存日志", color, bean);
            }
        });
        // Sample records are chosen by apptype. An apptype matching none of the three codes leaves
        // beans empty, so the list shows no rows.
        List<SaleStock> beans = new ArrayList<>();
        if(apptype== Constants.codeTwo){
            DrugProduct twoBeanOne=ProductProvider.createYianNingWanProduct();
            DrugProduct twoBeanTwo=ProductProvider.createXiaoErGanMaoSanProduct();
            // The three log entries chain together. Each entry's first number equals the previous
            // entry's third, and the third is the first plus the second: 0 + 190 = 190, 190 + (-4)
            // = 186, 186 + (-5) = 181.
            List<SaleStockLog> logsOne=new ArrayList<>();
            SaleStockLog one=new SaleStockLog(0, 190,190,"零售终端：医院零售库存直接增减操作", "2018-03-04\n12:00:00", "即时", Constants.medicalPharmaceuticalCompany);
            SaleStockLog two=new SaleStockLog(190, -4,186,"产品销售，订单编号：13403190，减少库存量4", "2018-04-27\n12:00:00", "即时", Constants.medicalPharmaceuticalCompany);
            SaleStockLog three=new SaleStockLog(186, -5,181,"产品销售，订单编号：13400108，减少库存量5", "2018-04-28\n12:00:00", "即时", Constants.medicalPharmaceuticalCompany);
            // Entries are added newest first, so index 0 holds the entry created last and the log
            // screen receives the latest change first.
            logsOne.add(three);
            logsOne.add(two);
            logsOne.add(one);
            // The quantity 181 matches the third number of the newest log entry, so the record's
            // stock equals the end of its log.
            SaleStock saleStockOne=new SaleStock(twoBeanOne.getPic(), 181,twoBeanOne.getName(), twoBeanOne.getCode(), twoBeanOne.getLicense(), twoBeanOne.getIncompany(), Constants.hospitalSuffix,logsOne);


            List<SaleStockLog> logsTwo=new ArrayList<>();
            SaleStockLog fouOne=new SaleStockLog(0, 180,180,"零售终端：医院零售库存直接增减操作", "2018-03-04\n12:00:00", "即时", Constants.medicalPharmaceuticalCompany);
            SaleStockLog fouTwo=new SaleStockLog(180, -5,175,"产品销售，订单编号：13403190，减少库存量5", "2018-04-27\n12:00:00", "即时", Constants.medicalPharmaceuticalCompany);
            SaleStockLog fouThree=new SaleStockLog(175, -5,170,"产品销售，订单编号：13400108，减少库存量5", "2018-04-28\n12:00:00", "即时", Constants.medicalPharmaceuticalCompany);
            logsTwo.add(fouThree);
            logsTwo.add(fouTwo);
            logsTwo.add(fouOne);
            // The second product follows the same pattern, with 180, then 175, then 170, and the
            // record's quantity is 170.
            SaleStock saleStockTwo=new SaleStock(twoBeanTwo.getPic(), 170, twoBeanTwo.getName(), twoBeanTwo.getCode(), twoBeanTwo.getLicense(), twoBeanTwo.getIncompany(), Constants.hospitalSuffix,logsTwo);

            // The two pharmacy-suffix records carry quantity 0 and an empty log list, so opening
            // either one shows a log screen with no entries.
            SaleStock saleStockThree=new SaleStock(twoBeanTwo.getPic(), 0, twoBeanTwo.getName(), twoBeanTwo.getCode(), twoBeanTwo.getLicense(), twoBeanTwo.getIncompany(), Constants.pharmacySuffix,new ArrayList<SaleStockLog>());

            SaleStock saleStockFour=new SaleStock(twoBeanOne.getPic(), 0, twoBeanOne.getName(), twoBeanOne.getCode(), twoBeanOne.getLicense(), twoBeanOne.getIncompany(), Constants.pharmacySuffix,new ArrayList<SaleStockLog>());

            // The zero-stock pharmacy records go first, then the two hospital records, and the
            // adapter receives them in this order.
            beans.add(saleStockThree);
            beans.add(saleStockFour);
            beans.add(saleStockOne);
            beans.add(saleStockTwo);
        }else if(apptype==Constants.codeThree){
            InsProduct threeBeanOne=ProductProvider.createYiJieJiSprayInsProduct();
            InsProduct threeBeanTwo=ProductProvider.createElasticBandageInsProduct();
            List<SaleStockLog> logsOne=new ArrayList<>();
            SaleStockLog one=new SaleStockLog(0, 190,190,"零售终端：医院零售库存直接增减操作", "2018-03-04\n12:00:00", "即时", Constants.consumablesCompany);
            SaleStockLog two=new SaleStockLog(190, -4,186,"产品销售，订单编号：13403190，减少库存量4", "2018-04-27\n12:00:00", "即时", Constants.consumablesCompany);
            SaleStockLog three=new SaleStockLog(186, -5,181,"产品销售，订单编号：13400108，减少库存量5", "2018-04-28\n12:00:00", "即时", Constants.consumablesCompany);
            logsOne.add(three);
            logsOne.add(two);
            logsOne.add(one);
            SaleStock saleStockOne=new SaleStock(threeBeanOne.getPic(), 181,threeBeanOne.getName(), threeBeanOne.getCode(), threeBeanOne.getLicense(), threeBeanOne.getIncompany(), Constants.hospitalSuffix,logsOne);


            List<SaleStockLog> logsTwo=new ArrayList<>();
            SaleStockLog fouOne=new SaleStockLog(0, 180,180,"零售终端：医院零售库存直接增减操作", "2018-03-04\n12:00:00", "即时", Constants.consumablesCompany);
            SaleStockLog fouTwo=new SaleStockLog(180, -5,175,"产品销售，订单编号：13403190，减少库存量5", "2018-04-27\n12:00:00", "即时", Constants.consumablesCompany);
            SaleStockLog fouThree=new SaleStockLog(175, -5,170,"产品销售，订单编号：13400108，减少库存量5", "2018-04-28\n12:00:00", "即时", Constants.consumablesCompany);
            logsTwo.add(fouThree);
            logsTwo.add(fouTwo);
            logsTwo.add(fouOne);
            SaleStock saleStockTwo=new SaleStock(threeBeanTwo.getPic(), 170, threeBeanTwo.getName(), threeBeanTwo.getCode(), threeBeanTwo.getLicense(), threeBeanTwo.getIncompany(), Constants.hospitalSuffix,logsTwo);

            SaleStock saleStockThree=new SaleStock(threeBeanOne.getPic(), 0, threeBeanOne.getName(), threeBeanOne.getCode(), threeBeanOne.getLicense(), threeBeanOne.getIncompany(), Constants.pharmacySuffix,new ArrayList<SaleStockLog>());

            SaleStock saleStockFour=new SaleStock(threeBeanTwo.getPic(), 0, threeBeanTwo.getName(), threeBeanTwo.getCode(), threeBeanTwo.getLicense(), threeBeanTwo.getIncompany(), Constants.pharmacySuffix,new ArrayList<SaleStockLog>());

            beans.add(saleStockThree);
            beans.add(saleStockFour);
            beans.add(saleStockOne);
            beans.add(saleStockTwo);
        }else if(apptype==Constants.codeEight){
            HealthFoodProduct eightBeanOne=ProductProvider.createCordycepsHealthFoodProduct();
            HealthFoodProduct eightBeanTwo=ProductProvider.createHoneyHealthFoodProduct();
            List<SaleStockLog> logsOne=new ArrayList<>();
            // The chain runs 0 + 100 = 100, 100 - 4 = 96, 96 - 5 = 91, and the record below
            // carries 91. The second product's chain runs 200, 195, 190 and ends at its quantity
            // of 190.
            SaleStockLog one=new SaleStockLog(0, 100,100,"进货库存直接增减操作", "2018/3/3\n12:00:00", "即时", Constants.healthFoodCompany);
            SaleStockLog two=new SaleStockLog(100, -4,96,"产品销售，订单编号：13403190，减少库存量4", "2018-04-27\n12:00:00", "即时", Constants.healthFoodCompany);
            SaleStockLog three=new SaleStockLog(96, -5,91,"产品销售，订单编号：13400108，减少库存量5", "2018-04-28\n12:00:00", "即时", Constants.healthFoodCompany);
            logsOne.add(three);
            logsOne.add(two);
            logsOne.add(one);
            SaleStock saleStockOne=new SaleStock(eightBeanOne.getPic(), 91,eightBeanOne.getName(), eightBeanOne.getCode(), "", eightBeanOne.getIncompany(), Constants.hospitalSuffix,logsOne);


            List<SaleStockLog> logsTwo=new ArrayList<>();
            SaleStockLog fouOne=new SaleStockLog(0, 200,200,"进货库存直接增减操作", "2018-03-04\n12:00:00", "即时", Constants.healthFoodCompany);
            SaleStockLog fouTwo=new SaleStockLog(200, -5,195,"产品销售，订单编号：13403190，减少库存量5", "2018-04-27\n12:00:00", "即时", Constants.healthFoodCompany);
            SaleStockLog fouThree=new SaleStockLog(195, -5,190,"产品销售，订单编号：13400108，减少库存量5", "2018-04-28\n12:00:00", "即时", Constants.healthFoodCompany);
            logsTwo.add(fouThree);
            logsTwo.add(fouTwo);
            logsTwo.add(fouOne);
            SaleStock saleStockTwo=new SaleStock(eightBeanTwo.getPic(), 190, eightBeanTwo.getName(), eightBeanTwo.getCode(), "", eightBeanTwo.getIncompany(), Constants.hospitalSuffix,logsTwo);

            beans.add(saleStockOne);
            beans.add(saleStockTwo);
        }
        // Replaces whatever the adapter held, including the null it was built with.
        adapter.setNewData(beans);
    }


    @Override
    public void onRefresh() {
        // Stops the spinner at once without reloading, because the list is built only once in
        // initData.
        refreshLayout.setRefreshing(false);
    }
}

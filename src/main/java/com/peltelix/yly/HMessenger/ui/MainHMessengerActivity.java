/*
 * Builds the home screen: a banner scaled to the screen width, a four-column grid of function
 * tiles and an article list, then sends each tile tap to another screen based on the tile's name.
 * initView binds and configures the views, and initData attaches listeners and fills the grid,
 * banner and articles. showWelcome writes into nameText, so it relies on initView having run
 * first. Tiles come from functionIcons and a string array, both indexed through gridOrderFull; the
 * full list is kept for the overflow screen and the grid shows at most twelve tiles. Camera tiles
 * go through MainCameraPermissions, which ends in startQrCapture with a type that selects the
 * capture title.
 */
package com.peltelix.yly.HMessenger.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.adapter.ArticleAdapter;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.tools.MainGridItemDecoration;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Camera-gated entry points go through MainCameraPermissions. It calls startQrCapture
 * only once CAMERA is granted, and otherwise uses the rationale, denied or never-ask methods
 * below.
 */
@RuntimePermissions
public class MainHMessengerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    public static int typeOne = 1;
    public static int typeTwo = 2;
    private String TAG = "MainActivity";
    /**
     * Launches this screen with no extras, so nothing in this class reads the starting intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainHMessengerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_hmessenger;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_main);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_hmessenger));
        refreshLayout.setOnRefreshListener(this);

        myLayout = (LinearLayout) findViewById(R.id.ll_my_main);
        nameText = (TextView) findViewById(R.id.tv_name_main);

        bannerLayout = (BannerLayout) findViewById(R.id.banner);
        // 根据手机尺寸，调整banner比例
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),(int)(ScreenUtils.getScreenWidth()/2.5));
        // The height is the width divided by 2.5 and cut to an int: a 1080-pixel-wide screen gives
        // a 1080 by 432 banner.
        bannerLayout.setLayoutParams(layoutparams);

        functionRecycler = (RecyclerView) findViewById(R.id.rv_main);
        functionList = new ArrayList<Function>();
        gridFunctionList = new ArrayList<Function>();
        // The adapter starts with no data; loadFunctions fills it through setNewData during
        // initData.
        functionAdapter = new FunctionAdapter(this, null);
        functionRecycler.setAdapter(functionAdapter);
        // With four columns, the twelve grid tiles from loadFunctions make three rows.
        functionRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        MainGridItemDecoration decoration = new MainGridItemDecoration(this, 1, R.color.gray_light);
        decoration.setDrawOuterBorder(true);   //设置是否需要绘制外边框
        functionRecycler.addItemDecoration(decoration);

        // Nested scrolling is turned off for both lists, so these RecyclerViews do not hand their
        // scroll gestures to a scrolling parent.
        functionRecycler.setNestedScrollingEnabled(false);

        moreLayout = (RelativeLayout) findViewById(R.id.rl_more_main);
        articleTypeText = (TextView) findViewById(R.id.tv_articletype_main);
        articleRecycler = (RecyclerView) findViewById(R.id.rv_article_main);
        articleAdapter = new ArticleAdapter(this, null);
        articleRecycler.setLayoutManager(new LinearLayoutManager(this));
        articleRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        articleRecycler.setAdapter(articleAdapter);

        articleRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        bannerLayout.setImageLoader(new GlideImageLoader());
        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {

            }
        });

        myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonActivity.start(MainHMessengerActivity.this);
            }
        });

        functionAdapter.setOnItemClickListener(new FunctionClickListener());

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article screen gets the current text of the article-type label as its title,
                // read at tap time.
                ArticleActivity.start(MainHMessengerActivity.this, articleTypeText.getText().toString(), R.color.maincolor_hmessenger);
            }
        });

        // 文章点击监听
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // This must run before any tile tap, because FunctionClickListener passes functionList to
        // the overflow screen.
        loadFunctions();


        initBanner();
        loadArticles();

        setLoading(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showWelcome();
    }

    private LinearLayout myLayout;
    private TextView nameText;

    private BannerLayout bannerLayout;

    /**
     * Fifteen icons; each index here has to line up with the same index in
     * R.array.name_function_main_hmessenger, because loadFunctions reads both arrays with one
     * index.
     */
    public static int[] functionIcons = new int[]{
            R.drawable.ic_qr_hmessenger, R.drawable.ic_qrtake, R.drawable.ic_gene, R.drawable.ic_relativedown, R.drawable.ic_contactus,
            R.drawable.ic_take, R.drawable.ic_drugproduct, R.drawable.ic_storestock, R.drawable.ic_outgoing, R.drawable.ic_order,
            R.drawable.ic_selfproduct, R.drawable.ic_selfandstationorder, R.drawable.ic_salecount_green, R.drawable.ic_salestock, R.drawable.ic_instrument
    };
    private RecyclerView functionRecycler;
    /**
     * Holds every tile in gridOrderFull order, including those hidden from the grid.
     */
    private List<Function> functionList;
    /**
     * Holds the first twelve tiles of functionList, with the last replaced by the overflow tile
     * when more than twelve exist.
     */
    private List<Function> gridFunctionList;
    private FunctionAdapter functionAdapter;
    private RelativeLayout moreLayout;
    private TextView articleTypeText;
    private RecyclerView articleRecycler;
    private ArticleAdapter articleAdapter;

    private void initBanner() {
        bannerLayout.setViewUrls(ProductProvider.banners());
    }

    private boolean isFlagG = false;
    private boolean isFlagH = false;
    private boolean isFlagI = false;
    private boolean isFlagJ = false;

    // 功能显示顺序（图标与名称的下标）
    Integer[] gridOrder = {0, 1, 2, 6, 7, 8, 9, 5, 10, 4, 3};
    /**
     * Lists each icon and name index from 0 to 14 exactly once, in display order; its length
     * decides whether the overflow tile appears.
     */
    Integer[] gridOrderFull = {0, 1, 2, 6, 7, 8, 9, 14, 13, 12, 11, 5, 10, 4, 3};

    /**
     * Trace: i runs from 0 to 14, and for each i, gridOrderFull[i] picks both the icon and the
     * name. Tiles with i from 0 to 11 also go into the grid. Since 15 is more than 12, grid slot
     * 11 (index 5) becomes the overflow tile, so the grid shows eleven functions plus that tile,
     * and index 5 is reachable only from the full list.
     */
    private void loadFunctions() {
        // Clearing first lets this run again without duplicating tiles.
        functionList.clear();
        gridFunctionList.clear();
        List<Integer> typeSort = Arrays.asList(gridOrderFull);

        if (typeSort != null && !typeSort.isEmpty()) {
            String[] functionNames = getResources().getStringArray(R.array.name_function_main_hmessenger);
            for (int i = 0; i < typeSort.size(); i++) {
                // The name array has to hold an entry at each index used here, or this throws
                // ArrayIndexOutOfBoundsException.
                Function f = new Function(functionIcons[typeSort.get(i)], functionNames[typeSort.get(i)]);
                functionList.add(f);
                if (i < 12) {    //只在首页显示12个
                    gridFunctionList.add(f);
                }
            }
        }
        // 最后一个替换为更多
        if (functionList.size() > 12) {
            // The replacement gets the same name that FunctionClickListener matches to open the
            // overflow screen.
            gridFunctionList.set(gridFunctionList.size() - 1, new Function(R.drawable.ic_about, "更多"));
        }

        functionAdapter.setNewData(gridFunctionList);
    }

    private void setLoading(boolean flag) {
    }

    private void loadArticles() {
        articleAdapter.setNewData(ProductProvider.articles());
    }

    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onRefresh() {
        // A pull only stops the spinner; no data is reloaded.
        refreshLayout.setRefreshing(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. The adapter's data is replaced by the
        // "bean" list, while functionList and gridFunctionList keep their earlier contents.
        if (requestCode == 0 && resultCode == RESULT_OK){
            ArrayList<Function> list = data.getParcelableArrayListExtra("bean");
            functionAdapter.setNewData(list);
        }

    }
    private void showWelcome() {
        // The shown name is the hospital suffix followed by a fixed masked name.
        String name = Constants.hospitalSuffix + "  张*";
        nameText.setText(name);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            // Example: a press at time t shows the toast and stores t; a second press before
            // t+2000 finishes the screen; a press at t+2500 shows the toast again. Both branches
            // return true, so back never reaches super.
            if (now - lastBackPressTime > 2000) {
                showToast("再按一次退出健康使者示例程序");

                lastBackPressTime = now;
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs only after CAMERA is granted. The type picks the title: the three QRCaptureActivity
     * constants and the literals 3 and 4 each have one, and any other type sends an empty title.
     * The color is passed as a resource id, not a resolved color.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startQrCapture(int type) {
        Intent intent = new Intent(this, QRCaptureActivity.class);
        String title = "";
        if (type == QRCaptureActivity.TYPE_REGISTER) title = "挂号扫码";
        else if (type == QRCaptureActivity.TYPE_ORDER) title = "取货扫码";
        else if (type == QRCaptureActivity.TYPE_GENE) title = "基因扫码";
        else if (type == 3) title = "医师审核";
        else if (type == 4) title = "自营取货扫码";
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("color", R.color.maincolor_hmessenger);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to MainCameraPermissions, which picks startQrCapture or one of
        // the denial methods below.
        MainCameraPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(final PermissionRequest request) {
        // The dialog is built on the first rationale and then reused on later calls.
        if (permissionDialog == null) {
            permissionDialog = DialogUtils.buildDialog(this, "提示", getResources().getString(R.string.permission_camera_rationale),
                    "确定", "取消", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Proceeding lets the system permission prompt appear; cancelling ends
                            // the request as a denial.
                            request.proceed();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            request.cancel();
                        }
                    }).create();
        }
        permissionDialog.show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        // A plain denial only shows a toast; the user can tap a camera tile again to be asked once
        // more.
        showToast(getResources().getString(R.string.permission_camera_denied));
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        // With never-ask-again set, only a toast is shown, because the system prompt will no
        // longer appear.
        showToast(getResources().getString(R.string.permission_camera_never));
    }

    private Dialog permissionDialog;

    /**
     * Routes by the tile's displayed name, so each name must match the resource strings exactly; a
     * name with no branch does nothing.
     */
    private class FunctionClickListener implements BaseQuickAdapter.OnItemClickListener{

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Reads from the adapter's current data, which may be the list installed by
            // onActivityResult instead of gridFunctionList.
            String str = ((Function) adapter.getData().get(i)).getName();

            Intent intent = new Intent();
            intent.putExtra("title", str);

            if (str.equals("挂号扫码")) {
                // The type picks the title in startQrCapture.
                MainCameraPermissions.requestCamera(MainHMessengerActivity.this, QRCaptureActivity.TYPE_REGISTER);
            } else if (str.equals("取货扫码")) {
                MainCameraPermissions.requestCamera(MainHMessengerActivity.this, QRCaptureActivity.TYPE_ORDER);
            } else if (str.equals("基因扫码")) {
                MainCameraPermissions.requestCamera(MainHMessengerActivity.this, QRCaptureActivity.TYPE_GENE);
            } else if (str.equals("软件下载")) {
                RelativeDownActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("联系客服")) {
                ContactUsActivity.start(MainHMessengerActivity.this, str, R.color.maincolor_hmessenger);
            } else if (str.equals("取样统计")) {
                TakeActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("药品目录")) {
                DrugProductActivity.start(MainHMessengerActivity.this, Constants.codeSix, str, R.color.maincolor_hmessenger);
            } else if (str.equals("药品库存")) {
                DrugStockActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("药品出库统计")) {
                OutGoingActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("药品订单")) {
                DrugOrderActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("取样汇总")) {
                TakeManageActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("耗材订单")) {
                InsOrderManageActivity.start(MainHMessengerActivity.this, str, R.color.maincolor_hmessenger);
            } else if (str.equals("耗材出库统计")) {
                InsSaleCountActivity.start(MainHMessengerActivity.this, str, R.color.maincolor_hmessenger);
            } else if (str.equals("耗材库存")) {
                InsStockActivity.start(MainHMessengerActivity.this, str);
            } else if (str.equals("耗材目录")) {
                InsProductActivity.start(MainHMessengerActivity.this, str, Constants.codeSix, R.color.maincolor_hmessenger);
            } else if (str.equals("更多")) {
                // Passes the full list, including the tiles that the grid hides.
                FunctionActivity.start(MainHMessengerActivity.this, functionList);
            }
        }
    }
}

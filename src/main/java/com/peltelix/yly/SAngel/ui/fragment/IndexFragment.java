/*
 * Home tab: a banner, a four-column grid of function tiles, an article list and a pull-to-refresh
 * wrapper. onViewCreated finds the views and builds empty adapters, then calls initListeners,
 * which wires the clicks and fills the banner and article list from ProductProvider and the grid
 * from loadFunctions. A tile tap is routed by the tile's display name to another activity. The
 * copy-template tile goes through CameraPermissionHelper, which calls back openQRCapture,
 * showCameraRationale, showCameraDenied or showCameraNeverAskAgain.
 */
package com.peltelix.yly.SAngel.ui.fragment;

import android.Manifest;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.ui.activity.GeneStoreActivity;
import com.peltelix.yly.SAngel.ui.activity.HelpActivity;
import com.peltelix.yly.SAngel.ui.activity.RelativeDownActivity;
import com.peltelix.yly.SAngel.ui.activity.ShareProductActivity;
import com.peltelix.yly.SAngel.ui.activity.TempletManageActivity;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.adapter.ArticleAdapter;
import com.peltelix.yly.common.adapter.FunctionAdapter;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.bean.Article;
import com.peltelix.yly.common.bean.Function;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.util.ScreenUtils;
import com.peltelix.yly.common.cusview.banner.Banner;
import com.peltelix.yly.common.cusview.banner.BannerLayout;
import com.peltelix.yly.common.cusview.banner.GlideImageLoader;
import com.peltelix.yly.common.tools.MainGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The camera callbacks carry permission annotations, but the shown flow reaches them through
 * CameraPermissionHelper, which calls them directly.
 */
@RuntimePermissions
public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /* 展示UI */
    SwipeRefreshLayout refreshLayout;
    BannerLayout banner;
    FunctionAdapter functionAdapter;
    RecyclerView functionList;
    List<Function> functions;

    RecyclerView articleList;
    ArticleAdapter articleAdapter;

    String[] functionNames;

    TextView articleTitleView;
    RelativeLayout moreLayout;

    Dialog permissionDialog;

    private String TAG = "IndexFragment";


    private boolean initialized = true;

    private boolean loaded = true;
    private boolean firstLoad = true;


    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index_sangel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_index);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.maincolor_sangel));
        refreshLayout.setOnRefreshListener(this);

        banner = (BannerLayout) view.findViewById(R.id.banner);

        // The banner height is the screen width divided by 2.5 and truncated to an int, so a width
        // of 1080 px gives 432 px. The LinearLayout params assume the banner's parent is a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),(int)(ScreenUtils.getScreenWidth()/2.5));
        banner.setLayoutParams(params);

        functionList = (RecyclerView) view.findViewById(R.id.rv_function_index);

        functions = new ArrayList<>();
        // Both adapters start with null data; they are filled in initListeners once all views
        // exist.
        functionAdapter = new FunctionAdapter(getActivity(),null);
        functionList.setAdapter(functionAdapter);
        // Four columns: the ten icons lay out as rows of 4, 4 and 2.
        functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        MainGridItemDecoration mainGridItemDecoration = new MainGridItemDecoration(getActivity(),1, R.color.gray_light);
        functionList.addItemDecoration(mainGridItemDecoration);
        // Nested scrolling is off so the grid and the list scroll with the outer container instead
        // of on their own.
        functionList.setNestedScrollingEnabled(false);

        moreLayout = (RelativeLayout) view.findViewById(R.id.rl_more_index);
        articleTitleView = (TextView) view.findViewById(R.id.tv_articletype_indexfragment);

        articleList = (RecyclerView) view.findViewById(R.id.rv_article_index);
        articleAdapter = new ArticleAdapter(getActivity(),null);
        articleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        articleList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        articleList.setAdapter(articleAdapter);
        articleList.setNestedScrollingEnabled(false);

        // This must run last: it both sets listeners and loads data into the adapters created
        // above.
        initListeners();

    }

    private void initListeners() {
        /* listeners */
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {

            }
        });
        functionAdapter.setOnItemClickListener(new MenuItemClickListener());
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the article screen titled with whatever text the section header shows at
                // the moment of the tap.
                ArticleActivity.start(getActivity(),articleTitleView.getText().toString(), R.color.maincolor_sangel);
            }
        });
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Article article = (Article)adapter.getData().get(position);
            }
        });

        loadFunctions();

        banner.setViewUrls(ProductProvider.banners());

        articleAdapter.setNewData(ProductProvider.articles());


    }

    private void loadFunctions() {
        functionNames = getResources().getStringArray(R.array.name_function_main_sangel);
        // The loop length comes from functionIcons, so the name array must have at least as many
        // entries or an ArrayIndexOutOfBoundsException is thrown. Icon i is paired with name i.
        // functions is a fresh list from onViewCreated, so tiles are not duplicated when the view
        // is rebuilt.
        for(int i =0;i < functionIcons.length;i++){
            Function function = new Function(functionIcons[i],functionNames[i]);
            functions.add(function);
        }
        functionAdapter.setNewData(functions);
    }


    /****************************
     * 功能实现部分
     **************************************************/
    private class MenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Routing matches the tile's name string, so the names in the resource array must
            // equal these literals exactly; a name that matches none of them does nothing. The
            // intent with the title extra is only used for the download screen.
            String functionName = ((Function)adapter.getData().get(position)).getName();

            Intent intent = new Intent();
            intent.putExtra("title",functionName);

            if(functionName.equals("使用帮助")){
                HelpActivity.start(getActivity());
            }else if(functionName.equals("复制模板")){
                CameraPermissionHelper.requestCameraPermission(IndexFragment.this);
            }else if(functionName.equals("软件下载")){
                intent.setClass(getActivity(), RelativeDownActivity.class);
                startActivity(intent);
            }else if(functionName.equals("联系客服")){
                ContactUsActivity.start(getActivity(),"联系客服", R.color.maincolor_sangel);
            }else if(functionName.equals("药品模板")){
                // The 0, 1 and 2 arguments are the same indexes TempletFragment passes for its
                // three rows.
                TempletManageActivity.start(getActivity(),0);
            }else if(functionName.equals("耗材模板")){
                TempletManageActivity.start(getActivity(),1);
            }else if(functionName.equals("基因模板")){
                TempletManageActivity.start(getActivity(),2);
            }else if(functionName.equals("药品目录")){
                // These indexes match ProductFragment's drug, instrument and gene rows.
                ShareProductActivity.start(getActivity(),0);
            }else if(functionName.equals("耗材目录")){
                ShareProductActivity.start(getActivity(),1);
            }else if(functionName.equals("基因目录")){
                GeneStoreActivity.start(getActivity(),0);
            }

        }
    }
    @Override
    public void onRefresh() {
        // Refresh only stops the spinner; nothing is reloaded.
        refreshLayout.setRefreshing(false);
    }





    /*****************************************以下是扫一扫权限申请********************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded; the helper acts only on request code 5.
        CameraPermissionHelper.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Reached from the helper only when the camera permission is held or has just been granted. It
     * opens the scanner in template mode with a title and theme color.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void openQRCapture() {
        Intent intent = new Intent(getActivity(), QRCaptureActivity.class);
        intent.putExtra("title","复制模板");
        intent.putExtra("type",QRCaptureActivity.TYPE_TEMPLATE);
        intent.putExtra("color", R.color.maincolor_sangel);
        startActivity(intent);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(final PermissionRequest request) {
        // The dialog is built on first use and then shown again as needed, and its buttons keep
        // the request passed in on that first call. Confirm calls proceed(), which raises the
        // system prompt; cancel calls cancel(), which leads to the denied toast.
        if (permissionDialog == null) {
            permissionDialog = DialogUtils.buildDialog(getActivity(),"提示", getResources().getString(R.string.permission_camera_rationale),
                    "确定", "取消",true , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 继续请求权限
                            request.proceed();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 取消请求权限
                            request.cancel();
                        }
                    }).create();
        }
        permissionDialog.show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showCameraDenied() {
        showToast(getResources().getString(R.string.permission_camera_denied));
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showCameraNeverAskAgain() {
        showToast(getResources().getString(R.string.permission_camera_never));
    }

    /**
     * The order must line up with R.array.name_function_main_sangel, and this array's length (10)
     * sets the number of tiles. It is declared below its use but is initialized with the instance,
     * before onViewCreated runs.
     */
    int[] functionIcons = {R.drawable.ic_help, R.drawable.ic_drugproduct, R.drawable.ic_instrumentproduct, R.drawable.ic_geneproduct, R.drawable.ic_officina, R.drawable.ic_instrument, R.drawable.ic_gene, R.drawable.ic_copy, R.drawable.ic_contactus, R.drawable.ic_relativedown};

}

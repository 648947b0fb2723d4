/*
 * Shows a list of shops built in memory, under a header row that opens a QR scanner for adding a
 * shop once the camera permission is held. onCreateView runs initViews first, which creates the
 * title bar, RecyclerView and empty adapter, and then initAdapter, which attaches the header, the
 * data and the click handlers. A tap on the header goes to ShopFragmentPermissions. That helper
 * either calls startQrCapture at once, shows the rationale dialog, or asks the system. The
 * system's answer comes back through onRequestPermissionsResult and goes into the same helper. A
 * tap on a shop row opens ShopMainActivity with that Shop.
 */
package com.peltelix.yly.SShop.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.ShopAdapter;
import com.peltelix.yly.SShop.bean.SelfProduct;
import com.peltelix.yly.SShop.bean.Shop;
import com.peltelix.yly.SShop.ui.activity.ShopMainActivity;
import com.peltelix.yly.common.base.BaseFragment;
import com.peltelix.yly.common.bean.GeneProduct;
import com.peltelix.yly.common.bean.HealthFoodProduct;
import com.peltelix.yly.common.product.ProductProvider;
import com.peltelix.yly.common.util.DialogUtils;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ShopFragment extends BaseFragment {

    /**
     * Created with no data in initViews and filled in initAdapter, so the two must run in that
     * order.
     */
    ShopAdapter shopAdapter;
    RecyclerView recyclerView;

    /**
     * Built on the first rationale request and reused on later ones instead of being rebuilt.
     */
    Dialog permissionDialog;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the layout's root element get no
        // parent params; the fragment system attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_shop, null);
        // Must come before initAdapter, which dereferences the shopAdapter created here.
        initViews(contentView);
        initAdapter();

        return contentView;
    }

    private void initAdapter() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_addshop_sshop, null);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through ShopFragmentPermissions so that the camera permission is checked
                // before the scanner opens.
                ShopFragmentPermissions.startCameraWithPermission(ShopFragment.this);
            }
        });
        // The header is added before the data is set, so it sits above the shop rows.
        shopAdapter.addHeaderView(headView);
        shopAdapter.setNewData(buildShopList());

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data comes only from buildShopList, which
                // holds only Shop objects.
                ShopMainActivity.start(getActivity(), (Shop) adapter.getData().get(position));
            }
        });
    }

    /**
     * Builds a fixed list from ProductProvider's factory methods. Only shop1 is added, so the
     * result holds one shop with two gene products, two health-food products and two SelfProduct
     * entries.
     */
    private List<Shop> buildShopList() {
        List<Shop> shops = new ArrayList<>();

        Shop shop1 = new Shop();
        Shop shop2 = new Shop();

        GeneProduct gene1 = ProductProvider.createSevereIllnessGeneProduct();
        GeneProduct gene2 = ProductProvider.createCardiovascularGeneProduct();

        HealthFoodProduct healthFood1 = ProductProvider.createCordycepsHealthFoodProduct();
        HealthFoodProduct healthFood2 = ProductProvider.createHoneyHealthFoodProduct();

        SelfProduct selfProduct1 = ProductProvider.createDragonFruitSelfProduct();
        SelfProduct selfProduct2 = ProductProvider.createLiquidCalciumSelfProduct();

        shop1.setName("测试商户1");

        // Each of the three product kinds goes into its own list, and each list is handed to shop1
        // through its own setter below.
        List<GeneProduct> geneProductList = new ArrayList<>();
        List<HealthFoodProduct> healthFoodProductList = new ArrayList<>();
        List<SelfProduct> selfProductList = new ArrayList<>();

        gene1.setCompany("***基因有限责任公司");
        gene1.setCode("245008");
        geneProductList.add(gene1);

        gene2.setCompany("***基因有限责任公司");
        gene2.setCode("245006");
        geneProductList.add(gene2);

        healthFoodProductList.add(healthFood1);
        healthFoodProductList.add(healthFood2);

        selfProductList.add(selfProduct1);
        selfProductList.add(selfProduct2);

        shop1.setGeneDataList(geneProductList);
        shop1.setFoodDataList(healthFoodProductList);
        shop1.setSelfDataList(selfProductList);

        shops.add(shop1);

        return shops;
    }

    /**
     * The list is vertical with divider lines, and the adapter starts with null data until
     * initAdapter calls setNewData.
     */
    private void initViews(View contentView) {
        TitleBuilder builder = new TitleBuilder(getActivity(), contentView);
        builder.setLeftImage(-1)
                .setTitleText("龙商云超")
                .setTitleColor(R.color.maincolor_hfoodmanager)
                .build();

        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_shop);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        shopAdapter = new ShopAdapter(null);
        recyclerView.setAdapter(shopAdapter);
    }

    /**
     * Reached only through ShopFragmentPermissions: directly when the permission is already held,
     * or after a granted result. The extras give QRCaptureActivity its title, mark the scan as a
     * shop scan, and pass a colour resource id.
     */
    @NeedsPermission("android.permission.CAMERA")
    public void startQrCapture() {
        Intent intent = new Intent(getActivity(), QRCaptureActivity.class);
        intent.putExtra("title", "添加商铺");
        intent.putExtra("type", QRCaptureActivity.TYPE_SHOP);
        intent.putExtra("color", R.color.maincolor_sshop);

        startActivity(intent);
    }

    /**
     * 监听权限要求结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call comes first, and the result then goes to the helper. The helper acts only
        // on its own request code and chooses between starting the scan, the denied handler and
        // the never-ask handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        ShopFragmentPermissions.onRequestPermissionsResult(ShopFragment.this, requestCode, grantResults);
    }

    /**
     * Confirm dismisses the dialog and proceeds, which asks the system for the permission. Cancel
     * dismisses it and reports a denial through onCameraPermissionDenied.
     */
    @OnShowRationale("android.permission.CAMERA")
    void showCameraRationale(final PermissionRequest request) {
        if (permissionDialog == null) {
            permissionDialog = DialogUtils.buildDialog(getActivity(), "提示",
                    getResources().getString(R.string.permission_camera_rationale), "确定", "取消",
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            request.proceed();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            request.cancel();
                        }
                    }).create();
        }

        permissionDialog.show();
    }

    /**
     * 被拒绝
     */
    @OnPermissionDenied("android.permission.CAMERA")
    void onCameraPermissionDenied() {
        // NOTE: Deal with a denied permission, e.g. by showing specific UI
        // or disabling certain functionality
        showMessage(getResources().getString(R.string.permission_camera_denied));
    }

    /**
     * 拒绝并不再询问
     */
    @OnNeverAskAgain("android.permission.CAMERA")
    void onCameraPermissionNeverAskAgain() {
        // NOTE: Deal with a denied permission, e.g. by showing specific UI
        // or disabling certain functionality
        showMessage(getResources().getString(R.string.permission_camera_never));
    }
}

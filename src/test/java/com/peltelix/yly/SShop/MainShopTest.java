/*
 * Tests the shop home screen and the flows that start from it: tab switching and the kept tab
 * after recreation, the double back press to exit, and goods of three kinds with their details. It
 * also covers adding a shop through a camera-permission request and the scanner's typed-code
 * dialog, favourites, and the settings screens. setUp starts the home screen from the shared host
 * before every test, so each test begins on the shop tab. type drives the scanner's manual-input
 * dialog. assertNoScanner drains the started intents and fails if any of them was the scanner.
 */
package com.peltelix.yly.SShop;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelix.yly.HMessenger.ui.QRCaptureActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.Ui;
import com.peltelix.yly.SShop.ui.activity.ChangePhoneActivity;
import com.peltelix.yly.SShop.ui.activity.ChangePwdActivity;
import com.peltelix.yly.SShop.ui.activity.GeneProductDetailActivity;
import com.peltelix.yly.SShop.ui.activity.GoodCommentActivity;
import com.peltelix.yly.SShop.ui.activity.HealthFoodDetailActivity;
import com.peltelix.yly.SShop.ui.activity.MainShopActivity;
import com.peltelix.yly.SShop.ui.activity.MyCollectionActivity;
import com.peltelix.yly.SShop.ui.activity.SelfProductDetailActivity;
import com.peltelix.yly.SShop.ui.activity.SettingActivity;
import com.peltelix.yly.SShop.ui.activity.ShopIntroduceActivity;
import com.peltelix.yly.SShop.ui.activity.ShopMainActivity;
import com.peltelix.yly.SShop.ui.fragment.ShopFragment;
import com.peltelix.yly.common.Activity.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.peltelix.yly.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop home, its tabs, the shop and its goods, adding a shop, favourites, settings. */
@RunWith(RobolectricTestRunner.class)
public class MainShopTest {

    /**
     * Used to grant permissions to the application shadow.
     */
    private Application app;
    private MainShopActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainShopActivity.start(Ui.host());
        home = Ui.next(MainShopActivity.class);
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        // The shop tab is the default. Each tab click shows its own content and hides the others.
        assertTrue(home.findViewById(R.id.rv_shop).isShown());
        Ui.click(home, R.id.c_shopcar_main);
        assertTrue(home.findViewById(R.id.rv_shopcar).isShown());
        assertFalse(home.findViewById(R.id.rv_shop).isShown());
        Ui.click(home, R.id.c_own_main);
        assertTrue(home.findViewById(R.id.c_setting_own).isShown());

        // Recreated, as on rotation, the own tab is still the one shown.
        ActivityController<MainShopActivity> shop = Robolectric.buildActivity(MainShopActivity.class).setup();
        // A separate controller is used so recreation does not touch home. idle lets the restored
        // state apply before the visibility checks.
        Ui.click(shop.get(), R.id.c_own_main);
        MainShopActivity again = shop.recreate().get();
        Ui.idle();
        assertTrue(again.findViewById(R.id.c_setting_own).isShown());
        assertFalse(again.findViewById(R.id.rv_shop).isShown());

        // The same event is sent twice with no idle between. The first press only warns with a
        // toast; the second finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出星河优选示例程序", Ui.toast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void shopOpensGoodsOfEachKindAndTheirDetails() {
        // row 0 is the 添加商铺 header
        Ui.row(home, R.id.rv_shop, 1).performClick();
        // Row 1 of the shop list is a shop. Its gene goods tab is shown first with two items.
        ShopMainActivity shop = Ui.next(ShopMainActivity.class);
        assertEquals(2, Ui.count(shop, R.id.rv_gene));

        Ui.row(shop, R.id.rv_gene, 0).performClick();
        GeneProductDetailActivity gene = Ui.next(GeneProductDetailActivity.class);
        assertEquals(6, Ui.count(gene, R.id.rv_genestoredetail));
        // Collecting and adding to the cart only show toasts. Buying also closes the detail
        // screen.
        Ui.click(gene, R.id.c_collection_gooddetail);
        assertEquals("收藏成功", Ui.toast());
        Ui.click(gene, R.id.c_addshopcar_gooddetail);
        assertEquals("加入购物车成功", Ui.toast());
        Ui.click(gene, R.id.btn_buy_gooddetail);
        assertEquals("购买成功", Ui.toast());
        assertTrue(gene.isFinishing());

        // Each goods tab fills its own list. The first item of the food and self-product lists
        // opens a detail screen of matching type.
        Ui.click(shop, R.id.c_food_shopmain);
        assertEquals(2, Ui.count(shop, R.id.rv_food));
        Ui.row(shop, R.id.rv_food, 0).performClick();
        HealthFoodDetailActivity food = Ui.next(HealthFoodDetailActivity.class);
        assertEquals("￥：120", ((TextView) food.findViewById(R.id.tv_price_gooddetail)).getText().toString());
        assertEquals("生产企业：天津****健康食品生产加工公司", ((TextView) food.findViewById(R.id.tv_producter)).getText().toString());

        Ui.click(shop, R.id.c_selfproduct_shopmain);
        assertEquals(2, Ui.count(shop, R.id.rv_selfproduct));
        Ui.row(shop, R.id.rv_selfproduct, 0).performClick();
        SelfProductDetailActivity self = Ui.next(SelfProductDetailActivity.class);
        assertEquals("配送方式：自提", ((TextView) self.findViewById(R.id.tv_method_gooddetail)).getText().toString());
        // The first comment row shows the masked nickname, the date and the text.
        Ui.click(self, R.id.btn_allcomment_gooddetail);
        GoodCommentActivity comments = Ui.next(GoodCommentActivity.class);
        View comment = Ui.row(comments, R.id.rv_goodcomment, 0);
        assertEquals("张*", text(comment, R.id.tv_usernick_item_goodcomment));
        assertEquals("2017-12-18", text(comment, R.id.tv_time_item_goodcomment));
        assertEquals("好评！", text(comment, R.id.etv_comment_item_goodcomment));
    }

    @Test
    public void addShopAsksForTheCameraThenOpensTheScanner() {
        // The fragment is found by its tag so its permission callback can be called directly. The
        // header's first child is the add-shop button, and clicking it only asks for the camera.
        ShopFragment fragment = (ShopFragment) fragment("shop");
        ((ViewGroup) Ui.row(home, R.id.rv_shop, 0)).getChildAt(0).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNoScanner();

        // denied: a message, no scanner
        fragment.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial message comes from a string resource, and no scanner is started.
        assertEquals(app.getString(R.string.permission_camera_never), Ui.toast());
        assertNoScanner();

        // The grant is set on the application first so a later permission check in the fragment
        // passes. The callback then opens the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        fragment.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // getIntExtra defaults to 0 here, so a missing type extra would not match 200.
        Intent scan = Ui.nextIntent();
        assertEquals(QRCaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("添加商铺", scan.getStringExtra("title"));
        assertEquals(200, scan.getIntExtra("type", 0));

        // a typed code: 1234 is a shop, anything else is not
        QRCaptureActivity scanner = Robolectric.buildActivity(QRCaptureActivity.class, scan).setup().get();
        // Code 5678 only shows a toast and the scanner stays open; 1234 opens the shop
        // introduction.
        type(scanner, "5678");
        assertEquals("未查询到商户，请重新输入", Ui.toast());
        type(scanner, "1234");
        ShopIntroduceActivity intro = Ui.next(ShopIntroduceActivity.class);
        Ui.click(intro, R.id.btn_add_shopintroduce);
        assertEquals("添加成功", Ui.toast());
        assertTrue(intro.isFinishing());
    }

    /**
     * The three favourites are of different kinds. Rows 0, 1 and 2 open the gene, health-food and
     * self-product detail screens in that order.
     */
    @Test
    public void favouritesOpenTheirDetails() {
        Ui.click(home, R.id.c_own_main);
        Ui.click(home, R.id.c_collection_own);
        MyCollectionActivity collection = Ui.next(MyCollectionActivity.class);
        assertEquals(3, Ui.count(collection, R.id.rv_mycollection));
        Ui.row(collection, R.id.rv_mycollection, 0).performClick();
        Ui.next(GeneProductDetailActivity.class);
        Ui.row(collection, R.id.rv_mycollection, 1).performClick();
        Ui.next(HealthFoodDetailActivity.class);
        Ui.row(collection, R.id.rv_mycollection, 2).performClick();
        Ui.next(SelfProductDetailActivity.class);
    }

    @Test
    public void settingsAboutAndAvatar() {
        Ui.click(home, R.id.c_own_main);
        Ui.click(home, R.id.iv_photo_own);
        // The avatar choice is a support AlertDialog with two items. It is dismissed so it cannot
        // be mistaken for a later dialog.
        AlertDialog avatar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("拍摄", avatar.getListView().getAdapter().getItem(0));
        assertEquals("从相册中选择", avatar.getListView().getAdapter().getItem(1));
        avatar.dismiss();

        // Only the target of the about intent is checked; that screen is never built.
        Ui.click(home, R.id.c_about_own);
        Intent about = Ui.nextIntent();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        Ui.click(home, R.id.c_setting_own);
        SettingActivity setting = Ui.next(SettingActivity.class);
        Ui.click(setting, R.id.c_changephone_setting);
        ChangePhoneActivity phone = Ui.next(ChangePhoneActivity.class);
        // Requesting a code turns the button text into a countdown that contains 秒.
        Ui.click(phone, R.id.tv_getmessage_changephone);
        assertTrue(text(phone.getWindow().getDecorView(), R.id.tv_getmessage_changephone).contains("秒"));
        Ui.click(phone, R.id.btn_submit_changephone);
        assertEquals("修改成功", Ui.toast());
        assertTrue(phone.isFinishing());

        // Settings is still alive after the phone screen finishes, so it can open the password
        // screen next.
        Ui.click(setting, R.id.c_changepwd_setting);
        ChangePwdActivity pwd = Ui.next(ChangePwdActivity.class);
        Ui.click(pwd, R.id.btn_update_changepwd);
        assertEquals("修改成功", Ui.toast());
        assertTrue(pwd.isFinishing());
    }

    /**
     * Opens the manual-input dialog, fills in the code and confirms it. idle then lets the
     * lookup's toast or the next screen appear. This dialog is the framework AlertDialog, unlike
     * the support one imported at the top, so it is named in full.
     */
    private static void type(QRCaptureActivity scanner, String code) {
        Ui.click(scanner, R.id.btn_input_capture);
        android.app.AlertDialog input = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_view_dialog_input_scan)).setText(code);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    private static void assertNoScanner() {
        // The loop ends only when nextIntent returns null, so every queued intent is examined. An
        // intent without a component is turned into the string "null" and never matches.
        for (Intent started; (started = Ui.nextIntent()) != null; ) {
            assertFalse(QRCaptureActivity.class.getName().equals(String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName())));
        }
    }

    /**
     * Looks the fragment up by tag in the support manager. The result is null if no fragment has
     * that tag.
     */
    private Fragment fragment(String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

}

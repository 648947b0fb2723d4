/*
 * Opens screens shared by the sub-apps through their static start methods, from a bare host
 * activity, and checks what they show. A private next builds whichever screen the host last asked
 * for. Title, list rows and clicks are read through the Ui helpers, and list rows come back as
 * name=info strings. awaitImage polls the Glide request kept in an ImageView's tag while running
 * the main looper, because pictures load on other threads. The tests cover the article list, drug
 * and consumable detail rows, the gene project intro tabs, and the about, contact and
 * change-password screens.
 */
package com.peltelix.yly.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.peltelix.yly.GMaster.bean.ProjectManageDetail;
import com.peltelix.yly.R;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ArticleActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.Activity.ContactUsActivity;
import com.peltelix.yly.common.Activity.DrugProductDetailActivity;
import com.peltelix.yly.common.Activity.GeneProjectDetailActivity;
import com.peltelix.yly.common.Activity.InsProductDetailActivity;
import com.peltelix.yly.common.product.ProductProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test starts its screens from the single host field, so its started-activity queue is read
 * in start order.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /** The screen these screens are started from, as the sub-apps start them. */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Starts the activity the last start call asked for, as the system would. */
    private <T extends Activity> T next(Class<T> cls) {
        // Reads the host's own queue of started activities; if nothing was started, the null
        // intent makes the next line throw.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Unlike Ui.next, the looper is not run after setup; the list helpers and awaitImage run
        // it before anything is read.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until Glide has put the picture into the view (it loads on other threads). */
    static void awaitImage(ImageView view) throws InterruptedException {
        // Glide keeps the view's request in its tag, which must be set by the time this runs.
        Request request = (Request) view.getTag();
        // Polls at most 100 times with 20 ms sleeps, about 2 seconds. It stops early once the
        // request has completed or failed, and a failed load then fails the assertion.
        for (int i = 0; i < 100 && !request.isComplete() && !request.isFailed(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(request.isComplete());
        assertNotNull(view.getDrawable());
    }

    @Test
    public void articleListShowsTheArticleWithItsPicture() throws Exception {
        // The title passed to start is the one the screen shows; the colour argument is not
        // checked.
        ArticleActivity.start(host, "健康资讯", R.color.maincolor_drugmanager);
        ArticleActivity a = next(ArticleActivity.class);
        assertEquals("健康资讯", title(a));
        RecyclerView rv = list(a, R.id.rv_article);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2017中国医疗界政策盘点", ((TextView) row.findViewById(R.id.tv_title_item_mainarticle)).getText().toString());
        // The time label keeps its two trailing spaces, so the comparison includes them.
        assertEquals("2018-04-09  ", ((TextView) row.findViewById(R.id.tv_time_item_mainarticle)).getText().toString());
        awaitImage((ImageView) row.findViewById(R.id.iv_pic_item_mainarticle));
    }

    @Test
    public void drugDetailShowsPicturesAndRowsOfTheProduct() throws Exception {
        // With TYPE_FOURTH the picture caption is shown, and both pictures must finish loading.
        DrugProductDetailActivity.start(host, "产品详情", DrugProductDetailActivity.TYPE_FOURTH,
                ProductProvider.createYianNingWanProduct(), R.color.maincolor_drugmanager);
        DrugProductDetailActivity a = next(DrugProductDetailActivity.class);
        assertEquals("产品详情", title(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_picname_selfproductdetail).getVisibility());
        awaitImage((ImageView) a.findViewById(R.id.iv_01_selfproductdetail));
        awaitImage((ImageView) a.findViewById(R.id.iv_02_selfproductdetail));
        List<String> rows = rows(a, R.id.rv_selfproductdetail);
        // This product has 19 rows; positions 0, 4, 14 and 18 are spot-checked.
        assertEquals(19, rows.size());
        assertEquals("通用名称=益安宁丸", rows.get(0));
        assertEquals("批准文号=国药准字Z20063087100", rows.get(4));
        assertEquals("有效期=24个月", rows.get(14));
        assertEquals("生产企业=北京***药业有限公司", rows.get(18));

        // A second start on the same host is taken by the next call to next, since each read
        // removes one intent from the queue.
        DrugProductDetailActivity.start(host, "产品详情", DrugProductDetailActivity.TYPE_FOURTH,
                ProductProvider.createXiaoErGanMaoSanProduct(), R.color.maincolor_hmessenger);
        rows = rows(next(DrugProductDetailActivity.class), R.id.rv_selfproductdetail);
        assertEquals("商品名称=小儿感冒散", rows.get(1));
        assertEquals("规    格=12片/盒", rows.get(9));
        // Row 6 of this product has no main-ingredient value, so its info reads as null.
        assertEquals("主要成分=null", rows.get(6));
    }

    @Test
    public void consumableDetailKnowsTwoNamesAndIsEmptyForOthers() throws Exception {
        // The consumable screen looks its product up by name. A known name gives 10 rows and two
        // pictures.
        InsProductDetailActivity.startDetail(host, "产品详情", "一杰急先封 消毒喷雾", R.color.maincolor_insmanager);
        InsProductDetailActivity a = next(InsProductDetailActivity.class);
        assertEquals("产品详情", title(a));
        awaitImage((ImageView) a.findViewById(R.id.iv_01_productdetail));
        awaitImage((ImageView) a.findViewById(R.id.iv_02_productdetail));
        List<String> rows = rows(a, R.id.rv_productdetail);
        assertEquals(10, rows.size());
        assertEquals("商品名称=一杰急先封 消毒喷雾", rows.get(0));
        assertEquals("生产厂家=北京***耗材有限公司", rows.get(9));

        // An unknown name gives no rows and hides the first picture.
        InsProductDetailActivity.startDetail(host, "产品详情", "不存在的耗材", R.color.maincolor_insmanager);
        a = next(InsProductDetailActivity.class);
        assertEquals(0, rows(a, R.id.rv_productdetail).size());
        assertEquals(View.GONE, a.findViewById(R.id.iv_01_productdetail).getVisibility());
    }

    @Test
    public void projectIntroShowsFourRowsAndTheTabsSwitch() {
        // Only these four fields are set, and the intro lists them in order as name, code, sample
        // type and remark.
        ProjectManageDetail detail = new ProjectManageDetail();
        detail.setName("心脑血管检测");
        detail.setProjectCode("245005");
        detail.setSampleType("外周血");
        detail.setRemark("备注");
        GeneProjectDetailActivity.start(host, detail, R.color.maincolor_gmaster);
        GeneProjectDetailActivity a = next(GeneProjectDetailActivity.class);
        assertEquals("项目介绍", title(a));
        List<String> rows = rows(a, R.id.rv_projectmanagedetail);
        assertEquals("[项目名称=心脑血管检测, 项目编号=245005, 取样方式=外周血, 备注=备注]", rows.toString());
        View list = a.findViewById(R.id.rv_projectmanagedetail);
        View web = a.findViewById(R.id.wv_projectmanagedetail);
        // The detail tab starts selected. The checks run right after each click without the
        // looper, so the tab switch happens within the click itself.
        assertTrue(a.findViewById(R.id.c_detail_projectmanagedetail).isSelected());
        a.findViewById(R.id.c_imgandtxt_projectmanagedetail).performClick();
        // The picture-and-text tab hides the row list and shows the web view; tapping the detail
        // tab brings the list back.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(a.findViewById(R.id.c_imgandtxt_projectmanagedetail).isSelected());
        a.findViewById(R.id.c_detail_projectmanagedetail).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aboutUsContactAndChangePassword() throws Exception {
        AboutUsActivity.start(host, R.color.maincolor_gmaster, R.drawable.logo_gmaster);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("关于我们", title(about));
        // The about screen shows the version text and loads the logo given to start.
        assertEquals("1.01", ((TextView) about.findViewById(R.id.tv_version_aboutus)).getText().toString());
        awaitImage((ImageView) about.findViewById(R.id.iv_logo_aboutus));
        about.findViewById(R.id.rl_newversion_aboutus).performClick();
        // Tapping the new-version row shows a dialog whose message says the app is up to date.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("当前已是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ContactUsActivity.start(host, "联系客服", R.color.maincolor_gmaster);
        assertEquals("联系客服", title(next(ContactUsActivity.class)));

        ChangePwdActivity.start(host, R.color.maincolor_gmaster);
        ChangePwdActivity pwd = next(ChangePwdActivity.class);
        assertEquals("修改密码", title(pwd));
        // The fields are left as the screen opens them; pressing update still toasts 修改成功 and
        // finishes the screen.
        pwd.findViewById(R.id.btn_update_changepwd).performClick();
        // The looper must run before the toast is read, because the toast is posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pwd.isFinishing());
    }
}

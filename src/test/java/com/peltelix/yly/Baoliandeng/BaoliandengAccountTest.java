/*
 * Robolectric tests that walk the Baoliandeng account screens by clicking real views and checking
 * what each screen shows. The first test covers the order area: drug, insurance and gene order
 * lists, their state filter tabs, their detail screens, the pay round trip through the prepay
 * note, and the QR screens. The second test covers the own tab: the avatar camera choice, the
 * person, info and certification screens, the rows that open other screens, logout, and the
 * patient list, manage and edit flow. Each step passes the activity class that the previous click
 * is expected to start to the shared `Ui` helper `next`. Later steps reuse earlier activity
 * instances, so the order of clicks matters.
 */
package com.peltelix.yly.Baoliandeng;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peltelix.yly.Baoliandeng.ui.activity.CertificationActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.DrugOrderDetailActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.GeneOrderDetailActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.InsOrderDetailActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MainBaoliandengActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyOrderActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyOrderTypeActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyPatientActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.MyPatientEditActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PersonActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PersonInfoActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.PrePayNoteActivity;
import com.peltelix.yly.Baoliandeng.ui.activity.QRActivity;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.ui.activity.MyAddressActivity;
import com.peltelix.yly.common.Activity.AboutUsActivity;
import com.peltelix.yly.common.Activity.ChangePwdActivity;
import com.peltelix.yly.common.cusview.LeftRightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaoliandengAccountTest {

    /**
     * Clicks one order-type row on the shared type screen and expects a `MyOrderActivity` to be
     * started. It is called three times on the same `type` instance, so that screen has to stay
     * clickable after each launch.
     */
    private static MyOrderActivity orders(MyOrderTypeActivity type, int id) {
        type.findViewById(id).performClick();
        return next(MyOrderActivity.class);
    }

    @Test
    public void ordersWithStateTabsDetailPayAndQr() {
        MyOrderTypeActivity.start(host(), "我的订单");
        MyOrderTypeActivity type = next(MyOrderTypeActivity.class);

        // The drug list is expected to hold 3 orders before any state tab is chosen.
        MyOrderActivity drug = orders(type, R.id.tv_drug_myorder);
        assertEquals("药品订单", text(drug, R.id.tv_mid_title));
        assertEquals(3, list(root(drug), R.id.rv_mydrugorder).getAdapter().getItemCount());
        // The QR button on the second row (index 1) opens `QRActivity`, which is expected to show
        // that order's code and two child views in its content layout.
        row(root(drug), R.id.rv_mydrugorder, 1).findViewById(R.id.tv_qr_item_drugorder).performClick();
        QRActivity qr = next(QRActivity.class);
        assertEquals("13403190", text(qr, R.id.tv_qr));
        assertEquals(2, ((LinearLayout) qr.findViewById(R.id.ll_content_qr)).getChildCount());
        // The not-paid tab narrows the list from 3 rows to 1, so row 0 below is the unpaid order.
        // Its detail screen hides the serial-number field.
        drug.findViewById(R.id.c_notpay_mydrugorder).performClick();
        assertEquals(1, list(root(drug), R.id.rv_mydrugorder).getAdapter().getItemCount());
        row(root(drug), R.id.rv_mydrugorder, 0).performClick();
        DrugOrderDetailActivity detail = next(DrugOrderDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_serialnum_drugorderdetail).getVisibility());
        detail.findViewById(R.id.btn_pay_drugorderdetail).performClick();
        // The pay button starts its screen for a result. Robolectric only records the intent, so
        // the test builds `PrePayNoteActivity` from that same intent by hand.
        ShadowActivity.IntentForResult pay = shadowOf(detail).getNextStartedActivityForResult();
        PrePayNoteActivity note = Robolectric.buildActivity(PrePayNoteActivity.class, pay.intent).setup().get();
        note.findViewById(R.id.btn_next_prepaynote).performClick();
        assertEquals("支付成功", toast());
        // The note's result code and intent are fed back into the detail screen as if the note had
        // returned. The detail screen is then expected to be finishing.
        shadowOf(detail).receiveResult(pay.intent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertTrue(detail.isFinishing());
        // Starting the note with 0 as its argument still opens it with its title, but a data-error
        // toast is expected.
        PrePayNoteActivity.start(host(), 0);
        assertEquals("须知", text(next(PrePayNoteActivity.class), R.id.tv_mid_title));
        assertEquals("数据有误", toast());

        // Insurance orders: 3 in all and 1 under the waiting-receive tab. On that order the detail
        // screen's pay button opens the pickup-code QR screen instead of a payment.
        MyOrderActivity ins = orders(type, R.id.tv_ins_myorder);
        assertEquals(3, list(root(ins), R.id.rv_myinsorder).getAdapter().getItemCount());
        ins.findViewById(R.id.c_waitreceive_myinsorder).performClick();
        assertEquals(1, list(root(ins), R.id.rv_myinsorder).getAdapter().getItemCount());
        row(root(ins), R.id.rv_myinsorder, 0).performClick();
        InsOrderDetailActivity insDetail = next(InsOrderDetailActivity.class);
        insDetail.findViewById(R.id.btn_pay_insorderdetail).performClick();
        assertEquals("取货二维码", text(next(QRActivity.class), R.id.tv_mid_title));

        // Gene orders: 4 in all and 1 under the in-handle tab. Its detail screen hides the pay
        // button.
        MyOrderActivity gene = orders(type, R.id.tv_gene_myorder);
        assertEquals(4, list(root(gene), R.id.rv_mygeneorder).getAdapter().getItemCount());
        gene.findViewById(R.id.c_inhandle_mygeneorder).performClick();
        assertEquals(1, list(root(gene), R.id.rv_mygeneorder).getAdapter().getItemCount());
        row(root(gene), R.id.rv_mygeneorder, 0).performClick();
        GeneOrderDetailActivity geneDetail = next(GeneOrderDetailActivity.class);
        assertEquals(View.GONE, geneDetail.findViewById(R.id.btn_pay_geneorderdetail).getVisibility());
    }

    @Test
    public void ownTabRows() throws Exception {
        MainBaoliandengActivity.start(host());
        MainBaoliandengActivity main = next(MainBaoliandengActivity.class);
        main.findViewById(R.id.c_own).performClick();
        // `idle()` runs before any own-tab view is looked up, so the tab switch has taken effect
        // first.
        idle();

        // The avatar offers 拍照, which hands the camera a file under this app's own provider.
        ResolveInfo camera = new ResolveInfo();
        // Robolectric's package manager knows no camera app by default. A fake one is registered
        // for `ACTION_IMAGE_CAPTURE` so the capture intent has a handler.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        forgetFileProviderRoots();
        main.findViewById(R.id.iv_pic_own).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the avatar dialog should send a capture intent. Its `EXTRA_OUTPUT` uri must
        // use the app's own file provider authority.
        Intent capture = nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.peltelix.yly.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        main.findViewById(R.id.rl_top_own).performClick();
        PersonActivity person = next(PersonActivity.class);
        person.findViewById(R.id.l_info_person).performClick();
        PersonInfoActivity info = next(PersonInfoActivity.class);
        assertEquals("完善信息", text(info, R.id.tv_mid_title));
        // After the address row is clicked, `pick(0)` chooses the first option. The row's right
        // text is then expected to contain a run of four spaces.
        info.findViewById(R.id.l_address_personinfo).performClick();
        pick(0);
        assertTrue(((LeftRightLayout) info.findViewById(R.id.l_address_personinfo)).getRightText().contains("    "));
        // The certification and change-password rows are clicked on the same person screen, which
        // stays open behind the screens it starts.
        person.findViewById(R.id.l_certification_person).performClick();
        CertificationActivity cert = next(CertificationActivity.class);
        // The certification screen shows the name masked to its first character.
        assertEquals("张*", ((LeftRightLayout) cert.findViewById(R.id.l_name_certification)).getRightText());
        person.findViewById(R.id.l_changepwd_person).performClick();
        next(ChangePwdActivity.class);

        main.findViewById(R.id.l_orders_own).performClick();
        next(MyOrderTypeActivity.class);
        main.findViewById(R.id.l_address_own).performClick();
        next(MyAddressActivity.class);
        main.findViewById(R.id.l_aboutus_own).performClick();
        next(AboutUsActivity.class);
        // Logout offers a list dialog, and its second item (index 1) is the exit-program choice.
        main.findViewById(R.id.l_logout_own).performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("退出程序", choices.getAdapter().getItem(1));

        main.findViewById(R.id.l_patients_own).performClick();
        MyPatientActivity patients = next(MyPatientActivity.class);
        // The patient list starts with 2 patients. Its title's right button opens a second
        // `MyPatientActivity`, which shows the manage title.
        assertEquals(2, list(root(patients), R.id.rv_mypatient).getAdapter().getItemCount());
        patients.findViewById(R.id.rl_right_title).performClick();
        MyPatientActivity manage = next(MyPatientActivity.class);
        assertEquals("患者管理", text(manage, R.id.tv_mid_title));
        row(root(manage), R.id.rv_mypatient, 0).findViewById(R.id.tv_edit_item_mypatient).performClick();
        MyPatientEditActivity edit = next(MyPatientEditActivity.class);
        // The edit screen for the first patient is prefilled with the masked name and a masked
        // value in the address field.
        assertEquals("赵*", ((EditText) edit.findViewById(R.id.et_name_mypatientedit)).getText().toString());
        assertEquals("120**************", text(edit, R.id.et_address_mypatientedit));
        // Saving shows a success toast and finishes the edit screen.
        edit.findViewById(R.id.rl_right_title).performClick();
        assertEquals("保存成功", toast());
        assertTrue(edit.isFinishing());
        // The manage screen's right button opens an edit screen with no patient row chosen.
        // Starting the patient list with 0 shows the data-error toast.
        manage.findViewById(R.id.rl_right_title).performClick();
        next(MyPatientEditActivity.class);
        MyPatientActivity.start(host(), 0);
        next(MyPatientActivity.class);
        assertEquals("数据有误", toast());
    }
}

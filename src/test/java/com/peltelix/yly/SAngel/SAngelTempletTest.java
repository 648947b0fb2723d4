/*
 * Drives the SAngel template, product-catalogue and gene-catalogue screens the way a user would,
 * then checks list contents, toasts, started screens and results. Each flow opens a screen through
 * its static start method or by building it with an Intent, clicks views, and picks up every newly
 * started screen with next(...) in the order the clicks opened them. When a screen was opened for
 * a result, returnTo copies the child's result back into the parent, and the parent's later
 * assertions depend on that. The Ui helpers read RecyclerView data and rows, titles, texts and the
 * latest toast.
 */
package com.peltelix.yly.SAngel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltelix.yly.R;
import com.peltelix.yly.SAngel.bean.GeneStoreDetail;
import com.peltelix.yly.SAngel.bean.MyTempletProduct;
import com.peltelix.yly.SAngel.bean.Templet;
import com.peltelix.yly.SAngel.bean.TempletDetail;
import com.peltelix.yly.SAngel.ui.activity.DiseaseDetailActivity;
import com.peltelix.yly.SAngel.ui.activity.DiseaseSelectActivity;
import com.peltelix.yly.SAngel.ui.activity.DosAgeEditActivity;
import com.peltelix.yly.SAngel.ui.activity.DosAgeSelectActivity;
import com.peltelix.yly.SAngel.ui.activity.GeneStoreActivity;
import com.peltelix.yly.SAngel.ui.activity.GeneStoreDetailActivity;
import com.peltelix.yly.SAngel.ui.activity.GeneTempletDetailActivity;
import com.peltelix.yly.SAngel.ui.activity.GeneTempletEditActivity;
import com.peltelix.yly.SAngel.ui.activity.GuideActivity;
import com.peltelix.yly.SAngel.ui.activity.ProductDetailActivity;
import com.peltelix.yly.SAngel.ui.activity.ShareProductActivity;
import com.peltelix.yly.SAngel.ui.activity.TempletDetailActivity;
import com.peltelix.yly.SAngel.ui.activity.TempletEditActivity;
import com.peltelix.yly.SAngel.ui.activity.TempletManageActivity;
import com.peltelix.yly.SAngel.ui.activity.TempletQRCodeActivity;
import com.peltelix.yly.common.bean.NameInfoItem;
import com.peltelix.yly.common.cusview.LeftTextRightTvEt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.peltelix.yly.Ui.*;
import static com.peltelix.yly.SAngel.SAngelMainTest.dialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SAngelTempletTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads the info text of item pos in the list with id listId. The cast fails if that list
     * holds another bean type, and List.get throws if pos is past the end.
     */
    static String info(Activity a, int listId, int pos) {
        return ((NameInfoItem) data(root(a), listId).get(pos)).getInfo();
    }

    /** Hands the result the child set back to the activity that started it for a result. */
    static void returnTo(Activity parent, Activity child) {
        // The child's own intent is passed as the request intent so the parent's pending
        // startActivityForResult can be matched to it. The code and data are whatever the child
        // gave to setResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Pending work is run so that anything onActivityResult posted is done before the caller
        // asserts.
        idle();
    }

    /**
     * One catalogue type opens drugs and the other opens consumables. Both open
     * ProductDetailActivity, whose title and row count follow that type.
     */
    @Test
    public void catalogueRowsOpenProductIntroductionsAndPickerDetailOpensGuide() {
        ShareProductActivity.start(host, 0);
        ShareProductActivity drugs = next(ShareProductActivity.class);
        assertEquals("药品目录", title(drugs));
        assertEquals(2, data(root(drugs), R.id.rv_shareproduct).size());
        row(root(drugs), R.id.rv_shareproduct, 0).performClick();
        ProductDetailActivity drug = next(ProductDetailActivity.class);
        assertEquals("药品介绍", title(drug));
        assertEquals(19, data(root(drug), R.id.rv_productdetail).size());

        // For type 1, the detail button inside the row is clicked rather than the row itself.
        ShareProductActivity.start(host, 1);
        ShareProductActivity consumables = next(ShareProductActivity.class);
        row(root(consumables), R.id.rv_shareproduct, 0).findViewById(R.id.btn_detail_item_shareofficina).performClick();
        ProductDetailActivity spray = next(ProductDetailActivity.class);
        assertEquals("耗材介绍", title(spray));
        assertEquals(10, data(root(spray), R.id.rv_productdetail).size());
        assertEquals("一杰急先封 消毒喷雾", info(spray, R.id.rv_productdetail, 0));

        // The picker's detail button also opens a product introduction. For the second item it
        // shows the extra image, and its title action opens a guide with six content blocks.
        DosAgeSelectActivity.start(host, 1, 0);
        DosAgeSelectActivity picker = next(DosAgeSelectActivity.class);
        row(root(picker), R.id.rv_dosageselect, 1).findViewById(R.id.btn_detail_item_dosageselect).performClick();
        ProductDetailActivity bandage = next(ProductDetailActivity.class);
        assertEquals(View.VISIBLE, bandage.findViewById(R.id.iv_01_productdetail).getVisibility());
        bandage.findViewById(R.id.rl_right_title).performClick();
        GuideActivity guide = next(GuideActivity.class);
        assertEquals(6, ((LinearLayout) guide.findViewById(R.id.ll_content)).getChildCount());
    }

    /**
     * The detail list takes its values from the chosen project. Row 1's name reappears as the info
     * of the first field, below the five labels in fixed order.
     */
    @Test
    public void geneCatalogueRowOpensProjectDetail() {
        GeneStoreActivity.start(host, 0);
        GeneStoreActivity store = next(GeneStoreActivity.class);
        List<?> rows = data(root(store), R.id.rv_genestore);
        assertEquals("重疾I型(男性)", ((GeneStoreDetail) rows.get(0)).getName());
        assertEquals("心脑血管检测", ((GeneStoreDetail) rows.get(1)).getName());
        row(root(store), R.id.rv_genestore, 1).performClick();
        GeneStoreDetailActivity detail = next(GeneStoreDetailActivity.class);
        List<String> names = new ArrayList<>();
        for (Object o : data(root(detail), R.id.rv_genestoredetail)) names.add(((NameInfoItem) o).getName());
        assertEquals(java.util.Arrays.asList("项目名称", "项目编号", "取样方式", "基因公司", "备注"), names);
        assertEquals("心脑血管检测", info(detail, R.id.rv_genestoredetail, 0));
    }

    @Test
    public void templetListsFilterByStateAndOpenDetail() {
        // Each index is one bigType, holding the title and condition code expected on the first
        // template of that list.
        String[][] expected = {{"儿童感冒及神经衰弱模板", "12345601"}, {"手部护理及抑菌模板", "12345602"}, {"心脑血管检测", "12345603"}};
        for (int bigType = 0; bigType < 3; bigType++) {
            TempletManageActivity.start(host, bigType);
            TempletManageActivity list = next(TempletManageActivity.class);
            Templet t = (Templet) data(root(list), R.id.rv_templetmanage).get(0);
            assertEquals(expected[bigType][0], t.getTitle());
            assertEquals(expected[bigType][1], t.getConditionCode());
            // Only type 0 exercises the state tabs: the not-passed tab empties the list, and the
            // passed tab brings back its one template.
            if (bigType == 0) {
                list.findViewById(R.id.ttbv_nopass_templetmanage).performClick();
                assertEquals(0, data(root(list), R.id.rv_templetmanage).size());
                list.findViewById(R.id.ttbv_passed_templetmanage).performClick();
                assertEquals(1, data(root(list), R.id.rv_templetmanage).size());
                row(root(list), R.id.rv_templetmanage, 0).performClick();
                assertEquals("儿童感冒及神经衰弱模板", text(next(TempletDetailActivity.class), R.id.tv_title_templetdetail));
            }
        }
    }

    /**
     * The detail is built directly with bigtype 0 and id "1" rather than opened from a list. The
     * header fields and the single group of two products come from that id.
     */
    @Test
    public void templetDetailShowsGroupsDeletesCopiesAndShowsQr() {
        TempletDetailActivity detail = Robolectric.buildActivity(TempletDetailActivity.class,
                new Intent(host, TempletDetailActivity.class).putExtra("bigtype", 0).putExtra("id", "1")).setup().get();
        assertEquals("12345601", text(detail, R.id.tv_no_templetdetail));
        assertEquals("儿童感冒及神经衰弱", text(detail, R.id.tv_disease_templetdetail));
        assertEquals("是", text(detail, R.id.tv_issplit_templetdetail));
        List<?> groups = data(root(detail), R.id.rv_templetdetail);
        assertEquals(1, groups.size());
        assertEquals(2, ((MyTempletProduct) groups.get(0)).getProductList().size());

        detail.findViewById(R.id.btn_copy_templetdetail).performClick();
        // The started intent is peeked before next() takes it, so the "copy" mode extra can still
        // be read.
        Intent copy = shadowOf(host.getApplication()).peekNextStartedActivity();
        assertEquals("copy", copy.getStringExtra("type"));
        next(TempletEditActivity.class);

        // The QR screen repeats the template number, and a non-null drawable shows a code image
        // was set.
        detail.findViewById(R.id.rl_right_title).performClick();
        TempletQRCodeActivity qr = next(TempletQRCodeActivity.class);
        assertEquals("12345601", text(qr, R.id.tv_id_templetqrcode));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_templetqrcode)).getDrawable());

        // Deletion runs last because it finishes the detail screen. The positive dialog button
        // confirms it, and RESULT_OK tells the caller to refresh.
        detail.findViewById(R.id.btn_delete_templetdetail).performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    /**
     * Builds a new template. It picks a disease through a result and adds the same product twice,
     * so the second add is refused. It then saves.
     */
    @Test
    public void newTempletPicksDiseaseAddsProductsRefusesDuplicatesAndSaves() {
        TempletEditActivity.start(host, 0, "add", null, 0);
        TempletEditActivity editor = next(TempletEditActivity.class);

        editor.findViewById(R.id.ltrte_diseaseselect_templetadd).performClick();
        DiseaseSelectActivity diseases = next(DiseaseSelectActivity.class);
        // The row's detail button only previews the disease; the later row click is the one that
        // selects it and sets the result.
        row(root(diseases), R.id.rv_diseaseselect, 0).findViewById(R.id.btn_seedetail_item_disease).performClick();
        assertEquals("感冒", text(next(DiseaseDetailActivity.class), R.id.tv_name_diseasedetail));
        row(root(diseases), R.id.rv_diseaseselect, 0).performClick();
        returnTo(editor, diseases);
        assertEquals("感冒", ((LeftTextRightTvEt) editor.findViewById(R.id.ltrte_diseaseselect_templetadd)).getRightText());

        // Both passes pick picker row 0, so the second save delivers a product already in the
        // list. Choosing dialog item 1 takes the path where only a purchase count is needed.
        for (int i = 0; i < 2; i++) {
            editor.findViewById(R.id.btn_adddosage_templetadd).performClick();
            DosAgeEditActivity line = next(DosAgeEditActivity.class);
            line.findViewById(R.id.ltrte_name_dosageedit).performClick();
            DosAgeSelectActivity picker = next(DosAgeSelectActivity.class);
            row(root(picker), R.id.rv_dosageselect, 0).performClick();
            returnTo(line, picker);
            line.findViewById(R.id.ltrte_iscourse_dosageedit).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
            ((EditText) line.findViewById(R.id.et_count_dosageedit)).setText("3");
            line.findViewById(R.id.btn_save_dosageedit).performClick();
            returnTo(editor, line);
        }
        // The toast comes from the second pass. Only one group remains, holding the product and
        // count 3 from the first pass.
        assertEquals("当前模板的列表中已有该产品，不允许重复添加", toast());
        List<?> groups = data(root(editor), R.id.rv_dosage);
        assertEquals(1, groups.size());
        TempletDetail.DetailBean added = ((MyTempletProduct) groups.get(0)).getProductList().get(0);
        assertEquals("益安宁丸", added.getName());
        assertEquals("3", added.getSaleCount());

        // The title-bar action saves. In "add" mode it reports 添加成功 and finishes with RESULT_OK.
        editor.findViewById(R.id.rl_right_title).performClick();
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    /**
     * Opens the editor in "edit" mode on the template that a bigtype 1 detail builds. It then
     * changes the count of the first product in the first group.
     */
    @Test
    public void editingAProductKeepsItsOwnApprovalNumberWithoutDuplicateToast() {
        TempletDetailActivity detail = Robolectric.buildActivity(TempletDetailActivity.class,
                new Intent(host, TempletDetailActivity.class).putExtra("bigtype", 1)).setup().get();
        TempletEditActivity.start(host, 1, "edit", detail.buildTemplet(), 0);
        TempletEditActivity editor = next(TempletEditActivity.class);
        // Product rows sit in a nested list inside each group row, so the group view is found
        // first.
        View group = row(root(editor), R.id.rv_dosage, 0);
        row(group, R.id.rv_product_item_templetedit, 0).findViewById(R.id.tv_edit_templetedititem).performClick();
        DosAgeEditActivity line = next(DosAgeEditActivity.class);
        ((EditText) line.findViewById(R.id.et_count_dosageedit)).setText("8");
        line.findViewById(R.id.btn_save_dosageedit).performClick();
        // The list still has two products and index 0 now has count 8. So the edited line replaced
        // its own entry instead of being added again, and it was not refused as a duplicate.
        returnTo(editor, line);
        MyTempletProduct g = (MyTempletProduct) data(root(editor), R.id.rv_dosage).get(0);
        assertEquals(2, g.getProductList().size());
        assertEquals("8", g.getProductList().get(0).getSaleCount());
        editor.findViewById(R.id.rl_right_title).performClick();
        assertEquals("编辑成功", toast());
    }

    /**
     * Save is pressed after each missing or bad field. Each press must show only the first unmet
     * rule, in a fixed order, and leave the screen open.
     */
    @Test
    public void productLineChecksInputInOrder() {
        DosAgeEditActivity.start(host, 0, "add", null, 1);
        DosAgeEditActivity line = next(DosAgeEditActivity.class);
        View save = line.findViewById(R.id.btn_save_dosageedit);
        save.performClick();
        assertEquals("请选择产品", toast());
        line.findViewById(R.id.ltrte_name_dosageedit).performClick();
        DosAgeSelectActivity picker = next(DosAgeSelectActivity.class);
        row(root(picker), R.id.rv_dosageselect, 1).performClick();
        returnTo(line, picker);
        save.performClick();
        assertEquals("请选择是否为疗程用药", toast());
        line.findViewById(R.id.ltrte_iscourse_dosageedit).performClick();
        // Item 0 marks the product as course medication, which turns on the per-course quantity
        // checks below.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        EditText perCourse = line.findViewById(R.id.et_percourse_dosageedit);
        EditText count = line.findViewById(R.id.et_count_dosageedit);
        // Each row is a per-course value, a purchase count and the expected toast. Blank comes
        // before zero for each field, and the per-course field is checked before the count. 3
        // fails last because it is not a multiple of 2.
        String[][] steps = {{"", "", "请输入单疗程数量"}, {"0", "", "请输入大于0的整数个的单疗程数量"}, {"2", "", "请填写购买数量"},
                {"2", "0", "请输入大于0的整数个的购买数量"}, {"2", "3", "购买数量应为单疗程数量的整数倍"}};
        for (String[] step : steps) {
            perCourse.setText(step[0]);
            count.setText(step[1]);
            save.performClick();
            assertEquals(step[2], toast());
            assertTrue(!line.isFinishing());
        }
        // 4 is 2 × 2 and passes every rule. The result bean then carries group count "2" and sale
        // count "4".
        count.setText("4");
        save.performClick();
        TempletDetail.DetailBean bean = shadowOf(line).getResultIntent().getParcelableExtra("bean");
        assertEquals("小儿感冒散", bean.getName());
        assertEquals("2", bean.getGroupCount());
        assertEquals("4", bean.getSaleCount());
    }

    /**
     * Opens the type 2 list, whose first template is a gene template, and views it. It updates its
     * project from the gene store and saves. It then deletes a template built directly by number,
     * and finally adds a new one from the store.
     */
    @Test
    public void geneTempletDeletesUpdatesProjectSavesAndNewAddsProject() {
        TempletManageActivity.start(host, 2);
        TempletManageActivity list = next(TempletManageActivity.class);
        row(root(list), R.id.rv_templetmanage, 0).performClick();
        GeneTempletDetailActivity detail = next(GeneTempletDetailActivity.class);
        assertEquals("12345603", info(detail, R.id.rv_genetempletdetail, 0));
        assertEquals(6, data(root(detail), R.id.rv_genetempletdetail).size());

        // The edit screen's title action opens the gene store for a result. The store's add button
        // on row 0 returns that project, and it becomes the first of five rows.
        detail.findViewById(R.id.btn_update_genetempletdetail).performClick();
        GeneTempletEditActivity edit = next(GeneTempletEditActivity.class);
        edit.findViewById(R.id.rl_right_title).performClick();
        GeneStoreActivity store = next(GeneStoreActivity.class);
        row(root(store), R.id.rv_genestore, 0).findViewById(R.id.btn_add_item_genestore).performClick();
        returnTo(edit, store);
        assertEquals(5, data(root(edit), R.id.rv_genetempletedit).size());
        assertEquals("重疾I型(男性)", info(edit, R.id.rv_genetempletedit, 0));
        edit.findViewById(R.id.btn_save_genetempletedit).performClick();
        assertEquals("保存成功", toast());
        // Passing the edit screen's saved result back makes the detail screen finish.
        returnTo(detail, edit);
        assertTrue(detail.isFinishing());

        GeneTempletDetailActivity other = Robolectric.buildActivity(GeneTempletDetailActivity.class,
                new Intent(host, GeneTempletDetailActivity.class).putExtra("number", "12345603")).setup().get();
        other.findViewById(R.id.btn_delete_genetempletdetail).performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());

        // Started from the list's title action, the store's add button asks for confirmation first
        // and then closes the store.
        list.findViewById(R.id.rl_right_title).performClick();
        GeneStoreActivity add = next(GeneStoreActivity.class);
        row(root(add), R.id.rv_genestore, 1).findViewById(R.id.btn_add_item_genestore).performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
    }
}

/*
 * Shows a personal-info screen with a title taken from the launch intent, a head-picture row and
 * an address row. initView builds the title bar and finds both rows. initData then routes clicks
 * on both rows to this activity's onClick and builds the area picker once. Picking a province and
 * city stores their ids in areaId and cityId and writes both names into the address row. The head
 * row opens a two-item dialog that is created on first use and then reused. The title bar's right
 * action shows a "saved" toast and closes the screen.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.bean.Area;
import com.peltelix.yly.common.cusview.LeftRightLayout;
import com.peltelix.yly.common.cusview.TitleBuilder;
import com.peltelix.yly.common.util.AreaUtils;
import com.peltelix.yly.common.util.PickerHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    private String tag = "PersonInfoActivity";

    private LeftRightLayout headLayout;
    private LeftRightLayout addressLayout;

    private String areaId;
    private String cityId;


    private OptionsPickerView optionsPicker;
    private List<Area> areas;

    private List<String> itemNames = new ArrayList<>();

    AlertDialog headDialog;


    /**
     * The title extra set here is read by initView for the title bar text.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinfo_baoliandeng;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setLeftImage(R.drawable.ic_back)
                .setTitleText(getIntent().getStringExtra("title"))
                .setBaoliandeng()
                .setRightText("保存")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("保存成功");
                        finish();
                    }
                })
                .setBaoliandeng()
                .build();

        headLayout = (LeftRightLayout) findViewById(R.id.l_head_personinfo);
        addressLayout = (LeftRightLayout) findViewById(R.id.l_address_personinfo);
    }

    @Override
    protected void initData() {
        headLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);


        // Must run after initView has found addressLayout, because the picker listener writes into
        // it. It must also run before any click, because onClick calls optionsPicker.show() with
        // no null check.
        initAreaPicker();
    }

    private void initAreaPicker() {
        areas = AreaUtils.getAreas(this);
        // PickerHelper returns the picker without showing it; onClick shows it later, and the
        // listener receives indexes into the areas list and its city lists.
        optionsPicker = PickerHelper.showAreaPicker(this, areas, 2, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes areas and option2 indexes that area's city list; options3 is
                // not read. Appending "" turns the id into a string, so an area with id 12 gives
                // areaId "12".
                areaId = areas.get(options1).getId() + "";
                cityId = areas.get(options1).getCity().get(option2).getId() + "";

                // The province and city names are joined with four spaces, for example "A" and "B"
                // become "A    B".
                addressLayout.setRightText(areas.get(options1).getName() + "    " + areas.get(options1).getCity().get(option2).getName());

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.l_head_personinfo:
                // The dialog is built only on the first tap and kept in headDialog, so later taps
                // show the same instance.
                if (headDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setItems(new String[]{"拍摄", "从相册中选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Either item only dismisses the dialog.
                            dialog.dismiss();
                        }
                    });
                    headDialog = builder.create();
                }
                headDialog.show();
                break;

            case R.id.l_address_personinfo:
                // Depends on initData having already assigned optionsPicker.
                optionsPicker.show();
                break;

            default:break;
        }
    }

}

/*
 * Lists the user's patients in one of several modes chosen by the int "type" extra: 1 for
 * browsing, 2 for management, 3 for picking one patient and returning it, and 4 for selecting
 * several with a confirm button. The type sets the title and its right-hand action through
 * buildTitle, controls whether the confirm view is visible, and decides what an item tap does. In
 * type 3 a tap returns that patient as the "bean" result. In type 4 a tap toggles the row's
 * checkbox and keeps selectedPatients in step with it, and confirm returns the whole list. In
 * every mode the edit control on a row opens MyPatientEditActivity for that patient. The list is
 * filled with two built-in sample patients.
 */
package com.peltelix.yly.Baoliandeng.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.Baoliandeng.adapter.MyPatientAdapter;
import com.peltelix.yly.Baoliandeng.bean.MyPatient;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyPatientActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private MyPatientAdapter adapter;
    /**
     * Holds the patients checked in type 4, in the order they were tapped. It is declared as an
     * ArrayList because the confirm handler casts it to ArrayList for the result extra.
     */
    private List<MyPatient> selectedPatients = new ArrayList<>();
    private int type;
    private TextView confirmView;
    private String tag = "MyPatientActivity";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyPatientActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The mode is always
     * 3, so the caller receives exactly one patient under "bean" with RESULT_OK.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, MyPatientActivity.class);
        intent.putExtra("type", 3);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mypatient;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, the error case handled below.
        type = getIntent().getIntExtra("type", 0);
        buildTitle(type).build();

        // The adapter is created before the type check so that initData can attach its listeners
        // even when the list is not set up.
        adapter = new MyPatientAdapter(type, null);
        // The view is looked up in every mode because initData always sets its click listener.
        confirmView = (TextView) findViewById(R.id.tv_confirm_mypatient);
        // Type 0 means the extra was missing. Only a toast is shown and the list view is not set
        // up.
        if(type == 0) {
            showToast("数据有误");
        } else {
            recyclerView = (RecyclerView) findViewById(R.id.rv_mypatient);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            // Only the multi-select mode can confirm; every other mode hides the button.
            if(type == 4) {
                confirmView.setVisibility(View.VISIBLE);
            } else {
                confirmView.setVisibility(View.GONE);
            }
            adapter.setNewData(buildSamplePatients());
        }
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Types 1 and 2 match neither branch, so tapping a row in those modes does nothing
                // beyond any child-view clicks.
                if(type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", (MyPatient) adapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else if(type == 4) {
                    ((CheckBox)view.findViewById(R.id.cb_selected_item_mypatient)).setChecked(
                            !((CheckBox)view.findViewById(R.id.cb_selected_item_mypatient)).isChecked());
                    // The checkbox has already been flipped by this point. Example: an unchecked
                    // row becomes checked and its patient is appended. A second tap unchecks it
                    // and removes the first list element equal to that patient.
                    if(((CheckBox)view.findViewById(R.id.cb_selected_item_mypatient)).isChecked()) {
                        selectedPatients.add((MyPatient) adapter.getData().get(position));
                    } else {
                        selectedPatients.remove(adapter.getData().get(position));
                    }
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit_item_mypatient:
                        MyPatientEditActivity.start(MyPatientActivity.this, (MyPatient) adapter.getData().get(position));
                        break;
                    default:break;
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An empty selection is allowed and returns an empty list with RESULT_OK.
                intent.putParcelableArrayListExtra("bean", (ArrayList<? extends android.os.Parcelable>) selectedPatients);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds two sample patients whose phone and ID-card values come from Constants.
     */
    private List<MyPatient> buildSamplePatients() {
        List<MyPatient> patients = new ArrayList<>();
        MyPatient p1 = new MyPatient();
        p1.setName("赵*");
        p1.setPhone(Constants.phonePrefix133);
        p1.setIdcard(Constants.idCardMask120);
        MyPatient p2 = new MyPatient();
        p2.setName("王*");
        p2.setPhone(Constants.phonePrefix131);
        p2.setIdcard(Constants.idCardMask120);
        patients.add(p1); patients.add(p2);
        return patients;
    }

    /**
     * Types 1, 3 and 4 get "我的患者" with a "管理" action that opens this screen again in type 2. Type
     * 2 gets "患者管理" with a "新建" action that opens the editor with a null patient, which shows a
     * blank form. Any other type gets a plain title without setBaoliandeng. The builder is
     * returned unbuilt, so the caller must call build.
     */
    private TitleBuilder buildTitle(int type) {
         return type == 1 || type == 3 || type == 4 ? new TitleBuilder(this).setTitleText("我的患者").setBaoliandeng().setRightText("管理").setRightListener(
                 new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         MyPatientActivity.start(MyPatientActivity.this, 2);
                     }
                 }) :
                type == 2 ? new TitleBuilder(this).setTitleText("患者管理").setBaoliandeng().setRightText("新建").setRightListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyPatientEditActivity.start(MyPatientActivity.this, null);
                            }
                        }):
                new TitleBuilder(this).setTitleText("患者管理");
    }

}

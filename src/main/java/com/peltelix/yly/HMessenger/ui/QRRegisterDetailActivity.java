/*
 * Shows a registration order passed as a Parcelable "bean": its state label, patient name, ID card
 * and disease. initData maps the integer order status to a label and shows the register button
 * only for status 1; the other values from 0 to 4 hide it. Pressing register shows a long toast
 * and finishes.
 */
package com.peltelix.yly.HMessenger.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelix.yly.HMessenger.bean.QRResult;
import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class QRRegisterDetailActivity extends BaseActivity {

    private QRResult result;
    private TextView stateView;
    private TextView nameView;
    private TextView idView;
    private TextView diseaseView;
    private Button registerButton;
    private int orderStatus;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrregisterdetail;
    }

    @Override
    protected void initView() {
        code = getIntent().getStringExtra("code");
        // Used in initData without a null check, so the screen needs the "bean" extra to open.
        result = getIntent().getParcelableExtra("bean");
        new TitleBuilder(this).setLeftImage(R.drawable.ic_back)
                .setTitleText("挂号详情")
                .setHMessenger()
                .build();

        stateView = (TextView) findViewById(R.id.tv_state_qrregisterdetail);
        nameView = (TextView) findViewById(R.id.tv_name_qrregisterdetail);
        idView = (TextView) findViewById(R.id.tv_id_qrregisterdetail);
        diseaseView = (TextView) findViewById(R.id.tv_disease_qrregisterdetail);
        registerButton = (Button) findViewById(R.id.btn_register_qrregisterdetail);
        // The listener is set here although initData decides visibility, so a hidden button simply
        // never receives the click.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        orderStatus = result.getOrderStatus();
        // Statuses 0 to 4 each set a label; a value outside that range leaves the state text and
        // button visibility as the layout defines them.
        if (orderStatus == 0) {
            stateView.setText("未付款");
            registerButton.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            stateView.setText("已付款");
            registerButton.setVisibility(View.VISIBLE);
        } else if (orderStatus == 2) {
            stateView.setText("已挂号");
            registerButton.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            stateView.setText("已收货");
            registerButton.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            stateView.setText("已出库");
            registerButton.setVisibility(View.GONE);
        }
        nameView.setText(result.getPatientName());
        idView.setText(result.getPatientIdCard());
        diseaseView.setText(result.getDiseaseName());
    }

    private void submit() {
        showLongToast("挂号成功！");
        finish();
    }
}

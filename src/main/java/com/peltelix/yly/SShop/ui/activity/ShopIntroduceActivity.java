/*
 * Shows the shop introduction layout under a fixed title. Its add button only shows a success
 * toast and closes the screen; the shown code saves nothing.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.peltelix.yly.R;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

public class ShopIntroduceActivity extends BaseActivity {

    Button addButton;

    public static void start(Context context){
        Intent it=new Intent(context,ShopIntroduceActivity.class);
        context.startActivity(it);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopintroduct;
    }

    @Override
    protected void initView() {
        TitleBuilder builder=new TitleBuilder(this);
        builder.setTitleText("商铺简介")
                .setSShop()
                .build();

        addButton=findViewById(R.id.btn_add_shopintroduce);
    }

    @Override
    protected void initData() {
        addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toast is shown before finish, and an Android toast stays on screen after
                    // its activity closes, so the message is still seen.
                    showToast("添加成功");
                    finish();
                }
            });
    }
}

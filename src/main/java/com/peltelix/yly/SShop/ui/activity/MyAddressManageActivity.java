/*
 * Lists the addresses passed in by MyAddressActivity in the adapter's manage mode and opens the
 * edit form for them. launch sends the list and title color as extras, and initView reads them
 * back and builds the title bar and adapter. initData fills the adapter and routes the edit button
 * on a row to MyAddressEditActivity with that row's address. The title's add action opens the same
 * form with no address.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.MyAddressAdapter;
import com.peltelix.yly.SShop.bean.MyAddress;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyAddressManageActivity extends BaseActivity {

    int color;
    RecyclerView recyclerView;
    List<MyAddress> addressList;
    MyAddressAdapter adapter;

    public static void launch(Context from, List<MyAddress> dataList, int color) {
        Intent intent = new Intent(from, MyAddressManageActivity.class);
        // The cast requires the caller's list to be an ArrayList; MyAddressActivity passes the one
        // built by its buildAddresses.
        intent.putParcelableArrayListExtra("datalist",(ArrayList<MyAddress>)dataList);
        intent.putExtra("color",color);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myaddressmanage;
    }

    @Override
    protected void initView() {
        // This is the same list MyAddressActivity passed in; it is shown once by initData.
        addressList = getIntent().getParcelableArrayListExtra("datalist");
        color = getIntent().getIntExtra("color",0);

        new TitleBuilder(this)
                .setTitleText("管理")
                .setTitleColor(color)
                .setRightText("添加")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null address opens an empty form, which MyAddressEditActivity's null
                        // check relies on.
                        MyAddressEditActivity.launch(MyAddressManageActivity.this,null,0,color);
                    }
                })
                .build();

        recyclerView = (RecyclerView) findViewById(R.id.rv_myaddressmanage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Manage mode is the one whose rows carry the edit child view handled in initData.
        adapter = new MyAddressAdapter(null, MyAddressAdapter.MODE_MANAGE);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setNewData(addressList);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit view is handled; clicks on other child views are ignored.
                switch (view.getId()){
                    case R.id.tv_edit_item_myaddress:
                        MyAddressEditActivity.launch(MyAddressManageActivity.this,(MyAddress)adapter.getData().get(position), 0,color);
                        break;
                }
            }
        });
    }


}

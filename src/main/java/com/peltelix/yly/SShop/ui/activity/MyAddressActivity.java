/*
 * Shows a fixed list of two addresses and either lets the user browse them or returns the tapped
 * one to the caller. The two static launchers pick the mode by putting TYPE_NORMAL or TYPE_SELECT
 * in the "type" extra. initView reads that mode and the title color, builds the title bar and an
 * empty adapter, and initData then fills the adapter. The title's right action hands the adapter's
 * current list and color on to MyAddressManageActivity.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.app.Activity;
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
import com.peltelix.yly.common.base.Constants;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity {
    /**
     * Mode flag for browsing only: item taps are ignored.
     */
    public static int TYPE_NORMAL = 0;
    /**
     * Mode flag for picking: a tap returns the address under the "bean" key and finishes.
     */
    public static int TYPE_SELECT = 1;

    private String TAG = "MyAddressActivity";

    int titleColor;
    int type;
    RecyclerView recyclerView;

    MyAddressAdapter adapter;

    public static void launch(Context from, String title, int color) {
        Intent i = new Intent(from, MyAddressActivity.class);
        i.putExtra("title", title);
        i.putExtra("type", TYPE_NORMAL);
        i.putExtra("color", color);
        from.startActivity(i);
    }

    /**
     * The cast means from must be an Activity, or this throws ClassCastException; the requestCode
     * comes back to the caller's onActivityResult.
     */
    public static void launchForResult(Context from, String title, int color, int requestCode) {
        Intent i = new Intent(from, MyAddressActivity.class);
        i.putExtra("type", TYPE_SELECT);
        i.putExtra("title", title);
        i.putExtra("color", color);
        ((Activity) from).startActivityForResult(i, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the extra is missing; the value is passed on unchanged to the title
        // bar and the manage screen.
        titleColor = getIntent().getIntExtra("color", 0);
        type = getIntent().getIntExtra("type", TYPE_NORMAL);
        new TitleBuilder(this).setTitleText(getIntent().getStringExtra("title"))
                .setRightText("管理")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MyAddressManageActivity.launch casts the list to ArrayList, which holds
                        // because buildAddresses returns an ArrayList.
                        MyAddressManageActivity.launch(MyAddressActivity.this,adapter.getData(),titleColor);
                    }
                })
                .setTitleColor(titleColor).build();

        recyclerView = (RecyclerView) findViewById(R.id.rv_myaddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with no data; initData supplies the list, so initData depends on this adapter
        // already existing.
        adapter = new MyAddressAdapter(null, MyAddressAdapter.MODE_BROWSE);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setNewData(buildAddresses());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In TYPE_NORMAL the listener does nothing, so the screen only displays the list.
                if(type==TYPE_SELECT){
                    Intent data = new Intent();
                    // The "bean" key is the one OrderConfirmActivity reads back with
                    // getParcelableExtra.
                    data.putExtra("bean",(MyAddress) adapter.getData().get(position));
                    setResult(Activity.RESULT_OK,data);
                    finish();
                }
            }
        });
    }

    /**
     * Always returns a new ArrayList with the same two entries.
     */
    private List<MyAddress> buildAddresses() {
        List<MyAddress> list = new ArrayList<>();

        MyAddress myAddress1 = new MyAddress("赵*", Constants.phonePrefix131, "天津","天津", "南开区**大厦505");
        MyAddress myAddress2 = new MyAddress("李*", Constants.phonePrefix133, "天津","天津", "西青区*路*号");

        list.add(myAddress1);
        list.add(myAddress2);

        return list;
    }
}

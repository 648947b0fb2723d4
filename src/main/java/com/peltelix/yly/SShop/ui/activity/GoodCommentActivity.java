/*
 * Shows a list of product comments with dividers. initView builds the title and the list, and
 * gives the adapter the list returned by buildComments. initData does nothing, so all setup
 * happens in initView.
 */
package com.peltelix.yly.SShop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltelix.yly.R;
import com.peltelix.yly.SShop.adapter.GoodCommentAdapter;
import com.peltelix.yly.SShop.bean.GoodComment;
import com.peltelix.yly.common.base.BaseActivity;
import com.peltelix.yly.common.cusview.TitleBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品评论界面
 */

public class GoodCommentActivity extends BaseActivity {

    private String tag = GoodCommentActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private GoodCommentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodcomment;
    }

    @Override
    protected void initView() {
        new TitleBuilder(this)
                .setTitleText("商品评论")
                .setTitleColor(R.color.maincolor_sshop)
                .build();
        recyclerView = (RecyclerView) findViewById(R.id.rv_goodcomment);
        // Built with null data; the comments are supplied a few lines later through setNewData.
        adapter = new GoodCommentAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setNewData(buildComments());
    }

    @Override
    protected void initData() {
    }

    /**
     * Returns a one-element list whose comment has a fixed user name, date, default avatar and
     * text. The image and avatar lists built before it are not attached to that comment.
     */
    private List<GoodComment> buildComments() {
        Integer[] imgs1 = {R.drawable.ic_imgloading};
        Integer[] imgs2 = {R.drawable.ic_imgloading, R.drawable.ic_imgloading};
        Integer[] imgs3 = {R.drawable.ic_imgloading, R.drawable.ic_imgloading, R.drawable.ic_imgloading};
        Integer[] imgs4 = {R.drawable.ic_imgloading, R.drawable.ic_imgloading, R.drawable.ic_imgloading, R.drawable.ic_imgloading};
        Integer[] imgs5 = {R.drawable.ic_imgloading, R.drawable.ic_imgloading, R.drawable.ic_imgloading, R.drawable.ic_imgloading, R.drawable.ic_imgloading};

        List<List<Integer>> images = new ArrayList<>();
        images.add(new ArrayList<Integer>());
        images.add(Arrays.asList(imgs1));
        images.add(Arrays.asList(imgs2));
        images.add(Arrays.asList(imgs3));
        images.add(Arrays.asList(imgs4));
        images.add(Arrays.asList(imgs5));

        List<Integer> pics = new ArrayList<>();
        pics.add(R.drawable.ic_defaultuser);
        pics.add(R.drawable.ic_defaultuser);
        pics.add(R.drawable.ic_defaultuser);
        pics.add(R.drawable.ic_defaultuser);
        pics.add(R.drawable.ic_defaultuser);

        List<GoodComment> items = new ArrayList<>();

        GoodComment item = new GoodComment();
        item.setUserName("张*");
        item.setTime("2017-12-18");
        item.setUserPic(R.drawable.ic_defaultuser);
        item.setComment("好评！");
        items.add(item);


        return items;
    }

    /**
     * Needs no extras, because the comments come from buildComments rather than from the Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoodCommentActivity.class);
        context.startActivity(intent);
    }
}

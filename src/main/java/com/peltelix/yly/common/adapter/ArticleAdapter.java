/*
 * Binds each Article to an item_rv_article row for a RecyclerView. BaseQuickAdapter calls convert
 * for every item shown, and convert hands off to bindArticle. bindArticle sizes the picture, loads
 * a fixed drawable into it, and fills in the title and the formatted time.
 */
package com.peltelix.yly.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.Article;
import com.peltelix.yly.common.util.ScreenUtils;
import com.peltelix.yly.common.util.StringUtils;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
    private Context context;

    public ArticleAdapter(Context context, @Nullable List<Article> data) {
        super(R.layout.item_rv_article, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Article article) {
        bindArticle(holder, article);
    }

    protected void bindArticle(BaseViewHolder holder, Article article) {
        ImageView imageView = holder.getView(R.id.iv_pic_item_mainarticle);

        // The width is the full screen width and the height is that width divided by 2.5,
        // truncated to an int; on a 1080-pixel screen this gives 1080 by 432.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() / 2.5)));
        // Every row gets the same drawable, since nothing from the article selects the picture.
        Glide.with(context).load(R.drawable.ic_article).into(imageView);
        holder.setText(R.id.tv_title_item_mainarticle, article.getTitle());
        holder.setText(R.id.tv_time_item_mainarticle, StringUtils.formatDateTime(article.getTime()));
    }
}

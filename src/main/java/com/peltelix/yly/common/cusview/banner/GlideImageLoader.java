/*
 * Acts as BannerLayout's image loader: Glide fetches each banner's picture address and shows it in
 * the given ImageView.
 */
package com.peltelix.yly.common.cusview.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements BannerLayout.ImageLoader {

    @Override
    public void displayImage(Context context, Banner banner, ImageView imageView) {
        Glide.with(context).load(banner.getPic()).into(imageView);
    }
}

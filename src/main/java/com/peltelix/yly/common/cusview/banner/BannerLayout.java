/*
 * Wraps a ViewPager whose adapter builds one ImageView per banner from the layout's own banner
 * list. An optional ImageLoader draws each page when the page is created. A tap reports that
 * page's banner to the listener. setViewUrls replaces the list and forces every page to be
 * rebuilt.
 */
package com.peltelix.yly.common.cusview.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through banners, one picture each; the ImageLoader draws them and a tap reports the
 * banner shown.
 */
public class BannerLayout extends RelativeLayout {
    private final ViewPager pager;
    private ImageLoader imageLoader;
    private OnBannerItemClickListener listener;
    private final List<Banner> banners = new ArrayList<>();

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's ImageView is also the key object returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The banner is final so the click listener below reports the page's own banner.
                final Banner banner = banners.get(position);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Without a loader, the page stays an empty ImageView.
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), banner, imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(banner);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so
                // new banners show even when the count is unchanged.
                return POSITION_NONE;
            }
        });
    }

    /**
     * The loader is read only when pages are built, so set it before setViewUrls.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Copies the banners into the layout's own list, so later changes to the caller's list do not
     * affect the pager.
     */
    public void setViewUrls(List<Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        pager.getAdapter().notifyDataSetChanged();
    }

    /**
     * The listener is read at tap time, so it can be set before or after the banners.
     */
    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public interface ImageLoader {
        void displayImage(Context context, Banner banner, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(Banner banner);
    }
}

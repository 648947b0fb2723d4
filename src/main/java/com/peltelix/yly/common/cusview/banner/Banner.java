/*
 * Holds a title and a drawable resource id for one banner page, set once; getPic gives the
 * resource id.
 */
package com.peltelix.yly.common.cusview.banner;

/**
 * One page of a BannerLayout: a title and a drawable resource.
 */
public class Banner {
    private String title;
    private int pic;

    public Banner(String title, int pic) {
        this.title = title;
        this.pic = pic;
    }

    public int getPic() {
        return pic;
    }
}

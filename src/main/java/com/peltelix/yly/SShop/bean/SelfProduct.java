/*
 * Holds one shop product, filled through setters after the no-argument constructor, with price and
 * text fields kept as strings. writeToParcel writes seven strings and then the two int images, and
 * the Parcel constructor reads them in that same order. CREATOR is how Android rebuilds the
 * product on the receiving side.
 */
package com.peltelix.yly.SShop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A self-run shop product of ProductProvider; Parcelable, as Shop and the detail screen pass it on. Images are drawable ids, 0 for none.
 */
public class SelfProduct implements Parcelable {
    private String name;
    private String type;
    private String method;
    private String producter;
    private String price;
    private String introduce;
    private String postfee;
    private int pic;
    private int img1;

    /**
     * Leaves the strings null and pic and img1 at 0 until setters run.
     */
    public SelfProduct() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public void setProducter(String producter) {
        this.producter = producter;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setPostfee(String postfee) {
        this.postfee = postfee;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public int getPic() {
        return pic;
    }

    public void setImg1(int img1) {
        this.img1 = img1;
    }

    public int getImg1() {
        return img1;
    }

    /**
     * Mirrors writeToParcel: name, type, method, producter, price, introduce, postfee, then pic
     * and img1. Since the first seven fields are all strings, a misordered read would swap text
     * between fields without any error.
     */
    protected SelfProduct(Parcel in) {
        name = in.readString();
        type = in.readString();
        method = in.readString();
        producter = in.readString();
        price = in.readString();
        introduce = in.readString();
        postfee = in.readString();
        // The two ints come last, matching where writeToParcel puts them.
        pic = in.readInt();
        img1 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(method);
        dest.writeString(producter);
        dest.writeString(price);
        dest.writeString(introduce);
        dest.writeString(postfee);
        dest.writeInt(pic);
        dest.writeInt(img1);
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors in the parcel.
        return 0;
    }

    /**
     * Entry point Android uses to rebuild a SelfProduct from a Parcel or to allocate an array of
     * them.
     */
    public static final Creator<SelfProduct> CREATOR = new Creator<SelfProduct>() {
        @Override
        public SelfProduct createFromParcel(Parcel in) {
            return new SelfProduct(in);
        }

        @Override
        public SelfProduct[] newArray(int size) {
            return new SelfProduct[size];
        }
    };
}

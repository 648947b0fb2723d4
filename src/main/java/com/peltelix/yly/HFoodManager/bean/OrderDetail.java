/*
 * Holds one product line: an int picture value, a name and a count kept as text. writeToParcel
 * writes int, string, string, and the Parcel constructor reads back in that order, which lets
 * Order carry a list of these through its own parcel.
 */
package com.peltelix.yly.HFoodManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product line of an order: picture, name and count. Parcelable so it travels inside Order.
 */
public class OrderDetail implements Parcelable {
    private int pic;
    private String name;
    private String count;

    public OrderDetail(int pic, String name, String count) {
        this.pic = pic;
        this.name = name;
        this.count = count;
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.count);
    }

    /**
     * Reads pic first because writeToParcel writes it first; any change to one side must be
     * mirrored in the other.
     */
    protected OrderDetail(Parcel in) {
        this.pic = in.readInt();
        this.name = in.readString();
        this.count = in.readString();
    }

    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}

/*
 * Carries one order, built in full by the public constructor and then read only through getters,
 * since there are no setters. Only the list returned by getProductList can still change. Parcel
 * support writes the eight strings and then the product list, and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry point Android uses to rebuild an Order from a
 * Parcel.
 */
package com.peltelix.yly.HFoodManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An order with its contact, times, state text and product lines. Parcelling an Order also
 * parcels every OrderDetail in it.
 */
public class Order implements Parcelable {
    private String num;//订单编号
    private String stateStr;//订单状态
    private String name;//联系人
    private String phone;//联系电话
    private String address;//邮寄地址
    private String paytime;//下单时间
    private String posttime;//发货时间
    private String finishtime;//完成时间
    private List<OrderDetail> productList;

    public Order(String num, String stateStr, String name, String phone, String address, String paytime,
                 String posttime, String finishtime, List<OrderDetail> productList) {
        this.num = num;
        this.stateStr = stateStr;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.paytime = paytime;
        this.posttime = posttime;
        this.finishtime = finishtime;
        // The caller's list is kept by reference, not copied, so later changes to that list show
        // up in this order.
        this.productList = productList;
    }

    public String getNum() {
        return num;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPosttime() {
        return posttime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public List<OrderDetail> getProductList() {
        return productList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.num);
        dest.writeString(this.stateStr);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.paytime);
        dest.writeString(this.posttime);
        dest.writeString(this.finishtime);
        // writeTypedList writes the size and then each OrderDetail through its own writeToParcel.
        // A null list is written as a marker that reads back as null.
        dest.writeTypedList(this.productList);
    }

    /**
     * Reads must follow exactly the order writeToParcel wrote. Swapping two string reads would not
     * fail; it would silently put, say, the phone into the name.
     */
    protected Order(Parcel in) {
        this.num = in.readString();
        this.stateStr = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.paytime = in.readString();
        this.posttime = in.readString();
        this.finishtime = in.readString();
        // Builds a new ArrayList, using OrderDetail.CREATOR to rebuild each item.
        this.productList = in.createTypedArrayList(OrderDetail.CREATOR);
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}

/*
 * Holds one receive address, set once by the public constructor and read only through getters.
 * writeToParcel writes the five strings as name, phone, provience, city, address, and the Parcel
 * constructor reads them in the same order. An address can therefore pass through a Parcel and be
 * rebuilt by CREATOR.
 */
package com.peltelix.yly.SShop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receive address: name, phone, province, city and the detail address.
 */
public class MyAddress implements Parcelable {

    private String name;
    private String phone;
    private String provience;
    private String city;
    private String address;

    public MyAddress(String name, String phone, String provience, String city, String address) {
        this.name = name;
        this.phone = phone;
        this.provience = provience;
        this.city = city;
        this.address = address;
    }

    /**
     * Read order must mirror writeToParcel. Since all five fields are strings, a swap would not
     * fail; it would silently mix up, say, city and province.
     */
    protected MyAddress(Parcel in) {
        name = in.readString();
        phone = in.readString();
        provience = in.readString();
        city = in.readString();
        address = in.readString();
    }

    public static final Creator<MyAddress> CREATOR = new Creator<MyAddress>() {
        @Override
        public MyAddress createFromParcel(Parcel in) {
            return new MyAddress(in);
        }

        @Override
        public MyAddress[] newArray(int size) {
            return new MyAddress[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvience() {
        return provience;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(provience);
        dest.writeString(city);
        dest.writeString(address);
    }
}

/*
 * Holds a patient entry with a default flag and passes it between screens as a Parcelable. Three
 * strings are written first, followed by the flag as one byte, and the Parcel constructor reads
 * them back in that order.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A patient of 我的患者; isDefault marks the default patient. Passed as the "bean" extra.
 */
public class MyPatient implements Parcelable {
    private String name;
    private String phone;
    private String idcard;
    /**
     * Defaults to false for new MyPatient(); the setters here cover only name, phone and idcard.
     */
    private boolean isDefault;

    public MyPatient() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Reads the three strings and then the flag byte, in write order.
     */
    protected MyPatient(Parcel in) {
        name = in.readString();
        phone = in.readString();
        idcard = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isDefault = in.readByte() != 0;
    }

    /**
     * Required by name for Android to unparcel a MyPatient.
     */
    public static final Creator<MyPatient> CREATOR = new Creator<MyPatient>() {
        @Override
        public MyPatient createFromParcel(Parcel in) {
            return new MyPatient(in);
        }

        @Override
        public MyPatient[] newArray(int size) {
            return new MyPatient[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(idcard);
        // Encodes the boolean as 1 or 0 because the write is done through writeByte.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }
}

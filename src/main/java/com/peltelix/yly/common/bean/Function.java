/*
 * Pairs a drawable id with a display name for one grid cell; both are set only by the constructor.
 * writeToParcel writes the int before the string, and the Parcel constructor reads them back in
 * that same order.
 */
package com.peltelix.yly.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of a function grid: an icon drawable and its name. Parcelable, as the function lists
 * travel between screens.
 */
public class Function implements Parcelable {
    private int pic;
    private String name;

    public Function(int pic, String name) {
        this.pic = pic;
        this.name = name;
    }

    protected Function(Parcel in) {
        pic = in.readInt();
        name = in.readString();
    }

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pic);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reaches this field by name to rebuild Function objects, one per element, when a list
     * of them is unparcelled.
     */
    public static final Creator<Function> CREATOR = new Creator<Function>() {
        @Override
        public Function createFromParcel(Parcel in) {
            return new Function(in);
        }

        @Override
        public Function[] newArray(int size) {
            return new Function[size];
        }
    };
}

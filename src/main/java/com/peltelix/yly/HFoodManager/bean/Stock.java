/*
 * Holds one product's stock figures and its change history, and can pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: pic, name, salestock, actstock, then logs. CREATOR rebuilds an instance through
 * that constructor.
 */
package com.peltelix.yly.HFoodManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Stock implements Parcelable{
    /**
     * Held as an int resource id, which StockAdapter passes straight to Glide.
     */
    private int pic;
    private String name;
    /**
     * Both stock figures are kept as Strings and shown as they are after a label, so no arithmetic
     * is done on them.
     */
    private String salestock;
    private String actstock;
    private List<StockLog> logs;

    public Stock(int pic, String name, String salestock, String actstock, List<StockLog> logs) {
        this.pic = pic;
        this.name = name;
        this.salestock = salestock;
        this.actstock = actstock;
        this.logs = logs;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalestock() {
        return salestock;
    }

    public void setSalestock(String salestock) {
        this.salestock = salestock;
    }

    public String getActstock() {
        return actstock;
    }

    public void setActstock(String actstock) {
        this.actstock = actstock;
    }

    public List<StockLog> getLogs() {
        return logs;
    }

    public void setLogs(List<StockLog> logs) {
        this.logs = logs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.salestock);
        dest.writeString(this.actstock);
        // writeTypedList writes each StockLog through its own writeToParcel, and a null list is
        // written as a marker so the reader gets null back.
        dest.writeTypedList(this.logs);
    }

    public Stock() {
    }

    protected Stock(Parcel in) {
        this.pic = in.readInt();
        this.name = in.readString();
        this.salestock = in.readString();
        this.actstock = in.readString();
        this.logs = in.createTypedArrayList(StockLog.CREATOR);
    }

    public static final Parcelable.Creator<Stock> CREATOR = new Parcelable.Creator<Stock>() {
        @Override
        public Stock createFromParcel(Parcel source) {
            return new Stock(source);
        }

        @Override
        public Stock[] newArray(int size) {
            return new Stock[size];
        }
    };
}

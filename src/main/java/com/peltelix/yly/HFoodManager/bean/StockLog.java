/*
 * Records one stock change: the level before, the change, the level after, a remark and a creation
 * time, plus two extra string fields. It is parcelled inside Stock's log list, so writeToParcel
 * and the Parcel constructor must handle all seven fields in the same order and with the same
 * types.
 */
package com.peltelix.yly.HFoodManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StockLog implements Parcelable{

    /**
     * The before and after levels are ints, but ChangeValue is a String, so nothing here ties the
     * change to BalanceStock minus OldStock; for example, 10, "+5", 15 is stored as given.
     */
    private int OldStock;
    private String ChangeValue;
    private int BalanceStock;
    private String Remark;
    private String CreationTime;
    private String cashBack;
    private String company;

    /**
     * Leaves cashBack and company null, though both are still written to and read from the parcel.
     */
    public StockLog(int oldStock, String changeValue, int balanceStock, String remark, String creationTime) {
        OldStock = oldStock;
        ChangeValue = changeValue;
        BalanceStock = balanceStock;
        Remark = remark;
        CreationTime = creationTime;
    }

    public int getOldStock() {
        return OldStock;
    }

    public void setOldStock(int oldStock) {
        OldStock = oldStock;
    }

    public String getChangeValue() {
        return ChangeValue;
    }

    public void setChangeValue(String changeValue) {
        ChangeValue = changeValue;
    }

    public int getBalanceStock() {
        return BalanceStock;
    }

    public void setBalanceStock(int balanceStock) {
        BalanceStock = balanceStock;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: int, string, int, then four strings. Changing one side
        // without the other shifts every later read.
        dest.writeInt(this.OldStock);
        dest.writeString(this.ChangeValue);
        dest.writeInt(this.BalanceStock);
        dest.writeString(this.Remark);
        dest.writeString(this.CreationTime);
        dest.writeString(this.cashBack);
        dest.writeString(this.company);
    }

    protected StockLog(Parcel in) {
        this.OldStock = in.readInt();
        this.ChangeValue = in.readString();
        this.BalanceStock = in.readInt();
        this.Remark = in.readString();
        this.CreationTime = in.readString();
        this.cashBack = in.readString();
        this.company = in.readString();
    }

    /**
     * Stock's Parcel constructor uses this through createTypedArrayList to rebuild each log entry.
     */
    public static final Parcelable.Creator<StockLog> CREATOR = new Parcelable.Creator<StockLog>() {
        @Override
        public StockLog createFromParcel(Parcel source) {
            return new StockLog(source);
        }

        @Override
        public StockLog[] newArray(int size) {
            return new StockLog[size];
        }
    };
}

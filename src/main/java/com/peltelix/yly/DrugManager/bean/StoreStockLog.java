/*
 * Parcelable history entry for stored stock: the stock before, a change value held as text, the
 * stock after, a remark, a creation time, and cashBack and company strings. It matches
 * SaleStockLog except that ChangeValue is a String, so the two entry types are not
 * interchangeable. Entries ride inside StoreStock's logs list, written by writeTypedList and
 * rebuilt through this CREATOR.
 */
package com.peltelix.yly.DrugManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreStockLog  implements Parcelable {

    private int OldStock;
    /**
     * Text rather than int, so it is parcelled with writeString and can be null. It does not
     * combine arithmetically with OldStock or BalanceStock without parsing.
     */
    private String ChangeValue;
    private int BalanceStock;
    private String Remark;
    private String CreationTime;
    private String cashBack;
    private String company;

    public StoreStockLog(int oldStock, String changeValue, int balanceStock, String remark,
                         String creationTime,String cashBack,String company) {
        // Values are stored unchecked; BalanceStock is not computed from OldStock and ChangeValue.
        OldStock = oldStock;
        ChangeValue = changeValue;
        BalanceStock = balanceStock;
        Remark = remark;
        CreationTime = creationTime;
        this.cashBack = cashBack;
        this.company = company;
    }

    public int getOldStock() {
        return OldStock;
    }

    public void setOldStock(int OldStock) {
        this.OldStock = OldStock;
    }

    public String getChangeValue() {
        return ChangeValue;
    }

    public void setChangeValue(String ChangeValue) {
        this.ChangeValue = ChangeValue;
    }

    public int getBalanceStock() {
        return BalanceStock;
    }

    public void setBalanceStock(int BalanceStock) {
        this.BalanceStock = BalanceStock;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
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
        // The pattern is int, String, int, then four Strings. The second slot uses writeString
        // here, unlike SaleStockLog's writeInt, and the constructor below must match it.
        dest.writeInt(this.OldStock);
        dest.writeString(this.ChangeValue);
        dest.writeInt(this.BalanceStock);
        dest.writeString(this.Remark);
        dest.writeString(this.CreationTime);
        dest.writeString(this.cashBack);
        dest.writeString(this.company);
    }

    protected StoreStockLog(Parcel in) {
        this.OldStock = in.readInt();
        this.ChangeValue = in.readString();
        this.BalanceStock = in.readInt();
        this.Remark = in.readString();
        this.CreationTime = in.readString();
        this.cashBack = in.readString();
        this.company = in.readString();
    }

    /**
     * Used by StoreStock's createTypedArrayList and by any Bundle or Intent holding these entries
     * to rebuild them.
     */
    public static final Creator<StoreStockLog> CREATOR = new Creator<StoreStockLog>() {
        @Override
        public StoreStockLog createFromParcel(Parcel source) {
            return new StoreStockLog(source);
        }

        @Override
        public StoreStockLog[] newArray(int size) {
            return new StoreStockLog[size];
        }
    };
}

/*
 * Parcelable history entry for sold stock: the stock before, a change value, the stock after, a
 * remark, a creation time, and cashBack and company strings. Entries travel inside SaleStock's
 * logs list, where SaleStock writes them with writeTypedList and rebuilds them through this
 * CREATOR. The constructor and setters store each value as given.
 */
package com.peltelix.yly.DrugManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleStockLog  implements Parcelable {

    private int OldStock;
    private int ChangeValue;
    /**
     * Not derived from the other two ints. For example, OldStock 10 and ChangeValue 3 may arrive
     * with any BalanceStock, such as 13 or 7, because nothing computes or checks it.
     */
    private int BalanceStock;
    private String Remark;
    private String CreationTime;
    private String cashBack;
    private String company;

    /**
     * The only public constructor takes all seven values. With no no-arg constructor, code cannot
     * create an empty instance and fill it through setters.
     */
    public SaleStockLog(int oldStock, int changeValue, int balanceStock, String remark,
                        String creationTime, String cashBack, String company) {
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

    public int getChangeValue() {
        return ChangeValue;
    }

    public void setChangeValue(int ChangeValue) {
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
        // Three ints, then four strings. The Parcel constructor must read them in this order, or
        // Remark, CreationTime, cashBack and company shift into each other.
        dest.writeInt(this.OldStock);
        dest.writeInt(this.ChangeValue);
        dest.writeInt(this.BalanceStock);
        dest.writeString(this.Remark);
        dest.writeString(this.CreationTime);
        dest.writeString(this.cashBack);
        dest.writeString(this.company);

    }

    /**
     * Protected and reached through CREATOR, which runs when a SaleStock or a Bundle holding
     * entries is unparcelled.
     */
    protected SaleStockLog(Parcel in) {
        this.OldStock = in.readInt();
        this.ChangeValue = in.readInt();
        this.BalanceStock = in.readInt();
        this.Remark = in.readString();
        this.CreationTime = in.readString();
        this.cashBack = in.readString();
        this.company = in.readString();
    }

    public static final Creator<SaleStockLog> CREATOR = new Creator<SaleStockLog>() {
        @Override
        public SaleStockLog createFromParcel(Parcel source) {
            return new SaleStockLog(source);
        }

        @Override
        public SaleStockLog[] newArray(int size) {
            return new SaleStockLog[size];
        }
    };
}

/*
 * Parcelable stock record for stored items: an int pic, a count, name, code, company, approval
 * number and a list of StoreStockLog entries. It mirrors SaleStock without the station field. The
 * constructor fills everything, and setters allow later edits. writeToParcel writes the scalars
 * and then the log list, and the Parcel constructor, reached via CREATOR, reads them back in the
 * same order using StoreStockLog.CREATOR for each entry.
 */
package com.peltelix.yly.DrugManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreStock implements Parcelable {
    private int pic;
    private int count;
    private String name;
    private String code;
    private String company;
    private String approvalnumber;

    public String getApprovalnumber() {
        return approvalnumber;
    }

    public void setApprovalnumber(String approvalnumber) {
        this.approvalnumber = approvalnumber;
    }

    /**
     * History entries, each parcelled through StoreStockLog's own writeToParcel and CREATOR.
     */
    private List<StoreStockLog> logs;

    /**
     * Here approvalnumber precedes company, but writeToParcel writes company first. Both are
     * Strings, so swapped arguments compile silently; match callers by position.
     */
    public StoreStock(int pic, int count, String name, String code, String approvalnumber,
                      String company,List<StoreStockLog> logs) {
        this.pic = pic;
        this.count = count;
        this.name = name;
        this.code = code;
        this.approvalnumber = approvalnumber;
        this.company = company;
        this.logs = logs;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public List<StoreStockLog> getLogs() {
        return logs;
    }

    public void setLogs(List<StoreStockLog> logs) {
        this.logs = logs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pic, count, name, code, company, approvalnumber, logs: the constructor below must read
        // this exact sequence.
        dest.writeInt(this.pic);
        dest.writeInt(this.count);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.company);
        dest.writeString(this.approvalnumber);
        // A null list is written as a count of -1 and read back as null, while an empty list is
        // read back as an empty list.
        dest.writeTypedList(this.logs);
    }

    protected StoreStock(Parcel in) {
        this.pic = in.readInt();
        this.count = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.company = in.readString();
        this.approvalnumber = in.readString();
        this.logs = in.createTypedArrayList(StoreStockLog.CREATOR);
    }

    public static final Creator<StoreStock> CREATOR = new Creator<StoreStock>() {
        @Override
        public StoreStock createFromParcel(Parcel source) {
            return new StoreStock(source);
        }

        @Override
        public StoreStock[] newArray(int size) {
            return new StoreStock[size];
        }
    };
}

/*
 * Parcelable stock record for a sold item: an int pic, a count, name, code, company, station,
 * approval number and a list of SaleStockLog history entries. The full constructor fills every
 * field at once, and setters can change them later. writeToParcel flattens the scalars, then the
 * log list. The Parcel constructor, reached through CREATOR, reads them back in the same order and
 * rebuilds each log with SaleStockLog.CREATOR.
 */
package com.peltelix.yly.DrugManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleStock implements Parcelable {
    private int pic;
    private int count;
    private String name;
    private String code;
    private String company;
    private String station;
    private String approvalnumber;

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    /**
     * Nested history; each entry is parcelled by SaleStockLog's own writeToParcel and CREATOR.
     */
    private List<SaleStockLog> logs;

    /**
     * Argument order differs from parcel order: approvalnumber comes before company here, but
     * company is written first in writeToParcel. Swapping two String arguments compiles without
     * error, so match callers by position.
     */
    public SaleStock(int pic, int count, String name, String code, String approvalnumber, String company,
                     String station, List<SaleStockLog> logs) {
        this.pic = pic;
        this.count = count;
        this.name = name;
        this.code = code;
        this.approvalnumber = approvalnumber;
        this.company = company;
        this.station = station;
        this.logs = logs;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
    public String getApprovalnumber() {
        return approvalnumber;
    }

    public void setApprovalnumber(String approvalnumber) {
        this.approvalnumber = approvalnumber;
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


    public List<SaleStockLog> getLogs() {
        return logs;
    }

    public void setLogs(List<SaleStockLog> logs) {
        this.logs = logs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence pic, count, name, code, company, approvalnumber, station, logs is the
        // parcel layout that the constructor below must mirror exactly.
        dest.writeInt(this.pic);
        dest.writeInt(this.count);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.company);
        dest.writeString(this.approvalnumber);
        dest.writeString(this.station);
        // A null list is written as a count of -1 and comes back as null from
        // createTypedArrayList. An empty list comes back as an empty list, so null and empty
        // survive the round trip as distinct values.
        dest.writeTypedList(this.logs);
    }

    protected SaleStock(Parcel in) {
        this.pic = in.readInt();
        this.count = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.company = in.readString();
        this.approvalnumber = in.readString();
        this.station = in.readString();
        // Needs SaleStockLog.CREATOR to rebuild each entry in the list.
        this.logs = in.createTypedArrayList(SaleStockLog.CREATOR);
    }

    public static final Creator<SaleStock> CREATOR = new Creator<SaleStock>() {
        @Override
        public SaleStock createFromParcel(Parcel source) {
            return new SaleStock(source);
        }

        @Override
        public SaleStock[] newArray(int size) {
            return new SaleStock[size];
        }
    };
}

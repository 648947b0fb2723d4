/*
 * Holds one gene test order, covering the project, the sampling station, the patient and the
 * payment, and carries it between screens as a Parcelable. A new GeneOrder() is filled through its
 * setters. writeToParcel then writes fourteen values in a fixed order, and the Parcel constructor
 * reads them back in that same order. Every value is a string except pic, which is an int.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gene test order: project, sampling station, patient and payment. Passed to the order detail
 * screens as the "bean" extra (also used by SShop).
 */
public class GeneOrder implements Parcelable {
    private String no;
    private String name;
    private String company;
    private String price;
    private String type;
    /**
     * The only non-string field; it sits sixth in the parcel layout.
     */
    private int pic;
    private String patientname;
    private String idcard;
    private String station;
    private String stationAddress;
    private String stationPhone;
    private String serialnum;
    private String paytime;
    private String stateStr;

    /**
     * Starts with every string null and pic at zero until the setters run.
     */
    public GeneOrder() {
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getStationPhone() {
        return stationPhone;
    }

    public void setStationPhone(String stationPhone) {
        this.stationPhone = stationPhone;
    }

    public String getSerialnum() {
        return serialnum;
    }

    public void setSerialnum(String serialnum) {
        this.serialnum = serialnum;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    /**
     * Must mirror writeToParcel one for one; a missing or extra read shifts every field after it,
     * for example stateStr would receive paytime.
     */
    protected GeneOrder(Parcel in) {
        no = in.readString();
        name = in.readString();
        company = in.readString();
        price = in.readString();
        type = in.readString();
        // readInt here matches writeInt in the sixth write position.
        pic = in.readInt();
        patientname = in.readString();
        idcard = in.readString();
        station = in.readString();
        stationAddress = in.readString();
        stationPhone = in.readString();
        serialnum = in.readString();
        paytime = in.readString();
        stateStr = in.readString();
    }

    /**
     * Looked up by name when the order is unparceled from an Intent extra.
     */
    public static final Creator<GeneOrder> CREATOR = new Creator<GeneOrder>() {
        @Override
        public GeneOrder createFromParcel(Parcel in) {
            return new GeneOrder(in);
        }

        @Override
        public GeneOrder[] newArray(int size) {
            return new GeneOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(no);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(price);
        dest.writeString(type);
        // Keep this int between type and patientname, or the readers will mix up int and string
        // slots.
        dest.writeInt(pic);
        dest.writeString(patientname);
        dest.writeString(idcard);
        dest.writeString(station);
        dest.writeString(stationAddress);
        dest.writeString(stationPhone);
        dest.writeString(serialnum);
        dest.writeString(paytime);
        dest.writeString(stateStr);
    }
}

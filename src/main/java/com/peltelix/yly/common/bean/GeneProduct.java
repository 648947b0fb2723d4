/*
 * Holds one gene-test project as seven strings with setters and getters, and carries it between
 * screens as a Parcelable. writeToParcel writes name, code, dec, price, remark, sample and company
 * in that order. The protected Parcel constructor reads them back in the same order, so the two
 * must always be edited together.
 */
package com.peltelix.yly.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gene-test project of ProductProvider; Parcelable, as Shop and the gene detail screen pass it on.
 */
public class GeneProduct implements Parcelable {
    private String name;
    private String code;
    private String dec;
    private String price;
    private String remark;
    private String sample;
    private String company;

    /**
     * Leaves all seven fields null until the setters run. A null field is written as null and
     * restored as null.
     */
    public GeneProduct() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getDec() {
        return dec;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getSample() {
        return sample;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Every field is a string, so a misordered read does not fail. It silently misplaces data
     * instead: swapping the price and remark reads here would put the price text into remark.
     */
    protected GeneProduct(Parcel in) {
        name = in.readString();
        code = in.readString();
        dec = in.readString();
        price = in.readString();
        remark = in.readString();
        sample = in.readString();
        company = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(dec);
        dest.writeString(price);
        dest.writeString(remark);
        dest.writeString(sample);
        dest.writeString(company);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this field under this exact name to rebuild a GeneProduct from a parcel.
     */
    public static final Creator<GeneProduct> CREATOR = new Creator<GeneProduct>() {
        @Override
        public GeneProduct createFromParcel(Parcel in) {
            return new GeneProduct(in);
        }

        @Override
        public GeneProduct[] newArray(int size) {
            return new GeneProduct[size];
        }
    };
}

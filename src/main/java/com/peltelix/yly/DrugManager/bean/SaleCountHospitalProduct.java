/*
 * Parcelable record of a product's sale count at a hospital, holding an id, product name, count,
 * an int HeadImageUrl, a hospital name and an approval number. It can cross Android component
 * boundaries in an Intent or Bundle. writeToParcel flattens the six fields, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in the same order. In code, build
 * one with the public no-arg constructor and then the setters.
 */
package com.peltelix.yly.DrugManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleCountHospitalProduct implements Parcelable {
    private int Id;
    private String ProductName;
    private int SaleCount;
    /**
     * Stored and parcelled as an int here, while SaleCountProductHospital keeps a String of the
     * same name, so the two types cannot be copied field for field.
     */
    private int HeadImageUrl;
    private String HospitalName;
    private String ApprovalNumber;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int saleCount) {
        SaleCount = saleCount;
    }

    public int getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(int headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getApprovalNumber() {
        return ApprovalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        ApprovalNumber = approvalNumber;
    }

    @Override
    public int describeContents() {
        // Zero means no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor must read the same types
        // in the same order, or every later field is read from the wrong bytes.
        dest.writeInt(this.Id);
        dest.writeString(this.ProductName);
        dest.writeInt(this.SaleCount);
        dest.writeInt(this.HeadImageUrl);
        dest.writeString(this.HospitalName);
        dest.writeString(this.ApprovalNumber);
    }

    public SaleCountHospitalProduct() {
    }

    protected SaleCountHospitalProduct(Parcel in) {
        this.Id = in.readInt();
        this.ProductName = in.readString();
        this.SaleCount = in.readInt();
        this.HeadImageUrl = in.readInt();
        this.HospitalName = in.readString();
        this.ApprovalNumber = in.readString();
    }

    public static final Creator<SaleCountHospitalProduct> CREATOR = new Creator<SaleCountHospitalProduct>() {
        @Override
        public SaleCountHospitalProduct createFromParcel(Parcel source) {
            return new SaleCountHospitalProduct(source);
        }

        @Override
        public SaleCountHospitalProduct[] newArray(int size) {
            return new SaleCountHospitalProduct[size];
        }
    };
}

/*
 * Parcelable record pairing a product with a hospital and its sale count: id, product name, count,
 * a String HeadImageUrl and a hospital name. writeToParcel and the protected Parcel constructor
 * mirror each other field by field. CREATOR lets Android rebuild instances from an Intent or
 * Bundle, and the no-arg constructor plus setters is how code builds one directly.
 */
package com.peltelix.yly.DrugManager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleCountProductHospital implements Parcelable {

    private int Id;
    private String ProductName;
    private int SaleCount;
    /**
     * A String here, so it goes through writeString and may come back null, where an int field
     * would read back as 0.
     */
    private String HeadImageUrl;
    private String HospitalName;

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

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, String, int, String, String. The constructor below must read exactly that
        // sequence, so add any new field at the same position in both places.
        dest.writeInt(this.Id);
        dest.writeString(this.ProductName);
        dest.writeInt(this.SaleCount);
        dest.writeString(this.HeadImageUrl);
        dest.writeString(this.HospitalName);
    }

    public SaleCountProductHospital() {
    }

    protected SaleCountProductHospital(Parcel in) {
        this.Id = in.readInt();
        this.ProductName = in.readString();
        this.SaleCount = in.readInt();
        this.HeadImageUrl = in.readString();
        this.HospitalName = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances, and newArray backs arrays of
     * this type.
     */
    public static final Creator<SaleCountProductHospital> CREATOR = new Creator<SaleCountProductHospital>() {
        @Override
        public SaleCountProductHospital createFromParcel(Parcel source) {
            return new SaleCountProductHospital(source);
        }

        @Override
        public SaleCountProductHospital[] newArray(int size) {
            return new SaleCountProductHospital[size];
        }
    };
}

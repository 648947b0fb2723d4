/*
 * Holds one gene test project, including its price and a selection flag, and passes it between
 * screens as a Parcelable. Setters fill every field except detail, which in this class is set only
 * by the Parcel constructor. The layout is five strings, then a double price, an int pic, a byte
 * for selected and a final string, read back in exactly that order.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gene test project offered after a case lookup. Passed to TreGeneProductActivity.
 */
public class TreGene implements Parcelable {
    private String name;
    private String company;
    private String sampling;
    private String code;
    private String remark;
    /**
     * Stored as a double and parceled with writeDouble, unlike the text price of GeneOrder.
     */
    private double price;
    private int pic;
    /**
     * Parceled as one byte, written as 1 or 0.
     */
    private boolean selected;
    private String detail;

    /**
     * Leaves price at 0.0, pic at 0 and selected false until the setters run.
     */
    public TreGene() {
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

    public String getSampling() {
        return sampling;
    }

    public void setSampling(String sampling) {
        this.sampling = sampling;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Mirrors writeToParcel field for field; adding a field means inserting the read and the write
     * at the same position.
     */
    protected TreGene(Parcel in) {
        name = in.readString();
        company = in.readString();
        sampling = in.readString();
        code = in.readString();
        remark = in.readString();
        price = in.readDouble();
        pic = in.readInt();
        // Any nonzero byte reads as true.
        selected = in.readByte() != 0;
        // Read last because it is written last.
        detail = in.readString();
    }

    /**
     * Resolved by name when Android unparcels a TreGene from an Intent.
     */
    public static final Creator<TreGene> CREATOR = new Creator<TreGene>() {
        @Override
        public TreGene createFromParcel(Parcel in) {
            return new TreGene(in);
        }

        @Override
        public TreGene[] newArray(int size) {
            return new TreGene[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(sampling);
        dest.writeString(code);
        dest.writeString(remark);
        dest.writeDouble(price);
        dest.writeInt(pic);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(detail);
    }
}

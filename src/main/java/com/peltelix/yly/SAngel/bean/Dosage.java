/*
 * Holds one product record: id, name, specification, approval number, prescription type,
 * enterprise id and name, and ProductCode. The class has getters, setters and Parcelable support.
 * Apart from the Parcel constructor it only has a no-argument constructor, so callers fill a new
 * instance through the setters.
 */
package com.peltelix.yly.SAngel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Dosage implements Parcelable {

    /*
    {
    "ProductId": 产品id,
    "ProductName": "本品名称",
    "Unit": "规格",
    "ApprovalNumber": "批准文号",
    "PrescriptionType": 处方类型（0中药，1成药）,
    "EnterpriseId": 企业id,
    "EnterpriseName": "企业名称",
    "ProductCode": "集团码"
}
     */

    private String ProductId;
    private String ProductName;
    private String Unit;
    private String ApprovalNumber;
    /**
     * Per the field notes above, 0 means a traditional Chinese medicine and 1 a patent medicine.
     * It is the only int and travels fifth in the Parcel.
     */
    private int PrescriptionType ;
    private String EnterpriseId;
    private String EnterpriseName;
    private String ProductCode;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getApprovalNumber() {
        return ApprovalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        ApprovalNumber = approvalNumber;
    }

    public int getPrescriptionType() {
        return PrescriptionType;
    }

    public void setPrescriptionType(int prescriptionType) {
        PrescriptionType = prescriptionType;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is ProductId, ProductName, Unit, ApprovalNumber, PrescriptionType, EnterpriseId,
     * EnterpriseName, ProductCode. The Parcel constructor must read in exactly this order because
     * a Parcel holds no field names. A mismatch at the int in slot five would misread it and every
     * string after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ProductId);
        dest.writeString(this.ProductName);
        dest.writeString(this.Unit);
        dest.writeString(this.ApprovalNumber);
        dest.writeInt(this.PrescriptionType);
        dest.writeString(this.EnterpriseId);
        dest.writeString(this.EnterpriseName);
        dest.writeString(this.ProductCode);
    }

    public Dosage() {
    }

    /**
     * Rebuilds a Dosage from data written by writeToParcel; CREATOR calls it for each object read
     * back.
     */
    protected Dosage(Parcel in) {
        this.ProductId = in.readString();
        this.ProductName = in.readString();
        this.Unit = in.readString();
        this.ApprovalNumber = in.readString();
        this.PrescriptionType = in.readInt();
        this.EnterpriseId = in.readString();
        this.EnterpriseName = in.readString();
        this.ProductCode = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling a Dosage. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<Dosage> CREATOR = new Parcelable.Creator<Dosage>() {
        @Override
        public Dosage createFromParcel(Parcel source) {
            return new Dosage(source);
        }

        @Override
        public Dosage[] newArray(int size) {
            return new Dosage[size];
        }
    };
}

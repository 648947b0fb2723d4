/*
 * Holds one scan result with patient fields, a status code and its product lines, filled by
 * setters after the no-argument constructor. writeToParcel writes the status int, five strings and
 * the typed DetailsBean list, and the Parcel constructor reads them in that same order. This lets
 * the whole result, details included, move through a Parcel.
 */
package com.peltelix.yly.HMessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 扫码结果（挂号、取货）
 */
public class QRResult implements Parcelable {

    /**
     * Kept as the raw int; this class does not map it to text.
     */
    private int OrderStatus;//订单状态
    private String PatientName;//病人姓名
    private String PatientIdCard;//病人身份证
    private String DiseaseName;//疾病名称
    /**
     * Written to and read from the parcel like the other fields, so it survives a round trip.
     */
    private String CompleteTime;//完成时间
    private List<DetailsBean> Details;//产品列表

    /**
     * Leaves every field at null or 0 until the setters fill it.
     */
    public QRResult() {
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientIdCard() {
        return PatientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        PatientIdCard = patientIdCard;
    }

    public String getDiseaseName() {
        return DiseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        DiseaseName = diseaseName;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> details) {
        Details = details;
    }

    /**
     * Product line that cannot be changed after creation: the public constructor sets all four
     * fields and only getters follow. Its Parcel constructor and writeToParcel agree on the order
     * string, int, string, string.
     */
    public static class DetailsBean implements Parcelable {
        private String Name;//产品名称
        /**
         * Stored as an int, so the parcel uses writeInt and readInt for it.
         */
        private int SaleCount;//数量
        private String ApprovalNumber;//批准文号
        private String ProductSellType;//供货公司，"自营"时不显示

        public DetailsBean(String name, int saleCount, String approvalNumber, String productSellType) {
            Name = name;
            SaleCount = saleCount;
            ApprovalNumber = approvalNumber;
            ProductSellType = productSellType;
        }

        public String getName() {
            return Name;
        }

        public int getSaleCount() {
            return SaleCount;
        }

        public String getApprovalNumber() {
            return ApprovalNumber;
        }

        public String getProductSellType() {
            return ProductSellType;
        }

        protected DetailsBean(Parcel in) {
            Name = in.readString();
            SaleCount = in.readInt();
            ApprovalNumber = in.readString();
            ProductSellType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Name);
            dest.writeInt(SaleCount);
            dest.writeString(ApprovalNumber);
            dest.writeString(ProductSellType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
    }

    /**
     * Field order must match writeToParcel exactly. Details comes last, and a null list written
     * there reads back as null.
     */
    protected QRResult(Parcel in) {
        OrderStatus = in.readInt();
        PatientName = in.readString();
        PatientIdCard = in.readString();
        DiseaseName = in.readString();
        CompleteTime = in.readString();
        // Uses DetailsBean.CREATOR to rebuild each line into a new ArrayList.
        Details = in.createTypedArrayList(DetailsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(OrderStatus);
        dest.writeString(PatientName);
        dest.writeString(PatientIdCard);
        dest.writeString(DiseaseName);
        dest.writeString(CompleteTime);
        dest.writeTypedList(Details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point Android uses to rebuild a QRResult from a Parcel or to allocate an array of
     * them.
     */
    public static final Creator<QRResult> CREATOR = new Creator<QRResult>() {
        @Override
        public QRResult createFromParcel(Parcel in) {
            return new QRResult(in);
        }

        @Override
        public QRResult[] newArray(int size) {
            return new QRResult[size];
        }
    };
}

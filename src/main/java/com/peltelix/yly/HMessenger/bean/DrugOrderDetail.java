/*
 * Describes one drug order and its product lines so the whole order can be handed between Android
 * components as a Parcelable. writeToParcel writes the order fields and then the product list, and
 * the protected Parcel constructor reads them back in the same sequence. The static CREATOR calls
 * that constructor when a Parcel is turned back into an object. ProductsBean follows the same
 * pattern for each line, and the order reuses ProductsBean.CREATOR to rebuild the list.
 */
package com.peltelix.yly.HMessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 药品 订单详情
 */

public class DrugOrderDetail implements Parcelable {

    private String Id;
    /**
     * A bean never filled holds 0, which is outside both listed states 2 and 3.
     */
    private int OrderStatus;//订单状态,2已付款，3已完成
    private int PaymentMethod;//付款方式(1微信，2支付宝，3银联)
    private String PaymentTime;//付款时间
    private String SerialNumber;//支付流水号
    private String PatientName;//病人姓名
    private String PatientIdCard;//病人身份证
    private String CompleteTime;//完成时间
    private String CreationTime;//创建时间

    /**
     * Order lines, parcelled as a typed list, so every element must be a ProductsBean.
     */
    private List<ProductsBean> Products;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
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

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    public void setProducts(List<ProductsBean> products) {
        Products = products;
    }

    /**
     * One product line of the order, parcelled field by field in the order Id, SaleCount,
     * ProductName, HeadImageUrl, inCompany.
     */
    public static class ProductsBean implements Parcelable {

        private int Id;
        private int SaleCount;
        private String ProductName;
        /**
         * Holds an int and is parcelled with writeInt/readInt; changing it to a String would also
         * mean changing both parcel methods.
         */
        private int HeadImageUrl;
        private String inCompany;

        public String getInCompany() {
            return inCompany;
        }

        public void setInCompany(String inCompany) {
            this.inCompany = inCompany;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getSaleCount() {
            return SaleCount;
        }

        public void setSaleCount(int saleCount) {
            SaleCount = saleCount;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public int getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(int headImageUrl) {
            HeadImageUrl = headImageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is the contract: the Parcel constructor below reads the same five values
         * in the same sequence, so adding or moving a field must change both, or every later value
         * is read from the wrong slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Id);
            dest.writeInt(this.SaleCount);
            dest.writeString(this.ProductName);
            dest.writeInt(this.HeadImageUrl);
            dest.writeString(this.inCompany);
        }

        public ProductsBean() {
        }

        /**
         * Used by CREATOR; reads the five values back in write order, and a string written as null
         * comes back as null.
         */
        protected ProductsBean(Parcel in) {
            this.Id = in.readInt();
            this.SaleCount = in.readInt();
            this.ProductName = in.readString();
            this.HeadImageUrl = in.readInt();
            this.inCompany = in.readString();
        }

        public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
            @Override
            public ProductsBean createFromParcel(Parcel source) {
                return new ProductsBean(source);
            }

            @Override
            public ProductsBean[] newArray(int size) {
                return new ProductsBean[size];
            }
        };
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order fields go first and Products last, and the constructor below mirrors this.
     * writeTypedList writes each element through ProductsBean.writeToParcel without a class name,
     * which is why the reader needs ProductsBean.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.OrderStatus);
        dest.writeInt(this.PaymentMethod);
        dest.writeString(this.PaymentTime);
        dest.writeString(this.SerialNumber);
        dest.writeString(this.PatientName);
        dest.writeString(this.PatientIdCard);
        dest.writeString(this.CompleteTime);
        dest.writeString(this.CreationTime);
        dest.writeTypedList(this.Products);
    }

    public DrugOrderDetail() {
    }

    protected DrugOrderDetail(Parcel in) {
        this.Id = in.readString();
        this.OrderStatus = in.readInt();
        this.PaymentMethod = in.readInt();
        this.PaymentTime = in.readString();
        this.SerialNumber = in.readString();
        this.PatientName = in.readString();
        this.PatientIdCard = in.readString();
        this.CompleteTime = in.readString();
        this.CreationTime = in.readString();
        // Rebuilds the list with ProductsBean.CREATOR; a null list written comes back as null, and
        // an empty one as an empty list.
        this.Products = in.createTypedArrayList(ProductsBean.CREATOR);
    }

    /**
     * Framework entry point for rebuilding orders; newArray only sizes the array and leaves each
     * slot null.
     */
    public static final Parcelable.Creator<DrugOrderDetail> CREATOR = new Parcelable.Creator<DrugOrderDetail>() {
        @Override
        public DrugOrderDetail createFromParcel(Parcel source) {
            return new DrugOrderDetail(source);
        }

        @Override
        public DrugOrderDetail[] newArray(int size) {
            return new DrugOrderDetail[size];
        }
    };
}

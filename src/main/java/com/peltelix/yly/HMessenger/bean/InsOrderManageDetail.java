/*
 * Represents one device order (status, delivery mode, payment record, recipient contact, courier
 * data, times and product lines) and moves it between Android components as a Parcelable.
 * writeToParcel writes the thirteen scalar fields and then the product list. The protected Parcel
 * constructor reads them back in the same order, and CREATOR connects the framework to that
 * constructor. Unlike DrugOrderDetail, the list here travels through writeList and readList, which
 * record each element's class and so need a class loader on the reading side.
 */
package com.peltelix.yly.HMessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 器材订单详情
 */

public class InsOrderManageDetail implements Parcelable {

    private String Id;
    /**
     * A bean never filled holds 0, which this coding reads as awaiting payment.
     */
    private int OrderStatus;//状态，0 待支付，1 待发货，2 待收货，3 已收货
    /**
     * 0 is not a listed mode, so an unset value matches neither mailing nor pickup.
     */
    private int TakeType;//收取类型，1 寄送， 2 自取
    /**
     * 0 here means Alipay, so an unset value cannot be told apart from an Alipay payment; this
     * coding differs from DrugOrderDetail's, where Alipay is 2.
     */
    private int PaymentMethod;//付款方式，0 支付宝，1 微信
    private String PaymentTime;//付款时间
    private String SerialNumber;//交易流水单号

    private String Contactor;//联系人（收货人）
    private String Mobile;//联系电话
    private String Address;//联系地址

    /**
     * The courier fields are independent of TakeType; nothing here clears them for self pickup.
     */
    private String PostCompany;//快递公司
    private String PostNumber;//快递单号


    private String CompleteTime;//订单完成时间
    private String CreationTime;//订单创建时间

    /**
     * May be null on a bean built by the no-argument constructor, but after unparcelling it is
     * always an ArrayList, because the Parcel constructor creates one before reading.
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

    public int getTakeType() {
        return TakeType;
    }

    public void setTakeType(int takeType) {
        TakeType = takeType;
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

    public String getContactor() {
        return Contactor;
    }

    public void setContactor(String contactor) {
        Contactor = contactor;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPostCompany() {
        return PostCompany;
    }

    public void setPostCompany(String postCompany) {
        PostCompany = postCompany;
    }

    public String getPostNumber() {
        return PostNumber;
    }

    public void setPostNumber(String postNumber) {
        PostNumber = postNumber;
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
     * One product line, parcelled in the order Id, SaleCount, ProductName, InCompany,
     * HeadImageUrl, which differs from the drug order's line type; each class reads its own order,
     * so the two are not interchangeable in a Parcel.
     */
    public static class ProductsBean implements Parcelable {

        private int Id;
        private int SaleCount;
        private String ProductName;
        private String InCompany;
        private int HeadImageUrl;

        public String getInCompany() {
            return InCompany;
        }

        public void setInCompany(String inCompany) {
            InCompany = inCompany;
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
         * Must match the Parcel constructor below value for value; swapping InCompany and
         * HeadImageUrl here alone would misalign the string and int reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Id);
            dest.writeInt(this.SaleCount);
            dest.writeString(this.ProductName);
            dest.writeString(this.InCompany);
            dest.writeInt(this.HeadImageUrl);
        }

        public ProductsBean() {
        }

        protected ProductsBean(Parcel in) {
            this.Id = in.readInt();
            this.SaleCount = in.readInt();
            this.ProductName = in.readString();
            this.InCompany = in.readString();
            this.HeadImageUrl = in.readInt();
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
     * Scalars go first and Products last. writeList writes the element count and then each element
     * with its type and class name, which is what readList relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.OrderStatus);
        dest.writeInt(this.TakeType);
        dest.writeInt(this.PaymentMethod);
        dest.writeString(this.PaymentTime);
        dest.writeString(this.SerialNumber);
        dest.writeString(this.Contactor);
        dest.writeString(this.Mobile);
        dest.writeString(this.Address);
        dest.writeString(this.PostCompany);
        dest.writeString(this.PostNumber);
        dest.writeString(this.CompleteTime);
        dest.writeString(this.CreationTime);
        dest.writeList(this.Products);
    }

    public InsOrderManageDetail() {
    }

    protected InsOrderManageDetail(Parcel in) {
        this.Id = in.readString();
        this.OrderStatus = in.readInt();
        this.TakeType = in.readInt();
        this.PaymentMethod = in.readInt();
        this.PaymentTime = in.readString();
        this.SerialNumber = in.readString();
        this.Contactor = in.readString();
        this.Mobile = in.readString();
        this.Address = in.readString();
        this.PostCompany = in.readString();
        this.PostNumber = in.readString();
        this.CompleteTime = in.readString();
        this.CreationTime = in.readString();
        // A fresh list is required because readList appends into an existing list rather than
        // returning one.
        this.Products = new ArrayList<ProductsBean>();
        // The ProductsBean class loader lets the reader resolve the class names stored by
        // writeList, and each element is rebuilt through ProductsBean.CREATOR.
        in.readList(this.Products, ProductsBean.class.getClassLoader());
    }

    /**
     * Framework entry point; newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<InsOrderManageDetail> CREATOR = new Parcelable.Creator<InsOrderManageDetail>() {
        @Override
        public InsOrderManageDetail createFromParcel(Parcel source) {
            return new InsOrderManageDetail(source);
        }

        @Override
        public InsOrderManageDetail[] newArray(int size) {
            return new InsOrderManageDetail[size];
        }
    };
}

/*
 * Carries an order summary between screens as a Parcelable: a shop name and picture resource, a
 * list of per-item lines, a method string, a double total and a note. The outer object flattens
 * its scalar fields and hands the item list to writeTypedList, which calls each ShopgoodBean's own
 * writeToParcel. Unmarshalling runs the reverse path through the two CREATOR objects. Both classes
 * rely on their Parcel constructors reading fields in the same order they are written, so a field
 * added to one side must be added at the same position on the other.
 */
package com.peltelix.yly.SShop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderConfirm implements Parcelable {

    private String shopname;
    private int pic;
    private List<ShopgoodBean> shopgood;
    private String method;
    /**
     * Starts at 0, so an instance made with the no-argument constructor reports a zero total until
     * setTotal is called; it travels through the parcel at full double precision.
     */
    private double total = 0;
    private String note;

    public OrderConfirm() {
    }

    /**
     * Reads shopname, pic, shopgood, method, total and note in exactly the order writeToParcel
     * writes them; a Parcel carries no field names, so reordering either side shifts every later
     * value into the wrong field.
     */
    protected OrderConfirm(Parcel in) {
        shopname = in.readString();
        pic = in.readInt();
        // Rebuilds each item through ShopgoodBean.CREATOR; a list that was written as null comes
        // back as null rather than empty.
        shopgood = in.createTypedArrayList(ShopgoodBean.CREATOR);
        method = in.readString();
        total = in.readDouble();
        note = in.readString();
    }

    /**
     * Android looks up this static field by name when it unmarshals an OrderConfirm from an Intent
     * or Bundle, so it must stay public, static and named CREATOR.
     */
    public static final Creator<OrderConfirm> CREATOR = new Creator<OrderConfirm>() {
        @Override
        public OrderConfirm createFromParcel(Parcel in) {
            return new OrderConfirm(in);
        }

        @Override
        public OrderConfirm[] newArray(int size) {
            return new OrderConfirm[size];
        }
    };

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public List<ShopgoodBean> getShopgood() {
        return shopgood;
    }

    public void setShopgood(List<ShopgoodBean> shopgood) {
        this.shopgood = shopgood;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    /**
     * One item line of the order, with its own Parcelable support so the outer list can be written
     * with writeTypedList.
     */
    public static class ShopgoodBean implements Parcelable {

        private int pic;
        private String goodname;
        private String goodprice;
        private int count;
        private String station;
        private String contact;
        private String receiveaddress;
        private String malladdress;

        private int type;


        //正在使用的方式
        private int curMethod = -1;

        private int methodtype;


        /**
         * Reads the three int flags first, then pic, the name and price strings, count and the
         * four location strings, mirroring writeToParcel below.
         */
        protected ShopgoodBean(Parcel in) {
            type = in.readInt();
            methodtype = in.readInt();
            curMethod = in.readInt();
            pic = in.readInt();
            goodname = in.readString();
            goodprice = in.readString();
            count = in.readInt();
            station = in.readString();
            contact = in.readString();
            receiveaddress = in.readString();
            malladdress = in.readString();
        }

        /**
         * Leaves curMethod at -1 and the other ints at 0 until the setters run; the Parcel
         * constructor instead overwrites curMethod with whatever value was written.
         */
        public ShopgoodBean() {

        }

        public int getCurMethod() {
            return curMethod;
        }

        public void setCurMethod(int curMethod) {
            this.curMethod = curMethod;
        }

        public static final Creator<ShopgoodBean> CREATOR = new Creator<ShopgoodBean>() {
            @Override
            public ShopgoodBean createFromParcel(Parcel in) {
                return new ShopgoodBean(in);
            }

            @Override
            public ShopgoodBean[] newArray(int size) {
                return new ShopgoodBean[size];
            }
        };

        public String getStation() {
            return station;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getReceiveaddress() {
            return receiveaddress;
        }

        public void setReceiveaddress(String receiveaddress) {
            this.receiveaddress = receiveaddress;
        }

        public String getMalladdress() {
            return malladdress;
        }

        public void setMalladdress(String malladdress) {
            this.malladdress = malladdress;
        }


        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getGoodprice() {
            return goodprice;
        }

        public void setGoodprice(String goodprice) {
            this.goodprice = goodprice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMethodtype() {
            return methodtype;
        }

        public void setMethodtype(int methodtype) {
            this.methodtype = methodtype;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(methodtype);
            dest.writeInt(curMethod);
            dest.writeInt(pic);
            dest.writeString(goodname);
            dest.writeString(goodprice);
            dest.writeInt(count);
            dest.writeString(station);
            dest.writeString(contact);
            dest.writeString(receiveaddress);
            dest.writeString(malladdress);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopname);
        dest.writeInt(pic);
        // Writes the list length and then each item through its writeToParcel, so the constructor
        // must read it back with createTypedArrayList and the same CREATOR.
        dest.writeTypedList(shopgood);
        dest.writeString(method);
        dest.writeDouble(total);
        dest.writeString(note);
    }
}

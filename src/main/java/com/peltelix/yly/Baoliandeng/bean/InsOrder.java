/*
 * Holds a consumables order and its item lines for passing between screens as a Parcelable. Unlike
 * DrugOrder, the parcel layout puts the item list first and then eight strings. Each InsBean
 * writes and reads its own fields through its own Parcelable methods. The Parcel constructor
 * rebuilds the list through InsBean.CREATOR before it reads any string, so the two outer methods
 * must keep the list at the front.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A consumables order of 宝莲灯. stateion holds the pick-up station's name. Passed to
 * InsOrderDetailActivity as the "bean" extra.
 */
public class InsOrder implements Parcelable {
    /**
     * A null list travels as null and an empty list as empty, through writeTypedList and
     * createTypedArrayList.
     */
    private List<InsBean> list;
    private String total;
    private String no;
    private String stateStr;
    /**
     * The field and accessor names are spelled stateion and are used that way throughout the
     * parcel code.
     */
    private String stateion;
    private String contact;
    private String phone;
    private String time;
    private String serialnum;

    /**
     * Used with the setters when the order is assembled in code.
     */
    public InsOrder() {
    }

    public List<InsBean> getList() {
        return list;
    }

    public void setList(List<InsBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getStateion() {
        return stateion;
    }

    public void setStateion(String stateion) {
        this.stateion = stateion;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSerialnum() {
        return serialnum;
    }

    public void setSerialnum(String serialnum) {
        this.serialnum = serialnum;
    }

    /**
     * The list is read first because writeToParcel writes it first; reading a string first would
     * consume the list's size value instead.
     */
    protected InsOrder(Parcel in) {
        list = in.createTypedArrayList(InsBean.CREATOR);
        total = in.readString();
        no = in.readString();
        stateStr = in.readString();
        stateion = in.readString();
        contact = in.readString();
        phone = in.readString();
        time = in.readString();
        serialnum = in.readString();
    }

    /**
     * Android resolves this field by name when rebuilding the order from a Parcel.
     */
    public static final Creator<InsOrder> CREATOR = new Creator<InsOrder>() {
        @Override
        public InsOrder createFromParcel(Parcel in) {
            return new InsOrder(in);
        }

        @Override
        public InsOrder[] newArray(int size) {
            return new InsOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeTypedList(list);
        dest.writeString(total);
        dest.writeString(no);
        dest.writeString(stateStr);
        dest.writeString(stateion);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(time);
        // serialnum is last, so a new field added after it only needs a matching read at the end
        // of the constructor.
        dest.writeString(serialnum);
    }

    /**
     * One consumable of an order; price is the unit price as text.
     */
    public static class InsBean implements Parcelable {
        /**
         * Field order differs from DrugBean; pic and count are ints, while price stays text.
         */
        private int pic;
        private String price;
        private int count;
        private String name;
        private String function;

        public InsBean() {
        }

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        /**
         * Reads int, string, int, string, string, matching writeToParcel. A mismatch corrupts this
         * bean and all beans after it in the same list.
         */
        protected InsBean(Parcel in) {
            pic = in.readInt();
            price = in.readString();
            count = in.readInt();
            name = in.readString();
            function = in.readString();
        }

        public static final Creator<InsBean> CREATOR = new Creator<InsBean>() {
            @Override
            public InsBean createFromParcel(Parcel in) {
                return new InsBean(in);
            }

            @Override
            public InsBean[] newArray(int size) {
                return new InsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeInt(pic);
            dest.writeString(price);
            dest.writeInt(count);
            dest.writeString(name);
            dest.writeString(function);
        }
    }
}

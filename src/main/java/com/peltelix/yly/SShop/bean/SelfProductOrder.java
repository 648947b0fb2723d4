/*
 * Holds one self-product order as plain strings plus a list of its goods, and passes the whole
 * tree between Android components as a Parcelable. writeToParcel writes the eight strings and then
 * the goods list. The protected Parcel constructor reads them back in exactly that order, and
 * Android calls that constructor through CREATOR. Each good is flattened by the nested bean's own
 * writeToParcel and rebuilt through its CREATOR. The outer layout and the inner layout must each
 * stay in step between writer and reader.
 */
package com.peltelix.yly.SShop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A self product order: receiver, number, state, times, total and its goods.
 */
public class SelfProductOrder implements Parcelable {
    /**
     * Every field is kept as a String, including total and the two times. Nothing in this class
     * parses or formats them, so a null set here is written as null and read back as null.
     */
    private String name;
    private String no;
    private String phone;
    private String address;
    private String stateStr;
    private String paytime;
    private String finishtime;
    private String total;
    /**
     * May be null. writeTypedList then writes a length of -1 and createTypedArrayList returns null
     * again, so a null list stays null after a round trip and does not turn into an empty list.
     */
    private List<SelfProductOrderBean> list;

    /**
     * Leaves every field null, for callers that fill the order through the setters.
     */
    public SelfProductOrder() {
    }

    /**
     * The reads must mirror writeToParcel one for one. Adding a field in only one of the two
     * places shifts every later read: for example, total would receive finishtime's string and the
     * goods list would be read from the wrong position.
     */
    protected SelfProductOrder(Parcel in) {
        name = in.readString();
        no = in.readString();
        phone = in.readString();
        address = in.readString();
        stateStr = in.readString();
        paytime = in.readString();
        finishtime = in.readString();
        total = in.readString();
        // Rebuilds each good with the nested bean's CREATOR, so the element type here must match
        // what writeTypedList wrote.
        list = in.createTypedArrayList(SelfProductOrderBean.CREATOR);
    }

    /**
     * Android looks up this field by its exact name when it unparcels a SelfProductOrder, so it
     * must keep this name and type.
     */
    public static final Creator<SelfProductOrder> CREATOR = new Creator<SelfProductOrder>() {
        @Override
        public SelfProductOrder createFromParcel(Parcel in) {
            return new SelfProductOrder(in);
        }

        @Override
        public SelfProductOrder[] newArray(int size) {
            return new SelfProductOrder[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<SelfProductOrderBean> getList() {
        return list;
    }

    public void setList(List<SelfProductOrderBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(no);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(stateStr);
        dest.writeString(paytime);
        dest.writeString(finishtime);
        dest.writeString(total);
        // Must stay last, because the constructor reads the list after the eight strings.
        dest.writeTypedList(list);
    }

    /**
     * One good of the order.
     */
    public static class SelfProductOrderBean implements Parcelable {
        /**
         * Written and read as three strings followed by two ints. count is stored as given, with
         * no check for zero or negative values.
         */
        private String name;
        private String function;
        private String price;
        private int count;
        private int pic;

        public SelfProductOrderBean() {
        }

        /**
         * Reads the three strings before the two ints, the same order writeToParcel uses. Swapping
         * a string read with an int read here would misread every field after it.
         */
        protected SelfProductOrderBean(Parcel in) {
            name = in.readString();
            function = in.readString();
            price = in.readString();
            count = in.readInt();
            pic = in.readInt();
        }

        public static final Creator<SelfProductOrderBean> CREATOR = new Creator<SelfProductOrderBean>() {
            @Override
            public SelfProductOrderBean createFromParcel(Parcel in) {
                return new SelfProductOrderBean(in);
            }

            @Override
            public SelfProductOrderBean[] newArray(int size) {
                return new SelfProductOrderBean[size];
            }
        };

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

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(function);
            dest.writeString(price);
            dest.writeInt(count);
            dest.writeInt(pic);
        }
    }
}

/*
 * Holds one health food order: receiver, state and time texts, a total and its goods, all filled
 * through setters after the no-argument constructor. The order and its nested HealthFoodOrderBean
 * each write their fields in a fixed order that their Parcel constructors read back. The order
 * writes its goods with writeTypedList, so the nested CREATOR rebuilds them on read. Money values
 * such as total and price stay as text throughout.
 */
package com.peltelix.yly.SShop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A health food order: receiver, number, state, times, total and its goods.
 */
public class HealthFoodOrder implements Parcelable {
    private String name;
    private String no;
    private String phone;
    private String address;
    private String stateStr;
    private String paytime;
    private String posttime;
    private String finishtime;
    /**
     * Held as text and never computed from the goods here, so it can disagree with the sum of
     * price times count in list.
     */
    private String total;
    private List<HealthFoodOrderBean> list;

    /**
     * Leaves all fields null until setters run; list stays null unless setList is called.
     */
    public HealthFoodOrder() {
    }

    /**
     * Reads nine strings in the write order name, no, phone, address, stateStr, paytime, posttime,
     * finishtime, total, then the goods list. Moving one read shifts every later field.
     */
    protected HealthFoodOrder(Parcel in) {
        name = in.readString();
        no = in.readString();
        phone = in.readString();
        address = in.readString();
        stateStr = in.readString();
        paytime = in.readString();
        posttime = in.readString();
        finishtime = in.readString();
        total = in.readString();
        // HealthFoodOrderBean.CREATOR rebuilds each good; a list written as null comes back as
        // null rather than empty.
        list = in.createTypedArrayList(HealthFoodOrderBean.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild a HealthFoodOrder from a Parcel or to allocate an array
     * of them.
     */
    public static final Creator<HealthFoodOrder> CREATOR = new Creator<HealthFoodOrder>() {
        @Override
        public HealthFoodOrder createFromParcel(Parcel in) {
            return new HealthFoodOrder(in);
        }

        @Override
        public HealthFoodOrder[] newArray(int size) {
            return new HealthFoodOrder[size];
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

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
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

    public List<HealthFoodOrderBean> getList() {
        return list;
    }

    public void setList(List<HealthFoodOrderBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcel.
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
        dest.writeString(posttime);
        dest.writeString(finishtime);
        dest.writeString(total);
        // Goods go last, after total, matching the read order of the Parcel constructor.
        dest.writeTypedList(list);
    }

    /**
     * One good of the order.
     */
    public static class HealthFoodOrderBean implements Parcelable {
        /**
         * Fields of one good. Price is text while count and pic are ints, and the parcel order is
         * four strings then two ints.
         */
        private String name;
        private String function;
        private String price;
        private String unit;
        private int count;
        private int pic;

        public HealthFoodOrderBean() {
        }

        /**
         * Reads name, function, price and unit, then count and pic, mirroring writeToParcel below.
         * Changing one side alone would misread every later field.
         */
        protected HealthFoodOrderBean(Parcel in) {
            name = in.readString();
            function = in.readString();
            price = in.readString();
            unit = in.readString();
            count = in.readInt();
            pic = in.readInt();
        }

        /**
         * Lets Android, and the outer order's createTypedArrayList, rebuild each good.
         */
        public static final Creator<HealthFoodOrderBean> CREATOR = new Creator<HealthFoodOrderBean>() {
            @Override
            public HealthFoodOrderBean createFromParcel(Parcel in) {
                return new HealthFoodOrderBean(in);
            }

            @Override
            public HealthFoodOrderBean[] newArray(int size) {
                return new HealthFoodOrderBean[size];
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

        public void setUnit(String unit) {
            this.unit = unit;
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
            dest.writeString(unit);
            // The two ints come after the four strings, which is the order the Parcel constructor
            // expects.
            dest.writeInt(count);
            dest.writeInt(pic);
        }
    }
}

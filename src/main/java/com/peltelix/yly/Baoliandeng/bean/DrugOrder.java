/*
 * Holds a drug order and its drug lines so the order can travel between screens inside an Intent.
 * Setters fill it field by field, and writeToParcel and the Parcel constructor turn it into a flat
 * sequence and back. The outer order writes its six strings and then the list. Each DrugBean in
 * the list is written and read by its own Parcelable methods, so both levels depend on their read
 * order matching their write order.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A drug order of 宝莲灯: patient, order number, state text, total and the drugs in it. Passed to
 * DrugOrderDetailActivity as the "bean" extra.
 */
public class DrugOrder implements Parcelable {
    /**
     * Strings, including the total, are only stored and passed on here; nothing in this class
     * parses them or does arithmetic with them.
     */
    private String name;
    private String idcard;
    private String no;
    private String stateStr;
    private String total;
    private String serialnumber;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list as null, and an empty
     * list as an empty list.
     */
    private List<DrugBean> list;

    /**
     * Used with the setters when an order is built in code rather than read back from a Parcel.
     */
    public DrugOrder() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public List<DrugBean> getList() {
        return list;
    }

    public void setList(List<DrugBean> list) {
        this.list = list;
    }

    /**
     * Reads fields strictly in write order. If a field is inserted in one method only, every later
     * read shifts; for example, a new string put before no would make no receive the state text.
     */
    protected DrugOrder(Parcel in) {
        name = in.readString();
        idcard = in.readString();
        no = in.readString();
        stateStr = in.readString();
        total = in.readString();
        serialnumber = in.readString();
        // Rebuilds each element through DrugBean.CREATOR; the list is written last, so it is also
        // read last.
        list = in.createTypedArrayList(DrugBean.CREATOR);
    }

    /**
     * Android finds this static field by its name to rebuild the order from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<DrugOrder> CREATOR = new Creator<DrugOrder>() {
        @Override
        public DrugOrder createFromParcel(Parcel in) {
            return new DrugOrder(in);
        }

        @Override
        public DrugOrder[] newArray(int size) {
            return new DrugOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(name);
        dest.writeString(idcard);
        dest.writeString(no);
        dest.writeString(stateStr);
        dest.writeString(total);
        dest.writeString(serialnumber);
        // Writes the list size and then each DrugBean through that bean's own writeToParcel; for
        // two beans that means one size value followed by two bean records.
        dest.writeTypedList(list);
    }

    /**
     * One drug of an order; price is the unit price as text.
     */
    public static class DrugBean implements Parcelable {
        /**
         * Field order here is independent of the outer order; only the two DrugBean parcel methods
         * must agree with each other.
         */
        private String name;
        /**
         * count and pic are ints and are written with writeInt between the strings, so their
         * positions must match exactly on read.
         */
        private int count;
        private String function;
        private String price;
        private int pic;
        private String unit;

        public DrugBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Reads string, int, string, string, int, string. Swapping an int and a string read would
         * misread the rest of the bean and every bean after it.
         */
        protected DrugBean(Parcel in) {
            name = in.readString();
            count = in.readInt();
            function = in.readString();
            price = in.readString();
            pic = in.readInt();
            unit = in.readString();
        }

        public static final Creator<DrugBean> CREATOR = new Creator<DrugBean>() {
            @Override
            public DrugBean createFromParcel(Parcel in) {
                return new DrugBean(in);
            }

            @Override
            public DrugBean[] newArray(int size) {
                return new DrugBean[size];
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
            // Written second, right after name, to match readInt in the constructor.
            dest.writeInt(count);
            dest.writeString(function);
            dest.writeString(price);
            dest.writeInt(pic);
            dest.writeString(unit);
        }
    }
}

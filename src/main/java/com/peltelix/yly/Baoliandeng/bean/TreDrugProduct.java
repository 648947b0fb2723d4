/*
 * Groups drugs under one producer name for a selectable list. selectAll is a separate flag on the
 * group and is not derived from the items. Changing it does not touch the items' selected flags,
 * so the caller keeps the two in step. Only the inner ProductlistBean is Parcelable, so individual
 * drugs can be passed on but the group itself cannot.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One producer group on the 病症药品 page with its drugs; selectAll marks the whole group ticked.
 */
public class TreDrugProduct {
    private String productername;
    private List<ProductlistBean> productlist;
    /**
     * Independent of the items' own selected flags; nothing in this class keeps the two in
     * agreement.
     */
    private boolean selectAll;

    public TreDrugProduct() {
    }

    public String getProductername() {
        return productername;
    }

    public void setProductername(String productername) {
        this.productername = productername;
    }

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<ProductlistBean> productlist) {
        this.productlist = productlist;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * A drug offered in a group; handed to TreDrugConfirmActivity in a list.
     */
    public static class ProductlistBean implements Parcelable {
        /**
         * Written first in the parcel, as a single byte.
         */
        private boolean selected;
        private int count;
        private String function;
        /**
         * A double, unlike the text prices of the order beans, so it can be multiplied by count
         * directly; for example, 2 times 12.5 gives 25.0.
         */
        private double price;
        private String name;
        private int pic;
        private String category;

        /**
         * Starts with selected false, count 0 and price 0.0.
         */
        public ProductlistBean() {
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Reads byte, int, string, double, string, int, string, in the same order writeToParcel
         * writes them. A mismatch misreads every later field of this drug.
         */
        protected ProductlistBean(Parcel in) {
            // Any nonzero byte counts as selected.
            selected = in.readByte() != 0;
            count = in.readInt();
            function = in.readString();
            price = in.readDouble();
            name = in.readString();
            pic = in.readInt();
            category = in.readString();
        }

        /**
         * Android uses this field by name to rebuild each drug of a passed list.
         */
        public static final Creator<ProductlistBean> CREATOR = new Creator<ProductlistBean>() {
            @Override
            public ProductlistBean createFromParcel(Parcel in) {
                return new ProductlistBean(in);
            }

            @Override
            public ProductlistBean[] newArray(int size) {
                return new ProductlistBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeInt(count);
            dest.writeString(function);
            // writeDouble pairs with readDouble in the fourth position; using writeInt or
            // writeFloat instead would shift everything after it.
            dest.writeDouble(price);
            dest.writeString(name);
            dest.writeInt(pic);
            dest.writeString(category);
        }
    }
}

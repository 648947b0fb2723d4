/*
 * Groups consumables under one producer name for a selectable list, mirroring the drug version but
 * with a text price. selectAll is kept separately from each item's selected flag, and setting it
 * leaves the items unchanged. Only the inner ProductlistBean is Parcelable, so single items can be
 * handed on in a list but the group cannot.
 */
package com.peltelix.yly.Baoliandeng.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One producer group on the 选择产品 page with its consumables; selectAll marks the whole group ticked.
 */
public class TreInsProduct {
    private String productername;
    private List<ProductlistBean> productlist;
    /**
     * Separate from the items' selected flags; callers keep them consistent.
     */
    private boolean selectAll;

    public TreInsProduct() {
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
     * A consumable offered in a group; price is text. Handed to TreInsConfirmActivity in a list.
     */
    public static class ProductlistBean implements Parcelable {
        private String name;
        private String brand;
        private int count;
        private int pic;
        /**
         * Text, not a number, so any total must parse it first; for example, count 3 with price
         * "4.5" gives 13.5 only after conversion.
         */
        private String price;
        private String function;
        /**
         * Written last in the parcel, as one byte.
         */
        private boolean selected;

        /**
         * Starts with count 0, pic 0 and selected false.
         */
        public ProductlistBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Reads string, string, int, int, string, string, byte, matching writeToParcel. The two
         * ints sit together, so swapping count and pic would not fail but would exchange their
         * values.
         */
        protected ProductlistBean(Parcel in) {
            name = in.readString();
            brand = in.readString();
            count = in.readInt();
            pic = in.readInt();
            price = in.readString();
            function = in.readString();
            // Any nonzero byte means selected.
            selected = in.readByte() != 0;
        }

        /**
         * Android resolves this field by name to rebuild each item of a passed list.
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
            dest.writeString(name);
            dest.writeString(brand);
            dest.writeInt(count);
            dest.writeInt(pic);
            dest.writeString(price);
            dest.writeString(function);
            // Encodes selected as 1 or 0 to match readByte in the constructor.
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}

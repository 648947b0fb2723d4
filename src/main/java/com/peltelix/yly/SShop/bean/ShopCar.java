/*
 * Models the cart as a list of shops (DataBean), each carrying its own list of goods, with
 * selection flags kept as plain booleans at shop level and at good level. ShopgoodBean takes the
 * order-confirm good's fields by inheritance and adds only a shop name and a ticked state. As a
 * subclass, a cart good can be passed anywhere an OrderConfirm.ShopgoodBean is accepted.
 */
package com.peltelix.yly.SShop.bean;

import java.util.List;

/**
 * The shopping cart: shops, each with its goods.
 */
public class ShopCar {

    private int goodTypeCount;
    private String code;
    private List<DataBean> data;

    public int getGoodTypeCount() {
        return goodTypeCount;
    }

    public void setGoodTypeCount(int goodTypeCount) {
        this.goodTypeCount = goodTypeCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop in the cart: its method string, name, drawable id, a select-all flag and its goods.
     */
    public static class DataBean {

        private String method;
        private String shopname;
        private int pic;
        /**
         * Stored separately from each good's selected flag. Nothing in this class derives one from
         * the other, so code that ticks goods must update selectAll itself.
         */
        private boolean selectAll;
        private List<ShopgoodBean> shopgood;

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }

        public List<ShopgoodBean> getShopgood() {
            return shopgood;
        }

        public void setShopgood(List<ShopgoodBean> shopgood) {
            this.shopgood = shopgood;
        }

        /** A good in the cart: an order line's fields, plus its shop and whether it is ticked. */
        public static class ShopgoodBean extends OrderConfirm.ShopgoodBean {

            /**
             * Kept on the good as well as on its DataBean. The two are separate strings and
             * nothing here links them.
             */
            private String shopName;
            private boolean selected;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

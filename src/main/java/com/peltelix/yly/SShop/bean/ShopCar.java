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

    public static class DataBean {

        private String method;
        private String shopname;
        private int pic;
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

        public static class ShopgoodBean {

            private int pic;
            private String goodname;
            private String goodprice;
            private int count;
            private int type;
            private int methodtype;
            private String shopName;
            private boolean selected;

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

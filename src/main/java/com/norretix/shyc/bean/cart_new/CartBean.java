/*
 * Models the old cart of one date as three levels: the date with its own flag, channel groups in
 * all, and the product lines of each group in procudt_list. Each level has only fields with plain
 * getters and setters, so fastjson can fill it by name and the screens can write their flags and
 * copied fields back into the same objects. Prices, counts and ids stay strings throughout.
 */
package com.norretix.shyc.bean.cart_new;

import java.util.List;

/**
 * The cart of one delivery date (old API), read with fastjson: the lines are grouped by channel in
 * all. checked and the date/title fields of a line are also set by the screens.
 */
public class CartBean {
    /**
     * Null until parsed or set, and an empty list means a date with no channel groups; the getter
     * returns this list itself, not a copy.
     */
    private List<AllBean> all;
    private String date;
    /**
     * Selection for the whole date, separate from each line's checked flag; nothing here keeps
     * them in step, so code that ticks a date must also walk all and procudt_list if the lines are
     * to follow.
     */
    private boolean checked;

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * chanel_index and title_name also exist on each line, and the group's values and a line's
     * copies are separate strings, so changing one does not change the other.
     */
    public static class AllBean {
        private String chanel_index;
        /**
         * Null when the key is missing, so loops over a group's lines need a null check first.
         */
        private List<ProcudtListBean> procudt_list;
        private String title_name;

        public String getChanel_index() {
            return chanel_index;
        }

        public void setChanel_index(String chanel_index) {
            this.chanel_index = chanel_index;
        }

        public List<ProcudtListBean> getProcudt_list() {
            return procudt_list;
        }

        public void setProcudt_list(List<ProcudtListBean> procudt_list) {
            this.procudt_list = procudt_list;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        /**
         * A product line holding the server's fields as text, including ids, price, count and
         * min_purchase_amount, plus checked for the screens.
         */
        public static class ProcudtListBean {
            private String chanel_index;
            /**
             * Quantity as text; compare it with min_purchase_amount only after parsing both,
             * because as strings "10" sorts before "5" although 10 is above 5.
             */
            private String count;
            /**
             * date and shopping_date are two fields with no link kept between them, and since the
             * screens may set date on a line, it need not match what the JSON held.
             */
            private String date;
            private String min_purchase_amount;
            private String pic_url;
            private String price;
            private String price_unit;
            /**
             * product_id and provider_id are strings, so comparing lines by id must use equals,
             * not ==.
             */
            private String product_id;
            private String product_name;
            private String provider_id;
            private String provider_name;
            private String sales_channel;
            private String shopping_date;
            private String specifications;
            private String title_name;
            private String unit;
            /**
             * Starts false on a parsed line unless the JSON sets it.
             */
            private boolean checked;

            public String getChanel_index() {
                return chanel_index;
            }

            public void setChanel_index(String chanel_index) {
                this.chanel_index = chanel_index;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMin_purchase_amount() {
                return min_purchase_amount;
            }

            public void setMin_purchase_amount(String min_purchase_amount) {
                this.min_purchase_amount = min_purchase_amount;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public void setPrice_unit(String price_unit) {
                this.price_unit = price_unit;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProvider_id() {
                return provider_id;
            }

            public void setProvider_id(String provider_id) {
                this.provider_id = provider_id;
            }

            public String getProvider_name() {
                return provider_name;
            }

            public void setProvider_name(String provider_name) {
                this.provider_name = provider_name;
            }

            public String getSales_channel() {
                return sales_channel;
            }

            public void setSales_channel(String sales_channel) {
                this.sales_channel = sales_channel;
            }

            public String getShopping_date() {
                return shopping_date;
            }

            public void setShopping_date(String shopping_date) {
                this.shopping_date = shopping_date;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

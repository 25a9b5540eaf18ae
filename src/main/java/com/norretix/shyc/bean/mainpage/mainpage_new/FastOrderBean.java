/*
 * Carries one reply of goods for quick ordering: the outer object holds the list of goods, and
 * each nested entry keeps one product's fields as text, exactly as the parser filled them. No
 * method computes anything. Getters return the stored reference and setters replace it, so a list
 * obtained from getPage_list and then edited is the same list the bean keeps.
 */
package com.norretix.shyc.bean.mainpage.mainpage_new;

import java.util.List;

/**
 * Goods of the old quick-order screen. num is the quantity in the cart, set by the screen.
 */
public class FastOrderBean {
    /**
     * Null when the reply has no page_list key, while an empty JSON array gives an empty list, so
     * callers need to handle both.
     */
    private List<PageListBean> page_list;

    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * Every field is a String, price and amount included, so arithmetic on single_price or
     * min_purchase_amount needs parsing first, and a missing key leaves the field null rather than
     * zero.
     */
    public static class PageListBean {
        private String id;
        private String min_purchase_amount;
        private String name;
        private String num;
        private String pic_url;
        private String price_unit;
        private String provider_id;
        private String sales_channel;
        private String single_price;
        private String specifications;
        private String unit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMin_purchase_amount() {
            return min_purchase_amount;
        }

        public void setMin_purchase_amount(String min_purchase_amount) {
            this.min_purchase_amount = min_purchase_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        /**
         * The setter replaces whatever value the reply carried, so after the screen writes here
         * the same object holds both server data and local state.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public String getProvider_id() {
            return provider_id;
        }

        public void setProvider_id(String provider_id) {
            this.provider_id = provider_id;
        }

        public String getSales_channel() {
            return sales_channel;
        }

        public void setSales_channel(String sales_channel) {
            this.sales_channel = sales_channel;
        }

        public String getSingle_price() {
            return single_price;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}

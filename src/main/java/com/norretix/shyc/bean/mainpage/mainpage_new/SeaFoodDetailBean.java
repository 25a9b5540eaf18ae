/*
 * Describes the goods of one product group. The nested ResultBean takes one product's values from
 * the reply, all as text, plus a selection flag that the reply does not need to supply. The outer
 * class declares no fields, so only ResultBean carries data, and its accessors only store and
 * return values.
 */
package com.norretix.shyc.bean.mainpage.mainpage_new;

/**
 * Goods of a recommended product group (getProductGroupsDetails), read by Gson: field names are the
 * JSON keys. check is set by the screen.
 */
public class SeaFoodDetailBean {
    public static class ResultBean {
        private String min_purchase_amount;
        private String num;
        private String pic_url;
        /**
         * price is text, so a screen that multiplies it by num must parse both first, and a
         * missing key leaves either one null.
         */
        private String price;
        private String price_unit;
        private String product_id;
        private String specifications;
        private String unit;
        private String varieties_name;
        /**
         * A primitive, so it reads false until setCheck is called, unless the reply itself carries
         * a check key.
         */
        private boolean check;

        public String getMin_purchase_amount() {
            return min_purchase_amount;
        }

        public void setMin_purchase_amount(String min_purchase_amount) {
            this.min_purchase_amount = min_purchase_amount;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public String getVarieties_name() {
            return varieties_name;
        }

        public void setVarieties_name(String varieties_name) {
            this.varieties_name = varieties_name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Replacing the flag leaves num and every other field untouched, so selection and quantity
         * are kept apart.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

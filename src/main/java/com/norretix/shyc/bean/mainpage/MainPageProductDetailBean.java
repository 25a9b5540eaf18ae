/*
 * Wraps the entry type ResultBean and has no fields of its own, so the outer class carries no
 * data; each entry holds picture, lowest price, price unit, product name and unit as text.
 */
package com.norretix.shyc.bean.mainpage;

/**
 * Product detail of the old home page; the feast adapters show its ResultBean entries.
 */
public class MainPageProductDetailBean {
    public static class ResultBean {
        private String pic_url;
        /**
         * Text, so callers parse it before any arithmetic; price_unit and unit are separate
         * strings, and nothing checks that they agree.
         */
        private String price_min;
        private String price_unit;
        private String product;
        private String unit;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPrice_min() {
            return price_min;
        }

        public void setPrice_min(String price_min) {
            this.price_min = price_min;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}

/*
 * Models the old cart as a flat list of lines, each with quantity, price, names, specification,
 * total and unit kept as the server's strings, plus a selection flag for the screens. Nothing here
 * parses or checks a value, so callers turn count, price and total into numbers themselves.
 */
package com.norretix.shyc.bean.cart;

import java.util.List;

/**
 * Cart of the oldest API (getCartData), read by Gson: field names are the JSON keys. checked is
 * set by the screens.
 */
public class CartAllBean {
    /**
     * Null until Gson finds a result key or setResult is called; the getter returns this same
     * list, not a copy, so edits made through it change the cart held here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Quantity, price and total are text, so a value such as "2" must be parsed before
         * arithmetic, and a non-numeric string fails at that parse rather than here.
         */
        private String count;
        private String price;
        private String price_unit;
        private String product_name;
        private String provider_name;
        private String specifications;
        private String total;
        private String unit;
        /**
         * Starts false on every parsed line unless the JSON carries a checked key.
         */
        private boolean checked;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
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

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

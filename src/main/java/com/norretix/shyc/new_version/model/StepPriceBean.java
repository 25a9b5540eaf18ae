/*
 * Describes a commodity's purchase terms: limit_count and stock as strings, a picture URL, a
 * shortage flag, and a list of StepPriceDetail tiers. Each tier pairs a min_count with a price and
 * carries SKU and unit data. Nothing here picks a tier or converts units; the class only stores
 * and returns what it was given.
 */
package com.norretix.shyc.new_version.model;

import java.util.List;

public class StepPriceBean {

    /**
     * limit_count : 0
     * stock : 984
     * stepPrice : [{"id":1,"min_count":2.1,"price":1.9},{"id":2,"min_count":6,"price":1.29}]
     */

    private String limit_count;
    private String stock;
    private String pic_url;
    /**
     * Null until set. In the sample, the first tier has min_count 2.1 with price 1.9 and the
     * second has min_count 6 with price 1.29; no ordering or uniqueness of min_count is enforced
     * here.
     */
    private List<StepPriceDetail> stepPrice;
    private boolean shortage_status;

    public String getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(String limit_count) {
        this.limit_count = limit_count;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public List<StepPriceDetail> getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(List<StepPriceDetail> stepPrice) {
        this.stepPrice = stepPrice;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public boolean isShortage_status() {
        return shortage_status;
    }

    public void setShortage_status(boolean shortage_status) {
        this.shortage_status = shortage_status;
    }

    /**
     * A non-static inner class, so an enclosing StepPriceBean instance is needed to construct one.
     */
    public class StepPriceDetail {
        /**
         * id : 1
         * min_count : 2.1
         * price : 1.9
         * sku_id:""
         * measurement_unit"分"；
         * charge_sku;1000
         * charge_unit"元"；
         * is_standard_product
         */

        private String id;
        /**
         * min_count is a double, so fractional thresholds such as the sample's 2.1 are possible.
         */
        private double min_count;
        private double price;
        private String sku_id;
        private String measurement_unit;
        private double charge_sku;
        private String charge_unit;
        /**
         * The getter is isIs_standard_product because the field name already starts with "is";
         * renaming the field changes the accessor name.
         */
        private boolean is_standard_product;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getMin_count() {
            return min_count;
        }

        public void setMin_count(double min_count) {
            this.min_count = min_count;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public double getCharge_sku() {
            return charge_sku;
        }

        public void setCharge_sku(double charge_sku) {
            this.charge_sku = charge_sku;
        }

        public boolean isIs_standard_product() {
            return is_standard_product;
        }

        public void setIs_standard_product(boolean is_standard_product) {
            this.is_standard_product = is_standard_product;
        }

        public String getCharge_unit() {
            return charge_unit;
        }

        public void setCharge_unit(String charge_unit) {
            this.charge_unit = charge_unit;
        }

        public String getMeasurement_unit() {
            return measurement_unit;
        }

        public void setMeasurement_unit(String measurement_unit) {
            this.measurement_unit = measurement_unit;
        }
    }
}

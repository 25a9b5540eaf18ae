/*
 * Carries quoted goods as a list of ResultBean entries, each holding ids, names, prices, limits,
 * sales and comment figures, all as strings. The same entry type is filled both from the old
 * result list here and from the page list of the new API, so any field one source lacks stays
 * null. num is written by the screens, the other fields come from the parsed answer.
 */
package com.norretix.shyc.bean.mainpage;

import java.util.List;

/**
 * Quoted goods of the old API (quote, privilege and store screens). ResultBean is also the element
 * of QuoteListBeanNew.page_list, read with fastjson.
 */
public class QuoteListBean {
    /**
     * Null until parsed or set, and the getter returns this list itself, so code that edits an
     * entry's num changes the entry held here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * num is the quantity in the cart, set by the screens.
     */
    public static class ResultBean {
        private String favourable_comment;
        /**
         * id and product_id are separate strings and nothing here keeps them equal, so code must
         * pick the one its source fills.
         */
        private String id;
        /**
         * min_purchase_amount and restrict_number are text, so callers parse them before checking
         * a quantity, because as strings "10" sorts before "9".
         */
        private String min_purchase_amount;
        private String monthly_sales;
        /**
         * name and product_name are two fields with no link between them, so an entry can have one
         * filled and the other null.
         */
        private String name;
        /**
         * A string that is null until the screens set it; treating null as zero needs an explicit
         * check, because Integer.parseInt(null) throws NumberFormatException.
         */
        private String num;
        private String pic_url;
        /**
         * Text; a total for an entry needs price and num parsed, for example "2.5" and "4" give
         * 10.0.
         */
        private String price;
        private String price_unit;
        private String producing_area;
        private String product_id;
        private String product_name;
        private String provider_id;
        private String provider_name;
        private String restrict_number;
        private String specifications;
        private String storage_methods;
        private String unit;

        public String getFavourable_comment() {
            return favourable_comment;
        }

        public void setFavourable_comment(String favourable_comment) {
            this.favourable_comment = favourable_comment;
        }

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

        public String getMonthly_sales() {
            return monthly_sales;
        }

        public void setMonthly_sales(String monthly_sales) {
            this.monthly_sales = monthly_sales;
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

        public String getProducing_area() {
            return producing_area;
        }

        public void setProducing_area(String producing_area) {
            this.producing_area = producing_area;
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

        public String getRestrict_number() {
            return restrict_number;
        }

        public void setRestrict_number(String restrict_number) {
            this.restrict_number = restrict_number;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getStorage_methods() {
            return storage_methods;
        }

        public void setStorage_methods(String storage_methods) {
            this.storage_methods = storage_methods;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}

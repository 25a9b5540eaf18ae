/*
 * Groups two lists of item rows, buy_list and understock_list, whose rows have identical fields
 * but belong to two separate nested types. Every row field, including counts, prices, ids and
 * times, is stored as a String and passed through unchanged by its getter and setter. The outer
 * bean only holds references to the two lists. No method parses, validates or links the rows, so
 * any numeric or ordering logic must read and convert these strings itself.
 */
package com.norretix.shyc.bean.cart_new;

import java.util.List;

/**
 * Both list fields start as null and stay null until their setters run.
 */
public class BuyAgainBean {

    /**
     * Holds the caller's list reference directly; later changes to that list show up here.
     */
    private List<BuyListBean> buy_list;

    /**
     * Rows here use UnderstockListBean, a separate type from BuyListBean, so moving a row between
     * the two lists means copying its fields one by one.
     */
    private List<UnderstockListBean> understock_list;

    /**
     * Returns the stored reference with no copy; the result may be null if the setter was never
     * called.
     */
    public List<BuyAgainBean.UnderstockListBean> getUnderstock_list() {
        return understock_list;
    }

    public void setUnderstock_list(List<BuyAgainBean.UnderstockListBean> understock_list) {
        this.understock_list = understock_list;
    }

    /**
     * Same as above: the live list or null, never an empty default.
     */
    public List<BuyAgainBean.BuyListBean> getBuy_list() {
        return buy_list;
    }

    public void setBuy_list(List<BuyAgainBean.BuyListBean> buy_list) {
        this.buy_list = buy_list;
    }

    /**
     * Static nested class, so it can be created as new BuyAgainBean.UnderstockListBean() without
     * an outer instance.
     */
    public static class UnderstockListBean {
        /**
         * One of several id strings on the row; nothing here checks that product_id, provider_id,
         * publish_id, varieties_id, audit_id, company_id and city_id agree with each other.
         */
        private String id;

        private String product_id;

        private String provider_id;

        private String name;

        private String pic_url;

        private String publish_id;

        private String varieties_id;

        private String audit_id;

        /**
         * A count kept as text; arithmetic needs parsing first, and Integer.parseInt fails on null
         * or on text such as "2.5".
         */
        private String count;

        private String unit;

        /**
         * The price_unit and price_count pair below are both text and are never combined or
         * checked here.
         */
        private String price_unit;

        private String price_count;

        private String specifications;

        private String producing_area;

        private String company_id;

        private String city_id;

        private String sales_channel;

        private String dispatch_type;

        /**
         * A price kept as text; converting it with new BigDecimal(single_price) keeps exact
         * decimals, while parsing to double can round.
         */
        private String single_price;

        private String storage_methods;

        private String status;

        /**
         * Both timestamps are free text with no format enforced or parsed here.
         */
        private String create_time;

        private String update_time;

        /**
         * Kept as text, so ordering with String.compareTo would place "10" before "9"; numeric
         * ordering needs parsing.
         */
        private String sort_index;

        /**
         * Another number kept as text; comparing it with count means parsing both, for example "3"
         * against "5".
         */
        private String min_purchase_amount;

        /**
         * Accessors follow a different order from the field declarations; the order has no effect
         * on behaviour.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProvider_id() {
            return provider_id;
        }

        public void setProvider_id(String provider_id) {
            this.provider_id = provider_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPublish_id() {
            return publish_id;
        }

        public void setPublish_id(String publish_id) {
            this.publish_id = publish_id;
        }

        public String getVarieties_id() {
            return varieties_id;
        }

        public void setVarieties_id(String varieties_id) {
            this.varieties_id = varieties_id;
        }

        public String getAudit_id() {
            return audit_id;
        }

        public void setAudit_id(String audit_id) {
            this.audit_id = audit_id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public String getPrice_count() {
            return price_count;
        }

        public void setPrice_count(String price_count) {
            this.price_count = price_count;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getProducing_area() {
            return producing_area;
        }

        public void setProducing_area(String producing_area) {
            this.producing_area = producing_area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getSales_channel() {
            return sales_channel;
        }

        public void setSales_channel(String sales_channel) {
            this.sales_channel = sales_channel;
        }

        public String getDispatch_type() {
            return dispatch_type;
        }

        public void setDispatch_type(String dispatch_type) {
            this.dispatch_type = dispatch_type;
        }

        public String getSingle_price() {
            return single_price;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public String getStorage_methods() {
            return storage_methods;
        }

        public void setStorage_methods(String storage_methods) {
            this.storage_methods = storage_methods;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getSort_index() {
            return sort_index;
        }

        public void setSort_index(String sort_index) {
            this.sort_index = sort_index;
        }

        /**
         * Returns the raw text exactly as set, possibly null.
         */
        public String getMin_purchase_amount() {
            return min_purchase_amount;
        }

        public void setMin_purchase_amount(String min_purchase_amount) {
            this.min_purchase_amount = min_purchase_amount;
        }
    }

    /**
     * Mirrors UnderstockListBean field for field; if the two shapes must stay alike, a field added
     * to one needs adding to the other.
     */
    public static class BuyListBean {
        /**
         * This id is separate from the other id fields, and no code ties them together.
         */
        private String id;

        private String product_id;

        private String provider_id;

        private String name;

        private String pic_url;

        private String publish_id;

        private String varieties_id;

        private String audit_id;

        /**
         * Text, not a number; an empty string and null are both possible, and neither is rejected.
         */
        private String count;

        private String unit;

        private String price_unit;

        private String price_count;

        private String specifications;

        private String producing_area;

        private String company_id;

        private String city_id;

        private String sales_channel;

        private String dispatch_type;

        /**
         * Same text-only price as in the understock rows, with the same parsing needs before any
         * calculation.
         */
        private String single_price;

        private String storage_methods;

        private String status;

        private String create_time;

        private String update_time;

        /**
         * Text ordering applies here too: "10" sorts before "9" under String comparison.
         */
        private String sort_index;

        /**
         * The minimum stays unparsed text, and setCount never checks count against it.
         */
        private String min_purchase_amount;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProvider_id() {
            return provider_id;
        }

        public void setProvider_id(String provider_id) {
            this.provider_id = provider_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPublish_id() {
            return publish_id;
        }

        public void setPublish_id(String publish_id) {
            this.publish_id = publish_id;
        }

        public String getVarieties_id() {
            return varieties_id;
        }

        public void setVarieties_id(String varieties_id) {
            this.varieties_id = varieties_id;
        }

        public String getAudit_id() {
            return audit_id;
        }

        public void setAudit_id(String audit_id) {
            this.audit_id = audit_id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public String getPrice_count() {
            return price_count;
        }

        public void setPrice_count(String price_count) {
            this.price_count = price_count;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getProducing_area() {
            return producing_area;
        }

        public void setProducing_area(String producing_area) {
            this.producing_area = producing_area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getSales_channel() {
            return sales_channel;
        }

        public void setSales_channel(String sales_channel) {
            this.sales_channel = sales_channel;
        }

        public String getDispatch_type() {
            return dispatch_type;
        }

        public void setDispatch_type(String dispatch_type) {
            this.dispatch_type = dispatch_type;
        }

        public String getSingle_price() {
            return single_price;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public String getStorage_methods() {
            return storage_methods;
        }

        public void setStorage_methods(String storage_methods) {
            this.storage_methods = storage_methods;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getSort_index() {
            return sort_index;
        }

        public void setSort_index(String sort_index) {
            this.sort_index = sort_index;
        }

        /**
         * Returns the stored text unchanged, possibly null.
         */
        public String getMin_purchase_amount() {
            return min_purchase_amount;
        }

        public void setMin_purchase_amount(String min_purchase_amount) {
            this.min_purchase_amount = min_purchase_amount;
        }
    }
}

/*
 * Holds one page of orders as plain bean fields for JSON binding: a list of OrderInfo, each with
 * its SkuInfo lines, and a total count. Besides its data, OrderInfo has two public mutable fields
 * that keep per-order display state, a seconds counter and a java.util.Timer, which list code
 * changes after the page is bound. Numbers come in mixed forms: order amounts are double, most
 * counts, weights and prices are String, and two line prices are boxed Double. No class here
 * validates or converts a value.
 */
package com.norretix.shyc.bean.beannew;

import java.util.List;
import java.util.Timer;

/**
 * One page of the old order list, read with fastjson in AllOrderFragment.
 */
public class OrderListDetailBean {
    /**
     * page_list is null when the key is absent; total_num is held apart from page_list.size(), and
     * nothing here keeps the two in step.
     */
    private List<OrderInfo> page_list;
    private int total_num;

    public List<OrderInfo> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<OrderInfo> page_list) {
        this.page_list = page_list;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    /**
     * One order of the list. remaining_time (seconds left to pay, from the JSON key of that name) and
     * timer are public because the list adapter counts down in place and cancels the timer when the
     * page is reloaded. The timer is not data and is never serialized.
     */
    public static class OrderInfo {
        /**
         * Null, not empty, when the order has no detail_list key.
         */
        private List<SkuInfo> detail_list;
        /**
         * goods_num, id and status are Strings, so compare them with equals rather than ==; status
         * here is text, unlike the int status of the new API beans.
         */
        private String goods_num;
        private String id;
        private String order_no;
        private String pay_out_trade_no;
        private String pay_type;
        /**
         * The three amounts are binary doubles, so sums can carry tiny errors (0.1 + 0.2 is not
         * exactly 0.3); round when formatting for display.
         */
        private double purchase_total_amount;
        private double refund_amount;
        private String status;
        private double total_amount;

        /**
         * Has no accessor, so the binder sets the public field directly; it is 0 when absent, and
         * once code counts it down in place the bound value is gone until the page is bound again.
         */
        public int remaining_time;
        /**
         * A java.util.Timer runs its tasks on its own background thread, so a task that changes
         * remaining_time does so off the main thread; with a repeating task scheduled, that thread
         * keeps running until cancel() is called.
         */
        public transient Timer timer;

        public List<SkuInfo> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<SkuInfo> detail_list) {
            this.detail_list = detail_list;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPay_out_trade_no() {
            return pay_out_trade_no;
        }

        public void setPay_out_trade_no(String pay_out_trade_no) {
            this.pay_out_trade_no = pay_out_trade_no;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public double getPurchase_total_amount() {
            return purchase_total_amount;
        }

        public void setPurchase_total_amount(double purchase_total_amount) {
            this.purchase_total_amount = purchase_total_amount;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * price and real_price are null until known; the adapter checks both before taking the difference.
         */
        public static class SkuInfo {
            /**
             * count, estimate_weight and real_weight are Strings and must be parsed before any
             * arithmetic; each is null when absent.
             */
            private String count;
            private String estimate_weight;
            /**
             * is_patch and is_replenishment are flags held as Strings, not booleans; the values
             * they take are not defined here.
             */
            private String is_patch;
            private String is_replenishment;
            private String pic_url;
            /**
             * Boxed Double: unboxing a null one, e.g. double p = getPrice() when the key was
             * absent, throws NullPointerException.
             */
            private Double price;
            private String price_unit;
            private String product_name;
            /**
             * purchase_price and single_price are Strings, unlike the boxed price and real_price.
             */
            private String purchase_price;
            private Double real_price;
            private String real_weight;
            private String single_price;
            private String sku_name;
            private String unit;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getEstimate_weight() {
                return estimate_weight;
            }

            public void setEstimate_weight(String estimate_weight) {
                this.estimate_weight = estimate_weight;
            }

            public String getIs_patch() {
                return is_patch;
            }

            public void setIs_patch(String is_patch) {
                this.is_patch = is_patch;
            }

            public String getIs_replenishment() {
                return is_replenishment;
            }

            public void setIs_replenishment(String is_replenishment) {
                this.is_replenishment = is_replenishment;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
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

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public Double getReal_price() {
                return real_price;
            }

            public void setReal_price(Double real_price) {
                this.real_price = real_price;
            }

            public String getReal_weight() {
                return real_weight;
            }

            public void setReal_weight(String real_weight) {
                this.real_weight = real_weight;
            }

            public String getSingle_price() {
                return single_price;
            }

            public void setSingle_price(String single_price) {
                this.single_price = single_price;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}

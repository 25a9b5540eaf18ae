/*
 * The outer class groups one order's parts side by side: the header in OrderBean, the goods lines
 * in OrderDetails, the money breakdown in FeeListBean, payment references in PayInfoBean and
 * PaymentOrderInfoBean, an after-sale summary and the delivery address. All are plain holders that
 * fastjson fills through their setters, except remaining_time, which is written as a field. After
 * parsing, screens change only remaining_time and the afterSale and belong flags on lines. No
 * class declares serialVersionUID, so Java derives one from each class's members, and any field
 * change makes bytes written under the earlier shape unreadable.
 */
package com.norretix.shyc.bean.beannew;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one order (old API), read with fastjson in OrderDetailsActivity and OrderCommitActivity.
 * It is handed to ApplyAfterSaleActivity as an Intent extra, so it and every nested class are
 * Serializable. remaining_time (seconds left to pay) is a public field because the screen counts it
 * down in place.
 */
public class OrderDetailBean implements Serializable {
    /**
     * A double that reads 0 when the key is absent, so a missing allowance and a zero allowance
     * look the same.
     */
    private double able_use_allowance;
    /**
     * JSON keys here mix camelCase (afterMoney, afterSaleInfo, paymentOrderInfo, shippingAddress)
     * with snake_case. The setter names carry that exact spelling, so keep it when renaming or the
     * value stops binding.
     */
    private String afterMoney;
    /**
     * afterMoney is text, while afterSaleInfo carries after_sale_money as a double; they are
     * separate keys, and nothing here keeps them equal.
     */
    private AfterSaleInfoBean afterSaleInfo;
    /**
     * A single nested object, not an array, and null when the answer omits it, so read its amounts
     * through a null check.
     */
    private FeeListBean fee_list;
    /**
     * An int flag that reads 0 when absent; this class interprets no other value.
     */
    private int is_exists_online_pay;
    private OrderBean order;
    /**
     * Null when the answer has no order_detail key. Every element type must stay Serializable, or
     * writing the Intent extra fails.
     */
    private List<OrderDetails> order_detail;
    private String order_notice;
    /**
     * pay_info and paymentOrderInfo are separate objects: one carries the text payment reference,
     * the other the paid total.
     */
    private PayInfoBean pay_info;
    private PaymentOrderInfoBean paymentOrderInfo;
    private ShippingAddressBean shippingAddress;

    /**
     * Seconds left to pay. Filled from the JSON key "remaining_time" and decremented by the countdown.
     */
    public int remaining_time;

    public double getAble_use_allowance() {
        return able_use_allowance;
    }

    public void setAble_use_allowance(double able_use_allowance) {
        this.able_use_allowance = able_use_allowance;
    }

    public String getAfterMoney() {
        return afterMoney;
    }

    public void setAfterMoney(String afterMoney) {
        this.afterMoney = afterMoney;
    }

    public AfterSaleInfoBean getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public void setAfterSaleInfo(AfterSaleInfoBean afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    public FeeListBean getFee_list() {
        return fee_list;
    }

    public void setFee_list(FeeListBean fee_list) {
        this.fee_list = fee_list;
    }

    public int getIs_exists_online_pay() {
        return is_exists_online_pay;
    }

    public void setIs_exists_online_pay(int is_exists_online_pay) {
        this.is_exists_online_pay = is_exists_online_pay;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<OrderDetails> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetails> order_detail) {
        this.order_detail = order_detail;
    }

    public String getOrder_notice() {
        return order_notice;
    }

    public void setOrder_notice(String order_notice) {
        this.order_notice = order_notice;
    }

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayInfoBean pay_info) {
        this.pay_info = pay_info;
    }

    public PaymentOrderInfoBean getPaymentOrderInfo() {
        return paymentOrderInfo;
    }

    public void setPaymentOrderInfo(PaymentOrderInfoBean paymentOrderInfo) {
        this.paymentOrderInfo = paymentOrderInfo;
    }

    public ShippingAddressBean getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddressBean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * Null when the answer leaves out afterSaleInfo; its two values are read independently of
     * afterMoney.
     */
    public static class AfterSaleInfoBean implements Serializable {
        private double after_sale_money;
        /**
         * An int that reads 0 when absent; the class attaches no meaning to other values.
         */
        private int hasAfterSale;

        public double getAfter_sale_money() {
            return after_sale_money;
        }

        public void setAfter_sale_money(double after_sale_money) {
            this.after_sale_money = after_sale_money;
        }

        public int getHasAfterSale() {
            return hasAfterSale;
        }

        public void setHasAfterSale(int hasAfterSale) {
            this.hasAfterSale = hasAfterSale;
        }
    }

    /**
     * The amounts are binary doubles, so sums can carry tiny errors: 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format to two decimals before showing or comparing them.
     */
    public static class FeeListBean implements Serializable {
        private double dispatch_sum;
        private double product_amount;
        private double reduce_amount;
        private double refund_dispatch;
        private double service_price;
        private double total_amount;

        public double getDispatch_sum() {
            return dispatch_sum;
        }

        public void setDispatch_sum(double dispatch_sum) {
            this.dispatch_sum = dispatch_sum;
        }

        public double getProduct_amount() {
            return product_amount;
        }

        public void setProduct_amount(double product_amount) {
            this.product_amount = product_amount;
        }

        public double getReduce_amount() {
            return reduce_amount;
        }

        public void setReduce_amount(double reduce_amount) {
            this.reduce_amount = reduce_amount;
        }

        public double getRefund_dispatch() {
            return refund_dispatch;
        }

        public void setRefund_dispatch(double refund_dispatch) {
            this.refund_dispatch = refund_dispatch;
        }

        public double getService_price() {
            return service_price;
        }

        public void setService_price(double service_price) {
            this.service_price = service_price;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }
    }

    /**
     * Order header. Its id and shipping_address_id are text ids, compared with equals.
     */
    public static class OrderBean implements Serializable {
        private String activity;
        private String dispatch_end;
        /**
         * dispatch_id and the dispatch window bounds are kept as text exactly as sent, so
         * comparing start and end needs parsing first.
         */
        private String dispatch_id;
        private String dispatch_start;
        private String id;
        private String note;
        /**
         * order_no and id are separate text values here, and nothing in the class ties one to the
         * other.
         */
        private String order_no;
        /**
         * order_time, ship_date and ship_week are kept as text in whatever format the server
         * sends; this class parses none of them.
         */
        private String order_time;
        /**
         * pay_type and status are codes held as Strings, so compare them with equals, not ==, and
         * allow for null when the key is absent.
         */
        private String pay_type;
        /**
         * The four amounts are doubles that read 0 when their keys are absent.
         */
        private double product_total_amount;
        private double purchase_product_total_amount;
        private double purchase_total_amount;
        /**
         * refund_amount and the FeeListBean amounts are parsed from different keys, so this class
         * does not keep them consistent.
         */
        private double refund_amount;
        private String ship_date;
        private String ship_week;
        private String shipping_address_id;
        private String status;

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getDispatch_end() {
            return dispatch_end;
        }

        public void setDispatch_end(String dispatch_end) {
            this.dispatch_end = dispatch_end;
        }

        public String getDispatch_id() {
            return dispatch_id;
        }

        public void setDispatch_id(String dispatch_id) {
            this.dispatch_id = dispatch_id;
        }

        public String getDispatch_start() {
            return dispatch_start;
        }

        public void setDispatch_start(String dispatch_start) {
            this.dispatch_start = dispatch_start;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public double getProduct_total_amount() {
            return product_total_amount;
        }

        public void setProduct_total_amount(double product_total_amount) {
            this.product_total_amount = product_total_amount;
        }

        public double getPurchase_product_total_amount() {
            return purchase_product_total_amount;
        }

        public void setPurchase_product_total_amount(double purchase_product_total_amount) {
            this.purchase_product_total_amount = purchase_product_total_amount;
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

        public String getShip_date() {
            return ship_date;
        }

        public void setShip_date(String ship_date) {
            this.ship_date = ship_date;
        }

        public String getShip_week() {
            return ship_week;
        }

        public void setShip_week(String ship_week) {
            this.ship_week = ship_week;
        }

        public String getShipping_address_id() {
            return shipping_address_id;
        }

        public void setShipping_address_id(String shipping_address_id) {
            this.shipping_address_id = shipping_address_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One line of the order. OrderCommitActivityNew also builds these by hand for the goods being
     * ordered. afterSale marks the lines chosen for an after-sale request; belong is false for lines
     * that do not belong to this order. price and real_price are the estimated and weighed amounts
     * (null until weighed).
     */
    public static class OrderDetails implements Serializable {
        /**
         * count and the weights are text, while price and real_price are Double, so arithmetic
         * across them needs parsing plus a null check on the boxed values.
         */
        private String count;
        private String estimate_weight;
        private String is_patch;
        /**
         * is_patch and is_replenishment are flags held as text; compare them with equals and treat
         * null as the key being absent.
         */
        private String is_replenishment;
        private String pic_url;
        private Double price;
        private String price_unit;
        private String product_name;
        private String purchase_price;
        /**
         * Unboxing a null real_price, as in arithmetic or when passing it as a double, throws
         * NullPointerException, so test for null before any arithmetic.
         */
        private Double real_price;
        private String real_weight;
        /**
         * single_price and purchase_price are text, so a value like "12.50" must be parsed before
         * it is multiplied by a parsed count: 12.50 × 3 = 37.50.
         */
        private String single_price;
        private String sku_id;
        private String sku_name;
        private String unit;
        /**
         * Both flags are primitives that default to false, so a line parsed without these keys
         * reads as unchosen and as not belonging; code that builds lines by hand must set belong
         * to true itself. Intent extras are marshalled, so the receiving screen works on a copy,
         * and flags it sets do not reach the sender's object.
         */
        private boolean afterSale;
        private boolean belong;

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

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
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

        public boolean isAfterSale() {
            return afterSale;
        }

        public void setAfterSale(boolean afterSale) {
            this.afterSale = afterSale;
        }

        public boolean isBelong() {
            return belong;
        }

        public void setBelong(boolean belong) {
            this.belong = belong;
        }
    }

    /**
     * Holds one text value, pay_out_trade_no. The parent's getPay_info returns null when the
     * answer has no pay_info key, so check it before reading.
     */
    public static class PayInfoBean implements Serializable {
        private String pay_out_trade_no;

        public String getPay_out_trade_no() {
            return pay_out_trade_no;
        }

        public void setPay_out_trade_no(String pay_out_trade_no) {
            this.pay_out_trade_no = pay_out_trade_no;
        }
    }

    public static class PaymentOrderInfoBean implements Serializable {
        /**
         * Reads 0 when the object is present without this key. When the paymentOrderInfo key
         * itself is missing, the parent's getter returns null, so check that first.
         */
        private double actually_paid_total;

        public double getActually_paid_total() {
            return actually_paid_total;
        }

        public void setActually_paid_total(double actually_paid_total) {
            this.actually_paid_total = actually_paid_total;
        }
    }

    public static class ShippingAddressBean implements Serializable {
        /**
         * mobile is kept as text, so leading zeros or a plus sign survive unchanged.
         */
        private String mobile;
        private String name;
        /**
         * The address comes as one composed string, with no separate region fields to rebuild or
         * reformat it from.
         */
        private String whole_address;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWhole_address() {
            return whole_address;
        }

        public void setWhole_address(String whole_address) {
            this.whole_address = whole_address;
        }
    }
}

/*
 * Holds one order's detail as plain fields with getter and setter pairs, so a bean-style JSON
 * binder can fill it by property name and screens can read it back. The order owns a list of Item
 * lines and one PaymentBean, RefundmentBean and ShippingBean each. None of these classes computes,
 * converts or checks a value; each accessor only stores or returns its field. Binding goes by
 * accessor name, so renaming a getter or setter changes which key it matches. Getters hand out the
 * stored references, so a list taken from getItems is the order's own list.
 */
package com.norretix.shyc.bean.beannew;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one order (new API), read with fastjson in OrderDetailsActivityNew. Amounts such as
 * grand_total and refund_total are in fen.
 */
public class OrderDetailBeanNew {
    /**
     * coupon, created and discount are kept as the text received, with no parsing to numbers or
     * dates, and are null when their key is absent.
     */
    private String coupon;
    private String created;
    private String discount;
    /**
     * An int that stays 0 when the key is missing, so a missing total reads the same as a zero
     * total.
     */
    private int grand_total;
    private int id;
    /**
     * Null, not empty, when the answer has no items key, so code that loops over the lines has to
     * check for null first.
     */
    private ArrayList<Item> items;
    private String note;
    private String order_no;
    /**
     * payment, refundment and shipping are each null when their key is absent; reading a field
     * through them needs a null check.
     */
    private PaymentBean payment;
    /**
     * The refund is held in two shapes: this int and RefundmentBean.amount as a String, so
     * comparing them needs the string parsed first.
     */
    private int refund_total;
    private RefundmentBean refundment;
    private ShippingBean shipping;
    /**
     * shipping_discount, shipping_total and total are Strings while grand_total is an int, so any
     * sum or comparison across them needs parsing and matching units.
     */
    private String shipping_discount;
    private String shipping_total;
    /**
     * An int code whose values are not defined in this class; 0 both when sent as 0 and when the
     * key is absent.
     */
    private int status;
    private String total;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(int grand_total) {
        this.grand_total = grand_total;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this order's lines
     * for every other holder of the bean.
     */
    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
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

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public int getRefund_total() {
        return refund_total;
    }

    public void setRefund_total(int refund_total) {
        this.refund_total = refund_total;
    }

    public RefundmentBean getRefundment() {
        return refundment;
    }

    public void setRefundment(RefundmentBean refundment) {
        this.refundment = refundment;
    }

    public ShippingBean getShipping() {
        return shipping;
    }

    public void setShipping(ShippingBean shipping) {
        this.shipping = shipping;
    }

    public String getShipping_discount() {
        return shipping_discount;
    }

    public void setShipping_discount(String shipping_discount) {
        this.shipping_discount = shipping_discount;
    }

    public String getShipping_total() {
        return shipping_total;
    }

    public void setShipping_total(String shipping_total) {
        this.shipping_total = shipping_total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One sku line of an order. id is the sku id; unit_price is in fen. amount is the ordered number,
     * count the weighed quantity and price_count the weighed number of charge units. OrderListDetailBeanNew.Item
     * has the same shape and extends this class.
     */
    public static class Item {
        /**
         * amount is an int and holds whole numbers only; count and price_count are doubles and can
         * hold fractions such as 1.25.
         */
        private int amount;
        private double count;
        private String count_unit;
        private String fullname;
        /**
         * Null when the key is absent; otherwise the list as bound.
         */
        private List<String> group_tags;
        private int id;
        private String image;
        private double price_count;
        private String unit;
        /**
         * Unlike the other numbers of the line, unit_price is a String, so arithmetic needs it
         * parsed; it is null when absent.
         */
        private String unit_price;
        /**
         * 0 when the key is missing, the same as an explicit 0.
         */
        private int unit_ratio;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }

        public String getCount_unit() {
            return count_unit;
        }

        public void setCount_unit(String count_unit) {
            this.count_unit = count_unit;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public List<String> getGroup_tags() {
            return group_tags;
        }

        public void setGroup_tags(List<String> group_tags) {
            this.group_tags = group_tags;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getPrice_count() {
            return price_count;
        }

        public void setPrice_count(double price_count) {
            this.price_count = price_count;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public int getUnit_ratio() {
            return unit_ratio;
        }

        public void setUnit_ratio(int unit_ratio) {
            this.unit_ratio = unit_ratio;
        }
    }

    /**
     * The paid amount is a String here, unlike the int totals of the order; trade_no is also kept
     * as text.
     */
    public static class PaymentBean {
        private String amount;
        private String name;
        private String trade_no;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }

    /**
     * Carries one refund amount as a String.
     */
    public static class RefundmentBean {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * All six fields are Strings; date and time stay separate texts and are not parsed into date
     * types; each is null when absent.
     */
    public static class ShippingBean {
        private String address;
        private String area;
        private String date;
        private String mobile;
        private String name;
        private String time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

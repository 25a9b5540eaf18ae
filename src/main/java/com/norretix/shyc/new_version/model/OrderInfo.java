package com.norretix.shyc.new_version.model;

/**
 * Order preview / placed order of the new flow. The amounts (fen) sit in fees, an object of
 * the same shape; order holds the placed order's id and total.
 */
public class OrderInfo {
    private String total;
    private String discount;
    private String shipping_total;
    private String shipping_discount;
    private String grand_total;
    private OrderInfo fees;
    private OrderBean order;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getShipping_total() {
        return shipping_total;
    }

    public void setShipping_total(String shipping_total) {
        this.shipping_total = shipping_total;
    }

    public String getShipping_discount() {
        return shipping_discount;
    }

    public void setShipping_discount(String shipping_discount) {
        this.shipping_discount = shipping_discount;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public OrderInfo getFees() {
        return fees;
    }

    public void setFees(OrderInfo fees) {
        this.fees = fees;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {
        private int id;
        private String grand_total;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }
    }
}

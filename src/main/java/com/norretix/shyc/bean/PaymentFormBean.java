/*
 * Holds one payment form's details as a plain bean. It keeps order and payment numbers, contact
 * and seller text, and status and creation time as strings, and seven money values as doubles. It
 * only stores and returns them; nothing here derives any value or checks that paymentTotalAmount
 * matches the other amounts.
 */
package com.norretix.shyc.bean;

/**
 * Unlike AfterSaleBean, this class does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
public class PaymentFormBean {

    /**
     * The money fields are primitive doubles that default to 0.0, so a missing amount reads as
     * zero rather than null.
     */
    private double paymentTotalAmount;
    private String order_pay_no;
    private String order_no;
    private String concat_person;
    private String concat_phone;
    private String seller_name;
    /**
     * status and is_app are kept as strings rather than enums or booleans, so any text is accepted
     * and callers must compare the values themselves.
     */
    private String status;
    private String order_id;
    /**
     * create_time is raw text; nothing here parses or formats it.
     */
    private String create_time;
    private double orderMoney;
    private double damageMoney;
    private double additionMoney;
    private double dispatchMoney;
    private double promotionMoney;
    /**
     * If callers add these doubles, binary fractions show through: 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing or comparing amounts.
     */
    private double payForMoney;
    private String is_app;

    public double getPaymentTotalAmount() {
        return paymentTotalAmount;
    }

    public void setPaymentTotalAmount(double paymentTotalAmount) {
        this.paymentTotalAmount = paymentTotalAmount;
    }

    public String getOrder_pay_no() {
        return order_pay_no;
    }

    public void setOrder_pay_no(String order_pay_no) {
        this.order_pay_no = order_pay_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getConcat_person() {
        return concat_person;
    }

    public void setConcat_person(String concat_person) {
        this.concat_person = concat_person;
    }

    public String getConcat_phone() {
        return concat_phone;
    }

    public void setConcat_phone(String concat_phone) {
        this.concat_phone = concat_phone;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public double getDamageMoney() {
        return damageMoney;
    }

    public void setDamageMoney(double damageMoney) {
        this.damageMoney = damageMoney;
    }

    public double getAdditionMoney() {
        return additionMoney;
    }

    public void setAdditionMoney(double additionMoney) {
        this.additionMoney = additionMoney;
    }

    public double getDispatchMoney() {
        return dispatchMoney;
    }

    public void setDispatchMoney(double dispatchMoney) {
        this.dispatchMoney = dispatchMoney;
    }

    public double getPromotionMoney() {
        return promotionMoney;
    }

    public void setPromotionMoney(double promotionMoney) {
        this.promotionMoney = promotionMoney;
    }

    public double getPayForMoney() {
        return payForMoney;
    }

    public void setPayForMoney(double payForMoney) {
        this.payForMoney = payForMoney;
    }

    public String getIs_app() {
        return is_app;
    }

    public void setIs_app(String is_app) {
        this.is_app = is_app;
    }
}

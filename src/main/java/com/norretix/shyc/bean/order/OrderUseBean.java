/*
 * Groups one order's header values with its display rows. The fields are filled from keys of the
 * same name and read back unchanged.
 */
package com.norretix.shyc.bean.order;

import java.util.List;

/**
 * One order of the old order tabs with its goods rows (list). Amounts are sent as strings;
 * count is the number of pieces.
 */
public class OrderUseBean {
    private String list_id;
    private String list_status;
    private String order_no;
    /**
     * A double although it counts pieces, so a reply of 3 reads back as 3.0. Cast or format it
     * before showing it as a whole number.
     */
    private double count;
    private String total_amount;
    private String real_payment;
    /**
     * Bound to the key spelled all_refound_money. Renaming the field or its accessors would stop
     * the value from being filled.
     */
    private String all_refound_money;
    /**
     * The Order rows in display order, with store headers interleaved among goods. The list is
     * null when the key is absent.
     */
    private List<Order> list;

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getList_status() {
        return list_status;
    }

    public void setList_status(String list_status) {
        this.list_status = list_status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getReal_payment() {
        return real_payment;
    }

    public void setReal_payment(String real_payment) {
        this.real_payment = real_payment;
    }

    public String getAll_refound_money() {
        return all_refound_money;
    }

    public void setAll_refound_money(String all_refound_money) {
        this.all_refound_money = all_refound_money;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}

/*
 * Collects the order header and its lines for one request. The caller sets each field, then Gson
 * writes the object with the field names as keys and the lines nested as an array of
 * CartCommitItemBean. Nothing is checked or computed here, so the caller must work out the totals.
 */
package com.norretix.shyc.bean.order;

import java.util.List;

/**
 * Body of the cart commit request, built by hand and serialised with Gson: the field names
 * are the JSON keys. Amounts and counts travel as strings.
 */
public class CartCommitRequestBody {
    /**
     * A field left unset is null. Gson by default leaves null fields out of the JSON, so the key
     * is then missing rather than empty.
     */
    private String shipping_address_id;
    private String order_date;
    private String status;
    private String sys_version;
    /**
     * A string, so the caller chooses the number formatting that is sent.
     */
    private String total_amount;
    private String total_count;
    /**
     * Written as a JSON array in list order. An empty list gives [], while null drops the key.
     */
    private List<CartCommitItemBean> order_detail;

    public String getShipping_address_id() {
        return shipping_address_id;
    }

    public void setShipping_address_id(String shipping_address_id) {
        this.shipping_address_id = shipping_address_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSys_version() {
        return sys_version;
    }

    public void setSys_version(String sys_version) {
        this.sys_version = sys_version;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public List<CartCommitItemBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<CartCommitItemBean> order_detail) {
        this.order_detail = order_detail;
    }
}

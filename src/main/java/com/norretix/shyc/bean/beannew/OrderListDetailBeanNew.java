package com.norretix.shyc.bean.beannew;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list of the new API, read with fastjson in AllOrderFragmentNew: the answer carries the
 * orders in list, and each element is an order of the same class. Amounts are in fen.
 */
public class OrderListDetailBeanNew {
    private int grand_total;
    private int id;
    private int item_count;
    private ArrayList<Item> items;
    private List<OrderListDetailBeanNew> list;
    private String order_no;
    private int refund_total;
    private int status;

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

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public List<OrderListDetailBeanNew> getList() {
        return list;
    }

    public void setList(List<OrderListDetailBeanNew> list) {
        this.list = list;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getRefund_total() {
        return refund_total;
    }

    public void setRefund_total(int refund_total) {
        this.refund_total = refund_total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An order line; the same shape as in the order detail.
     */
    public static class Item extends OrderDetailBeanNew.Item {
    }
}

package com.norretix.shyc.bean.beannew;

/**
 * Answer of committing the cart, read with fastjson: the id of the new order.
 */
public class ShoppingCartCommitBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

/*
 * Confirm or cancel callbacks; confirm passes an order id, an order code and a payment id.
 */
package com.norretix.shyc.base.interface_listener;

public interface TransDoubleClickListener {
    void clickSure(String order_id,String order_code,String payId);

    void clickCancel();
}

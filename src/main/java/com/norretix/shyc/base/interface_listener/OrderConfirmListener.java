/*
 * Callbacks for order actions keyed by order id, some also by order number. cancelOrder is
 * overloaded so a caller can also pass the order detail bean.
 */
package com.norretix.shyc.base.interface_listener;

import com.norretix.shyc.bean.beannew.OrderListDetailBeanNew;

public interface OrderConfirmListener {
    void payConfirm(String orderId, String orderNo);

    //待确认（待收货） 确认收货
    void orderConfirm(String orderId);

    //待分拣 取消订单
    void cancelOrder(String orderId, String orderNo);

    void cancelOrder(String orderId, String orderNo, OrderListDetailBeanNew orderListDetailBean);

    //关闭
    void closeOrder(String orderId);
}

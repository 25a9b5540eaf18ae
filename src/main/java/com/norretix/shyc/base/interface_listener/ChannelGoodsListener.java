/*
 * Callbacks a row fires to add or remove a good, or to report a type change.
 */
package com.norretix.shyc.base.interface_listener;

public interface ChannelGoodsListener {
    void plus(int position,String goodId);
    void minus(int position,String goodId);
    void typeChange(int positon,String msg);
}

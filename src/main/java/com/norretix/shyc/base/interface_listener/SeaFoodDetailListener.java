/*
 * Row callbacks to add or remove a good, open the detail for a position, or report a type change.
 */
package com.norretix.shyc.base.interface_listener;

public interface SeaFoodDetailListener {
    void plus(int position,String goodId);
    void minus(int position,String goodId);
    void goDeatil(int positon);
    void typeChange(int positon,String msg);
}

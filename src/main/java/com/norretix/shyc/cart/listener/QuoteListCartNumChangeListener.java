/*
 * Single callback reporting that the quantity text of the row at position has changed.
 */
package com.norretix.shyc.cart.listener;

public interface QuoteListCartNumChangeListener {
    void onItemNumChange(int position,String num);
}

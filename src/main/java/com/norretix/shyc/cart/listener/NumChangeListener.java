/*
 * Quantity callbacks for a list row, giving its position and the new value as text.
 */
package com.norretix.shyc.cart.listener;

public interface NumChangeListener {
    void plus(int position, String s);

    void minus(int position, String s);
}

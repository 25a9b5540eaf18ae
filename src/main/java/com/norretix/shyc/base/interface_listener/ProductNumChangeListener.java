/*
 * Callbacks to increase or decrease a good's count at a list position.
 */
package com.norretix.shyc.base.interface_listener;

public interface ProductNumChangeListener {
    void plus(int position, String goodId);

    void minus(int position, String goodId);
}

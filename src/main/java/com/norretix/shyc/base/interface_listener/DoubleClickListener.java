/*
 * Pair of callbacks for a confirm or cancel choice, neither passing any data.
 */
package com.norretix.shyc.base.interface_listener;

public interface DoubleClickListener {
    void clickSure();

    void clickCancel();
}

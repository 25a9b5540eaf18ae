/*
 * Callback for a click that carries no position or other data.
 */
package com.norretix.shyc.base.interface_listener;

public interface OnItemClickListener1 {
    void click();
}

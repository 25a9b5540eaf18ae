/*
 * Callback that reports which list position was clicked.
 */
package com.norretix.shyc.base.interface_listener;

public interface DateItemClickListener {
    void click(int position);
}

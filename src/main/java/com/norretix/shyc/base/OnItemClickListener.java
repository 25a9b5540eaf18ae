package com.norretix.shyc.base;

/**
 * Callback for a list item click; pos identifies the clicked item.
 */
public interface OnItemClickListener {
    /**
     * item的click
     *
     * @param pos
     */
    void click(long pos);
}

/*
 * Callback for address rows: itemClick gets a row position, setDefault an int.
 */
package com.norretix.shyc.mine;

public interface OnItemClickListener {

    public void itemClick(int position);

    public void setDefault(int i);
}

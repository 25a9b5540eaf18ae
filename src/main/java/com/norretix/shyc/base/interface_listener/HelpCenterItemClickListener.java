/*
 * Callback that reports a selected child row by its group and child positions.
 */
package com.norretix.shyc.base.interface_listener;

public interface HelpCenterItemClickListener {
    void onChildItemSelected(int groupPosition, int childPosition);
}

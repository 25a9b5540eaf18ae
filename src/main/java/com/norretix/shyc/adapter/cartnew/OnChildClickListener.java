/*
 * Callback for a tap on a child row and its two positions.
 */
package com.norretix.shyc.adapter.cartnew;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View v, int groupPosition, int childPosition);
}

/*
 * Callback for a tap on a group row and its position.
 */
package com.norretix.shyc.adapter.cartnew;

import android.view.View;

public interface OnGroupClickListener {
    void onGroupItemClick(View v, int gropPosition);
}

/*
 * Cart callbacks addressed by a single position: selection, deletion and quantity changes passed
 * as text, where plus also says whether a refresh may follow.
 */
package com.norretix.shyc.cart.listener;

public interface CartNumChangeListenerNew {
    void onParentItemSelected(int parentItemPos, boolean isChecked);

    void onChildItemSelected(int classPos, boolean isChecked);

    void onClassSelected(int classPos, boolean isChecked);

    void onDeleteItemClick(int classPos);

    void plus(int parentPos, String num, boolean isCanRefresh);

    void minus(int parentPos, String num);

}

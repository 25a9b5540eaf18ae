/*
 * Callbacks for a cart laid out in three index levels (class, parent and child): selection at each
 * level, deleting a child, and quantity changes passed as text.
 */
package com.norretix.shyc.cart.listener;

public interface CartNumChangeListener {
    void onParentItemSelected(int parentItemPos ,int classPos ,boolean isChecked);

    void onChildItemSelected(int parentItemPos ,int classPos , int childItemPos , boolean isChecked);

    void onClassSelected(int classPos , boolean isChecked);

    void onDeleteItemClick(int parentPos,int classPos ,int childItemPos);

    void plus(int parentPos,int classPos,int childPos,String num);

    void minus(int parentPos,int classPos ,int childPos,String num);

}

/*
 * Cart callbacks addressed by parent and child positions: selecting a parent or child, deleting a
 * child, and quantity changes passed as text.
 */
package com.norretix.shyc.cart.listener;

public interface ShoppingCarItemSelectedListener {
	void onParentItemSelected(int parentItemPos ,boolean isChecked);

	void onChildItemSelected(int parentItemPos , int childItemPos , boolean isChecked);

	void onDeleteItemClick(int parentItemPos ,int childItemPos);

	void plus(int parentPos,int childPos,String str);

	void minus(int parentPos,int childPos,String str);

}

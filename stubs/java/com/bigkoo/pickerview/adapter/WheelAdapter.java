// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.adapter;

/** The items a WheelView shows, in order. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}

// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

/** The app only declares fields of this type and never builds one. */
public class OptionsPickerView<T> {
}

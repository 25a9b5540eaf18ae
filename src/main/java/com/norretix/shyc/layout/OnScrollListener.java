package com.norretix.shyc.layout;

/**
 * Vertical scroll position of a SlideScrollView, reported on every scroll change.
 */
public interface OnScrollListener {
    void onScroll(int scrollY);
}

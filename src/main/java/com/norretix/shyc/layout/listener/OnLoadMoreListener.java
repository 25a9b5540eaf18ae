/*
 * Callback interface whose single method signals a load-more request.
 */
package com.norretix.shyc.layout.listener;

public interface OnLoadMoreListener {

    void onloadMore();
}

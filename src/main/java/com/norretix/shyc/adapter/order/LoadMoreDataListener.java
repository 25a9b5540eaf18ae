/*
 * Callback interface with a single no-argument method for requesting more data.
 */
package com.norretix.shyc.adapter.order;

/**
 *
 * 加载更多回调
 *
 */
public interface LoadMoreDataListener {
    void loadMoreData();
}

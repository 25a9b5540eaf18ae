/*
 * Row callbacks for search results: quantity changes as text, and a request to open a store by id.
 */
package com.norretix.shyc.cart.listener;

public interface SearchResultListener {

    void plus(int position, String num);
    void minus(int position, String num);
    void toStore(String storeId);
}

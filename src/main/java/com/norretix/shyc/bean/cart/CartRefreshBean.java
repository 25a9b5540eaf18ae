package com.norretix.shyc.bean.cart;

/**
 * Answer of the cart refresh (getCartRefresh), read by Gson. Callers only react to success, so it
 * carries no fields.
 */
public class CartRefreshBean {
}

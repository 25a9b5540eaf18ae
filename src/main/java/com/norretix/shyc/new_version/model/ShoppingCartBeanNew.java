package com.norretix.shyc.new_version.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of cart/query: the valid lines (cart) and the SKU ids no longer on sale (invalid).
 */
public class ShoppingCartBeanNew {
    private List<CartBeanSecond> cart;
    private ArrayList<String> invalid;

    public List<CartBeanSecond> getCart() {
        return cart;
    }

    public void setCart(List<CartBeanSecond> cart) {
        this.cart = cart;
    }

    public ArrayList<String> getInvalid() {
        return invalid;
    }

    public void setInvalid(ArrayList<String> invalid) {
        this.invalid = invalid;
    }
}

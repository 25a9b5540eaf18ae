/*
 * Carries one integer fixed at construction; no method changes it.
 */
package com.norretix.shyc.bean.eventbus;

public class CartNum {
    private int num;

    public CartNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}

/*
 * Carries two integers, num and orderTab, set once in the constructor; no method here changes
 * either afterward.
 */
package com.norretix.shyc.bean.eventbus;

public class TabJumpEvent {
    private int num;
    private int orderTab;

    public TabJumpEvent(int num, int orderTab) {
        this.num = num;
        this.orderTab = orderTab;
    }

    public int getNum() {
        return num;
    }

    public int getOrderTab() {
        return orderTab;
    }
}

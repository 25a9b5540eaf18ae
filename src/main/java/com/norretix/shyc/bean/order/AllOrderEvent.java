package com.norretix.shyc.bean.order;

/**
 * EventBus event asking the order lists to reload (posted as new AllOrderEvent("update") after a login).
 */
public class AllOrderEvent {
    private final String update;

    public AllOrderEvent(String update) {
        this.update = update;
    }

    public String getUpdate() {
        return update;
    }
}

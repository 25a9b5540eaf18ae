package com.norretix.shyc.bean.mine;

/**
 * EventBus event posted by the address adapters: the row position and the address id.
 */
public class ReceiveAddressEvent {
    private final int position;
    private final String id;

    public ReceiveAddressEvent(int position, String id) {
        this.position = position;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }
}

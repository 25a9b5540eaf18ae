package com.norretix.shyc.bean.mainpage;

/**
 * Where a class (id, name) starts in the goods list of a channel or area screen, so a tap on the
 * class can scroll the list to position.
 */
public class ChannelPositionBean {
    private String id;
    private String name;
    private int position;

    public ChannelPositionBean(String id, String name, int position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}

package com.norretix.shyc.bean.mainpage;

import java.io.Serializable;

/**
 * A channel of the home page, read with fastjson. Single channels and the whole list are handed on
 * as Intent extras, hence Serializable.
 */
public class ChannelBean implements Serializable {
    private String id;
    private String name;
    private String pic_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}

package com.norretix.shyc.bean.mainpage;

import java.io.Serializable;

/**
 * A home page banner, read with fastjson. type says what a tap opens and type_value its target.
 * It is handed on as an Intent extra, hence Serializable.
 */
public class BannerBean implements Serializable {
    private String id;
    private String pic_url;
    private String type;
    private String type_value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }
}

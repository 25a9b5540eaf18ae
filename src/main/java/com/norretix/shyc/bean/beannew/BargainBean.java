package com.norretix.shyc.bean.beannew;

import java.io.Serializable;

/**
 * A bargain topic on the home page, read with fastjson. It is handed to BargainActivity as an
 * Intent extra, hence Serializable.
 */
public class BargainBean implements Serializable {
    private String id;
    private String main_title;
    private String pic_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}

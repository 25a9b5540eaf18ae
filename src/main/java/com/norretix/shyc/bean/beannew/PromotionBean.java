package com.norretix.shyc.bean.beannew;

/**
 * A promotion picture (home page and start-up pop-up), read with fastjson. hight is the picture
 * height as sent by the server; index tells where it is shown.
 */
public class PromotionBean {
    private String hight;
    private String index;
    private String url;

    public String getHight() {
        return hight;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

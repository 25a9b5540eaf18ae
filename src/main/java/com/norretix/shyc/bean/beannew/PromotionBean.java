package com.norretix.shyc.bean.beannew;

/**
 * A promotion picture, read with fastjson. index names the slot it is shown in (e.g. "sales_promotion"
 * on the home page, "guest_hint" in MainActivity); hight is the height-to-width ratio of the picture
 * as a decimal string, and may be empty.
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

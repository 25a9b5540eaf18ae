/*
 * A plain data holder whose five fields are all Strings, each with a getter and setter and nothing
 * computed.
 */
package com.norretix.shyc.new_version.model;

/**
 * A coupon of the old flow, parsed with fastjson as a list.
 */
public class CouponBean {
    private String id;
    private String desc;
    private String rule;
    /**
     * Both times are raw strings; nothing here parses them or checks that the begin time precedes
     * the end time.
     */
    private String beginTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

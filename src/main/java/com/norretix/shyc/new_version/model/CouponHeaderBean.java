package com.norretix.shyc.new_version.model;

/**
 * Header of the send-coupon page: the activity text, its period and the order totals.
 */
public class CouponHeaderBean {
    private String content;
    private String startTime;
    private String endTime;
    private String confirmTotal;
    private String unconfirmedTotal;
    private int unconfirmedOrderNum;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getConfirmTotal() {
        return confirmTotal;
    }

    public void setConfirmTotal(String confirmTotal) {
        this.confirmTotal = confirmTotal;
    }

    public String getUnconfirmedTotal() {
        return unconfirmedTotal;
    }

    public void setUnconfirmedTotal(String unconfirmedTotal) {
        this.unconfirmedTotal = unconfirmedTotal;
    }

    public int getUnconfirmedOrderNum() {
        return unconfirmedOrderNum;
    }

    public void setUnconfirmedOrderNum(int unconfirmedOrderNum) {
        this.unconfirmedOrderNum = unconfirmedOrderNum;
    }
}

package com.norretix.shyc.bean.mainpage;

/**
 * A delivery date of the old cart (CartInstance.getDates()).
 */
public class DateBean {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

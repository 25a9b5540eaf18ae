/*
 * Holds one wallet record as text properties filled from keys of the same name. The same class
 * also serves as a date header or footer row in the same list. The adapter reads getItemType to
 * choose the layout, so one list can mix header, entry and footer rows of a single class.
 */
package com.norretix.shyc.bean.redpacket;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A balance change (wallet record). In MoneyChangeAdapter the item type is 0 for a date
 * title row (toDay), 1 for a change entry and 2 for the list footer; a parsed record is an
 * entry (1) until setItemType says otherwise. type and status are compared as strings.
 */
public class MoneyChangeBean implements MultiItemEntity {
    private String orderId;
    /**
     * A text code, so compare it with equals. As strings, "02" does not match "2", and null
     * matches nothing.
     */
    private String type;
    private String typeStr;
    private String status;
    /**
     * change_money and after_money are text as sent. Parse them before doing arithmetic, because
     * the strings "5" and "3" joined give "53".
     */
    private String change_money;
    private String after_money;
    private String way;
    private String bank_number;
    private String pay_out_trade_no;
    private String detail;
    private String link;
    private String create_time;
    /**
     * The date text that a title row shows. Nothing here derives it from create_time, so whoever
     * builds the header row must set it.
     */
    private String toDay;
    /**
     * A separate string, like toDay. Nothing in this class splits create_time into it.
     */
    private String toSeconds;

    /**
     * Starts at 1, so every record built by the parser is an entry. Because no constructor takes
     * the type, code that creates a header must set 0, and a footer 2, after construction.
     */
    private int itemType = 1;

    /**
     * Returns the stored type unchanged. With the default of 1, a record reads 1 unless
     * setItemType was called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public String getAfter_money() {
        return after_money;
    }

    public void setAfter_money(String after_money) {
        this.after_money = after_money;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getPay_out_trade_no() {
        return pay_out_trade_no;
    }

    public void setPay_out_trade_no(String pay_out_trade_no) {
        this.pay_out_trade_no = pay_out_trade_no;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    public String getToSeconds() {
        return toSeconds;
    }

    public void setToSeconds(String toSeconds) {
        this.toSeconds = toSeconds;
    }
}

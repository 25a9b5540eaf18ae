/*
 * One type serves as both a bill row and the page wrapper: the wrapper's page_list holds rows of
 * the same class, and total_num travels with it. As a MultiItemEntity, each row reports its
 * itemType to the adapter, which picks the row layout from that value.
 */
package com.norretix.shyc.bean.redpacket;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A bill period (credit bill), and also the page that lists them (page_list, total_num).
 * As a row of BillPeriodAdapter its item type is 0 for a real bill; the list end adds a
 * footer row with setItemType(1).
 */
public class BillPeriodInfo implements MultiItemEntity {
    private String id;
    private int billPeriod;
    private String beginDate;
    private String endDate;
    /**
     * Amounts are doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round the result when
     * displaying sums.
     */
    private double total;
    private double balance;
    /**
     * An int code that reads 0 when the key is absent.
     */
    private int status;
    private String salt;
    private int total_num;
    /**
     * Holds rows of this same class. Their own page_list and total_num stay unset, and the list is
     * null when the key is absent.
     */
    private List<BillPeriodInfo> page_list;

    /**
     * Not part of the reply, so a parsed bill keeps the default 0, the real-bill type. Only a call
     * to setItemType, as made for the footer, changes it.
     */
    private int itemType;

    /**
     * Returns the stored value without checking it against any known type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBillPeriod() {
        return billPeriod;
    }

    public void setBillPeriod(int billPeriod) {
        this.billPeriod = billPeriod;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public List<BillPeriodInfo> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<BillPeriodInfo> page_list) {
        this.page_list = page_list;
    }
}

package com.norretix.shyc.bean.mine;

/**
 * Wallet figures of the user: balance and credit in yuan, userPeriodNotPay the unpaid
 * bill-period amount as sent.
 */
public class UserInfoBean {
    private double balance;
    private double credit;
    private String userPeriodNotPay;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public String getUserPeriodNotPay() {
        return userPeriodNotPay;
    }

    public void setUserPeriodNotPay(String userPeriodNotPay) {
        this.userPeriodNotPay = userPeriodNotPay;
    }
}

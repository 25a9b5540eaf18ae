/*
 * Holds two double amounts for JSON binding; each stays 0.0 when its key is absent, so an absent
 * amount reads the same as zero.
 */
package com.norretix.shyc.bean.beannew;

/**
 * Price of the selected cart lines, read with fastjson.
 */
public class PriceBean {
    private double deduction_amount;
    private double total_amount;

    public double getDeduction_amount() {
        return deduction_amount;
    }

    public void setDeduction_amount(double deduction_amount) {
        this.deduction_amount = deduction_amount;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }
}

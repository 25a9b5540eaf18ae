package com.norretix.shyc.bean.beannew;

import java.util.ArrayList;

/**
 * Payment choices of the new checkout, read with fastjson: the answer lists them in payTypes, each an
 * element of the same class. checked marks the chosen one.
 */
public class PayWayBeanNew {
    private String name;
    private ArrayList<PayWayBeanNew> payTypes;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PayWayBeanNew> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(ArrayList<PayWayBeanNew> payTypes) {
        this.payTypes = payTypes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package com.norretix.shyc.bean.beannew;

/**
 * A payment choice of the old checkout, built in OrderCommitActivity (payType "1" online, "2" cash on
 * delivery). checked marks the chosen one.
 */
public class PayWayBean {
    private String name;
    private String payType;
    private boolean checked;

    public PayWayBean(String name, String payType, boolean checked) {
        this.name = name;
        this.payType = payType;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

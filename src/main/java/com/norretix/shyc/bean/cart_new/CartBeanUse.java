package com.norretix.shyc.bean.cart_new;

/**
 * A cart date group shown by CartRecyclerAdapter; checked marks the chosen date.
 */
public class CartBeanUse {
    private String date;
    private boolean checked;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

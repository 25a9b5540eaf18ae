/*
 * Holds one delivery window as start and end strings plus a selection flag; nothing here orders
 * the two or checks their format, and the flag starts false.
 */
package com.norretix.shyc.bean.cart_new;

/**
 * A delivery time window shown by ChooseTransTimeListAdapter; checked marks the chosen one.
 */
public class DispatchTimeBean {
    private String dispatch_end;
    private String dispatch_start;
    /**
     * Keeping a single window chosen means clearing the other windows' flags, which this class
     * does not do.
     */
    private boolean checked;

    public String getDispatch_end() {
        return dispatch_end;
    }

    public void setDispatch_end(String dispatch_end) {
        this.dispatch_end = dispatch_end;
    }

    public String getDispatch_start() {
        return dispatch_start;
    }

    public void setDispatch_start(String dispatch_start) {
        this.dispatch_start = dispatch_start;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

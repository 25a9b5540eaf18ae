/*
 * Serves as both the wrapper and the item of the delivery date answer: the outer object holds
 * dates in list, and each entry, of the same type, gives a date and its time windows in
 * dispatch_time_list. Both date and dispatch_date exist, as do time fields at both levels, and
 * nothing here links them, so code must read whichever field its source fills.
 */
package com.norretix.shyc.bean.cart_new;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery dates and their time windows, read with fastjson. The new API wraps the dates in list;
 * the checkout screens also build these by hand for the chosen date (dispatch_date, dispatch_time_list).
 */
public class DispatchTimeNewBean {
    private String date;
    private String dispatch_date;
    /**
     * Null when the key is missing or before a hand-built entry sets it, so loops over the windows
     * need a null check.
     */
    private List<DispatchTime> dispatch_time_list;
    private String id;
    /**
     * Declared as ArrayList rather than List, so setList needs an ArrayList; it stays null until
     * parsed or set.
     */
    private ArrayList<DispatchTimeNewBean> list;
    private String time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDispatch_date() {
        return dispatch_date;
    }

    public void setDispatch_date(String dispatch_date) {
        this.dispatch_date = dispatch_date;
    }

    public List<DispatchTime> getDispatch_time_list() {
        return dispatch_time_list;
    }

    public void setDispatch_time_list(List<DispatchTime> dispatch_time_list) {
        this.dispatch_time_list = dispatch_time_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<DispatchTimeNewBean> getList() {
        return list;
    }

    public void setList(ArrayList<DispatchTimeNewBean> list) {
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A time window of a date. is_enabled is 0 when the window can no longer be chosen; checked marks
     * the chosen one.
     */
    public static class DispatchTime {
        private String dispatch_end;
        private String dispatch_start;
        private String id;
        /**
         * An int, so a missing key reads as 0, the same as a disabled window; a test for 0
         * therefore treats an absent value as not choosable.
         */
        private int is_enabled;
        private String note;
        private String time;
        /**
         * Starts false, and checking one window here does not clear the flags of the others.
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_enabled() {
            return is_enabled;
        }

        public void setIs_enabled(int is_enabled) {
            this.is_enabled = is_enabled;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

/*
 * Holds the sign-in page data, filled by setters from keys of the same name, plus one static slot
 * shared by the whole process. A screen stores the bean it parsed with setInstance, and any later
 * reader gets that same object from getInstance. The last call wins, and nothing here clears the
 * slot.
 */
package com.norretix.shyc.bean.mine;

import java.util.List;

/**
 * Sign-in (allowance) page data, parsed with fastjson. The last parsed bean is kept for the
 * whole process through setInstance/getInstance, so the new-user pop-up can read it later;
 * getInstance() is null until SignInActivity has stored one.
 */
public class SignInInfoBean {
    private double allowance;
    /**
     * A primitive flag, so an absent key reads 0.
     */
    private int is_sign;
    private int sign_day;
    private int sign_remind;
    private String continue_sign_days;
    private List<Allowance> allowance_list;
    private List<Allowance> new_user_allowance_list;

    /**
     * Static, so there is one slot for the whole process. It keeps the stored bean and its lists
     * reachable until the next setInstance replaces it.
     */
    private static SignInInfoBean instance;

    /**
     * Returns the stored object itself, not a copy, so a change made through it is seen by every
     * other reader.
     */
    public static SignInInfoBean getInstance() {
        return instance;
    }

    /**
     * Overwrites any earlier bean. Passing null empties the slot, so getInstance returns null
     * again.
     */
    public static void setInstance(SignInInfoBean bean) {
        instance = bean;
    }

    public double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public int getSign_remind() {
        return sign_remind;
    }

    public void setSign_remind(int sign_remind) {
        this.sign_remind = sign_remind;
    }

    public String getContinue_sign_days() {
        return continue_sign_days;
    }

    public void setContinue_sign_days(String continue_sign_days) {
        this.continue_sign_days = continue_sign_days;
    }

    public List<Allowance> getAllowance_list() {
        return allowance_list;
    }

    public void setAllowance_list(List<Allowance> allowance_list) {
        this.allowance_list = allowance_list;
    }

    public List<Allowance> getNew_user_allowance_list() {
        return new_user_allowance_list;
    }

    public void setNew_user_allowance_list(List<Allowance> new_user_allowance_list) {
        this.new_user_allowance_list = new_user_allowance_list;
    }

    /**
     * One day of the sign-in calendar: the reward, its type and whether that day is signed.
     */
    public static class Allowance {
        private double allowance;
        private int type;
        /**
         * A boolean, so fastjson fills it through setSign. A missing key reads false, meaning the
         * day shows as not signed.
         */
        private boolean sign;

        public double getAllowance() {
            return allowance;
        }

        public void setAllowance(double allowance) {
            this.allowance = allowance;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }
    }
}

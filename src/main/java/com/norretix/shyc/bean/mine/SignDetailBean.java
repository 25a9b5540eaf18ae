/*
 * Carries one page of allowance history. total_num and detail_list are filled by setters from keys
 * of the same name, and each Detail row is filled the same way.
 */
package com.norretix.shyc.bean.mine;

import java.util.List;

/**
 * Allowance (sign-in reward) history page. symbol_type tells income from spending.
 */
public class SignDetailBean {
    /**
     * An int, so an absent key leaves 0. detail_list may then be null, so callers must not assume
     * the list exists.
     */
    private int total_num;
    private List<Detail> detail_list;

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public List<Detail> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<Detail> detail_list) {
        this.detail_list = detail_list;
    }

    public static class Detail {
        /**
         * A double, so values such as 0.1 are binary approximations. Format the value for display
         * rather than printing it raw.
         */
        private double allowance;
        private String create_time;
        /**
         * An int code that reads 0 when the key is absent. A missing value therefore falls into
         * whichever branch handles 0.
         */
        private int symbol_type;
        private String type_desc;

        public double getAllowance() {
            return allowance;
        }

        public void setAllowance(double allowance) {
            this.allowance = allowance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getSymbol_type() {
            return symbol_type;
        }

        public void setSymbol_type(int symbol_type) {
            this.symbol_type = symbol_type;
        }

        public String getType_desc() {
            return type_desc;
        }

        public void setType_desc(String type_desc) {
            this.type_desc = type_desc;
        }
    }
}

/*
 * Groups a reply code with the list of saved bank cards, and each CardInfo keeps one card's id,
 * bank name and number as text. The accessors only store and return values, so an absent card_list
 * stays null rather than empty.
 */
package com.norretix.shyc.bean.mine;

import java.util.List;

/**
 * Withdrawal bank cards, parsed with fastjson as a list. code is compared with string
 * literals, so keep it a String.
 */
public class CardBean {
    private String code;
    private List<CardInfo> card_list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CardInfo> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<CardInfo> card_list) {
        this.card_list = card_list;
    }

    public static class CardInfo {
        private String id;
        private String bank_name;
        /**
         * Kept as a String, so leading zeros and long digit runs survive, which a numeric type
         * would lose.
         */
        private String bank_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }
    }
}

/*
 * Holds the entries of one help section as id and name pairs in sublist.
 */
package com.norretix.shyc.bean.mainpage;

import java.util.List;

/**
 * A help center section with its entries, read with fastjson.
 */
public class HelpCenterBean {
    /**
     * Null when the key is missing, and the getter returns this list itself, so callers check for
     * null before looping.
     */
    private List<SublistBean> sublist;

    public List<SublistBean> getSublist() {
        return sublist;
    }

    public void setSublist(List<SublistBean> sublist) {
        this.sublist = sublist;
    }

    public static class SublistBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

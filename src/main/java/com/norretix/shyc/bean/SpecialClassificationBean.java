package com.norretix.shyc.bean;

import java.util.List;

/**
 * Sub-classes of a special area (CommodityAreaActivity), read with fastjson. is_exists is false
 * when the area has no classes; list may then be null or empty.
 */
public class SpecialClassificationBean {
    private List<ClassBean> list;
    private boolean is_exists;

    public List<ClassBean> getList() {
        return list;
    }

    public void setList(List<ClassBean> list) {
        this.list = list;
    }

    public boolean isIs_exists() {
        return is_exists;
    }

    public void setIs_exists(boolean is_exists) {
        this.is_exists = is_exists;
    }

    public static class ClassBean {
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

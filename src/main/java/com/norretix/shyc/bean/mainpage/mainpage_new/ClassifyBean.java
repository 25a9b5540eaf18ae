package com.norretix.shyc.bean.mainpage.mainpage_new;

/**
 * Store classes of the old API (getStoreClassifyList), read by Gson: field names are the JSON keys.
 * checked marks the chosen class.
 */
public class ClassifyBean {
    public static class PageListBean {
        private String name;
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

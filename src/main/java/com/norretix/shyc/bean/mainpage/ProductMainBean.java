/*
 * Nests three types, ResultBean, SublistBeanXX and SublistBeanX, but only SublistBeanX has fields:
 * a name and a sublist of leaf SublistBean entries that hold only a name. The two outer classes
 * carry no data.
 */
package com.norretix.shyc.bean.mainpage;

import java.util.List;

/**
 * Product classification tree of the old API (getMainProductClassify), read by Gson: field names
 * are the JSON keys. TypeExpandableListAdapter shows the two lowest levels.
 */
public class ProductMainBean {
    public static class ResultBean {
        public static class SublistBeanXX {
            public static class SublistBeanX {
                private String name;
                /**
                 * Null when the key is missing; since Gson matches the field name to the key,
                 * renaming this field drops the leaf entries without an error.
                 */
                private List<SublistBean> sublist;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<SublistBean> getSublist() {
                    return sublist;
                }

                public void setSublist(List<SublistBean> sublist) {
                    this.sublist = sublist;
                }

                public static class SublistBean {
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}

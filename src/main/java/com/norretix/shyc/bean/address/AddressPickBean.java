/*
 * Three fixed nesting depths are spelled out as three classes: the outer class carries the top
 * level and alone has area, area_id and display, SubareasBeanX carries the middle level, and
 * SubareasBean the bottom one. None holds logic or shared state. fastjson fills each class through
 * its setters, so the part of a setter's name after "set" is the JSON key it binds, and renaming
 * one silently drops that value.
 */
package com.norretix.shyc.bean.address;

import java.util.ArrayList;

/**
 * Region tree of the old API (province > city > district), read with fastjson. A node lists its
 * children in subareas; the leaves are SubareasBeanX.SubareasBean.
 */
public class AddressPickBean {
    private String area;
    /**
     * The only numeric id in the tree: when the key is absent it reads 0, whereas the String ids
     * read null.
     */
    private int area_id;
    private String display;
    /**
     * id and parent_id are Strings on every level, so compare them with equals rather than ==.
     */
    private String id;
    private String name;
    private String parent_id;
    /**
     * Null when the answer has no subareas key, and the same holds for the nested lists, so check
     * each one before iterating.
     */
    private ArrayList<SubareasBeanX> subareas;
    private String type;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public ArrayList<SubareasBeanX> getSubareas() {
        return subareas;
    }

    public void setSubareas(ArrayList<SubareasBeanX> subareas) {
        this.subareas = subareas;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Middle level: it has the top level's id, name, parent_id and type without area, area_id or
     * display, and its child list is typed to the bottom class.
     */
    public static class SubareasBeanX {
        private String id;
        private String name;
        private String parent_id;
        private ArrayList<SubareasBean> subareas;
        private String type;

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

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public ArrayList<SubareasBean> getSubareas() {
            return subareas;
        }

        public void setSubareas(ArrayList<SubareasBean> subareas) {
            this.subareas = subareas;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The bottom level has no subareas field, so any deeper nesting in the answer has nowhere
         * to land and the tree stops here.
         */
        public static class SubareasBean {
            private String id;
            private String name;
            private String parent_id;
            private String type;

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

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

/*
 * Plain mutable holder of one area's id, name, parent id and type. Each field has a getter and
 * setter that perform no checks, so any field is null until it is set.
 */
package com.norretix.shyc.new_version.model;

/**
 * An area in the address picker (filled by hand from the area tree).
 */
public class SubareasBean {
    private String id;
    private String name;
    /**
     * Holds the id of the enclosing area; nothing here checks it against another bean's id.
     */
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

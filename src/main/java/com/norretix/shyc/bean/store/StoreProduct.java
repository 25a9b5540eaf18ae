/*
 * Pairs a variety's id with its display name as two plain Strings with pass-through accessors;
 * both read null until they are set.
 */
package com.norretix.shyc.bean.store;

/**
 * A variety sold by a store (all-products tab).
 */
public class StoreProduct {
    private String varieties_id;
    private String name;

    public String getVarieties_id() {
        return varieties_id;
    }

    public void setVarieties_id(String varieties_id) {
        this.varieties_id = varieties_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.norretix.shyc.bean.mainpage.search;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search-history entry (greenDAO entity, table PRODUCT_NAME_DB). The key id is a String:
 * SearchActivity stores the searched name as id, name and variety_id alike, and
 * DBManager.insertUser only inserts when no row has the same variety_id, so the history holds
 * one row per variety.
 */
@Entity
public class ProductNameDB {
    @Id
    private String id;
    private String name;
    private String variety_id;

    @Generated
    public ProductNameDB(String id, String name, String variety_id) {
        this.id = id;
        this.name = name;
        this.variety_id = variety_id;
    }

    @Generated
    public ProductNameDB() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVariety_id() {
        return this.variety_id;
    }

    public void setVariety_id(String variety_id) {
        this.variety_id = variety_id;
    }
}

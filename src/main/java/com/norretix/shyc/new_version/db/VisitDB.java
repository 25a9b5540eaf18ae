package com.norretix.shyc.new_version.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A line of the guest cart of the old flow (greenDAO entity, table VISIT_DB), kept while nobody
 * is logged in and sent to the server after login. Rows are written by VisitUtils: variety_id
 * and skuId both hold the SKU id (DBManager keeps one row per variety_id, so one row per SKU)
 * and count is the number of pieces as a string.
 */
@Entity
public class VisitDB {
    @Id
    private Long id;
    private String variety_id;
    private String skuId;
    private String count;

    @Generated
    public VisitDB(Long id, String variety_id, String skuId, String count) {
        this.id = id;
        this.variety_id = variety_id;
        this.skuId = skuId;
        this.count = count;
    }

    @Generated
    public VisitDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVariety_id() {
        return this.variety_id;
    }

    public void setVariety_id(String variety_id) {
        this.variety_id = variety_id;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

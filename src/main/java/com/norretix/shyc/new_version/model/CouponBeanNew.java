/*
 * A plain data holder with an int id, four String fields and a coupons list of its own type. The
 * same class therefore works both for a single coupon and for an object that carries coupons.
 */
package com.norretix.shyc.new_version.model;

import java.util.List;

/**
 * A coupon of the new flow; the reply object carries them in coupons (same class).
 */
public class CouponBeanNew {
    /**
     * An int, unlike the String id of the old flow's CouponBean.
     */
    private int id;
    private String name;
    private String type;
    private String desc;
    private String expire;
    /**
     * Of the holder's own type, so nesting can go deeper than one level; nothing limits it, and it
     * is null until set.
     */
    private List<CouponBeanNew> coupons;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public List<CouponBeanNew> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBeanNew> coupons) {
        this.coupons = coupons;
    }
}

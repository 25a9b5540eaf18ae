/*
 * Carries one store's profile as nine independent String fields. Each field is reached only
 * through a getter that returns it and a setter that assigns it, with no checks, trimming or
 * conversion. Nothing is initialised, so a field that was never set reads null, not an empty
 * string.
 */
package com.norretix.shyc.bean.store;

/**
 * Store (provider) profile shown on the store pages. monthly_sales and product_quality may be
 * null when the store has no figures yet.
 */
public class ProviderInfo {
    private String name;
    private String avatar;
    private String mobile;
    private String des;
    private String provider_des;
    private String provider_type;
    private String provider_adress;
    /**
     * Held as text rather than a number, so a caller that wants to compute with the figure must
     * parse it and handle a null or non-numeric value itself.
     */
    private String monthly_sales;
    /**
     * Also text: the bean keeps whatever string it is given, so any format rule for this value
     * lives with the code that sets or reads it.
     */
    private String product_quality;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getProvider_des() {
        return provider_des;
    }

    public void setProvider_des(String provider_des) {
        this.provider_des = provider_des;
    }

    public String getProvider_type() {
        return provider_type;
    }

    public void setProvider_type(String provider_type) {
        this.provider_type = provider_type;
    }

    public String getProvider_adress() {
        return provider_adress;
    }

    public void setProvider_adress(String provider_adress) {
        this.provider_adress = provider_adress;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.monthly_sales = monthly_sales;
    }

    public String getProduct_quality() {
        return product_quality;
    }

    public void setProduct_quality(String product_quality) {
        this.product_quality = product_quality;
    }
}

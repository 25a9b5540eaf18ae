package com.norretix.shyc.bean;

import com.google.gson.annotations.SerializedName;

/**
 * System config of the old API (userGetSysConfig), read by Gson, so the field names are the JSON keys.
 * The service phone number arrives under the key "400tel", which is not a Java name.
 */
public class UpdateBean {
    private String android_download_url;
    private String android_url;
    private int android_version;
    private int force_update;
    private int is_update;
    @SerializedName("400tel")
    private String _$400tel;

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public String get_$400tel() {
        return _$400tel;
    }

    public void set_$400tel(String _$400tel) {
        this._$400tel = _$400tel;
    }
}

package com.norretix.shyc.bean;

/**
 * Version info of the new API, read with fastjson (MainActivity). version is compared as a number
 * with Double.valueOf, so it must hold a plain decimal such as "1.5".
 */
public class UpdateBeanNew {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public static class AndroidBean {
        private String apk;
        private String url;
        private String version;

        public String getApk() {
            return apk;
        }

        public void setApk(String apk) {
            this.apk = apk;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}

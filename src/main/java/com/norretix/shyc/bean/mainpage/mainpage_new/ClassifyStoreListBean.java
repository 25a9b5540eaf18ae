/*
 * Holds one store entry of a class listing as the JSON parser fills it. Each field of the nested
 * type takes the value of the key with the same name, and every getter only returns what was
 * stored, so a key missing from the reply leaves its field null.
 */
package com.norretix.shyc.bean.mainpage.mainpage_new;

/**
 * Stores of a class (getClassifyProviderList), read by Gson: field names are the JSON keys.
 */
public class ClassifyStoreListBean {
    public static class PageListBean {
        /**
         * Sales and quality figures are kept as text, not numbers, so a screen that compares or
         * sums them has to parse them first.
         */
        private String monthly_sales;
        private String product_quality;
        private String provider_avatar;
        private String provider_name;
        private String provider_short_des;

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

        public String getProvider_avatar() {
            return provider_avatar;
        }

        public void setProvider_avatar(String provider_avatar) {
            this.provider_avatar = provider_avatar;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        public String getProvider_short_des() {
            return provider_short_des;
        }

        public void setProvider_short_des(String provider_short_des) {
            this.provider_short_des = provider_short_des;
        }
    }
}

/*
 * Holds price_min, price_max, price unit, provider and specifications of one standard as text
 * inside ResultBean, while the outer class has no fields.
 */
package com.norretix.shyc.bean.mainpage;

/**
 * Standards of a product with their providers and price range (old API).
 */
public class ProductStandardListBean {
    public static class ResultBean {
        /**
         * The range bounds are strings, so they must be parsed before comparing, because as text
         * "10" sorts before "9"; nothing here checks that price_min is at most price_max.
         */
        private String price_max;
        private String price_min;
        private String price_unit;
        private String provider;
        private String specifications;

        public String getPrice_max() {
            return price_max;
        }

        public void setPrice_max(String price_max) {
            this.price_max = price_max;
        }

        public String getPrice_min() {
            return price_min;
        }

        public void setPrice_min(String price_min) {
            this.price_min = price_min;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }
    }
}

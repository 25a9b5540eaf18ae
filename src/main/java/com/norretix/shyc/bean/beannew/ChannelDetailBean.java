/*
 * A page wrapper holds one PageListBean per product, and each product holds one SkuListBean per
 * variant; all are plain fastjson holders without logic. Quantities such as min_purchase_amount
 * and num arrive as text, while the sku prices are numbers. Code that mixes them must parse the
 * text first and be ready for null or non-numeric values.
 */
package com.norretix.shyc.bean.beannew;

import java.util.List;

/**
 * One page of goods in a channel, banner or special area, read with fastjson. page_list holds the
 * goods, each with its skus; total_num is the number of goods on all pages.
 */
public class ChannelDetailBean {
    /**
     * Null when the answer has no page_list key, so check it before taking its size for paging.
     */
    private List<PageListBean> page_list;
    private String pic_special;
    private String special_name;
    /**
     * This counts goods across all pages, not the size of page_list, and reads 0 when the key is
     * missing. For example, with total_num 45 and 20 goods already loaded, 25 remain on later
     * pages.
     */
    private int total_num;

    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    public String getPic_special() {
        return pic_special;
    }

    public void setPic_special(String pic_special) {
        this.pic_special = pic_special;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public static class PageListBean {
        private String charge_unit;
        private String describe;
        private String id;
        private String measurement_unit;
        /**
         * Held as text, so a minimum such as "5" must be parsed before it can be compared with a
         * sku's num.
         */
        private String min_purchase_amount;
        private String name;
        private String pic_url;
        private String producing_area;
        /**
         * Null when the answer omits it, so a product row must check it before picking a sku.
         */
        private List<SkuListBean> sku_list;

        public String getCharge_unit() {
            return charge_unit;
        }

        public void setCharge_unit(String charge_unit) {
            this.charge_unit = charge_unit;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMeasurement_unit() {
            return measurement_unit;
        }

        public void setMeasurement_unit(String measurement_unit) {
            this.measurement_unit = measurement_unit;
        }

        public String getMin_purchase_amount() {
            return min_purchase_amount;
        }

        public void setMin_purchase_amount(String min_purchase_amount) {
            this.min_purchase_amount = min_purchase_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getProducing_area() {
            return producing_area;
        }

        public void setProducing_area(String producing_area) {
            this.producing_area = producing_area;
        }

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public void setSku_list(List<SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }

        /**
         * num (the quantity in the cart) and check (the sku chosen in the list) are set by the screens.
         * The prices are boxed and stay null when the answer leaves them out.
         */
        public static class SkuListBean {
            /**
             * Null if the answer has no active_list key; this class does not interpret its
             * strings.
             */
            private List<String> active_list;
            /**
             * Unboxing a null bargain_price into a double, for instance in arithmetic or as a
             * double-typed argument, throws NullPointerException, so test for null first.
             */
            private Double bargain_price;
            private String id;
            private String name;
            /**
             * Stored as text, so a quantity like "2" must be parsed before adding to it and
             * written back as text after changing it.
             */
            private String num;
            private Double unit_price;
            /**
             * A primitive that defaults to false, so every sku starts unchosen after parsing.
             * Nothing in this class keeps only one sku checked per product, so callers of setCheck
             * must clear the others themselves if they want a single choice.
             */
            private boolean check;

            public List<String> getActive_list() {
                return active_list;
            }

            public void setActive_list(List<String> active_list) {
                this.active_list = active_list;
            }

            public Double getBargain_price() {
                return bargain_price;
            }

            public void setBargain_price(Double bargain_price) {
                this.bargain_price = bargain_price;
            }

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public Double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(Double unit_price) {
                this.unit_price = unit_price;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}

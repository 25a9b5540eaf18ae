package com.norretix.shyc.bean.beannew;

import java.io.Serializable;
import java.util.List;

/**
 * A store block of the home page with some of its goods, read with fastjson. It is handed to
 * CommodityAreaActivity as an Intent extra, so it and SkuBean are Serializable.
 */
public class StoreBean implements Serializable {
    private String id;
    private String pic_url;
    private List<SkuBean> sku_list;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public List<SkuBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuBean> sku_list) {
        this.sku_list = sku_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * more marks the placeholder cell the store adapters append after the first 8 goods (it opens the
     * store's area); sale_time_lock and shortage_status come from the server.
     */
    public static class SkuBean implements Serializable {
        private double floor_price;
        private String goods_id;
        private String goods_name;
        private String pic_url;
        private boolean more;
        private boolean sale_time_lock;
        private boolean shortage_status;

        public double getFloor_price() {
            return floor_price;
        }

        public void setFloor_price(double floor_price) {
            this.floor_price = floor_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public boolean isMore() {
            return more;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public boolean isSale_time_lock() {
            return sale_time_lock;
        }

        public void setSale_time_lock(boolean sale_time_lock) {
            this.sale_time_lock = sale_time_lock;
        }

        public boolean isShortage_status() {
            return shortage_status;
        }

        public void setShortage_status(boolean shortage_status) {
            this.shortage_status = shortage_status;
        }
    }
}

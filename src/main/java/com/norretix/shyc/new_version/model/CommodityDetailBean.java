/*
 * A plain data holder: a goods record and a display address as static nested classes, plus four
 * boolean flags. Each field has a getter and setter; nothing is computed or checked. The nested
 * classes are static, so they can be created without an outer instance, for example by a
 * reflection-based JSON parser.
 */
package com.norretix.shyc.new_version.model;

/**
 * Goods detail of the old flow. area and collectionGoods are flags the screens also set;
 * time / sale_time_lock say whether the goods is outside its sale time.
 */
public class CommodityDetailBean {
    /**
     * Both nested objects stay null and every flag false until set, so readers must handle a
     * missing goodsDetail or displayAddress.
     */
    private GoodsDetailBean goodsDetail;
    private DisplayAddressBean displayAddress;
    private boolean collectionGoods;
    private boolean area;
    private boolean time;
    private boolean sale_time_lock;

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public DisplayAddressBean getDisplayAddress() {
        return displayAddress;
    }

    public void setDisplayAddress(DisplayAddressBean displayAddress) {
        this.displayAddress = displayAddress;
    }

    public boolean isCollectionGoods() {
        return collectionGoods;
    }

    public void setCollectionGoods(boolean collectionGoods) {
        this.collectionGoods = collectionGoods;
    }

    public boolean isArea() {
        return area;
    }

    public void setArea(boolean area) {
        this.area = area;
    }

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public boolean isSale_time_lock() {
        return sale_time_lock;
    }

    public void setSale_time_lock(boolean sale_time_lock) {
        this.sale_time_lock = sale_time_lock;
    }

    /**
     * The goods' id, name, pictures, description text and link, two prices, a shortage flag and a
     * start and end time. Plain fields only.
     */
    public static class GoodsDetailBean {
        private String id;
        private String name;
        private String pic_url;
        /**
         * The getter hands out the stored array itself and the setter keeps the caller's array, so
         * changes through either side are shared.
         */
        private String[] pic_banner_urls;
        private String describe;
        private String descUrl;
        /**
         * Stored as doubles, unlike the String unit_price of the new flow; sums of such values can
         * carry binary rounding error, so format them before display.
         */
        private double floor_price;
        private double top_price;
        /**
         * False when never set, so an absent value reads the same as an explicit false.
         */
        private boolean shortage_status;
        /**
         * Kept as raw strings; nothing here parses them or checks that start_time comes before
         * end_time.
         */
        private String start_time;
        private String end_time;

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

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String[] getPic_banner_urls() {
            return pic_banner_urls;
        }

        public void setPic_banner_urls(String[] pic_banner_urls) {
            this.pic_banner_urls = pic_banner_urls;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDescUrl() {
            return descUrl;
        }

        public void setDescUrl(String descUrl) {
            this.descUrl = descUrl;
        }

        public double getFloor_price() {
            return floor_price;
        }

        public void setFloor_price(double floor_price) {
            this.floor_price = floor_price;
        }

        public double getTop_price() {
            return top_price;
        }

        public void setTop_price(double top_price) {
            this.top_price = top_price;
        }

        public boolean isShortage_status() {
            return shortage_status;
        }

        public void setShortage_status(boolean shortage_status) {
            this.shortage_status = shortage_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * An address reference: an id and the whole address as one string, shown as is.
     */
    public static class DisplayAddressBean {
        private String id;
        private String whole_address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWhole_address() {
            return whole_address;
        }

        public void setWhole_address(String whole_address) {
            this.whole_address = whole_address;
        }
    }
}

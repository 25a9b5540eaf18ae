/*
 * A plain data holder for one SKU with two static nested types: DetailDesc blocks for the
 * description, and GroupInfo groups whose Info entries link a choice text to a sku id. Every
 * accessor returns or stores the field as is, so lists handed out are the same objects the bean
 * holds. Values that drive price and quantity differ in type: unit_price is a String, unit_ratio a
 * double, min_amount an int. Callers must parse and convert them.
 */
package com.norretix.shyc.new_version.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A SKU of the new flow (detail page and list rows). unit_price is in fen; min_amount is the
 * minimum count in count_unit (0 = none); unit_ratio converts a count into unit. more marks
 * the "more" cell some lists add at the end.
 */
public class CommodityDetailBeanNew {
    /**
     * An int, like Info.sku, so a group choice can be matched against a SKU id by plain equality.
     */
    private int id;
    private String name;
    private String fullname;
    private String fullnamesub;
    private String image;
    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass an ArrayList.
     */
    private ArrayList<String> pics;
    private String unit;
    /**
     * A string of fen: for example "1250" is 1250 / 100 = 12.50 yuan once parsed and divided.
     */
    private String unit_price;
    /**
     * With unit_ratio 0.5 and an amount of 4 count units, the weight in unit is 4 * 0.5 = 2.
     */
    private double unit_ratio;
    private String count_unit;
    /**
     * Stored without checks; nothing here keeps it non-negative or at or below any stock.
     */
    private int min_amount;
    /**
     * False until set, so an absent value reads as out of stock.
     */
    private boolean stock;
    /**
     * A raw string; nothing here parses it or compares it with the current time.
     */
    private String buyable_expire;
    private List<String> group_tags;
    private List<GroupInfo> group_info;
    /**
     * An ArrayList for the same reason as pics; null until set.
     */
    private ArrayList<DetailDesc> detail_desc;
    private boolean more;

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

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getFullnamesub() {
        return fullnamesub;
    }

    public void setFullnamesub(String fullnamesub) {
        this.fullnamesub = fullnamesub;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public double getUnit_ratio() {
        return unit_ratio;
    }

    public void setUnit_ratio(double unit_ratio) {
        this.unit_ratio = unit_ratio;
    }

    public String getCount_unit() {
        return count_unit;
    }

    public void setCount_unit(String count_unit) {
        this.count_unit = count_unit;
    }

    public int getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(int min_amount) {
        this.min_amount = min_amount;
    }

    public boolean isStock() {
        return stock;
    }

    public void setStock(boolean stock) {
        this.stock = stock;
    }

    public String getBuyable_expire() {
        return buyable_expire;
    }

    public void setBuyable_expire(String buyable_expire) {
        this.buyable_expire = buyable_expire;
    }

    public List<String> getGroup_tags() {
        return group_tags;
    }

    public void setGroup_tags(List<String> group_tags) {
        this.group_tags = group_tags;
    }

    public List<GroupInfo> getGroup_info() {
        return group_info;
    }

    public void setGroup_info(List<GroupInfo> group_info) {
        this.group_info = group_info;
    }

    public ArrayList<DetailDesc> getDetail_desc() {
        return detail_desc;
    }

    public void setDetail_desc(ArrayList<DetailDesc> detail_desc) {
        this.detail_desc = detail_desc;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    /**
     * A block of the detail description; type says how content is shown (compared as a string).
     */
    public static class DetailDesc {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * An attribute group (for example size) and its choices, each pointing at a SKU.
     */
    public static class GroupInfo {
        private String name;
        private List<Info> info;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Info> getInfo() {
            return info;
        }

        public void setInfo(List<Info> info) {
            this.info = info;
        }

        /**
         * One choice in a group: the sku it leads to, its label text and a select flag.
         */
        public static class Info {
            private int sku;
            private String text;
            /**
             * False until set; the setter changes the entry in place, so every holder of this list
             * sees the change.
             */
            private boolean select;

            public int getSku() {
                return sku;
            }

            public void setSku(int sku) {
                this.sku = sku;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

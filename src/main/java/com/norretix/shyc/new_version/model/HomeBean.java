package com.norretix.shyc.new_version.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page of the new flow: the icon row, the goods blocks and the h5 link.
 */
public class HomeBean {
    private String h5;
    private List<Icon> icons;
    private List<Block> blocks;

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public List<Icon> getIcons() {
        return icons;
    }

    public void setIcons(List<Icon> icons) {
        this.icons = icons;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public static class Icon {
        private String icon;
        private String text;
        private String tag;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static class Block {
        private String text;
        private String tag;
        private String image;
        private ArrayList<CommodityDetailBeanNew> list;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public ArrayList<CommodityDetailBeanNew> getList() {
            return list;
        }

        public void setList(ArrayList<CommodityDetailBeanNew> list) {
            this.list = list;
        }
    }
}

/*
 * Models the selectable attributes of a commodity and the SKUs they combine into. varAttr lists
 * each attribute with its candidate values and selection flags, while varAttrChoose lists each SKU
 * with the attribute values it carries. Every nested type is a non-static inner class, so an
 * instance can only be created through an enclosing instance and keeps a reference to it. The only
 * logic is VarAttrChoose.chooseHasAttr, which tests whether a SKU carries a given attribute value
 * id; the rest are accessors and toString methods.
 */
package com.norretix.shyc.new_version.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityAttr  implements Serializable{
    /**
     * Starts as an empty ArrayList, so getVarAttr returns a non-null list until setVarAttr
     * replaces it, possibly with null.
     */
    private List<VarAttr> varAttr=new ArrayList<>();

    public List<VarAttr> getVarAttr() {
        return varAttr;
    }

    public void setVarAttr(List<VarAttr> varAttr) {
        this.varAttr = varAttr;
    }

    public List<VarAttrChoose> getVarAttrChoose() {
        return varAttrChoose;
    }

    public void setVarAttrChoose(List<VarAttrChoose> varAttrChoose) {
        this.varAttrChoose = varAttrChoose;
    }

    /**
     * Unlike varAttr this field has no initializer, so it is null until setVarAttrChoose is
     * called.
     */
    private List<VarAttrChoose> varAttrChoose;

    @Override
    public String toString() {
        return "CommodityAttr{" +
                "varAttr=" + varAttr +
                ", varAttrChoose=" + varAttrChoose +
                '}';
    }


    /**
     * One attribute (attr_id, name) with its candidate values in varietiesAttr; hasSelect starts
     * false and changes only through setHasSelect.
     */
    public class VarAttr implements Serializable{
        private String attr_id;
        private String name;

        private boolean hasSelect=false;
        private List<VarietiesAttr> varietiesAttr;

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<VarietiesAttr> getVarietiesAttr() {
            return varietiesAttr;
        }

        public void setVarietiesAttr(List<VarietiesAttr> varietiesAttr) {
            this.varietiesAttr = varietiesAttr;
        }

        public boolean isHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(boolean hasSelect) {
            this.hasSelect = hasSelect;
        }

        @Override
        public String toString() {
            return "VarAttr{" +
                    "attr_id='" + attr_id + '\'' +
                    ", name='" + name + '\'' +
                    ", hasSelect=" + hasSelect +
                    ", varietiesAttr=" + varietiesAttr +
                    '}';
        }

        /**
         * One candidate value of the enclosing attribute. As a non-static inner class of VarAttr,
         * creating it needs a VarAttr instance, which in turn needs a CommodityAttr.
         */
        public class VarietiesAttr implements Serializable{
            private String id;
            private String attr_val_code;
            private String attr_val_code_name;
            /**
             * canSelect starts true and isSelect starts false, so a freshly built value is offered
             * but not chosen until the setters change it.
             */
            private boolean canSelect=true;
            private boolean isSelect = false;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAttr_val_code() {
                return attr_val_code;
            }

            public void setAttr_val_code(String attr_val_code) {
                this.attr_val_code = attr_val_code;
            }

            public String getAttr_val_code_name() {
                return attr_val_code_name;
            }

            public void setAttr_val_code_name(String attr_val_code_name) {
                this.attr_val_code_name = attr_val_code_name;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Writes the isSelect field; the accessor pair is named isSelect/setSelect rather than
             * after the field itself.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isCanSelect() {
                return canSelect;
            }

            public void setCanSelect(boolean canSelect) {
                this.canSelect = canSelect;
            }

            @Override
            public String toString() {
                return "VarietiesAttr{" +
                        "id='" + id + '\'' +
                        ", attr_val_code='" + attr_val_code + '\'' +
                        ", attr_val_code_name='" + attr_val_code_name + '\'' +
                        ", canSelect=" + canSelect +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }
    }


     /**
      * One SKU (sku_id) and the attribute values that make it up in skuAttrResps, which
      * chooseHasAttr matches against candidate values.
      */
     public class VarAttrChoose implements Serializable{
        private String sku_id;
        private List<SkuAttrResp> skuAttrResps;

        /**
         * Scans skuAttrResps in order and stops at the first entry whose attr_val_id equals
         * attrValueId. With entries whose ids are "7" and "9", an argument of "9" returns true on
         * the second entry, and "8" returns false after the full scan. A null list, or an entry
         * with a null attr_val_id, throws NullPointerException, since equals is called on the
         * entry's id. A null argument never matches, and an empty list returns false.
         */
        public boolean chooseHasAttr(String attrValueId) {
            boolean choose = false;
            for (SkuAttrResp skuAttrResp : skuAttrResps) {
                if (skuAttrResp.getAttr_val_id().equals(attrValueId)) {
                    choose = true;
                    break;
                }
            }
            return choose;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public List<SkuAttrResp> getSkuAttrResps() {
            return skuAttrResps;
        }

        public void setSkuAttrResps(List<SkuAttrResp> skuAttrResps) {
            this.skuAttrResps = skuAttrResps;
        }

        @Override
        public String toString() {
            return "VarAttrChoose{" +
                    "sku_id='" + sku_id + '\'' +
                    ", skuAttrResps=" + skuAttrResps +
                    '}';
        }

        /**
         * One attribute value held by a SKU: attr_id names the attribute, and attr_val_id is the
         * value that chooseHasAttr compares.
         */
        public class SkuAttrResp implements Serializable{
            private String sku_id;
            private String attr_id;
            private String attr_val_id;
            private String name;
            private String value;

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public String getAttr_val_id() {
                return attr_val_id;
            }

            public void setAttr_val_id(String attr_val_id) {
                this.attr_val_id = attr_val_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "SkuAttrResp{" +
                        "sku_id='" + sku_id + '\'' +
                        ", attr_id='" + attr_id + '\'' +
                        ", attr_val_code='" + attr_val_id + '\'' +
                        ", name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }
}

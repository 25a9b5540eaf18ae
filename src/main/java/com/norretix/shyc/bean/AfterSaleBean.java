/*
 * Carries an order's after-sale summary as a Serializable bean. It holds six money totals and an
 * after-sale amount as doubles, an int flag, and two lists of row objects for damaged goods and
 * added goods, whose fields are all strings. The class only stores and returns values through
 * getters and setters and computes nothing, so no total here is derived from the rows. toString
 * prints every outer field, and each list is shown through its own toString.
 */
package com.norretix.shyc.bean;

import java.io.Serializable;
import java.util.List;

public class AfterSaleBean implements Serializable {
    /**
     * Each of the six totals is a primitive double, so a bean that was never set reads 0.0, and an
     * unset total cannot be told apart from a real zero. toString shows them in Java's double
     * form, such as 12.5 or 3.0.
     */
    private double damageTotalAmount;
    private double backCarriageFee;
    private double backPromotionFee;
    private double addTotalAmount;
    private double payforTotalAmount;
    private double orderTotalAmount;

    public double getDamageTotalAmount() {
        return damageTotalAmount;
    }

    public void setDamageTotalAmount(double damageTotalAmount) {
        this.damageTotalAmount = damageTotalAmount;
    }

    public double getBackCarriageFee() {
        return backCarriageFee;
    }

    public void setBackCarriageFee(double backCarriageFee) {
        this.backCarriageFee = backCarriageFee;
    }

    public double getBackPromotionFee() {
        return backPromotionFee;
    }

    public void setBackPromotionFee(double backPromotionFee) {
        this.backPromotionFee = backPromotionFee;
    }

    public double getAddTotalAmount() {
        return addTotalAmount;
    }

    public void setAddTotalAmount(double addTotalAmount) {
        this.addTotalAmount = addTotalAmount;
    }

    public double getPayforTotalAmount() {
        return payforTotalAmount;
    }

    public void setPayforTotalAmount(double payforTotalAmount) {
        this.payforTotalAmount = payforTotalAmount;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(double orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    @Override
    public String toString() {
        // The fields declared below this method are still in scope, because Java lets an instance
        // method use fields declared anywhere in the class body. The two lists print through
        // List.toString, so a null list shows as null. DamagedGood and AddGoods do not override
        // toString, so their elements print as class name and hash code rather than their
        // contents.
        return "AfterSaleBean{" +
                "damageTotalAmount=" + damageTotalAmount +
                ", backCarriageFee=" + backCarriageFee +
                ", backPromotionFee=" + backPromotionFee +
                ", addTotalAmount=" + addTotalAmount +
                ", payforTotalAmount=" + payforTotalAmount +
                ", orderTotalAmount=" + orderTotalAmount +
                ", hasAfterSale=" + hasAfterSale +
                ", afterSaleAmount=" + afterSaleAmount +
                ", damageList=" + damageList +
                ", addtionList=" + addtionList +
                '}';
    }

    /**
     * This is held as an int rather than a boolean, so it defaults to 0 and any value the caller
     * sets is kept as given; nothing here restricts it to 0 or 1.
     */
    private int hasAfterSale;
    private double afterSaleAmount;
    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating over them or taking their size.
     */
    private List<DamagedGood> damageList;
    private List<AddGoods> addtionList;

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean's contents.
     */
    public List<DamagedGood> getDamageList() {
        return damageList;
    }

    /**
     * Stores the passed reference without copying, so later edits to the caller's list show up
     * here and in toString.
     */
    public void setDamageList(List<DamagedGood> damageList) {
        this.damageList = damageList;
    }

    public List<AddGoods> getAddtionList() {
        return addtionList;
    }

    public void setAddtionList(List<AddGoods> addtionList) {
        this.addtionList = addtionList;
    }

    public int getHasAfterSale() {
        return hasAfterSale;
    }

    public void setHasAfterSale(int hasAfterSale) {
        this.hasAfterSale = hasAfterSale;
    }

    public double getAfterSaleAmount() {
        return afterSaleAmount;
    }

    public void setAfterSaleAmount(double afterSaleAmount) {
        this.afterSaleAmount = afterSaleAmount;
    }

    /**
     * DamagedGood is a non-static inner class, so each instance keeps a hidden reference to the
     * AfterSaleBean that created it. It must therefore be made through an existing bean, and Java
     * serialization writes that enclosing bean along with it. Every field is a String, quantities
     * and money included, so callers must parse values such as damage_num or singlePrice before
     * doing arithmetic.
     */
    public class DamagedGood implements Serializable {
        private String id;
        /**
         * add_id and order_detail_id appear only in this row type; AddGoods has neither.
         */
        private String add_id;
        private String after_order_id;
        private String good_id;
        private String order_id;
        private String catagory;
        private String product_name;
        private String unit;
        /**
         * Counts and weights are kept as two separate pairs, actual and damaged. Nothing here
         * checks that each pair is filled or that the damaged figure stays within the actual one.
         */
        private String actually_num;
        private String damage_num;
        private String damage_weight;
        private String actually_weight;
        /**
         * damageMoney is text, unlike the outer bean's double totals, so comparing it with them or
         * adding rows together needs parsing first.
         */
        private String damageMoney;
        private String damageNote;
        /**
         * chargeUnit and measureUnit are two separate unit strings alongside unit, and no getter
         * here converts between them.
         */
        private String chargeUnit;
        private String measureUnit;
        private String sku_id;
        private String picName;
        private String singlePrice;
        private String productPlace;
        private String order_detail_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAfter_order_id() {
            return after_order_id;
        }

        public void setAfter_order_id(String after_order_id) {
            this.after_order_id = after_order_id;
        }

        public String getOrder_detail_id() {
            return order_detail_id;
        }

        public void setOrder_detail_id(String order_detail_id) {
            this.order_detail_id = order_detail_id;
        }

        public String getAdd_id() {
            return add_id;
        }

        public void setAdd_id(String add_id) {
            this.add_id = add_id;
        }

        public String getGood_id() {
            return good_id;
        }

        public void setGood_id(String good_id) {
            this.good_id = good_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCatagory() {
            return catagory;
        }

        public void setCatagory(String catagory) {
            this.catagory = catagory;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getActually_num() {
            return actually_num;
        }

        public void setActually_num(String actually_num) {
            this.actually_num = actually_num;
        }

        public String getDamage_num() {
            return damage_num;
        }

        public void setDamage_num(String damage_num) {
            this.damage_num = damage_num;
        }

        public String getDamage_weight() {
            return damage_weight;
        }

        public void setDamage_weight(String damage_weight) {
            this.damage_weight = damage_weight;
        }

        public String getActually_weight() {
            return actually_weight;
        }

        public void setActually_weight(String actually_weight) {
            this.actually_weight = actually_weight;
        }

        public String getDamageMoney() {
            return damageMoney;
        }

        public void setDamageMoney(String damageMoney) {
            this.damageMoney = damageMoney;
        }

        public String getDamageNote() {
            return damageNote;
        }

        public void setDamageNote(String damageNote) {
            this.damageNote = damageNote;
        }

        public String getChargeUnit() {
            return chargeUnit;
        }

        public void setChargeUnit(String chargeUnit) {
            this.chargeUnit = chargeUnit;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getProductPlace() {
            return productPlace;
        }

        public void setProductPlace(String productPlace) {
            this.productPlace = productPlace;
        }
    }

    /**
     * Like DamagedGood, this is a non-static inner class with all-String fields, so the same
     * enclosing-bean reference and the same need for parsing apply. It has no add_id or
     * order_detail_id, and it records additions through additionNum, additionWeight, additionNote
     * and a per-row totalAmount.
     */
    public class AddGoods implements Serializable {

        private String id;
        private String after_order_id;
        private String good_id;
        private String order_id;
        private String catagory;
        private String product_name;
        private String unit;
        private String additionNum;
        private String additionNote;
        private String additionWeight;
        /**
         * totalAmount is the row's own amount as text; it is separate from the outer
         * addTotalAmount, which never reads it.
         */
        private String totalAmount;
        private String chargeUnit;
        private String measureUnit;
        private String sku_id;
        private String picName;
        private String singlePrice;
        private String productPlace;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGood_id() {
            return good_id;
        }

        public void setGood_id(String good_id) {
            this.good_id = good_id;
        }

        public String getAfter_order_id() {
            return after_order_id;
        }

        public void setAfter_order_id(String after_order_id) {
            this.after_order_id = after_order_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCatagory() {
            return catagory;
        }

        public void setCatagory(String catagory) {
            this.catagory = catagory;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public String getChargeUnit() {
            return chargeUnit;
        }

        public void setChargeUnit(String chargeUnit) {
            this.chargeUnit = chargeUnit;
        }

        public String getProductPlace() {
            return productPlace;
        }

        public void setProductPlace(String productPlace) {
            this.productPlace = productPlace;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        /**
         * Returns the count as stored text, possibly null, so parse it before arithmetic. For
         * example, "3" becomes 3 through Integer.parseInt, while a decimal such as "2.5" needs
         * Double.parseDouble.
         */
        public String getAdditionNum() {
            return additionNum;
        }

        public void setAdditionNum(String additionNum) {
            this.additionNum = additionNum;
        }

        public String getAdditionWeight() {
            return additionWeight;
        }

        public void setAdditionWeight(String additionWeight) {
            this.additionWeight = additionWeight;
        }

        /**
         * Returns null if the row arrived without an amount, since no String field here is given a
         * default.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAdditionNote() {
            return additionNote;
        }

        public void setAdditionNote(String additionNote) {
            this.additionNote = additionNote;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        /**
         * picName is stored as given; nothing here builds a path or link from it.
         */
        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }
    }
}

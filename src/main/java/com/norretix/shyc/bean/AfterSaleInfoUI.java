package com.norretix.shyc.bean;

/**
 * One row of the after-sale record list. AfterSaleRecordActivity fills it by hand from an AfterSaleBean;
 * it is never parsed from JSON. type tells the adapter the row kind: 0 damaged goods, 1 added goods,
 * 2 an amount-only adjustment that carries just name and compensationMoney. For added goods
 * compensationMoney holds their total amount.
 */
public class AfterSaleInfoUI {
    private String chargeUnit;
    private double compensationMoney;
    private String img;
    private String measureUnit;
    private String name;
    private double num;
    private double price;
    private String skuName;
    private int type;

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public double getCompensationMoney() {
        return compensationMoney;
    }

    public void setCompensationMoney(double compensationMoney) {
        this.compensationMoney = compensationMoney;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.norretix.shyc.new_version.model;

import java.io.Serializable;

/**
 * A cart line of the new flow (cart/query reply). Prices are in fen (unit_price), amount is
 * the count in count_unit and unit_ratio converts one count unit into unit (weight).
 * selected is the screen's check box state. Serializable because the chosen lines go to
 * OrderCommitActivityNew as an ArrayList extra.
 */
public class CartBeanSecond implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String fullname;
    private String image;
    private String status;
    private int available;
    private int amount;
    private int min_amount;
    private String count_unit;
    private String unit;
    private String unit_price;
    private double unit_ratio;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(int min_amount) {
        this.min_amount = min_amount;
    }

    public String getCount_unit() {
        return count_unit;
    }

    public void setCount_unit(String count_unit) {
        this.count_unit = count_unit;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

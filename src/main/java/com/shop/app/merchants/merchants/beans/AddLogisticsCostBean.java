/*
 * Carries one logistics-cost row: an area with its display name, first and last values with their
 * prices, an id, a type and an edit flag, all text except the flag.
 */
package com.shop.app.merchants.merchants.beans;

import java.io.Serializable;

/**
 * Every field is a String or boolean, so a whole row can go through Java serialization as is.
 */
public class AddLogisticsCostBean implements Serializable {

    public String area;
    /**
     * first, first_price, last and last_price are Strings, so any cost arithmetic must parse them
     * first and handle null or non-numeric text.
     */
    public String first;
    public String first_price;
    public String id;
    public String last;
    public String last_price;
    public String area_name;
    public String type;
    /**
     * Defaults to false; read through isEdit() and written through setEdit().
     */
    public boolean isEdit;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst_price() {
        return first_price;
    }

    public void setFirst_price(String first_price) {
        this.first_price = first_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

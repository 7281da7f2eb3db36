package com.shop.app.merchants.merchants.beans;

/**
 * One price field of a spec row: its key, label, whether it is required ("1") or editable, and the value typed.
 */
public class SpecificationsFieldBean {
    public String field;
    public String name;
    public String require;
    public String edit;
    public String value;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

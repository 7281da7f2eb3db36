/*
 * Holds one supplier group of a shopping cart as a plain data bean. It has two UI flags for
 * whether the group is checked or being edited, supplier identifiers and name, a count, freight
 * and money totals, and the group's list of child items. Every field is public, and each getter or
 * setter reads or writes it directly with no validation or computation. Counts and amounts are
 * kept as strings, so any arithmetic needs the caller to parse them first.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ShoppingCarGroupBean {
    public boolean groupIsChecked;//组是否选中
    public boolean groupIsEdit;//组是否可以编辑
    public String sup_name;
    public String sup_userid;
    public String supplier_userid;
    public String sup_id;
    /**
     * This count and the two totals below stay as raw strings. Nothing here checks that they are
     * numeric, and each is null until set.
     */
    public String num;
    public String allyunfei;
    public String all_money;

    public String getAll_money() {
        return all_money;
    }

    public String getAllyunfei() {
        return allyunfei;
    }

    public String getNum() {
        return num;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this group; it is null
     * until a list is set.
     */
    public List<ShoppingCarChildBean> getPrdouct_list() {
        return prdouct_list;
    }

    public String getSup_id() {
        return sup_id;
    }

    public String getSup_name() {
        return sup_name;
    }

    public String getSup_userid() {
        return sup_userid;
    }

    public String getSupplier_userid() {
        return supplier_userid;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public void setAllyunfei(String allyunfei) {
        this.allyunfei = allyunfei;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrdouct_list(List<ShoppingCarChildBean> prdouct_list) {
        this.prdouct_list = prdouct_list;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public void setSup_userid(String sup_userid) {
        this.sup_userid = sup_userid;
    }

    public void setSupplier_userid(String supplier_userid) {
        this.supplier_userid = supplier_userid;
    }

    public boolean isGroupIsChecked() {
        return groupIsChecked;
    }

    public boolean isGroupIsEdit() {
        return groupIsEdit;
    }

    /**
     * The child items of this group. The getter and setter above use the same spelling as this
     * field.
     */
    public List<ShoppingCarChildBean> prdouct_list;

    public void setGroupIsChecked(boolean groupIsChecked) {
        this.groupIsChecked = groupIsChecked;
    }

    public void setGroupIsEdit(boolean groupIsEdit) {
        this.groupIsEdit = groupIsEdit;
    }

    @Override
    public String toString() {
        // Null fields print as null. String fields are wrapped in single quotes, while the item
        // list prints through its own toString.
        return "ShoppingCarGroupBean{" +
                "groupIsChecked=" + groupIsChecked +
                ", groupIsEdit=" + groupIsEdit +
                ", sup_name='" + sup_name + '\'' +
                ", sup_userid='" + sup_userid + '\'' +
                ", supplier_userid='" + supplier_userid + '\'' +
                ", sup_id='" + sup_id + '\'' +
                ", num='" + num + '\'' +
                ", allyunfei='" + allyunfei + '\'' +
                ", all_money='" + all_money + '\'' +
                ", prdouct_list=" + prdouct_list +
                '}';
    }
}

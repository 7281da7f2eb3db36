/*
 * Forms a region tree: each node has a name, a code and an optional child list of further
 * RegionBean nodes, plus two boolean flags, isSelect and isShowChild, that start false.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class RegionBean {
    public boolean isSelect;
    public String name;
    public boolean isShowChild=false;
    public String code;
    /**
     * Null for any node whose children were never set, since neither constructor fills it; code
     * walking the tree must check for null before descending.
     */
    public List<RegionBean> child;

    public List<RegionBean> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setChild(List<RegionBean> child) {
        this.child = child;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public RegionBean() {

    }

    /**
     * Sets only isSelect, name and code; child stays null and isShowChild stays false.
     */
    public RegionBean(boolean isSelect, String name, String code) {
        this.isSelect = isSelect;
        this.name = name;
        this.code = code;
    }
}

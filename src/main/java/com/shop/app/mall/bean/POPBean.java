/*
 * Describes a selectable entry with an id, name, pid, type, chose value and code position. Its
 * _child list holds nested entries of the same type, so entries can form a tree.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class POPBean {
    /**
     * Starts at 0 unless the three-argument constructor or setType sets it.
     */
    public int type = 0;
    public int code;//列表里的位置
    public String id;
    public int chose;
    public String name;
    public String pid;
    public List<POPBean> _child;

    public POPBean() {

    }

    public POPBean(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getChose() {
        return chose;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Derives the id in two steps, each stored back into the field. First, when id is null and
     * code is positive, code becomes the id, so code 5 yields "5". Then a trailing ".0" is
     * stripped, so "5.0" yields "5". With id null and code 0 or below, null is returned.
     */
    public String getId() {
        if (id == null && code > 0) {
            id = "" + code;
        }
        if (id != null && id.endsWith(".0")) {
            id = id.substring(0, id.length() - 2);
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<POPBean> get_child() {
        return _child;
    }

    public void set_child(List<POPBean> _child) {
        this._child = _child;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

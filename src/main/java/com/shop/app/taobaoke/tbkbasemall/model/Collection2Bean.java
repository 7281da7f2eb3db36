/*
 * Wraps one Collection2Bean_list object from the my.beans package, with a plain getter and setter
 * and no default.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import com.shop.app.my.beans.Collection2Bean_list;

public class Collection2Bean {

    public Collection2Bean_list list;

    public Collection2Bean_list getList() {
        return list;
    }

    public void setList(Collection2Bean_list list) {
        this.list = list;
    }
}

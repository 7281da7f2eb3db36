/*
 * Same shape as Collection1Bean: a single list of Collection1Bean_data rows, null until set and
 * returned as stored.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import java.util.List;

public class Collection1Beantbk {

    public List<Collection1Bean_data> data;

    public List<Collection1Bean_data> getData() {
        return data;
    }

    public void setData(List<Collection1Bean_data> data) {
        this.data = data;
    }
}

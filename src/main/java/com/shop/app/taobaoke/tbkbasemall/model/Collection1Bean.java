/*
 * Wraps a list of Collection1Bean_data rows; the list is returned as stored and is null until set.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import java.util.List;

public class Collection1Bean {

    public List<Collection1Bean_data> data;

    public List<Collection1Bean_data> getData() {
        return data;
    }

    public void setData(List<Collection1Bean_data> data) {
        this.data = data;
    }
}

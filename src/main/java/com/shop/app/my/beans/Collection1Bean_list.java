package com.shop.app.my.beans;

import java.util.List;

/**
 * One page of collected products.
 */
public class Collection1Bean_list {
    public List<Collection1Bean_data> data;
    /** The records on all pages. */
    public int total;

    public List<Collection1Bean_data> getData() {
        return data;
    }
}

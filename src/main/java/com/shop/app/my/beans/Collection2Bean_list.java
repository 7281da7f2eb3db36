package com.shop.app.my.beans;

import java.util.List;

/**
 * One page of followed shops.
 */
public class Collection2Bean_list {
    public List<Collection2Bean_data> data;
    /** The records on all pages. */
    public int total;

    public List<Collection2Bean_data> getData() {
        return data;
    }
}

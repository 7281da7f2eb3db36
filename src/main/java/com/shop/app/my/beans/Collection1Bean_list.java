package com.shop.app.my.beans;

import java.util.List;

/**
 * One page of collected products.
 */
public class Collection1Bean_list {
    public List<Collection1Bean_data> data;

    public List<Collection1Bean_data> getData() {
        return data;
    }
}

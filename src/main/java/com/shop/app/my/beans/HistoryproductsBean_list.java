package com.shop.app.my.beans;

import java.util.List;

/**
 * One page of browsed products.
 */
public class HistoryproductsBean_list {
    public List<HistoryproductsBean_data> data;
    /** The records on all pages. */
    public int total;

    public List<HistoryproductsBean_data> getData() {
        return data;
    }
}

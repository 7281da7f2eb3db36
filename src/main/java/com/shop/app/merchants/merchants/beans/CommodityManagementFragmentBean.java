package com.shop.app.merchants.merchants.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the merchant's products: the total count and the rows of this page.
 */
public class CommodityManagementFragmentBean {
    public int total;
    public List<CommodityManagementFragmentDataBean> data = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<CommodityManagementFragmentDataBean> getData() {
        return data;
    }
}

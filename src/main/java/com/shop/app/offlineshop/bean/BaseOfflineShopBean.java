package com.shop.app.offlineshop.bean;

import java.util.List;

/**
 * One page of offline shops, as {list:{data:[...]}}.
 */
public class BaseOfflineShopBean {
    public Page list;

    public Page getList() {
        return list;
    }

    /**
     * The page of shops.
     */
    public static class Page {
        public List<OfflineShopBean> data;

        public List<OfflineShopBean> getData() {
            return data;
        }
    }
}

/*
 * One page of flash-sale products, with paging counters and a has_more flag.
 */
package com.shop.app.mall.miaosha.bean;

import java.util.List;

public class MiaoShaProductListBean {
    public int current_page;
    public List<MiaoShaProductBean> data;
    public boolean has_more;
    public int per_page;
    public int total;
}

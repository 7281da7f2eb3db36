/*
 * One page of POPBean results with paging fields. It has a type parameter, but every field uses
 * concrete types.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class BasePopBean<T> {
    public int current_page;
    public List<POPBean> data;
    /**
     * per_page is a String here, unlike the int used by the brand and category page beans, so it
     * must be parsed before any arithmetic.
     */
    public String per_page;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<POPBean> getData() {
        return data;
    }

    public void setData(List<POPBean> data) {
        this.data = data;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

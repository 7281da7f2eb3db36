/*
 * One page of merchant-category results, with the page number, page size, total count and the
 * categories on this page.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class BaseBusinessCategoryBean {
    public int current_page;
    /**
     * May hold fewer than per_page entries on the last page. total counts every page.
     */
    public List<BusinessCategoryBean> data;
    public int per_page;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<BusinessCategoryBean> getData() {
        return data;
    }

    public void setData(List<BusinessCategoryBean> data) {
        this.data = data;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

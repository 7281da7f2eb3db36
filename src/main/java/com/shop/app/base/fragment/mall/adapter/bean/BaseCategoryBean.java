package com.shop.app.base.fragment.mall.adapter.bean;

import com.shop.app.mall.bean.CategoryBean;

import java.util.List;

/**
 * Category tabs of the mall home; mustChange asks the holder to rebuild them.
 */
public class BaseCategoryBean {
    public List<CategoryBean> list;
    public boolean mustChange;

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }

    public boolean isMustChange() {
        return mustChange;
    }

    public void setMustChange(boolean mustChange) {
        this.mustChange = mustChange;
    }
}

/*
 * Row model for a multi-type list: getItemType returns the int passed to the constructor, which an
 * adapter working with MultiItemEntity uses to choose the row's layout, while every other field is
 * public and is set after construction.
 */
package com.cyrevel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class JdMallHomeBean implements MultiItemEntity {
    public int type;
    public int is_top;
    public String title;
    public String two_title;
    public String image;
    public String id;

    public long w_time;
    public long u_time;
    public List<ProductEntity> vipList;

    public List<NoticeBean.DataBean> mNotifyList;

    public JdMallHomeBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

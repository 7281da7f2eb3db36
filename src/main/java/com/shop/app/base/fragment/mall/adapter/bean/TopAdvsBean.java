package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

/**
 * The three adverts at the top of the mall home.
 */
public class TopAdvsBean {
    public AdvertEntity leftTop;
    public AdvertEntity rightTop;
    public AdvertEntity rightDown;
}

package com.shop.app.mall.bean;

/**
 * Group row of ExpandBean.
 */
public class GroupItemBean {
}

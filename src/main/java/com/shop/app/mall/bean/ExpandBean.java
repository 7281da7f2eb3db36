/*
 * Pairs one GroupItemBean with its list of ChildItemBean rows. Both fields are public, capitalised
 * and null until set.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ExpandBean {
    public GroupItemBean Group;//组列表
    public List<ChildItemBean> Child;//子列表


    public GroupItemBean getGroup() {
        return Group;
    }

    public void setGroup(GroupItemBean group) {
        Group = group;
    }

    public List<ChildItemBean> getChild() {
        return Child;
    }

    public void setChild(List<ChildItemBean> child) {
        Child = child;
    }
}

package com.shop.app.mall.bean;

/**
 * One evaluation filter tab: its label and the filter type sent with the request.
 */
public class CommandTitleBean {
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public CommandTitleBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

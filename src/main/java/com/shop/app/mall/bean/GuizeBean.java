package com.shop.app.mall.bean;

/**
 * Promotion rules of a product: the rules page address.
 */
public class GuizeBean {
    public String content;

    public String getContent() {
        return content;
    }
}

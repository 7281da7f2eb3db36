/*
 * Wraps the industry list reply. The data field has no default, so getData may return null.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * Industry list reply.
 */
public class IndustryBean {
    public List<IndustryDataBean> data;

    public List<IndustryDataBean> getData() {
        return data;
    }
}

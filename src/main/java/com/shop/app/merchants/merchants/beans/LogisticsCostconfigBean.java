/*
 * Wraps the list of FreightTypeBean groups; unlike FreightTypeBean.getList, this getter returns
 * null when nothing was set.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class LogisticsCostconfigBean {
    public List<FreightTypeBean> freight_type;

    public List<FreightTypeBean> getFreight_type() {
        return freight_type;
    }

    public void setFreight_type(List<FreightTypeBean> freight_type) {
        this.freight_type = freight_type;
    }
}

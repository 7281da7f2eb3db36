/*
 * Wraps one PageData page of OtcListInfoBean records; OtcOrderModel receives it from the records
 * request.
 */
package com.app.otc.bean;

import common.app.base.model.http.bean.PageData;

public class OtcListBean {
    public PageData<OtcListInfoBean> list;

    public PageData<OtcListInfoBean> getList() {
        return list;
    }

    public void setList(PageData<OtcListInfoBean> list) {
        this.list = list;
    }
}

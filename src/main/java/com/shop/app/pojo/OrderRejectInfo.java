/*
 * Holds an order rejection's reason, money, id and remark as strings, plus a nested flag and name
 * pair.
 */
package com.shop.app.pojo;

import common.app.base.pojo.BaseBean;

public class OrderRejectInfo extends BaseBean {

    public String reason;
    public String money;
    public String id;
    public String remark;

    public static class RejectReason {
        public String flag;
        public String name;
    }
}

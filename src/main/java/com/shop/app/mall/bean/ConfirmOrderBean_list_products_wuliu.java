/*
 * Holds one logis option: an id, a name and an isselect flag that starts false. The flag's getter
 * is named isselect() to match the field.
 */
package com.shop.app.mall.bean;

public class ConfirmOrderBean_list_products_wuliu {
    /**
     logis_id	-number	物流ID
     logis_name	-string	物流名称
     isselect false 不可以选择
     */
    public String logis_id;
    public String logis_name;
    public boolean isselect = false;

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getLogis_id() {
        return logis_id;
    }

    public void setLogis_id(String logis_id) {
        this.logis_id = logis_id;
    }

    public String getLogis_name() {
        return logis_name;
    }

    public void setLogis_name(String logis_name) {
        this.logis_name = logis_name;
    }


}

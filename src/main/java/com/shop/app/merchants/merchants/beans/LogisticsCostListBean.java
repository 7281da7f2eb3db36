/*
 * Holds one freight setup: its freight_name, an int freight_type with a freight_type_hint string,
 * u_time, and an ext_list of AddLogisticsCostBean rows. Being Serializable lets the whole object,
 * together with its list, go through Java serialization as one unit.
 */
package com.shop.app.merchants.merchants.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization also writes ext_list and each element in it, so it throws NotSerializableException
 * unless AddLogisticsCostBean and the list class are serializable. No serialVersionUID is
 * declared, so the default one computed from the class shape is used.
 */
public class LogisticsCostListBean implements Serializable{
    public String id;
    public String freight_name;
    public String u_time;
    public int freight_type;
    public List<AddLogisticsCostBean> ext_list;
    public String freight_type_hint;

    public List<AddLogisticsCostBean> getExt_list() {
        return ext_list;
    }

    public String getFreight_name() {
        return freight_name;
    }

    public int getFreight_type() {
        return freight_type;
    }

    public String getFreight_type_hint() {
        return freight_type_hint;
    }

    public String getId() {
        return id;
    }

    public String getU_time() {
        return u_time;
    }

    public void setExt_list(List<AddLogisticsCostBean> ext_list) {
        this.ext_list = ext_list;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }

    public void setFreight_type(int freight_type) {
        this.freight_type = freight_type;
    }

    public void setFreight_type_hint(String freight_type_hint) {
        this.freight_type_hint = freight_type_hint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }
}

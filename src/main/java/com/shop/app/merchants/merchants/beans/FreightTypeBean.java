/*
 * Groups a code and a name with a list of FreightTypeClassBean entries, and getList never returns
 * null.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.ArrayList;
import java.util.List;

public class FreightTypeBean {
    public String code;
    public String name;
    public List<FreightTypeClassBean> list;

    public String getCode() {
        return code;
    }

    public List<FreightTypeClassBean> getList() {
        // A missing list is replaced by an empty ArrayList that is stored, so items a caller adds
        // to the returned list stay in the bean.
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<FreightTypeClassBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}

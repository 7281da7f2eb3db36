/*
 * Describes one product spec, such as a colour, with its list of selectable values. Each
 * SpecValueBean can carry a selection flag, a price, a product and a nested list of further values
 * of the same type. The id getters normalise their text to a whole number and write it back to the
 * field; when the text cannot be parsed they log the error and keep it as it was.
 */
package com.shop.app.mall.bean;

import app.common.util.DebugLog;

import java.math.BigDecimal;
import java.util.List;

/**
 * name	类型	默认值	说明
 * spec_id	String	0	规格ID
 * spec_name	String	0	颜色
 * spec_value	Array	无	值
 * 描述：商品规格
 */
public class ProductSpecBean {
    public String spec_id;
    public String spec_name;
    public List<SpecValueBean> spec_value;

    /**
     * First drops a trailing ".0", then passes the text through BigDecimal and toBigInteger, which
     * truncates toward zero: "7.9" becomes "7", "-7.9" becomes "-7" and "1E2" becomes "100". Null
     * or non-numeric text makes the constructor throw. The exception is only logged, so the field
     * keeps its previous value and this method can return null.
     */
    public String getSpec_id() {
        if(spec_id!=null&&spec_id.endsWith(".0")){
            spec_id = spec_id.substring(0,spec_id.length()-2);
        }
        try {
            spec_id = "" + new BigDecimal(spec_id).toBigInteger();
        }catch (Exception e){
            DebugLog.logDebug("log",e.toString());
        }
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public List<SpecValueBean> getSpec_value() {
        return spec_value;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(List<SpecValueBean> spec_value) {
        this.spec_value = spec_value;
    }

    public static class  SpecValueBean{
        public int ischoose = 0;//0未选中 1选中
        public double spec_price;//"spec_price": "5.55",//规格价格
        public String spec_value_image;//"spec_value_image": "",//规格图片
        public String ext_id;//"ext_id": "2",//扩展ID
        public String spec_value_id;//"spec_value_id": "2",//规格值ID
        public int spec;//"spec": 1,//类型 0：空 1：商品
        public String spec_value_name;//"spec_value_name": "2个【全国包邮】",//规格值名称
        public int spec_num;//"spec_num": 0//数量
        public SpecProduct specProduct;//商品
        /**
         * Lets a value hold child values of the same type, so any walk through this tree must stop
         * where the list is null.
         */
        public List<SpecValueBean> specValue;

        public String getExt_id() {
            return ext_id;
        }

        public int getIschoose() {
            return ischoose;
        }

        public int getSpec() {
            return spec;
        }

        public SpecProduct getSpecProduct() {
            return specProduct;
        }

        public List<SpecValueBean> getSpecValue() {
            return specValue;
        }

        public int getSpec_num() {
            return spec_num;
        }

        public double getSpec_price() {
            return spec_price;
        }

        /**
         * Normalises the same way as getSpec_id: "2.0" becomes "2" and the result is stored back
         * into spec_value_id. A null or unparsable value is logged and returned unchanged.
         */
        public String getSpec_value_id() {
            if(spec_value_id!=null&&spec_value_id.endsWith(".0")){
                spec_value_id = spec_value_id.substring(0,spec_value_id.length()-2);
            }
            try {
                spec_value_id = "" + new BigDecimal(spec_value_id).toBigInteger();
            }catch (Exception e){
                DebugLog.logDebug("log",e.toString());
            }
            return spec_value_id;
        }

        public String getSpec_value_image() {
            return spec_value_image;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public void setExt_id(String ext_id) {
            this.ext_id = ext_id;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }

        public void setSpec(int spec) {
            this.spec = spec;
        }

        public void setSpecProduct(SpecProduct specProduct) {
            this.specProduct = specProduct;
        }

        public void setSpecValue(List<SpecValueBean> specValue) {
            this.specValue = specValue;
        }

        public void setSpec_num(int spec_num) {
            this.spec_num = spec_num;
        }

        public void setSpec_price(double spec_price) {
            this.spec_price = spec_price;
        }

        /**
         * Takes the raw text; normalisation waits until getSpec_value_id is called.
         */
        public void setSpec_value_id(String spec_value_id) {
            this.spec_value_id = spec_value_id;
        }

        public void setSpec_value_name(String spec_value_name) {
            this.spec_value_name = spec_value_name;
        }
    }

}

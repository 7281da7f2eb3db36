/*
 * Models a product spec group (spec_id, spec_name) and its list of SpecValueBean options. Each
 * option carries a selection flag, a linked SpecProduct, a price, counts and a nested list of
 * further SpecValueBean, so options can form a tree. The two id getters rewrite their stored field
 * into an integer string on every call, so reading an id can change the object.
 */
package com.shop.app.taobaoke.malltab.bean;

import app.common.util.DebugLog;

import java.math.BigDecimal;
import java.util.List;

public class ProductSpecBean {


    public String spec_id;
    public String spec_name;


    public List<SpecValueBean> spec_value;

    /**
     * The getter overwrites spec_id with its integer form and then returns it. For example, "12.5"
     * becomes BigDecimal 12.5 and then BigInteger 12, giving "12", and "1e3" becomes "1000".
     * Because the result is written back, later calls see "12" and return it unchanged.
     */
    public String getSpec_id() {
        // Normalises numeric ids such as "12.0" to "12"
        if(spec_id!=null && spec_id.endsWith(".0")){
            spec_id = spec_id.substring(0,spec_id.length()-2);
        }
        // A null or non-numeric spec_id makes the BigDecimal constructor throw. The exception is
        // only logged, so the getter never throws and returns the value as it stands, which is
        // null or the original text.
        try {
            spec_id = ""+ new BigDecimal(spec_id).toBigInteger();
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

    /**
     * One selectable option value within a spec group, holding per-option price, counts and the
     * product variant it maps to.
     */
    public static class SpecValueBean{
        public String spec_value_id;
        public String spec_value_name;
        /**
         * ischoose is an int flag that starts at 0 for every new option.
         */
        public int ischoose = 0;
        /**
         * specProduct is null until it is set, so callers must check it before reading variant
         * data such as stock or price.
         */
        public SpecProduct specProduct;
        public int spec;
        public int spec_num;

        public String getExt_id() {
            return ext_id;
        }

        public void setExt_id(String ext_id) {
            this.ext_id = ext_id;
        }

        /**
         * ext_id is declared after its accessors, but it is an ordinary public field like the
         * others.
         */
        public String ext_id;

        /**
         * spec_price is a double, unlike SpecProduct's String prices, so no parsing is needed
         * here.
         */
        public double spec_price;
        public List<SpecValueBean> getSpecValue() {
            return specValue;
        }

        public void setSpecValue(List<SpecValueBean> specValue) {
            this.specValue = specValue;
        }

        /**
         * The nested list holds more SpecValueBean, which lets one option lead to a further level
         * of options. It stays null unless set.
         */
        public List<SpecValueBean> specValue;

        public int getIschoose() {
            return ischoose;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }

        public int getSpec() {
            return spec;
        }

        public void setSpec(int spec) {
            this.spec = spec;
        }

        public int getSpec_num() {
            return spec_num;
        }

        public void setSpec_num(int spec_num) {
            this.spec_num = spec_num;
        }

        public double getSpec_price() {
            return spec_price;
        }

        public void setSpec_price(double spec_price) {
            this.spec_price = spec_price;
        }

        /**
         * This getter uses the same rewrite as getSpec_id. The stored spec_value_id becomes its
         * integer string, for example "7.9" turns into "7". Null or non-numeric text is logged and
         * returned unchanged.
         */
        public String getSpec_value_id() {
            // Normalises numeric ids such as "12.0" to "12"
            if(spec_value_id!=null && spec_value_id.endsWith(".0")){
                spec_value_id = spec_value_id.substring(0,spec_value_id.length()-2);
            }
            try {
                spec_value_id = ""+new BigDecimal(spec_value_id).toBigInteger();
            }catch (Exception e){
                DebugLog.logDebug("log",e.toString());
            }
            return spec_value_id;
        }

        public void setSpec_value_id(String spec_value_id) {
            this.spec_value_id = spec_value_id;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public void setSpec_value_name(String spec_value_name) {
            this.spec_value_name = spec_value_name;
        }

        public SpecProduct getSpecProduct() {
            return specProduct;
        }

        public void setSpecProduct(SpecProduct specProduct) {
            this.specProduct = specProduct;
        }
    }

}

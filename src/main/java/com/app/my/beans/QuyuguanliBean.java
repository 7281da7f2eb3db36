/*
 * Holds province, city and county names, each paired with a string code.
 */
package com.app.my.beans;

public class QuyuguanliBean {

    public String city;
    public String city_code;
    public String county;
    public String county_code;
    public String province;
    public String province_code;

}

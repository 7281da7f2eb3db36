/*
 * Collects fields describing one network call for reporting: status, parameters, timing, URL,
 * device and time. Most fields are plain strings, but two getters compute their values on each
 * call and overwrite the field. A value passed to setMachine_type or setOccurr_time is therefore
 * replaced the next time the matching getter runs.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import app.common.util.NetInfoUtils;

import common.app.base.model.http.config.HttpMethods;

public class ConfigBean {


    /**
     * project_mark and problem have no accessors, so only direct field access reads or changes
     * them; problem starts as "0".
     */
    public String project_mark = "jdgyl";
    public String http_status;
    public String problem = "0";
    public String interface_param;
    public String use_time;
    public String identify_num = "YOUR_IDENTIFY_NUM";
    /**
     * Read from HttpMethods.BASE_SITE when the object is built, so a later change there does not
     * reach an existing instance.
     */
    public String interface_url = HttpMethods.BASE_SITE;
    public String occurr_time;
    public String machine_type;

    public String model;
    public String method;

    public String getHttp_status() {
        return http_status;
    }

    public String getIdentify_num() {
        return identify_num;
    }

    public String getInterface_param() {
        return interface_param;
    }

    public String getInterface_url() {
        return interface_url;
    }

    public String getMachine_type() {

        // Joins device model, manufacturer and OS version with commas, each taken from
        // NetInfoUtils on every call.
        machine_type = NetInfoUtils.getModel() + "," + NetInfoUtils.getManufacturer() + "," + NetInfoUtils.getOsVersion();

        return machine_type;
    }

    public String getMethod() {
        return method;
    }

    public String getModel() {
        return model;
    }

    public String getOccurr_time() {

        occurr_time = "" + System.currentTimeMillis();
        // Drops the last three digits of the millisecond clock, giving whole seconds: 1234567 ms
        // becomes "1234".
        occurr_time = occurr_time.substring(0, occurr_time.length() - 3);


        return occurr_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setHttp_status(String http_status) {
        this.http_status = http_status;
    }


    public void setIdentify_num(String identify_num) {
        this.identify_num = identify_num;
    }

    public void setInterface_param(String interface_param) {
        this.interface_param = interface_param;
    }

    public void setInterface_url(String interface_url) {
        this.interface_url = interface_url;
    }

    public void setMachine_type(String machine_type) {
        this.machine_type = machine_type;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOccurr_time(String occurr_time) {
        this.occurr_time = occurr_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}

/*
 * Records one network call: the URL and method used, when it happened, how long it took, its HTTP
 * status, its parameters and the device. Most fields are simply set and read, but getMachine_type
 * and getOccurr_time compute their value on every call and overwrite the field. A value stored
 * through their setters is therefore replaced as soon as it is read. interface_url starts as
 * HttpMethods.BASE_SITE, and project_mark and problem start with fixed defaults.
 */
package common.app.base.fragment.mall.model;

import app.common.util.NetInfoUtils;

import common.app.base.model.http.config.HttpMethods;

public class ConfigBean {
    public String project_mark = "jdgyl";
    public String interface_url;
    public String method;
    public String occurr_time;
    public String use_time;
    public String identify_num;
    public String http_status;
    /**
     * Defaults to "0" until setHttp_status or other fields change nothing here; only a direct
     * write changes it, since no setter exists.
     */
    public String problem = "0";
    public String interface_param;
    public String machine_type;
    public String model;

    public ConfigBean() {
        identify_num= "YOUR_IDENTIFY_NUM";
        // Every new record starts with the base site address until setInterface_url replaces it.
        interface_url= HttpMethods.BASE_SITE;
    }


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
        // Joins model, manufacturer and OS version with commas; a model A, maker B and version 10
        // give "A,B,10".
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
        // current time in seconds
        occurr_time = System.currentTimeMillis() + "";
        // Cutting the last three digits of the millisecond count truncates to whole seconds, e.g.
        // "12345678" becomes "12345".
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

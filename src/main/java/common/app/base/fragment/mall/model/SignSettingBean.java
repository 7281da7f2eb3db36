/*
 * Holds app settings as public fields with getters and setters, and turns some raw values into
 * forms ready to use. getImUrl, getImPort and getAllImUrl each split im_addr at its last colon,
 * into a host part and a port part. The two video-time getters turn numeric strings into
 * milliseconds and fall back to fixed defaults. getImUpload and getLogo_mobile write their
 * normalized value back into the field, so later direct field reads also see the changed value.
 */
package common.app.base.fragment.mall.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class SignSettingBean {
    public int is_enable_sign;
    public int is_enable_offlinesupply;
    public String wx_open_appid;
    public String qq_open_appid;
    /**
     * The annotation keys match the field names, so the JSON keys stay the same if the Java field
     * is renamed.
     */
    @SerializedName("app_login_wx")
    public int app_login_wx;
    @SerializedName("app_login_qq")
    public int app_login_qq;
    public String im_addr;
    public String im_addr_upload;
    public String im_appid;
    public String logo_mobile;
    public String logo_mobile_abort_logo;
    //视频录制最大时长
    public String short_video_time_max;
    /**
     * Read through getShort_video_time_min, which multiplies it by 1000 and uses 3000 when the
     * value is missing or too small.
     */
    public String short_video_time_min;
    public String app_disable_msg;
    public int is_enable_app;
    public List<JiaoyisuoBean> exchanges;
    public int hide_logoff;
    public int elect_voucher;
    public String copyright;
    public String baidu_map_ak;
    public int livevideo;

    public void setLivevideo(int livevideo) {
        this.livevideo = livevideo;
    }

    public int getLivevideo() {
        return livevideo;
    }

    public String getApp_disable_msg() {
        return app_disable_msg;
    }

    public void setApp_disable_msg(String app_disable_msg) {
        this.app_disable_msg = app_disable_msg;
    }


    public int getIs_enable_app() {
        return is_enable_app;
    }

    public void setIs_enable_app(int is_enable_app) {
        this.is_enable_app = is_enable_app;
    }

    public List<JiaoyisuoBean> getExchanges() {
        return exchanges;
    }

    public void setExchanges(List<JiaoyisuoBean> exchanges) {
        this.exchanges = exchanges;
    }

    public int getIs_enable_sign() {
        return is_enable_sign;
    }

    public void setIs_enable_sign(int is_enable_sign) {
        this.is_enable_sign = is_enable_sign;
    }

    public int getIs_enable_offlinesupply() {
        return is_enable_offlinesupply;
    }

    public void setIs_enable_offlinesupply(int is_enable_offlinesupply) {
        this.is_enable_offlinesupply = is_enable_offlinesupply;
    }

    public String getWx_open_appid() {
        return wx_open_appid;
    }

    public void setWx_open_appid(String wx_open_appid) {
        this.wx_open_appid = wx_open_appid;
    }

    public String getQq_open_appid() {
        return qq_open_appid;
    }

    public void setQq_open_appid(String qq_open_appid) {
        this.qq_open_appid = qq_open_appid;
    }

    public int getApp_login_wx() {
        return app_login_wx;
    }

    public void setApp_login_wx(int app_login_wx) {
        this.app_login_wx = app_login_wx;
    }

    public int getApp_login_qq() {
        return app_login_qq;
    }

    public void setApp_login_qq(int app_login_qq) {
        this.app_login_qq = app_login_qq;
    }

    /**
     * im_addr解析
     */
    public String getImPort(){
        // The port is the text after the last colon, and only when that colon sits past index 1.
        // For example, "host:9000" gives "9000". An empty address, or one without such a colon,
        // gives "".
        String port = "";
        if(!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1){
            if(im_addr.length() > (im_addr.lastIndexOf(":")+1)){
                port  = im_addr.substring(im_addr.lastIndexOf(":")+1,im_addr.length());
            }
        }
        return port;
    }

    /**
     * im_addr解析
     */
    public String getImUrl(){
        String url = "";
        if(!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1){
            url  = im_addr.substring(0,im_addr.lastIndexOf(":"));
        }
        if(url.startsWith("http")){
            url =url.substring(url.indexOf("://")+3,url.length());
        }

        return url;
    }


    /**
     * im_addr解析
     */
    public String getAllImUrl(){
        String url = "";
        if(!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":") > 1){
            url  = im_addr.substring(0,im_addr.lastIndexOf(":"));
        }
        if(!url.startsWith("http")){
            url = "https://" + url;
        }
        if(!url.endsWith("/")){
            url = url + "/";
        }
        return url;
    }

    public String getIm_addr() {
        return im_addr;
    }

    public void setIm_addr(String im_addr) {
        this.im_addr = im_addr;
    }

    public String getImUpload() {
        if(im_addr_upload != null && !im_addr_upload.startsWith("http")){
                im_addr_upload = "https://" +im_addr_upload;
        }
        return im_addr_upload;
    }

    public String getIm_addr_upload() {
        return im_addr_upload;
    }

    public void setIm_addr_upload(String im_addr_upload) {
        this.im_addr_upload = im_addr_upload;
    }

    public String getIm_appid() {
        return im_appid;
    }

    public void setIm_appid(String im_appid) {
        this.im_appid = im_appid;
    }

    public String getLogo_mobile() {
        // Stores "" in place of null, so this getter never returns null and later reads of the
        // field don't either.
        if (logo_mobile == null) {
            logo_mobile = "";
        }
        return logo_mobile;
    }

    public void setLogo_mobile(String logo_mobile) {
        this.logo_mobile = logo_mobile;
    }


    public String getLogo_mobile_abort_logo() {
        return logo_mobile_abort_logo;
    }

    public void setLogo_mobile_abort_logo(String logo_mobile_abort_logo) {
        this.logo_mobile_abort_logo = logo_mobile_abort_logo;
    }

    public void setShort_video_time_min(String short_video_time_min) {
        this.short_video_time_min = short_video_time_min;
    }

    public void setShort_video_time_max(String short_video_time_max) {
        this.short_video_time_max = short_video_time_max;
    }

    public int getShort_video_time_max() {
        // Returns 15000 when the text is empty or its integer part is below 1. For example, "0.5"
        // truncates to 0 and gives 15000, while "2.5" passes the check and gives 2500. Text that
        // is not a number makes BigDecimal throw NumberFormatException.
        if (TextUtils.isEmpty(short_video_time_max) || new BigDecimal(short_video_time_max).intValue() < 1) {
            return 15000;
        }
        return new BigDecimal(short_video_time_max).multiply(new BigDecimal(1000)).intValue();
    }


    public int getShort_video_time_min() {
        // The same rule with a default of 3000. For example, "1.2" gives 1200 and "0" gives 3000.
        if (TextUtils.isEmpty(short_video_time_min) || new BigDecimal(short_video_time_min).intValue() < 1) {
            return 3000;
        }
        return new BigDecimal(short_video_time_min).multiply(new BigDecimal(1000)).intValue();
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public int getElect_voucher() {
        return elect_voucher;
    }

    public void setElect_voucher(int elect_voucher) {
        this.elect_voucher = elect_voucher;
    }

    public String getBaidu_map_ak() {
        return baidu_map_ak;
    }

    public void setBaidu_map_ak(String baidu_map_ak) {
        this.baidu_map_ak = baidu_map_ak;
    }
}

/*
 * Holds app configuration values as public fields with getter and setter pairs. Most accessors
 * just read or write one field. A few derive values instead: three getters split im_addr at its
 * last colon into a base URL with scheme, a bare host, and a port; getImUpload adds a scheme to
 * the upload address; the two short video duration getters fill in defaults and convert to
 * milliseconds. Several of these getters write their result back into the field, so a direct field
 * read can differ from the getter's result until that getter has run once.
 */
package common.app.pojo;

import android.text.TextUtils;

public class XsyConfigBean {

    /**
     * All fields are public, so other code can read or write them directly and skip the defaulting
     * and rewriting that some getters do.
     */
    public int sms_need_img_verify;
    public String sys_map_baidu_front;
    public String copyright;
    public int pwd_level;
    public int help;
    public int livevideo;
    public String qq_open_appid_ios;
    public int elect_voucher;
    public String pwd_level_str;
    public int skill;
    public int short_video_time_max;
    public String cdn_domain;
    public int short_video_time_min;
    public int app_login_dy;
    public int phone_number;
    public int app_login_qq;
    public String baidu_map_ak_ios;
    public String open;
    public String im_addr;
    public String im_addr_upload;
    public String im_addr_web;
    public String im_appid;
    public String logo_mobile;
    public int is_open_invoice;
    public int is_enable_sign;
    public String web_name;
    public String qq_open_appid_android;
    public int wm;
    public int is_enable_offlinesupply;
    public int share_order;
    public int area_version;
    public int friend;
    public int intro;
    public int is_enable_mmverify;
    public String live_video_licenseurl;
    public String short_video_licenseurl;
    public int playback;
    public int quick_order;
    public int shop_order_receive_day;
    public int shop_order_receive;
    public String web_address;
    public int app_login_wx;
    public String user_tjr_autoreset_time;
    public String wx_open_appid;
    public String baidu_map_ak_android;
    public String live_video_licensekey;
    public String short_video_licensekey;

    public String getSys_map_baidu_front() {
        return sys_map_baidu_front;
    }

    public void setSys_map_baidu_front(String sys_map_baidu_front) {
        this.sys_map_baidu_front = sys_map_baidu_front;
    }

    public int getIs_enable_im() {
        return is_enable_im;
    }

    public void setIs_enable_im(int is_enable_im) {
        this.is_enable_im = is_enable_im;
    }

    /**
     * These fields are declared after accessors that use them, which Java allows because field
     * order inside a class does not matter.
     */
    public int is_enable_im;
    public int is_open_appupload;
    public int user_data_report;
    public int tuiguang;

    public int getTuiguang() {
        return tuiguang;
    }

    public void setTuiguang(int tuiguang) {
        this.tuiguang = tuiguang;
    }

    public int getUser_data_report() {
        return user_data_report;
    }

    public void setUser_data_report(int user_data_report) {
        this.user_data_report = user_data_report;
    }

    public String getIm_addr_upload() {
        return im_addr_upload;
    }

    public void setIm_addr_upload(String im_addr_upload) {
        this.im_addr_upload = im_addr_upload;
    }

    public String getIm_addr_web() {
        return im_addr_web;
    }

    public void setIm_addr_web(String im_addr_web) {
        this.im_addr_web = im_addr_web;
    }

    public int getIs_open_collect() {
        return is_open_collect;
    }

    public void setIs_open_collect(int is_open_collect) {
        this.is_open_collect = is_open_collect;
    }

    public int is_open_collect;

    // im_addr without its trailing ":port", with a scheme and a trailing slash
    public String getAllImUrl() {
        String url = "";
        if(!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":")>1){
            url = im_addr.substring(0,im_addr.lastIndexOf(":"));
        }
        if(!url.startsWith("http")){
            url = "https://" + url;
        }
        if(!url.endsWith(("/"))){
            url = url + "/";
        }
        return url;
    }

    public String getIm_appid() {
        return im_appid;
    }

    public void setIm_appid(String im_appid) {
        this.im_appid = im_appid;
    }

    public int getIs_open_appupload() {
        return is_open_appupload;
    }

    public void setIs_open_appupload(int is_open_appupload) {
        this.is_open_appupload = is_open_appupload;
    }
    // everything after the last ':' of im_addr
    public String getImPort(){
        // Returns "" when im_addr is empty, has no colon past index 1, or ends with the colon, as
        // in "abc:".
        String host = "";
        if(!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":")>1&&im_addr.length()>im_addr.lastIndexOf(":")+1){
            // Takes the rest of the string after the last colon, so "abc:9000" gives "9000". The
            // text is returned as is and is not parsed as a number.
            host = im_addr.substring(im_addr.lastIndexOf(":")+1,im_addr.length());
        }
        return host;
    }
    public String getIm_addr() {
        return im_addr;
    }

    public void setIm_addr(String im_addr) {
        this.im_addr = im_addr;
    }

    // im_addr without its trailing ":port" and without a scheme
    public String getImUrl() {
        // Makes the same cut as getAllImUrl, so this host and the port from getImPort split
        // im_addr at the same colon.
        String url = "";
        if(!TextUtils.isEmpty(im_addr) && im_addr.lastIndexOf(":")>1){
            url = im_addr.substring(0,im_addr.lastIndexOf(":"));
        }
        if(url.startsWith("http")){
            url = url.substring(url.indexOf("://")+3,url.length());
        }
        return url;
    }

    public String getImUpload() {
        // Null or empty values pass through unchanged. Otherwise a scheme is added only when the
        // value does not already begin with "http".
        if(!TextUtils.isEmpty(im_addr_upload) && !im_addr_upload.startsWith("http")){
            // The prefixed value is stored back into the field. Later calls to getIm_addr_upload
            // and direct field reads see it too, and a repeat call does not prefix it again.
            im_addr_upload = "https://" + im_addr_upload;
        }
        return im_addr_upload;
    }

    /**
     * Setters from here on assign without checks or conversion. A short video duration set here
     * may still be rewritten later by its getter.
     */
    public void setSms_need_img_verify(int sms_need_img_verify) {
        this.sms_need_img_verify = sms_need_img_verify;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setPwd_level(int pwd_level) {
        this.pwd_level = pwd_level;
    }

    public void setHelp(int help) {
        this.help = help;
    }

    public void setLivevideo(int livevideo) {
        this.livevideo = livevideo;
    }

    public void setQq_open_appid_ios(String qq_open_appid_ios) {
        this.qq_open_appid_ios = qq_open_appid_ios;
    }

    public void setElect_voucher(int elect_voucher) {
        this.elect_voucher = elect_voucher;
    }

    public void setPwd_level_str(String pwd_level_str) {
        this.pwd_level_str = pwd_level_str;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    public void setShort_video_time_max(int short_video_time_max) {
        this.short_video_time_max = short_video_time_max;
    }

    public void setCdn_domain(String cdn_domain) {
        this.cdn_domain = cdn_domain;
    }

    public void setShort_video_time_min(int short_video_time_min) {
        this.short_video_time_min = short_video_time_min;
    }

    public void setApp_login_dy(int app_login_dy) {
        this.app_login_dy = app_login_dy;
    }

    public void setPhone_number(int phone_number) {
        this.phone_number = phone_number;
    }

    public void setApp_login_qq(int app_login_qq) {
        this.app_login_qq = app_login_qq;
    }

    public void setBaidu_map_ak_ios(String baidu_map_ak_ios) {
        this.baidu_map_ak_ios = baidu_map_ak_ios;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setLogo_mobile(String logo_mobile) {
        this.logo_mobile = logo_mobile;
    }

    public void setIs_open_invoice(int is_open_invoice) {
        this.is_open_invoice = is_open_invoice;
    }

    public void setIs_enable_sign(int is_enable_sign) {
        this.is_enable_sign = is_enable_sign;
    }

    public void setWeb_name(String web_name) {
        this.web_name = web_name;
    }

    public void setQq_open_appid_android(String qq_open_appid_android) {
        this.qq_open_appid_android = qq_open_appid_android;
    }

    public void setWm(int wm) {
        this.wm = wm;
    }

    public void setIs_enable_offlinesupply(int is_enable_offlinesupply) {
        this.is_enable_offlinesupply = is_enable_offlinesupply;
    }

    public void setShare_order(int share_order) {
        this.share_order = share_order;
    }

    public void setArea_version(int area_version) {
        this.area_version = area_version;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public void setIntro(int intro) {
        this.intro = intro;
    }

    public void setIs_enable_mmverify(int is_enable_mmverify) {
        this.is_enable_mmverify = is_enable_mmverify;
    }

    public void setLive_video_licenseurl(String live_video_licenseurl) {
        this.live_video_licenseurl = live_video_licenseurl;
    }

    public void setShort_video_licenseurl(String short_video_licenseurl) {
        this.short_video_licenseurl = short_video_licenseurl;
    }

    public void setPlayback(int playback) {
        this.playback = playback;
    }

    public void setQuick_order(int quick_order) {
        this.quick_order = quick_order;
    }

    public void setShop_order_receive_day(int shop_order_receive_day) {
        this.shop_order_receive_day = shop_order_receive_day;
    }

    public void setShop_order_receive(int shop_order_receive) {
        this.shop_order_receive = shop_order_receive;
    }

    public void setWeb_address(String web_address) {
        this.web_address = web_address;
    }

    public void setApp_login_wx(int app_login_wx) {
        this.app_login_wx = app_login_wx;
    }

    public void setUser_tjr_autoreset_time(String user_tjr_autoreset_time) {
        this.user_tjr_autoreset_time = user_tjr_autoreset_time;
    }

    public void setWx_open_appid(String wx_open_appid) {
        this.wx_open_appid = wx_open_appid;
    }

    public void setBaidu_map_ak_android(String baidu_map_ak_android) {
        this.baidu_map_ak_android = baidu_map_ak_android;
    }

    public void setLive_video_licensekey(String live_video_licensekey) {
        this.live_video_licensekey = live_video_licensekey;
    }

    public void setShort_video_licensekey(String short_video_licensekey) {
        this.short_video_licensekey = short_video_licensekey;
    }

    /**
     * Getters from here on return their field unchanged, except the two short video duration
     * getters, which default and rescale.
     */
    public int getSms_need_img_verify() {
        return sms_need_img_verify;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getPwd_level() {
        return pwd_level;
    }

    public int getHelp() {
        return help;
    }

    public int getLivevideo() {
        return livevideo;
    }

    public String getQq_open_appid_ios() {
        return qq_open_appid_ios;
    }

    public int getElect_voucher() {
        return elect_voucher;
    }

    public String getPwd_level_str() {
        return pwd_level_str;
    }

    public int getSkill() {
        return skill;
    }

    // milliseconds; values below 1000 are taken as seconds
    public int getShort_video_time_max() {
        // Zero stands for unset and becomes the 15-second default. That default is already in
        // milliseconds, so the next check leaves it alone.
        if(short_video_time_max==0){
            short_video_time_max = 15 * 1000;
        }
        // Any other value under 1000 is scaled up: 60 becomes 60000, while 20000 passes through.
        // The result is stored, so the next call returns 60000 again.
        if(short_video_time_max<1000){
            short_video_time_max = short_video_time_max*1000;
        }
        return short_video_time_max;
    }

    public String getCdn_domain() {
        return cdn_domain;
    }

    // milliseconds; values below 1000 are taken as seconds
    public int getShort_video_time_min() {
        // Zero becomes the 3-second default of 3000 ms, which the scaling step below leaves as it
        // is.
        if(short_video_time_min==0){
            short_video_time_min = 3 * 1000;
        }
        // Uses the same scaling as the maximum getter: 5 becomes 5000 and is kept in the field for
        // later calls.
        if(short_video_time_min<1000){
            short_video_time_min = short_video_time_min*1000;
        }
        return short_video_time_min;
    }

    public int getApp_login_dy() {
        return app_login_dy;
    }

    public int getPhone_number() {
        return phone_number;
    }

    public int getApp_login_qq() {
        return app_login_qq;
    }

    public String getBaidu_map_ak_ios() {
        return baidu_map_ak_ios;
    }

    public String getOpen() {
        return open;
    }

    public String getLogo_mobile() {
        return logo_mobile;
    }

    public int getIs_open_invoice() {
        return is_open_invoice;
    }

    public int getIs_enable_sign() {
        return is_enable_sign;
    }

    public String getWeb_name() {
        return web_name;
    }

    public String getQq_open_appid_android() {
        return qq_open_appid_android;
    }

    public int getWm() {
        return wm;
    }

    public int getIs_enable_offlinesupply() {
        return is_enable_offlinesupply;
    }

    public int getShare_order() {
        return share_order;
    }

    public int getArea_version() {
        return area_version;
    }

    public int getFriend() {
        return friend;
    }

    public int getIntro() {
        return intro;
    }

    public int getIs_enable_mmverify() {
        return is_enable_mmverify;
    }

    public String getLive_video_licenseurl() {
        return live_video_licenseurl;
    }

    public String getShort_video_licenseurl() {
        return short_video_licenseurl;
    }

    public int getPlayback() {
        return playback;
    }

    public int getQuick_order() {
        return quick_order;
    }

    public int getShop_order_receive_day() {
        return shop_order_receive_day;
    }

    public int getShop_order_receive() {
        return shop_order_receive;
    }

    public String getWeb_address() {
        return web_address;
    }

    public int getApp_login_wx() {
        return app_login_wx;
    }

    public String getUser_tjr_autoreset_time() {
        return user_tjr_autoreset_time;
    }

    public String getWx_open_appid() {
        return wx_open_appid;
    }

    public String getBaidu_map_ak_android() {
        return baidu_map_ak_android;
    }

    public String getLive_video_licensekey() {
        return live_video_licensekey;
    }

    public String getShort_video_licensekey() {
        return short_video_licensekey;
    }
    /**
     * Stored as a String, unlike the int flags above, and returned exactly as set.
     */
    public String enable_manmachine;
    public String getEnable_manmachine() {
        return enable_manmachine;
    }

    public void setEnable_manmachine(String enable_manmachine) {
        this.enable_manmachine = enable_manmachine;
    }
    /**
     * A plain string value with no defaulting; the getter returns null if it was never set.
     */
    public String protocol;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}

/*
 * Shop and app configuration, made of int switches and display strings. Going by their comments,
 * the switches use 1 for on and 0 for off. Every accessor passes its value through, except the
 * logo getter, which never returns null.
 */
package common.app.pojo;

public class ShopConfBean {
    public String app_disable_msg;//APP停用信息
    public String logo_mobile;//APP顶部logo_mobile
    //是否启用充值签名1是0否
    public int is_enable_sign;
    //是否启用APP停用1是0否 
    public int is_enable_app;
    //商户版权（APP版权）
    public String copyright;
    public String logo_mobile_abort_logo;

    public int is_open_appupload;

    //是否启用会员信息验证 1是  0否
    public int is_enable_mmverify;

    /**
     * An int switch whose key is missing stays at Java's default 0, so it reads as the "否" state
     * described for the commented switches.
     */
    public int is_enable_offlinesupply;

    public int getIs_enable_offlinesupply() {
        return is_enable_offlinesupply;
    }

    public void setIs_enable_offlinesupply(int is_enable_offlinesupply) {
        this.is_enable_offlinesupply = is_enable_offlinesupply;
    }

    public int getIs_enable_mmverify() {
        return is_enable_mmverify;
    }

    public void setIs_enable_mmverify(int is_enable_mmverify) {
        this.is_enable_mmverify = is_enable_mmverify;
    }

    public int getIs_open_appupload() {
        return is_open_appupload;
    }

    public void setIs_open_appupload(int is_open_appupload) {
        this.is_open_appupload = is_open_appupload;
    }

    public String getApp_disable_msg() {
        return app_disable_msg;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getIs_enable_app() {
        return is_enable_app;
    }

    public int getIs_enable_sign() {
        return is_enable_sign;
    }

    public String getLogo_mobile() {
        // A null logo is replaced by "" and written back to the field, so after the first call the
        // field itself holds "" and callers get a string they can use directly.
        if (logo_mobile == null)
            logo_mobile = "";
        return logo_mobile;
    }

    public String getLogo_mobile_abort_logo() {
        return logo_mobile_abort_logo;
    }

    public void setApp_disable_msg(String app_disable_msg) {
        this.app_disable_msg = app_disable_msg;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setIs_enable_app(int is_enable_app) {
        this.is_enable_app = is_enable_app;
    }

    public void setIs_enable_sign(int is_enable_sign) {
        this.is_enable_sign = is_enable_sign;
    }

    /**
     * This setter may store null, and getLogo_mobile turns it back into "" on the next read.
     */
    public void setLogo_mobile(String logo_mobile) {
        this.logo_mobile = logo_mobile;
    }

    public void setLogo_mobile_abort_logo(String logo_mobile_abort_logo) {
        this.logo_mobile_abort_logo = logo_mobile_abort_logo;
    }
}

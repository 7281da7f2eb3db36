/*
 * Holds phone-auth configuration values: a service type, separate Android and iOS secrets, an app
 * id and an app key. Each value is a public String that the getter and setter pairs read and write
 * directly, with no checks or defaults.
 */
package common.app.pojo;

public class PhoneAuthInfo {

    /**
     * service_type : 3
     * app_android_secret : YOUR_ANDROID_SECRET
     * app_ios_secret : YOUR_IOS_SECRET
     * app_id : YOUR_APP_ID
     * app_key : YOUR_APP_KEY
     */
    public String service_type;
    public String app_android_secret;
    public String app_ios_secret;
    public String app_id;
    public String app_key;

    /**
     * service_type is kept as text, so a numeric value arrives in its string form and any numeric
     * use must parse it first.
     */
    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getApp_android_secret() {
        return app_android_secret;
    }

    public void setApp_android_secret(String app_android_secret) {
        this.app_android_secret = app_android_secret;
    }

    public String getApp_ios_secret() {
        return app_ios_secret;
    }

    public void setApp_ios_secret(String app_ios_secret) {
        this.app_ios_secret = app_ios_secret;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }
}

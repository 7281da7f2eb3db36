/*
 * Holds the version-check reply as plain fields. When the reply omits the int fields
 * client_force_update and client_download_status, Gson leaves them at 0, and it leaves the omitted
 * String fields null.
 */
package common.app.base.fragment.mall.model;

/**
 * 版本检查（basic/version/GetVersion）的回复。
 */
public class VersionBean {
    public String client_version;
    public int client_force_update;
    public int client_download_status;
    public String client_file;
    public String client_tips;

    public String getClient_version() {
        return client_version;
    }

    public int getClient_force_update() {
        return client_force_update;
    }

    public int getClient_download_status() {
        return client_download_status;
    }

    public String getClient_file() {
        return client_file;
    }

    public String getClient_tips() {
        return client_tips;
    }
}

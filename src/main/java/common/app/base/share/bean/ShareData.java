package common.app.base.share.bean;

/**
 * What a share sends: title, text, picture, link and QR code, as the server's share data or a
 * page's script gives them. type is the share kind set by the caller.
 */
public class ShareData {
    public String title;
    public String content;
    public String logo;
    public String url;
    public String link;
    public String qrcode;
    public String bg_app_share;
    public String data_id;
    public String data_table;
    public int type;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}

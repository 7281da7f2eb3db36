/*
 * Holds two image address strings, url and urls, which toString prints for logging.
 */
package common.app.my.beans;

public class FriendCircleImgBean  {

    public String url;
    public String urls;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "FriendCircleImgBean{" +
                "url='" + url + '\'' +
                ", urls='" + urls + '\'' +
                '}';
    }
}

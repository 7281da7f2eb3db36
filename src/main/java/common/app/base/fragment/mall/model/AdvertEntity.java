/*
 * A plain record with no logic of its own. Every field is a public String with no default, so any
 * value never set stays null. The getters and setters only copy a field in or out. Some fields
 * have only one of the two: subtitle and position have getters but no setters, and link_in and
 * link_objid have setters but no getters.
 */
package common.app.base.fragment.mall.model;

/**
 * Advert (banner) record: picture or video, title and subtitle, link, and the slot it fills.
 */
public class AdvertEntity {
    public String image;
    public String name;
    public String subtitle;
    public String url;
    public String video;
    public String position;
    /**
     * link_in and link_objid can be set here but have no getter, so reading them needs the public
     * fields.
     */
    public String link_in;
    public String link_objid;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPosition() {
        return position;
    }

    public void setLink_in(String link_in) {
        this.link_in = link_in;
    }

    public void setLink_objid(String link_objid) {
        this.link_objid = link_objid;
    }
}

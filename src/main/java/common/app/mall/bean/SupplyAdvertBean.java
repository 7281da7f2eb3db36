/*
 * Describes one advertisement entry as seven string fields with pass-through getters and setters,
 * and is collected in a list by StoreDetailsBean.
 */
package common.app.mall.bean;

public class SupplyAdvertBean {

    public String image;
    /**
     * link_in, link_objid and url are independent strings; nothing here decides which of them
     * applies, so that choice lies with the code reading the bean.
     */
    public String link_in;
    public String link_objid;
    public String position;
    public String position_name;
    public String title;
    public String url;

    public String getImage() {
        return image;
    }

    public String getLink_in() {
        return link_in;
    }

    public String getLink_objid() {
        return link_objid;
    }

    public String getPosition() {
        return position;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink_in(String link_in) {
        this.link_in = link_in;
    }

    public void setLink_objid(String link_objid) {
        this.link_objid = link_objid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

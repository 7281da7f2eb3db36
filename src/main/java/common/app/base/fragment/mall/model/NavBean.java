/*
 * A plain record: every field is a public String that stays null until set, and the accessors only
 * copy a value in or out. icon and link_in can be set but have no getter, so reading them needs
 * the public fields.
 */
package common.app.base.fragment.mall.model;

/**
 * Menu entry: name, logo and icon, and where a tap leads (link_in kind, link_objid target).
 */
public class NavBean {
    public String name;
    public String logo;
    public String icon;
    public String link_in;
    public String link_objid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink_in(String link_in) {
        this.link_in = link_in;
    }

    public String getLink_objid() {
        return link_objid;
    }

    public void setLink_objid(String link_objid) {
        this.link_objid = link_objid;
    }
}

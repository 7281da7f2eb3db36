/*
 * Carries one category node as strings: its id, parent id, parent path, top id, ceng, name,
 * images, sort and flags. It also keeps two int counters, ischoose and clickNum, which start at 0.
 * The getters for category_id, parent_id and top_id strip a trailing ".0", and getPic replaces a
 * null picture with an empty string; each writes the cleaned value back into the public field. The
 * three-argument constructor builds an entry from only a name, a picture and a choice state.
 */
package com.shop.app.mall.bean;

public class CategoryBean {
    /*这里面就是一些基本整理的Set和Get方法*/
    public int ischoose = 0;

    /**
     * Returns ischoose, which is 0 unless the three-argument constructor or the setter changes it;
     * no range is enforced on it.
     */
    public int getIschoose() {
        return ischoose;
    }

    public void setIschoose(int ischoose) {
        this.ischoose = ischoose;
    }

    public String category_id;
    public String parent_id;
    public String parent_path;
    public String top_id;
    public String ceng;
    public String category_name;
    public String logo;
    public String image;
    public String sort;
    public String is_nav;
    public String u_time;
    public String w_time;
    public String pic;
    public String is_index;
    /**
     * Starts at 0 for every instance, whichever constructor built it.
     */
    public int clickNum = 0;

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getIs_index() {

        return is_index;
    }

    public void setIs_index(String is_index) {
        this.is_index = is_index;
    }

    /**
     * Sets category_id to an empty string rather than leaving it null, so getCategory_id returns
     * "" for such entries. parent_id, top_id and every other field stay null.
     */
    public CategoryBean(String name, int ischoose, String pic) {
        this.category_id = "";
        this.category_name = name;
        this.pic = pic;
        this.ischoose = ischoose;
    }

    public CategoryBean() {
    }

    /**
     * Strips one trailing ".0" and stores the result, so "15.0" becomes "15". "15.5" and null are
     * returned unchanged, and the empty id set by the three-argument constructor stays empty.
     */
    public String getCategory_id() {
        if (category_id != null && category_id.endsWith(".0")) {
            category_id = category_id.substring(0, category_id.length() - 2);
        }
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Uses the same ".0" rule as getCategory_id, so a parent_id of "3.0" is returned, and kept, as
     * "3".
     */
    public String getParent_id() {
        if (parent_id != null && parent_id.endsWith(".0")) {
            parent_id = parent_id.substring(0, parent_id.length() - 2);
        }
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Never returns null: a missing picture is replaced by "" and stored, so later direct reads of
     * the field also see "".
     */
    public String getPic() {
        if (pic == null) {
            pic = "";
        }
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_nav() {
        return is_nav;
    }

    public void setIs_nav(String is_nav) {
        this.is_nav = is_nav;
    }

    public String getU_time() {
        return u_time;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }

    public String getW_time() {
        return w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getParent_path() {
        return parent_path;
    }

    public void setParent_path(String parent_path) {
        this.parent_path = parent_path;
    }

    /**
     * Applies the same in-place ".0" stripping as the id getters above to top_id.
     */
    public String getTop_id() {
        if (top_id != null && top_id.endsWith(".0")) {
            top_id = top_id.substring(0, top_id.length() - 2);
        }
        return top_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public String getCeng() {
        return ceng;
    }

    public void setCeng(String ceng) {
        this.ceng = ceng;
    }
}

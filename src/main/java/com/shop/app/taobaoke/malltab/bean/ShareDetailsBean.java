/*
 * Pairs an image reference with a selection flag that starts false, for lists where images can be
 * picked.
 */
package com.shop.app.taobaoke.malltab.bean;

public class ShareDetailsBean {
   public boolean select =  false ;
   public String img;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

/*
 * Holds a list of description images, each with a URL and a float width and height.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.util.List;

public class YunDuodetailsDescBean {

    public List<ImgList> imgList;

    public List<ImgList> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgList> imgList) {
        this.imgList = imgList;
    }

    public static class ImgList {

        /**
         * Width and height are floats that default to 0 when missing. Dividing height by a 0 width
         * in float gives Infinity, or NaN if height is also 0.
         */
        public float height;
        public String imgUrl;
        public float width;

        public float getHeight() {
            return height;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public float getWidth() {
            return width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setWidth(float width) {
            this.width = width;
        }
    }
}

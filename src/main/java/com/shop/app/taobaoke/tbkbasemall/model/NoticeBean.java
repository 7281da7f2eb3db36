/*
 * Holds one page of notices: the paging numbers current_page, per_page and total, plus a list of
 * DataBean entries. Each DataBean carries an id, titles, two long time values, an image and an
 * is_top value.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import java.util.List;

public class NoticeBean {

    public int current_page;
    public int per_page;
    public int total;

    public List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * two_title, image and is_top have no accessors here and are reached only through the public
     * fields.
     */
    public static class DataBean {

        public String id;
        public String title;
        public long u_time;
        public long w_time;
        public String two_title;
        public String image;
        public int is_top;

        public String getId() {

            // id must be non-null, because a null id throws NullPointerException here. A trailing
            // ".0" is cut and saved back, so "7.0" becomes "7".
            if (id.endsWith(".0")) {
                id = id.substring(0, id.length() - 2);
            }

            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getU_time() {
            return u_time;
        }

        public long getW_time() {
            return w_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setU_time(long u_time) {
            this.u_time = u_time;
        }

        public void setW_time(long w_time) {
            this.w_time = w_time;
        }
    }
}

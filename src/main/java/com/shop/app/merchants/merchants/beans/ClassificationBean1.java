/*
 * Same shape as the merchants ClassificationBean: a data list of category entries, each with
 * String ids for itself and its parent, a name, an int ceng and a selection flag.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class ClassificationBean1 {

    public List<ClassificationDataBean> data;

    public List<ClassificationDataBean> getData() {
        return data;
    }

    public void setData(List<ClassificationDataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so entries need an enclosing ClassificationBean1 to be created;
     * unset String fields are null and ceng is 0.
     */
    public class ClassificationDataBean {
        public String category_id;
        public String category_name;
        public int ceng;
        public String parent_id;
        /**
         * Initialized false for every new entry; isCheck() reads it and setCheck() writes it.
         */
        public boolean isCheck=false;



        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getCeng() {
            return ceng;
        }

        public void setCeng(int ceng) {
            this.ceng = ceng;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }


    }
}

/*
 * Holds one history entry made of string fields for time, image, title, text, money and old money,
 * plus a flag for edit state. No field is parsed or checked, so money values stay as text.
 * toString prints every field, including the flag.
 */
package com.app.my.beans;

public class HistoryBean {

    public String time;
    public String img;
    public String title;
    public String context;
    public String money;
    public String oldmoney;

    /**
     * The is-prefixed getter makes groupIsEdit a boolean bean property; it is false until set.
     */
    public boolean isGroupIsEdit() {
        return groupIsEdit;
    }

    public void setGroupIsEdit(boolean groupIsEdit) {
        this.groupIsEdit = groupIsEdit;
    }

    public boolean groupIsEdit;//用于组是否处于编辑状态

    public String getContext() {
        return context;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public String getOldmoney() {
        return oldmoney;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOldmoney(String oldmoney) {
        this.oldmoney = oldmoney;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and an unset one prints as null.
        return "HistoryBean{" +
                "time='" + time + '\'' +
                ", img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", context='" + context + '\'' +
                ", money='" + money + '\'' +
                ", oldmoney='" + oldmoney + '\'' +
                ", groupIsEdit=" + groupIsEdit +
                '}';
    }
}

/*
 * Wraps a tagged message carrying either a status with data or an info string; fields a
 * constructor leaves unset keep their defaults.
 */
package com.shop.app.taobaoke.viewmodel;

public class EventData<T> {//消息封装类
    public int status ;//加载状态
    public T data;// 具体数据
    public String tag;// 消息标记, 区别不同消息

    public String info;//描述

    public EventData(String tag,int  status, T data) {
        this.status = status;
        this.data = data;
        this.tag = tag;
    }
    public EventData(String tag,String  info) {
        this.info = info;
        this.tag = tag;
    }
}

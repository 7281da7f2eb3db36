/*
 * Generic reply envelope with info, message, status and a ResponseData payload, whose getInfo
 * falls back to message when info is empty.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import common.app.base.model.http.ResponseData;

public class BaseEntity {

    public String info;
    public String message;
    public int status;

    public ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public String getInfo() {

        // Inside this branch info is null or empty, so the compared length is always 0 and message
        // is returned only when it is non-empty: info "" with message "ok" gives "ok", while info
        // null with message "" gives null.
        if (info == null || info.length() < 1) {
            if (message != null && message.length() > (info == null ? 0 : info.length())) {
                return message;
            }
        }


        return info;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

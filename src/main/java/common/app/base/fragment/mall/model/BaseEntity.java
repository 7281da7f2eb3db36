/*
 * Carries one server reply: a status code, two text fields and a Gson JsonElement payload left
 * unparsed for the caller. Accessors are plain, except that getInfo falls back to message.
 */
package common.app.base.fragment.mall.model;

import com.google.gson.JsonElement;

import android.text.TextUtils;

public class BaseEntity {
    public String info;
    public String message;
    public int status;
    public JsonElement data;

    public JsonElement getData() {
        return data;
    }

    /**
     * Returns info when it has text; otherwise message if that has text, else info again, which
     * may be null or empty. Example: info "" and message "ok" give "ok".
     */
    public String getInfo() {
        if (TextUtils.isEmpty(info) || info.length() < 1) {
            if (TextUtils.isEmpty(message) || message.length() < 1) {
                return info;
            } else {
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


    public void setData(JsonElement data) {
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

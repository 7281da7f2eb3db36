/*
 * Only status 1 makes isOk true; if the reply has no data, Gson leaves data null.
 */
package common.app.im.model.base;

/**
 * 接口回复 {status, info, data}，status 为 1 表示成功。
 */
public class ResponseBody<T> {
    public int status;
    public String info;
    public T data;

    public boolean isOk() {
        return status == 1;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}

/*
 * parse fills status with 0 and info with "" when the reply lacks them. DataRepositoryBase also
 * uses status 0 for errors. In both cases isSuccess returns false.
 */
package common.app.base.model.http.bean;

/**
 * 接口返回 {status, info, data}，status 为 1 表示成功。
 */
public class Result<T> {
    public int status;
    public String info;
    public T data;

    public boolean isSuccess() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

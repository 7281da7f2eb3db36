/*
 * Wraps the form-field map that getRequest builds and formPost sends.
 */
package common.app.base.model.http.bean;

import java.util.Map;

/**
 * 一次请求要发送的全部表单字段（含公共字段）。
 */
public class Request {
    public Map<String, Object> map;

    public Request(Map<String, Object> map) {
        this.map = map;
    }
}

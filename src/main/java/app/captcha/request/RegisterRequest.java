/*
 * Builds a GET Request for captchaHost whose query gets a parameter t holding the current time in
 * milliseconds.
 */
package app.captcha.request;

import android.content.Context;

/**
 * 第一步（api1）请求：GET 验证码注册地址，带时间戳避免缓存
 */
public class RegisterRequest {

    public static Request create(Context context, String captchaHost, ConfigBean config) {
        Request request = new Request("GET", captchaHost, config);
        request.params.put("t", String.valueOf(System.currentTimeMillis()));
        return request;
    }
}

/*
 * Builds a POST Request. A captchaUrl not starting with http is appended to baseUrl, unless
 * baseUrl is null.
 */
package app.captcha.request;

import android.content.Context;

import java.util.Map;

/**
 * 二次验证请求：POST captchaUrl（相对 baseUrl），带上调用方给的请求头
 */
public class ValidateRequest {

    public static Request create(Context context, String captchaUrl, String baseUrl, Map<String, String> header, ConfigBean config) {
        return new Request("POST", Request.resolve(baseUrl, captchaUrl), config).headers(header);
    }
}

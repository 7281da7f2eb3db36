package app.captcha.request;

import android.content.Context;

import java.util.Map;

/**
 * GET captchaUrl (relative to baseUrl) with the api parameters as query.
 */
public class AjaxRequest {

    public static Request create(Context context, String captchaUrl, String baseUrl, ConfigBean config, Map<String, String> apiParams) {
        return new Request("GET", Request.resolve(baseUrl, captchaUrl), config).params(apiParams);
    }
}

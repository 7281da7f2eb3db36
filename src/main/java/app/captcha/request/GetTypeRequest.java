/*
 * Builds a POST Request for captchaUrl. Request.execute then sends an empty body.
 */
package app.captcha.request;

import android.content.Context;

/**
 * POST captchaUrl as given.
 */
public class GetTypeRequest {

    public static Request create(Context context, String captchaUrl, ConfigBean config) {
        return new Request("POST", captchaUrl, config);
    }
}

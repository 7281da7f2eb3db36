/*
 * Builds a GET Request for captchaUrl, without parameters or headers, using config's timeout.
 */
package app.captcha.request;

import android.content.Context;

/**
 * GET captchaUrl as given.
 */
public class GetRequestFactory {

    public static Request create(Context context, String captchaUrl, ConfigBean config) {
        return new Request("GET", captchaUrl, config);
    }
}

/*
 * Turns server-relative paths into full URLs by prefixing the site base. Null or empty input
 * yields an empty string.
 */
package app.media.picker;

import android.text.TextUtils;

import common.app.base.model.http.config.HttpMethods;

public class UrlHelper {

    public static final String BASE_URL = HttpMethods.BASE_SITE;

    public static String toAbsoluteUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String newUrl;
            // Any value starting with http, which covers https too, is taken as already absolute.
            // A path like /img/a.png becomes BASE_URL followed by /img/a.png with no slash
            // handling.
            if (url.startsWith("http") || url.startsWith("https")) {
                newUrl = url;
            } else {
                newUrl = BASE_URL + url;
            }

            return newUrl;
        }

        return "";
    }
}

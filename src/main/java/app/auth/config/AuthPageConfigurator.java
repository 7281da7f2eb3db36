/*
 * Base for objects that set up a phone-number auth page on a PhoneNumberAuthHelper; create always
 * returns the custom subclass, callers then call configure, and release does nothing unless a
 * subclass overrides it.
 */
package app.auth.config;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class AuthPageConfigurator {

    public Activity activity;
    public PhoneNumberAuthHelper authHelper;

    public AuthPageConfigurator(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public static AuthPageConfigurator create(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new CustomAuthPageConfigurator(activity, authHelper);
    }

    public abstract void configure();

    public void release() {
    }
}

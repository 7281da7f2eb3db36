/*
 * Exposes a statically stored Application as a Context; null until assigned.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public class AppHolder {
    public static Application application;

    public static Context getContext() {
        return application ;
    }
}

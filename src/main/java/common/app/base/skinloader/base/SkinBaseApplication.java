/*
 * Application base class whose onCreate adds nothing, so initSkinLoader must be called explicitly;
 * it initialises the ThemeProvider singleton with the application and then loads the skin.
 */
package common.app.base.skinloader.base;

import app.core.skin.loader.manager.ThemeProvider;

import android.app.Application;

public class SkinBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void initSkinLoader(Application application) {
        ThemeProvider.getInstance().init(application);
        ThemeProvider.getInstance().loadSkin();
    }
}

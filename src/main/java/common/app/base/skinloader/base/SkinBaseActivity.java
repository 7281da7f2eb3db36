/*
 * Base activity that installs a SkinDelegate as the inflater's Factory2 before any view is
 * inflated, so the delegate sees each view as it is created. It registers with the ThemeProvider
 * singleton on resume and unregisters on destroy; while registered, theme changes arrive through
 * onThemeUpdate and re-apply the skin unless skinEnabled is false. When ApiPreferences.isDebug is
 * true, it shows a floating window on start and hides it on stop once the app is no longer in the
 * foreground.
 */
package common.app.base.skinloader.base;

import androidx.core.view.LayoutInflaterCompat;

import app.core.skin.loader.listener.ThemeUpdateListener;
import app.core.skin.loader.manager.SkinDelegate;
import app.core.skin.loader.manager.ThemeProvider;
import app.common.util.ApiPreferences;
import app.common.util.TimeFormatter;
import app.pay.password2.FloatWindowManager;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class SkinBaseActivity extends AppCompatActivity implements ThemeUpdateListener {

    public SkinDelegate skinDelegate;
    public boolean      skinEnabled = true;

    @Override
    public void onThemeUpdate() {
        Log.i("SkinBaseActivity", "onThemeUpdate");
        if (!skinEnabled) return;
        // Registration begins in onResume, after onCreate has created skinDelegate, so it is set
        // by the time updates arrive.
        skinDelegate.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        skinDelegate = new SkinDelegate();
        // hook the skin delegate into this activity's layout inflater
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), skinDelegate);
        // The factory must be set before super.onCreate, because an inflater accepts only one
        // factory and AppCompat installs its own during super.onCreate when none is present.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThemeProvider.getInstance().unregister(this);
        // Unregistering before release keeps the provider from calling onThemeUpdate on a released
        // delegate.
        skinDelegate.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        ThemeProvider.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ApiPreferences.isDebug()) {
            FloatWindowManager.showFloatView(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The window is kept when another activity of this app takes over, and hidden only when
        // the whole app goes to the background.
        if (!TimeFormatter.isAppForeground(this)) {
            FloatWindowManager.hideFloatView(this);
        }
    }

}

package com.calberel.app;

import android.content.Context;

import backend.BackendServer;

import com.app.App;

/**
 * The app as tests and the start command run it: the backend stand-in on 127.0.0.1, back at its seed
 * for each start, stored as the app's own "host" preference before the app reads it. One server
 * serves the whole run, since the app keeps its host in static fields across Robolectric's tests.
 */
public class StandInApp extends App {

    public static BackendServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) server = BackendServer.start();
            else server.reset(); // Steps.settle, in onTerminate after each test, has let that test's calls finish on its own store
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("API", Context.MODE_PRIVATE).edit().putString("host", server.baseUrl()).commit();
        // MainActivity's crash guard posts a nested Looper.loop() that never returns; Robolectric runs the
        // main looper on the test's own thread, so the guard counts as installed and exceptions reach the test.
        app.crash.CrashHandler.installed = true;
        // Robolectric keeps static fields from one test's app to the next; a real start begins without
        // a signed-in account or an open database, so those caches are emptied here.
        app.core.AppState.instance = null;
        app.core.AccountRepository.instance = null;
        common.app.im.model.db.DBHelper.session = null;
        com.app.lg4e.model.LoginDataRepository.mModelRepository = null;
        app.common.util.ApiPreferences.preferences = null; // else it keeps the earlier test's preferences (site config, area version)
        app.album.loader.LocalAlbumLoader.instance = null; // else it keeps the earlier test's album scan
        app.core.RxBus.instance = null; // else the earlier tests' screens, never destroyed, still take this test's events (an order form's +/-) and call the stand-in
        // The app's tap throttle keeps the time of an earlier test's tap while Robolectric's clock starts again.
        app.common.util.ClickThrottle.lastClickTime = 0;
        // ButterKnife's click debounce waits for a post on the main looper, which Robolectric drops
        // between tests; a real start clicks with the debounce open.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // The app's reply cache keeps an earlier test's directory and replies; a fresh install starts empty.
            java.lang.reflect.Field cache = app.common.util.CacheStore.class.getDeclaredField("instance");
            cache.setAccessible(true);
            cache.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Robolectric ends each test's app here, after the test's own steps: the replies still on their way are handled now, not while the next test is set up. */
    @Override
    public void onTerminate() {
        Steps.settle();
        super.onTerminate();
    }
}

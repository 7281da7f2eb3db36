/*
 * A lazily created singleton that serves colours and drawables. Each getter takes the app's
 * resource id, finds that id's entry name, and asks the loaded skin package for a resource of the
 * same name and type. It falls back to the app's own resource when there is no skin or no match.
 * loadSkin fills the skin resources from the package path saved in preferences and then notifies
 * registered listeners.
 */
package app.core.skin.loader.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.core.AppState;
import app.core.skin.loader.listener.ThemeUpdateListener;
import app.util.PrefsUtils;

/**
 * Gives skinned colours and pictures: those of a skin package (an APK whose path is saved in the
 * skin preferences) where it has a resource of the same name, else the app's own.
 */
public class ThemeProvider {

    /**
     * Preferences key under which the skin package path is saved.
     */
    private static final String KEY_SKIN_PATH = "cn_feng_skin_custom_path";

    private static ThemeProvider instance;

    private final List<ThemeUpdateListener> listeners = new ArrayList<>();
    /**
     * Holds the application context, so the provider outlives any single activity.
     */
    private Context context;
    /**
     * Null means no external skin. isExternalSkin and every getter test this.
     */
    private Resources skinResources;
    private String skinPackageName;

    public static synchronized ThemeProvider getInstance() {
        if (instance == null) {
            instance = new ThemeProvider();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The app's context; the provider works before init too. */
    private Context context() {
        // Calls made before init fall back to the app-wide context.
        if (context == null) {
            context = AppState.getContext();
        }
        return context;
    }

    /**
     * Loads the saved skin package, if one is saved and still there, and tells the listeners.
     */
    public void loadSkin() {
        String path = PrefsUtils.getString(context(), KEY_SKIN_PATH, null);
        // A missing or deleted file returns early and keeps the current state, with no
        // notification.
        if (path == null || !new File(path).isFile()) {
            return;
        }
        try {
            PackageInfo info = context().getPackageManager().getPackageArchiveInfo(path, 0);
            // Reflection is used to build an AssetManager and add the archive path through
            // addAssetPath, which the public SDK does not expose.
            AssetManager assets = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assets, path);
            Resources own = context().getResources();
            // Using the app's display metrics and configuration makes density and locale
            // qualifiers resolve as they do for the app.
            skinResources = new Resources(assets, own.getDisplayMetrics(), own.getConfiguration());
            skinPackageName = info.packageName;
            notifyThemeUpdate();
        } catch (Exception e) {
            // Any failure, including an archive whose package info cannot be read, leaves no
            // external skin active.
            skinResources = null;
            e.printStackTrace();
        }
    }

    public void register(ThemeUpdateListener listener) {
        // Registering the same listener twice keeps only one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ThemeUpdateListener listener) {
        listeners.remove(listener);
    }

    public void notifyThemeUpdate() {
        // Iterating over a copy lets a listener register or unregister during its callback without
        // breaking the loop.
        for (ThemeUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onThemeUpdate();
        }
    }

    public boolean isExternalSkin() {
        return skinResources != null;
    }

    /** The id of the skin package's resource named like resId, or 0. */
    private int skinId(int resId, String type) {
        if (skinResources == null) {
            return 0;
        }
        // For example, if resId's entry is "title_bg", the skin's "title_bg" of the same type is
        // used. getIdentifier returns 0 when the skin lacks it, and the caller then falls back to
        // the app's resource.
        String name = context().getResources().getResourceEntryName(resId);
        return skinResources.getIdentifier(name, type, skinPackageName);
    }

    public int getColor(int resId) {
        int id = skinId(resId, "color");
        return id != 0 ? skinResources.getColor(id) : ContextCompat.getColor(context(), resId);
    }

    public ColorStateList getTextColor(int resId) {
        int id = skinId(resId, "color");
        return id != 0 ? skinResources.getColorStateList(id) : ContextCompat.getColorStateList(context(), resId);
    }

    public Drawable getDrawable(int resId) {
        int id = skinId(resId, "drawable");
        return id != 0 ? skinResources.getDrawable(id) : ContextCompat.getDrawable(context(), resId);
    }

    /**
     * Looked up under the mipmap type in the skin, but loaded as a drawable either way.
     */
    public Drawable getMipmap(int resId) {
        int id = skinId(resId, "mipmap");
        return id != 0 ? skinResources.getDrawable(id) : ContextCompat.getDrawable(context(), resId);
    }
}

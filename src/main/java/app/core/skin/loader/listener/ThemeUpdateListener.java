package app.core.skin.loader.listener;

/**
 * Told when another skin has been loaded.
 */
public interface ThemeUpdateListener {
    void onThemeUpdate();
}

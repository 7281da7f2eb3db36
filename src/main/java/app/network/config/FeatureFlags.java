/*
 * Holds four public cache switches, all on by default, in one lazily created shared instance.
 */
package app.network.config;

public class FeatureFlags {
    //是否使用内存缓存
    public boolean useMemoryCache = true;
    //是否使用图片缓存
    public boolean useImageCache = true;
    //是否使用网络缓存
    public boolean useNetworkCache = true;
    //是否使用db缓存
    public boolean useDbCache = true;
    // 单例
    public static FeatureFlags sInstance;

    public static FeatureFlags getInstance() {
        if (sInstance == null) {
            synchronized (FeatureFlags.class) {
                // Rechecked under the lock so a thread that waited does not create a second
                // instance.
                if (sInstance == null) {
                    sInstance = new FeatureFlags();
                }
            }
        }
        return sInstance;
    }

}

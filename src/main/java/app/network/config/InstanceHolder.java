/*
 * Provides one lazily created shared instance with no state of its own.
 */
package app.network.config;

public class InstanceHolder {
    /**
     * Volatile so a thread skipping the lock sees a fully constructed instance.
     */
    public static volatile InstanceHolder sInstance;
    public static InstanceHolder getInstance() {
        if (sInstance == null) {
            synchronized (InstanceHolder.class) {
                if (sInstance == null) {
                    sInstance = new InstanceHolder();
                }
            }
        }
        return sInstance;
    }
}

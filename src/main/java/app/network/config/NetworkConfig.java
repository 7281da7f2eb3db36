/*
 * Keeps a static table of buffer sizes per network type, plus public tuning defaults, exposed
 * through one lazily created shared instance that callers read and modify directly.
 */
package app.network.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class NetworkConfig {
    public static Map<String,Integer> bufferSizes=new HashMap<>();
    static{
        // Values are multiples of 1024, e.g. 32*1024 = 32768 for 2G, up to 524288 for 4G and WIFI.
        bufferSizes.put("2G",32*1024);
        bufferSizes.put("3G",64*1024);
        bufferSizes.put("4G",512*1024);
        bufferSizes.put("WIFI",512*1024);
        // The unknown and no-network keys share a middle size of 131072.
        bufferSizes.put("UNKONWN",128*1024);
        bufferSizes.put("NET_NO",128*1024);
    }
    public boolean useCache = true;
    public boolean useDiskCache = false;
    public long maxAgeHours = 24L;
    public boolean preload = true;
    public boolean compress = false;
    public boolean logging = true;
    public long timeoutSeconds = 10L;
    public int threadCount = 2;
    // 单例
    public static NetworkConfig sInstance;

    public NetworkConfig() {
        new HashSet<>();
        new HashSet<>();
    }

    public static NetworkConfig getInstance() {
        if (sInstance == null) {
            synchronized (NetworkConfig.class) {
                if (sInstance == null) {
                    sInstance = new NetworkConfig();
                }
            }
        }
        return sInstance;
    }


}

/*
 * Static helpers that read device and network facts. They cover battery state from the sticky
 * battery broadcast, a carrier class from the subscriber id prefix, the Android ID, proxy
 * settings, the Wi-Fi SSID and MAC, interface addresses, total memory from /proc/meminfo, and a
 * host lookup. The helpers are mostly independent: getSsid and getMacAddress go through
 * getWifiInfo, and getMacAddress may defer to getWlanMacAddress. resolveHostAddresses stores its
 * result via cacheIpAddresses into the static UNKNOWN_VALUE and checks that value on later calls.
 * Most failures are caught and become null, 0, an empty result or a placeholder string.
 */
package app.captcha.request;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//设备相关信息的获取
public class DeviceInfo {
    /**
     * Starts as the placeholder that other methods also return. cacheIpAddresses overwrites it,
     * after which resolveHostAddresses returns it directly.
     */
    public static String UNKNOWN_VALUE = "$unknown";

    public static float getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky battery action only returns the last
        // broadcast, so there is nothing to unregister.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Float math gives a percentage, e.g. level 45 of scale 50 yields 90.0. Missing extras
            // default to 0 and 100, which gives 0.0.
            return 100.0f * level / scale;
        }
        return 0;
    }

    /**
     * Returns 1, 2 or 3 according to which group of five-digit prefixes the subscriber id starts
     * with. It returns 0 when the permission is missing, the id is null or no prefix matches.
     */
    public static int getCarrierType(Context context) {
        String operator = "$unknown";
        try {
            // If the permission check fails or anything throws, operator keeps the placeholder,
            // which matches no prefix.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                //android.permission.READ_PHONE_STATE权限
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    operator = tm.getSubscriberId();
                }
                // IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (operator != null) {
            if (operator.startsWith("46000") || operator.startsWith("46002")
                    || operator.startsWith("46004") || operator.startsWith("46007")) {
                return 1;
            } else if (operator.startsWith("46001") || operator.startsWith("46006") || operator.startsWith("46009")) {
                return 2;
            } else if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
                return 3;
            }
        }
        return 0;
    }

    public static String getAndroidId(Context context) {
        String androidId;

        // A throwing lookup falls back to the literal unknown. A null returned by the lookup is
        // passed through as is.
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "unknown";
        }

        return androidId;
    }

    public static boolean isProxyEnabled(Context ct) {
        boolean useProxy = false;
        String proxyHost;
        int proxyPort;

        // From API 14 the JVM system properties are read and a missing port becomes -1. Older
        // releases use the android.net.Proxy getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((port != null) ? port : "-1");
        } else {
            proxyHost = Proxy.getHost(ct);
            proxyPort = Proxy.getPort(ct);
        }

        // A proxy counts as enabled only when there is a non-empty host and a port other than -1.
        if (!TextUtils.isEmpty(proxyHost) && proxyPort != -1) {
            useProxy = true;
        }

        return useProxy;
    }

    /**
     * Returns null only when the Wi-Fi service is unavailable. Otherwise it returns whatever
     * getConnectionInfo gives.
     */
    public static WifiInfo getWifiInfo(Context context) {
        WifiInfo wi = null;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wi = wifi.getConnectionInfo();
        }
        return wi;
    }

    public static String getSsid(Context context) {
        WifiInfo wi = getWifiInfo(context);
        if (wi != null) {
            // Strips the quotes Android puts around SSIDs and URL-encodes the rest with the
            // platform charset. For example, "My Net" becomes My+Net.
            return java.net.URLEncoder.encode(wi.getSSID().replace("\"", ""));
        } else {
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        WifiInfo wi = getWifiInfo(context);
        if (wi != null) {
            // From Android M on, the WifiInfo value is ignored and the wlan0 interface is read
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return getWlanMacAddress();
            else
                return wi.getMacAddress();
        } else {
            return "$unknown";
        }
    }

    /**
     * Returns the first non-loopback address in enumeration order, IPv4 or IPv6, lower-cased and
     * with any %scope suffix cut, e.g. fe80::1%wlan0 gives fe80::1. Returns null if none is found
     * or the enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String tmp = inetAddress.getHostAddress().toLowerCase();
                        if (tmp.indexOf('%') > -1) {
                            return tmp.substring(0, tmp.indexOf('%'));
                        } else {
                            return tmp;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 获取电池信息
     */
    public static JSONObject getBatteryInfo(Context context) {
        // Returns an empty object when no battery broadcast is available. Here the level is a 0..1
        // fraction rather than getBatteryLevel's percentage, e.g. 45 of 50 gives 0.9. The level is
        // -1 if either extra is missing, the other extras are -1 when absent, and every value is
        // stored as a string.
        JSONObject jsonObject = new JSONObject();

        double batteryLevel = -1;
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale != -1) {
                //电池当前电量百分比
                batteryLevel = ((double) level) / scale;
            }

            //电池是否在充电
            int chargeState = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            //充电方式
            int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            //电池健康度
            int health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
            try {
                jsonObject.put("", batteryLevel + "");
                jsonObject.put("", chargeState + "");
                jsonObject.put("plugState", chargePlug + "");
                jsonObject.put("health", health + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;

    }

    /**
     * 获取IP地址
     */
    public static String getNetworkInterfaceAddresses() {


        // Concatenates all interfaces' IPv4 addresses, each as a space, the quoted interface name,
        // a colon and the dotted address, e.g. "wlan0":192.168.1.5. Non-4-byte addresses are
        // skipped, and a SocketException leaves the result empty.
        String ipAddress = "";
        try {
            StringBuffer stringBuffer = new StringBuffer();
            //1.获取机器所有网络接口实例，以便访问这些端点 NetworkInterface
            for (Enumeration<NetworkInterface> enNetI =
                 NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                //获取端点对象
                NetworkInterface netI = enNetI.nextElement();

                StringBuffer buffer = new StringBuffer();
                //遍历所有ip #2、获取该网络端点的 InetAddress
                for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    StringBuffer str = new StringBuffer();
                    if (inetAddress.getAddress().length == 4) { //IPV4地址
                        for (int i = 0; i < 4; i++) {
                            //字节转无符号数
                            if (inetAddress.getAddress()[i] < 0) {
                                str.append(inetAddress.getAddress()[i] + 0x100).append(".");

                            } else {
                                str.append(inetAddress.getAddress()[i]).append(".");
                            }
                        }
                        // The substring drops the trailing dot that the loop leaves after the
                        // fourth octet.
                        buffer.append(" \"" + netI.getName() + "\":" +
                                str.toString().substring(0, str.toString().length() - 1));
                    }
                }

                stringBuffer.append(buffer.toString());
            }

            ipAddress = stringBuffer.toString();

        } catch (SocketException ex) {

        }
        return ipAddress;
    }


    /**
     * 获取wlan0（无线局域网）的mac地址
     */
    public static String getWlanMacAddress() {
        // Returns the formatted hardware address of the first interface named wlan0 that has a
        // non-empty one. It returns the placeholder when there is none or the enumeration throws.
        try {
            for (Enumeration<NetworkInterface> en =
                 NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                if ("wlan0".equals(networkInterface.getName())) {
                    byte[] MAC = networkInterface.getHardwareAddress();
                    if (MAC == null || MAC.length == 0) continue;
                    StringBuilder macAddr = new StringBuilder();
                    for (byte B : MAC) macAddr.append(String.format("", B));
                    if (macAddr.length() > 0) macAddr.deleteCharAt(macAddr.length() - 1);
                    return macAddr.toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "$unknown"; //default value
    }

    public static String getTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        long initial_memory = 0L;
        try {
            // Only the first line is read. Its second split field is taken as a kilobyte count and
            // multiplied by 1024 to get bytes, e.g. 2048 kB becomes 2097152 bytes.
            FileReader localFileReader = new FileReader(memInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            String firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            for (String num : firstLine.split(""))
                ;
            initial_memory = Long.valueOf(firstLine.split("")[1]).longValue() * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte
            localBufferedReader.close();
        } catch (IOException e) {
            // An IOException yields the placeholder.
            return "$unknown";
        }
        // formatFileSize chooses the unit and localizes the number for the context.
        return Formatter.formatFileSize(context, initial_memory);// Byte转换为KB或者MB，内存大小规格化
    }

    /**
     * 获取解析后的ip地址数组
     */
    public static String resolveHostAddresses() {
        final List<String> addresses = new ArrayList<>();

        // Once cacheIpAddresses has replaced the placeholder, the cached string is returned with
        // no new lookup.
        if (!"$unknown".equals(UNKNOWN_VALUE)) return UNKNOWN_VALUE;

        // The lookup runs on its own thread, but join blocks the caller until it ends, so the
        // method still returns synchronously.
        Thread lookupThread = new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress[] addrsA = new InetAddress[0];
                try {
                    // On UnknownHostException the array stays empty, so [] is both cached and
                    // returned.
                    addrsA = InetAddress.getAllByName("");
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                for (InetAddress a : addrsA) addresses.add(a.getHostAddress());

                cacheIpAddresses(addresses.toString());
            }
        });
        lookupThread.start();

        try {
            // If the join is interrupted, the method stops waiting and returns the list's current
            // contents, which may be empty.
            lookupThread.join(); //同步
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return addresses.toString();
    }

    /**
     * Writes the shared static and returns the input unchanged. Any value other than the
     * placeholder makes later resolveHostAddresses calls return it at once.
     */
    public static String cacheIpAddresses(String ipAddresses) {
        UNKNOWN_VALUE = ipAddresses;
        return ipAddresses;
    }
}

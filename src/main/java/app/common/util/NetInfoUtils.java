package app.common.util;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

import app.captcha.request.DeviceInfo;

/**
 * Device facts sent with error reports and the client config: address, identity and model.
 */
public class NetInfoUtils {

    public static String getLocalIpAddress(Context context) {
        return DeviceInfo.getLocalIpAddress();
    }

    /**
     * A stable id for this install, made from the Android id.
     */
    public static String getDeviceUuid(Context context) {
        String androidId = DeviceInfo.getAndroidId(context);
        if (androidId == null) {
            androidId = "unknown";
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

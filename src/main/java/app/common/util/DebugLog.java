/*
 * Logging entry points whose empty bodies discard every tag and message.
 */
package app.common.util;

public class DebugLog {

    public static void logInfo(String TAG, String data) {
    }

    public static void logError(String TAG, String data) {
    }

    public static void logDebug(String TAG, String data) {
    }
}

package app.resource.ids.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Turns a permission request's answer into one call: the callback hears the request code when
 * every asked permission was granted, and nothing otherwise.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onResult(int requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionCallback callback) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (callback != null) {
            callback.onResult(requestCode);
        }
    }
}

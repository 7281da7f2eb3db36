/*
 * Builds a Uri for a local file, choosing the scheme by Android version.
 */
package app.common.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriHelper {
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider 的 authority
            String authority = "com.calberel.app.fileprovider";
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(
                    context,
                    authority,
                    file
            );
        } else {
            return Uri.fromFile(file);
        }
    }
}

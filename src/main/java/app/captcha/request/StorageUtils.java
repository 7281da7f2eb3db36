/*
 * Reports whether external storage is mounted and gives its root path, which Logger checks before
 * writing and uses as the base of its log directory.
 */
package app.captcha.request;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取外部存储DIR
     *
     * @return 外部存储DIR
     */
    public static String getExternalDirPath() {
        File file = Environment.getExternalStorageDirectory();
        return file.getAbsolutePath();
    }
}

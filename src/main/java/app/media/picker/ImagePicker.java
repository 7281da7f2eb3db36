/*
 * Starts the system camera or the Matisse multi-image picker for a result, and turns the Uris
 * those flows return into filesystem paths. Instances hold the host activity weakly, and each
 * launch goes through the fragment when one is set, so the matching onActivityResult gets the
 * request code. The static path helpers choose document-provider, content or file handling by Uri
 * form and API level. They funnel provider lookups through queryDataColumn, which reads the _data
 * column of the first matching row.
 */
package app.media.picker;

import app.common.util.StorageUtils;
import app.core.AppHolder;
import com.calberel.app.R;
import app.core.StringIds;

import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.Matisse;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Set;

public class ImagePicker {

    /**
     * Weak references let a picker outlive a finished activity without pinning it. getActivity
     * returns null once the activity is collected, so callers must launch while it is alive.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public ImagePicker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // The constructor leaves fragmentRef null, so getFragment returns null and launches go
        // through the activity.
        this.fragmentRef = null;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    public static ImagePicker of(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * Returns the target file before the camera writes it, so the caller keeps it and reads the
     * photo in onActivityResult. It throws a RuntimeException with a localized message when
     * external storage is not mounted.
     */
    public File openCamera(int requestCode) {
        if (!StorageUtils.isExternalStorageMounted()) {
            throw new RuntimeException(AppHolder.getContext().getString(StringIds.sd_card_does_not_exist));
        }

        File cameraFileDir = new File(getActivity().getExternalFilesDir(null), "sampleapp");
        // The file name is the current time in milliseconds plus .jpg, so each capture gets a
        // fresh file under the sampleapp folder of the app's external files directory.
        File cameraFile = new File(cameraFileDir, System.currentTimeMillis() + ".jpg");
        // mkdirs makes the folder on first use. Without it the camera app would have nowhere to
        // write.
        cameraFile.getParentFile().mkdirs();
        Uri imageUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(cameraFile);
        } else {
            imageUri = FileProvider.getUriForFile(AppHolder.getContext(), "com.sampleapp.app.fileprovider",
                    cameraFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Fragment fragment = getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            getActivity().startActivityForResult(intent, requestCode);
        }
        return cameraFile;
    }

    /**
     * The caller's typeSet limits which media kinds appear. capture(true) adds a camera cell to
     * the grid, and at most selectCount items can be chosen.
     */
    public void pickImages(int pickImageCode, int selectCount, Set<MimeType> typeSet) {
        Matisse matisse = (getFragment() == null ? Matisse.from(getActivity()) : Matisse.from(getFragment()));
        SelectionCreator selection = matisse.choose(typeSet);//任意MimeType 可自定义
        selection.capture(true);
        selection.captureStrategy(new CaptureStrategy(true, "com.sampleapp.app.fileprovider"));//设置相机拍照后生成的文件地址，适配Android 7以后
        selection.maxSelectable(selectCount);
        selection.gridExpectedSize(AppHolder.getContext().getResources().getDimensionPixelSize(R.dimen.grid_expected_size));//设置图片预览尽量的大小
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The value is passed through as given; 0.85f is unexplained here.
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new GlideImageLoader());//设置图片加载器

        selection.forResult(pickImageCode);//设置请求code
    }

    /**
     * The same setup as pickImages, but it offers every MIME type Matisse knows.
     */
    public void pickAllImages(int pickImageCode, int selectCount) {
        Matisse matisse = (getFragment() == null ? Matisse.from(getActivity()) : Matisse.from(getFragment()));
        SelectionCreator selection = matisse.choose(MimeType.ofAll());//任意MimeType 可自定义
        selection.capture(true);
        selection.captureStrategy(new CaptureStrategy(true, "com.sampleapp.app.fileprovider"));//设置相机拍照后生成的文件地址，适配Android 7以后
        selection.maxSelectable(selectCount);
        selection.gridExpectedSize(AppHolder.getContext().getResources().getDimensionPixelSize(R.dimen.grid_expected_size));//设置图片预览尽量的大小
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new GlideImageLoader());//设置图片加载器

        selection.forResult(pickImageCode);//设置请求code
    }

    /**
     * 根据Uri返回文件绝对路径
     * 兼容了file:///开头的和content://开头的情况
     */
    public static String getPath(Uri uri) {
        if (null == uri) {
            throw new IllegalArgumentException(AppHolder.getContext().getString(StringIds.get_pic_error));
        }
        // KitKat is the first API level with document Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathOnKitKat(uri);
        } else {
            return getPathFromUri(uri);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathOnKitKat(Uri uri) {
        String path;
        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);
        // Checks are ordered from document Uris, to generic content Uris, to file Uris. Any other
        // form yields null rather than an exception.
        if (DocumentsContract.isDocumentUri(AppHolder.getContext(), uri)) {//如果是document类型的uri，则通过document id来处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {//解析出数字格式的id
                // Media document ids look like type:number. For example, image:42 gives id 42 and
                // the selection _id=42 against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Downloads document ids are a plain number, or carry a raw: (file path) or msf:
                // (media id) prefix.
                if (docId.startsWith("raw:")) {
                    // The raw: prefix already holds a file path. For example, raw:/storage/a.jpg
                    // becomes /storage/a.jpg with no query.
                    path = docId.substring(4);
                } else if (docId.startsWith("msf:")) {
                    path = queryDataColumn(MediaStore.Files.getContentUri("external"),
                            MediaStore.Files.FileColumns._ID + "=" + docId.substring(4));
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    path = queryDataColumn(contentUri, null);
                }
            } else {
                path = null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = null;
        }
        return path;
    }

    /**
     * Unlike the KitKat path, this throws a localized RuntimeException when no path can be found.
     * It falls back to treating the Uri path as a file when the resolver returns no cursor.
     */
    public static String getPathFromUri(Uri uri) {
        String path;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = AppHolder.getContext().getContentResolver().query(uri, filePathColumn,
                null, null, null);
        if (null != cursor) {
            cursor.moveToFirst();
            String pathIndex = filePathColumn[0];
            int columnPath = cursor.getColumnIndex(pathIndex);
            path = cursor.getString(columnPath);
            cursor.close();
            // The literal string null is rejected as well as a real null.
            if (null == path || "null".equals(path)) {
                throw new RuntimeException(AppHolder.getContext().getString(StringIds.cant_find_pictures));
            }
        } else {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                throw new RuntimeException(AppHolder.getContext().getString(StringIds.cant_find_pictures));
            }
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * The query passes a null projection, so all columns are fetched and _data is then picked by
     * name. It returns null when there is no cursor or no matching row, and it closes the cursor
     * in both cases.
     */
    public static String queryDataColumn(Uri uri, String selection) {
        String path = null;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = AppHolder.getContext().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnPath = cursor.getColumnIndex(filePathColumn[0]);
                path = cursor.getString(columnPath);
            }
            cursor.close();
        }
        return path;
    }

}

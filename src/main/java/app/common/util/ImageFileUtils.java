/*
 * Saves bitmaps, base64 data and downloaded images to app-private, Pictures or DCIM storage, maps
 * and deletes image uris, and uploads lists of local paths one at a time. Saved files are named
 * from System.currentTimeMillis. Batch uploads share the static index and uploadedUrls. uploadAll
 * or uploadAllTagged resets them, then uploadSequentially uploads list.get(index), and each
 * success advances the index and goes round again through uploadRemaining until the last item
 * hands over the whole url list. Save results come back either as a returned path or through
 * ResultCallback.
 */
package app.common.util;

import app.core.AppState;
import OooO0o.OooO00o.map.upload.OssUploader;
import OooO0o.OooO00o.map.upload.UploadCallback;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageFileUtils {

    /**
     * Built once when the class loads, from the app context's external files directory, so
     * AppState must already hold a context the first time this class is used. It ends with a
     * slash, which lets fileExists and createSdDir append names directly.
     */
    public static String saveDir = AppState.getContext().getExternalFilesDir(null) + "/sampleapp/";

    /**
     * Position of the item being uploaded in the current batch list; uploadSequentially reads it,
     * and it moves forward only after a success.
     */
    public static int index = 0;

    /**
     * Urls reported by successful uploads of the current batch, in upload order. This same list
     * object is handed to onBatchSuccess, so a later reset clears it unless the receiver made a
     * copy.
     */
    public static List<String> uploadedUrls = new ArrayList<>();

    /**
     * mkdirs also creates any missing parent folders; its boolean result is ignored.
     */
    public static void ensureSaveDir() {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Returns the shared list itself, raw-typed, so adding to the result changes uploadedUrls.
     */
    public static List getUploadedUrls() {
        return uploadedUrls;
    }

    public static int getIndex() {
        return index;
    }

    // Returns the index before incrementing it
    public static int nextIndex() {
        return index++;
    }

    /**
     * Returns a uri where a new png named by the current time can be written, or null on any
     * exception. From Android Q on, a MediaStore row is inserted in the shared images collection
     * and its content uri is returned; the File built there only feeds the debug log. Below Q the
     * uri is a file uri inside saveDir. If the insert yields null, uri.toString throws and the
     * catch returns null.
     */
    public static Uri createImageUri(Context context) {
        File imagefile = null;
        Uri uri = null;
        try {
            String filename = System.currentTimeMillis() + ".png";
            File storageDir = new File(saveDir);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                imagefile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + "/" + filename);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                File tempFile = new File(storageDir, filename);
                imagefile = tempFile;
                uri = Uri.fromFile(tempFile);
            }
            DebugLog.logDebug("zzz", "imagefile" + imagefile);
            DebugLog.logDebug("zzz", "uri" + uri.toString());
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug("zzz", e.getMessage());
        }
        return null;
    }

    /**
     * Content uris are deleted through the resolver. Any other uri is turned into a path by
     * getPathFromUri, and the file is removed only if it exists and is a regular file.
     */
    public static void deleteUri(Context context, Uri fileUri) {
        if (fileUri == null) {
            return;
        }
        if (fileUri.toString().startsWith("content://")) {
            context.getContentResolver().delete(fileUri, null, null);

        } else {
            File file = new File(getPathFromUri(context, fileUri));
            if (file.exists() && file.isFile()) {
                file.delete();
            }

        }
    }

    /**
     * Makes only the last path level under saveDir, and only when external storage is mounted. The
     * File is returned either way, so callers cannot assume it exists. With an empty name it
     * targets saveDir itself.
     */
    public static File createSdDir(String dirName) throws IOException {
        File dir = new File(saveDir + dirName);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            System.out.println("createSDDir:" + dir.getAbsolutePath());
            System.out.println("createSDDir:" + dir.mkdir());
        }
        return dir;
    }

    /**
     * Empties a directory tree from the bottom up: each child directory is emptied before its own
     * delete, and plain files are deleted directly, because listFiles gives null for a file. The
     * folder passed in is itself kept.
     */
    public static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child: files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                    try {
                        child.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (child.exists()) {
                        deleteRecursively(child);
                        try {
                            child.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }


    /**
     * Continues a batch from the current index without resetting the shared state;
     * uploadSequentially calls it after each success.
     */
    public static void uploadRemaining(Context context, List list, UploadCallback callback) {
        uploadSequentially(context, list, callback);
    }

    /**
     * On success, path is the absolute file path and displayName is the timestamp name without an
     * extension; on failure both are null.
     */
    public interface ResultCallback {
        void onResult(boolean success, String path, String displayName);
    }

    /**
     * Writes a png into the shared Pictures folder and returns where it went, or null on failure.
     * The file name is the timestamp with no extension. Below Q the return is an absolute path.
     * From Q on it is Pictures plus the name, a path relative to the storage root, because the
     * image lives behind a MediaStore uri.
     */
    public static String saveBitmapToGallery(Bitmap bitmap) {
        String filename = String.valueOf(System.currentTimeMillis());
        String path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FileOutputStream fos = null;
            try {
                String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString();
                File file = new File(imageDir);
                // mkdir makes just this one folder, so a missing parent also ends here with null.
                if (!file.exists() && !file.mkdir()) {
                    return null;
                }
                File target = new File(file, filename);
                fos = new FileOutputStream(target);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                path = target.getAbsolutePath();
                return path;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Android Q分区存储, Media store保存
            OutputStream outputStream = null;
            Uri uri = AppState.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues(filename));
            // A null uri means the insert failed, and control falls through to the final return
            // null.
            if (uri != null) {
                try {
                    outputStream = AppState.getContext().getContentResolver().openOutputStream(uri);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    path = Environment.DIRECTORY_PICTURES + "/" + filename;
                    return path;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * RELATIVE_PATH puts the entry in the Pictures folder. That column exists only from Q on,
     * which is why the method is annotated and is called only on the Q branch.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private static ContentValues contentValues(String filename) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return values;
    }

    public static void uploadFile(Context context, String dir, String filePath, UploadCallback callback) {
        // context and dir are not used; the path is handed to the uploader as is.
        OssUploader.getInstance().upload(filePath, callback);
    }

    /**
     * A null or empty list fails at once through the callback, so uploadSequentially never
     * receives an empty list from here.
     */
    public static void uploadAll(Context context, String tag, List<String> list, UploadCallback callback) {
        if (list == null || list.size() < 1) {
            callback.onFailure();
            return;
        }
        // Clears the shared batch state before starting, since uploadSequentially reads index and
        // appends to uploadedUrls across calls.
        uploadedUrls.clear();
        index = 0;
        uploadSequentially(context, list, callback);
    }

    /**
     * Strips everything up to the last slash, then splits at the last dot. For a/b/photo.png,
     * extensionFlag gives .png, otherwise pathFlag gives photo, otherwise the result is photo.png;
     * extensionFlag wins when both are set. A name without a dot has an empty extension, and a
     * null or empty input returns an empty string.
     */
    public static String getFileName(String imageUrl, boolean extensionFlag, boolean pathFlag) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        int slashIndex = imageUrl.lastIndexOf("/");
        if (slashIndex != -1) {
            imageUrl = imageUrl.substring(slashIndex + 1);
        }
        String pureFileName = imageUrl;
        String extension = "";
        // Checked again because a url ending in a slash leaves an empty name at this point.
        if (!TextUtils.isEmpty(imageUrl)) {
            int dotIndex = imageUrl.lastIndexOf(".");
            if (dotIndex != -1) {
                extension = imageUrl.substring(dotIndex);
                pureFileName = imageUrl.substring(0, dotIndex);
            }
        }
        if (extensionFlag) {
            return extension;
        }
        if (pathFlag) {
            return pureFileName;
        }
        return pureFileName + extension;
    }

    /**
     * Takes the DATA column of the first row as the file path and returns null when the query has
     * no rows.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            return new File(filePath);
        }
        return null;
    }

    /**
     * Turns a uri into a file system path. A uri with no scheme or with the file scheme gives its
     * path part, and a content uri gives the DATA column of its first row. Any other scheme, a
     * missing row or a missing column gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Checks existence only, so a folder counts as well as a file. With an empty name it checks
     * saveDir itself, which is how the save methods decide whether to create it.
     */
    public static boolean fileExists(String fileName) {
        File f = new File(saveDir + fileName);
        f.isFile();
        return f.exists();
    }

    public static void uploadAllTagged(Context context, String tag, List<String> list, String hex,
            UploadCallback callback) {
        if (list == null || list.size() < 1) {
            callback.onFailure();
            return;
        }
        // Same reset as uploadAll; tag and hex are not used by this path.
        uploadedUrls.clear();
        index = 0;
        uploadSequentially(context, list, callback);
    }

    public static void uploadSequentially(Context context, List<String> list, UploadCallback callback) {
        // Reads the shared static index, so every batch run through here depends on the index and
        // uploadedUrls state set by the caller; uploadAll and uploadAllTagged zero both
        // first, and an empty list would throw before any upload starts.
        String url = list.get(index);

        // Each upload gets its own callback that closes over the list and the outer callback, so
        // these travel along the chain while the position lives in the shared index.
        OssUploader.getInstance().upload(url, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                getUploadedUrls().add(url);
                // The batch ends when the item just uploaded is the last one: for a list of 3,
                // onBatchSuccess fires after index 2 succeeds, carrying all three uploaded urls.
                if (getIndex() == list.size() - 1) {
                    callback.onBatchSuccess(getUploadedUrls());
                } else {
                    // The index is advanced only after a success, so the next pass through uploadRemaining
                    // uploads list.get(index) for the following item; on failure the index stays
                    // on the failed item.
                    nextIndex();
                    uploadRemaining(context, list, callback);
                }
            }

            @Override
            public void onFailure() {
                // A single failure ends the whole batch; urls already added to uploadedUrls stay
                // there until the next reset.
                callback.onFailure();
            }

            @Override
            public void onBatchSuccess(List<String> urls) {
            }
        });
    }

    /**
     * For a data url, everything after the first comma is taken as the base64 payload; for example
     * data:image/png;base64,AAAA passes AAAA. Http sources are loaded as a bitmap and stored as a
     * jpeg in DCIM.
     */
    public static void saveImageFromSource(Context context, String source, ResultCallback callback) {
        // Sources that are neither data urls nor start with http are ignored and the callback is
        // never called; a failed http load reports a failed result.
        if (source.startsWith("data:image")) {
            int base64Index = source.indexOf(",");
            saveBase64Image(source.substring(base64Index + 1), callback);
        } else if (source.startsWith("http")) {
            ImageLoadUtils.loadBitmapWithFailCallback(context, source, null, bitmap -> {
                if (bitmap != null) {
                    saveBitmapToDcim(bitmap, callback);
                } else {
                    callback.onResult(false, null, null);
                }
            });
        }
    }

    /**
     * Saves a full-quality jpeg into saveDir, creating the folder when it is missing, and returns
     * the absolute path, or null on an I/O error.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap) {
        File file;
        try {
            if (!fileExists("")) {
                createSdDir("");
            }
            String fileName = String.valueOf(System.currentTimeMillis());
            file = new File(saveDir, fileName + ".jpg");
            // A file with the same millisecond name is removed so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The decoded bytes are written to DCIM without re-encoding, under a timestamp name ending in
     * .jpg whatever format they hold, and the outcome is reported through the callback.
     */
    public static void saveBase64Image(String imageBase64Data, ResultCallback callback) {
        if (TextUtils.isEmpty(imageBase64Data)) {
            callback.onResult(false, null, null);
            return;
        }
        try {
            byte[] decodedData = android.util.Base64.decode(imageBase64Data, android.util.Base64.DEFAULT);
            for (int i = 0; i < decodedData.length; i++) {
                if (decodedData[i] < 0) {
                    decodedData[i] += 256;
                }
            }
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsolutePath();
            String displayName = "" + System.currentTimeMillis();
            File file = new File(folderPath, displayName + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(decodedData);
            outputStream.flush();
            outputStream.close();
            callback.onResult(true, file.getAbsolutePath(), displayName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onResult(false, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult(false, null, null);
        }
    }

    /**
     * Uses the same naming and callback contract as saveBase64Image, but the bitmap is compressed
     * as a full-quality jpeg.
     */
    public static void saveBitmapToDcim(Bitmap bitmap, ResultCallback callback) {
        if (bitmap == null) {
            callback.onResult(false, null, null);
            return;
        }
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        String displayName = "" + System.currentTimeMillis();
        try {
            File file = new File(folderPath, displayName + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            callback.onResult(true, file.getAbsolutePath(), displayName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onResult(false, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult(false, null, null);
        }
    }

    /**
     * The caller chooses the name, so repeating a name overwrites the earlier file in saveDir.
     * Quality is 90 here rather than 100, and failures are only printed, not reported.
     */
    public static void saveBitmapNamed(Bitmap bitmap, String displayName) {
        File file;
        try {
            if (!fileExists("")) {
                createSdDir("");
            }
            file = new File(saveDir, displayName + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

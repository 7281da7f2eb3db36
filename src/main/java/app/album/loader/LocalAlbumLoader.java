/*
 * Scans the device's external image store into a flat list of LocalFile entries and a map keyed by
 * parent folder name. It also decodes downsampled bitmaps and makes timestamped photo paths. init
 * creates the process-wide instance once and starts a background thread that calls scanImages;
 * getInstance and peekInstance both return that instance, which is null before init. scanImages
 * fills allImages and albumMap, which getAlbumMap and getAlbum return directly. It then adds
 * allImages under a localized string key as an entry that holds every image.
 */
package app.album.loader;

import app.core.AppState;
import app.core.StringIds;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;

import common.app.my.localalbum.bean.LocalFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalAlbumLoader {

    public final Context context;
    /**
     * Order matters: scanImages reads _ID at index 0, DATA at 1 and ORIENTATION at 2 by position.
     */
    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.ImageColumns.SIZE};

    /**
     * findThumbnail reads _ID by position at index 0.
     */
    public static final String[] THUMBNAIL_PROJECTION = {
            MediaStore.Images.Thumbnails._ID,
            MediaStore.Images.Thumbnails.DATA};

    public final List<LocalFile> images = new ArrayList<LocalFile>();
    public final List<LocalFile> allImages = new ArrayList<LocalFile>();
    public final Map<String, List<LocalFile>> albumMap = new HashMap<String, List<LocalFile>>();
    public static LocalAlbumLoader instance;
    public boolean scanning = false;

    public String photoPath;

    public boolean capturing;

    public LocalAlbumLoader(Context context) {
        this.context = context;
    }

    public static LocalAlbumLoader getInstance() {
        return instance;
    }

    public static LocalAlbumLoader peekInstance() {
        return instance;
    }

    /**
     * The instance keeps the first context passed; later calls only start another scan thread,
     * which does nothing because scanImages is synchronized and returns early once a scan has run.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new LocalAlbumLoader(context);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                getInstance().scanImages();
            }
        }).start();
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with a
     * power-of-two sample size chosen so both sides fit within 1000 pixels. Example: 4000x3000
     * halves to 2000x1500 at size 1, then 1000x750 at size 2, which fits, so inSampleSize is 4.
     */
    public static Bitmap decodeSampledBitmap(String path) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();
        int w = options.outWidth;
        int h = options.outHeight;

        int size = 0;
        int maxWidth = 1000;
        int maxHeight = 1000;
        while ((w >> size) > maxWidth || (h >> size) > maxHeight) {
            size++;
        }

        // The stream is reopened because the bounds-only pass has already read and closed the
        // first one.
        bis = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2, size);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeStream(bis, null, options);
        bis.close();
        return bitmap;

    }

    public boolean hasImages() {
        if (allImages.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Queries every external image newest first by DATE_TAKEN and skips rows whose file no longer
     * exists. It builds one LocalFile per image, using the thumbnail's content URI, or the image's
     * own content URI when the thumbnail store has no entry for it.
     */
    public synchronized void scanImages() {
        // Together with the hasImages check, this makes a call return at once while a scan is
        // running or after one has filled allImages, so entries are never added twice.
        if (scanning)
            return;
        scanning = true;
        if (hasImages()) {
            return;
        }

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                null,
                null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // A null cursor ends the scan with no images added.
        if (cursor == null)
            return;

        final int indexSize = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String originalPath = cursor.getString(1);

            File file = new File(originalPath);
            if (!file.exists()) {
                continue;
            }
            String thumbnail = findThumbnail(id, originalPath);
            // Builds a content URI by appending the row's _ID to the external images URI.
            String original = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    .buildUpon()
                    .appendPath(Integer.toString(id)).build()
                    .toString();

            if (TextUtils.isEmpty(original))
                continue;

            if (TextUtils.isEmpty(thumbnail))
                thumbnail = original;

            File f = new File(originalPath);
            File parent = f.getParentFile();
            // The album key is the name of the file's parent directory.
            String albumName = parent.getName();

            LocalFile mediaEntry = new LocalFile();
            mediaEntry.setOriginalUri(originalPath);
            mediaEntry.setThumbnailUri(thumbnail);
            mediaEntry.setSize(cursor.getString(indexSize));
            // Remaps the stored orientation: 0 gives 360, 90 gives 360-270=90, 180 gives 0, and
            // 270 gives 360-450=-90.
            int ori = cursor.getInt(2);
            if (ori != 0) ori = ori + 180;
            mediaEntry.setOrientation(360 - ori);

            // The same LocalFile object goes into allImages and into its folder's list.
            allImages.add(mediaEntry);

            if (albumMap.containsKey(albumName)) {
                albumMap.get(albumName).add(mediaEntry);
            } else {
                List<LocalFile> entryList = new ArrayList<LocalFile>();
                entryList.add(mediaEntry);
                albumMap.put(albumName, entryList);
            }

        }


        // Stores the allImages list object itself, so later changes to allImages also show under
        // this key.
        albumMap.put(AppState.getInstance().getApplicationContext().getString(StringIds.common_string_49), allImages);
        cursor.close();
        scanning = false;
    }

    /**
     * Returns the content URI of the first thumbnail row matching the image ID, or null when there
     * is none.
     */
    public final String findThumbnail(int origId, String path) {
        Cursor thumbnailCursor = context.getContentResolver().query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                THUMBNAIL_PROJECTION,
                MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                new String[]{"" + origId},
                null);
        String thumbnailPath = null;
        if (thumbnailCursor.getCount() > 0) {
            thumbnailCursor.moveToFirst();
            int thumbId = thumbnailCursor.getInt(0);
            thumbnailPath = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI
                    .buildUpon()
                    .appendPath(Integer.toString(thumbId)).build()
                    .toString();
        }
        thumbnailCursor.close();
        return thumbnailPath;
    }



    public String getPhotoPath() {
        return photoPath;
    }

    public List<LocalFile> getImages() {
        return images;
    }

    public List<LocalFile> getAlbum(String albumName) {
        return albumMap.get(albumName);
    }

    public Map<String, List<LocalFile>> getAlbumMap() {
        return albumMap;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void setCapturing(boolean capturing) {
        this.capturing = capturing;
    }

    /**
     * Creates the PostPicture folder under the cache directory if needed and names the file with
     * the pattern yyyyMMddHHmmss, so two calls in the same second return the same path.
     */
    public String createPhotoPath() {
        String path = AppState.getInstance().getCacheDirPath() + "/PostPicture/";
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        java.text.DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = format.format(new Date()) + ".jpg";
        photoPath = (path + filename);

        return photoPath;
    }
}

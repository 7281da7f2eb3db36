package app.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the system crop screen for a picked or taken picture. The result is written to a new
 * image whose uri is returned; the caller reads it when its request code comes back.
 */
public class ImageCropper {

    public static Uri crop(Activity activity, Uri source, int width, int height, int requestCode, boolean fromCamera) {
        Uri output = ImageFileUtils.createImageUri(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        if (fromCamera) {
            // a photo just taken is shared through this app's file provider
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
        return output;
    }

    public static Uri startCrop(Activity activity, Uri source, int width, int height, int requestCode, boolean fromCamera) {
        return crop(activity, source, width, height, requestCode, fromCamera);
    }
}

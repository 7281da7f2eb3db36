/*
 * Worker-thread job that shareToQq starts when there is no url: it downloads the share data's
 * logo, saves it as shareapp.jpg, and posts a ShareToTargetTask to the UI thread to send that
 * image with the stored share type. The controller's context must be an Activity.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;

public class ShareImageTask implements Runnable {
    public final ShareController controller;
    public final int shareType;

    public ShareImageTask(ShareController controller, int shareType) {
        this.controller = controller;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        // in the worker thread


        Bitmap shareImg = ShareController.downloadBitmap(ShareController.getShareData(controller).logo);
        final String imagePath = ShareController.saveBitmapToCamera(shareImg, "shareapp");
        ((Activity) ShareController.getContext(controller)).runOnUiThread(new ShareToTargetTask(this, imagePath));
    }
}

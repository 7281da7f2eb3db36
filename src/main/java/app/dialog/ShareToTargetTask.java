/*
 * UI-thread step after ShareImageTask: reads title, content, url, context and callback from the
 * task's controller and passes the saved image path and the task's share type to
 * QqShareApi.shareImageToQq.
 */
package app.dialog;

public class ShareToTargetTask implements Runnable {
    public final ShareImageTask imageTask;
    public final String imagePath;

    public ShareToTargetTask(ShareImageTask imageTask, String imagePath) {
        this.imageTask = imageTask;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // in the android UI thread

        ShareController.getQqShare(imageTask.controller).shareImageToQq(imageTask.shareType, imagePath, ShareController.getTitle(imageTask.controller), ShareController.getContent(imageTask.controller), ShareController.getUrl(imageTask.controller), ShareController.getContext(imageTask.controller), ShareController.getShareCallback(imageTask.controller));
    }
}

package app.ui.screen.bugsubmit;

import app.ui.base.PermissionResultCallback;

import com.app.my.bugsubmit.BugSubmitActivity;

import java.util.List;

/**
 * Permission callback for the bug report screen: all granted opens the image picker, a denial does nothing.
 */
public class BugSubmitCallback implements PermissionResultCallback {

    public final BugSubmitActivity activity;

    public BugSubmitCallback(BugSubmitActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }

    @Override
    public void onAllGranted() {
        activity.popwindow();
    }

}

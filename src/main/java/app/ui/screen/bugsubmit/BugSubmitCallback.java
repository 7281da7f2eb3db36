package app.ui.screen.bugsubmit;

import app.ui.base.LoadCallback;

import com.app.my.bugsubmit.BugSubmitActivity;

import java.util.List;

/**
 * Load callback for the bug report screen: failure opens the image picker, success does nothing.
 */
public class BugSubmitCallback implements LoadCallback {

    public final BugSubmitActivity activity;

    public BugSubmitCallback(BugSubmitActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onSuccess(List<String> formData) {

    }

    @Override
    public void onFailure() {
        activity.popwindow();
    }

}

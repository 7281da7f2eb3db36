/*
 * Shows the fragment's QR-saved success text with the saved file path appended.
 */
package app.core.callback;

import android.text.TextUtils;

import com.app.my.SpreadFragment;
import com.calberel.app.R;

import common.app.my.Web;

public class SpreadQrSaveCallback implements Web.SaveCallback {
    public final SpreadFragment fragment;

    public SpreadQrSaveCallback(SpreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaved(String path) {
        // An empty or null path means nothing was saved, so no message is shown.
        if (!TextUtils.isEmpty(path)) {
            fragment.showResult(fragment.getString(R.string.person_qr_save_success) + path);
        }
    }
}

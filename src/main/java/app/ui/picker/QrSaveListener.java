/*
 * Handles a choice in a dialog: option 0 asks web to save content to the gallery, and every other
 * option does nothing. When the save callback reports a non-empty info string, a toast shows the
 * success text followed by that string.
 */
package app.ui.picker;

import app.core.StringIds;

import android.content.DialogInterface;
import android.text.TextUtils;

import common.app.my.Web;

/**
 * 二维码保存的事件
 */
public class QrSaveListener implements DialogInterface.OnClickListener {

    public final Web web;
    public final String content;

    public QrSaveListener(Web web, String content){
        this.web = web;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                web.saveImageToGallery(content, new Web.SaveCallback() {

                    @Override
                    public void onSaved(String info) {
                        // A null or empty info string shows no toast.
                        if (!TextUtils.isEmpty(info)) {
                            web.showToast(web.getString(StringIds.person_qr_save_success) + info);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}

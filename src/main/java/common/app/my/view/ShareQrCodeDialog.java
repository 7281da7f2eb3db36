/*
 * A dialog that shows a QR code built from a payload with the launcher icon set into it, and saves
 * that image to the public DCIM folder when it is long-pressed. The constructor inflates the
 * layout, binds the three views through ButterKnife and sets up a borderless, transparent,
 * full-width dialog. showQrCode then creates the bitmap, puts it in the image view and shows the
 * dialog. saveToGallery writes the bitmap through saveBitmapToFile, which reports back through
 * ResultCallback; on success it inserts the file into MediaStore and broadcasts a scan request.
 */
package common.app.my.view;

import app.core.AppState;
import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.StringIds;
import app.qr.QrCodeHandler;
import app.update.util.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareQrCodeDialog {

    /**
     * Filled by ButterKnife.bind in the constructor, through the binding class that looks them up
     * by ViewIds.
     */
    @BindView(3219) public ImageView          qrcode;
    @BindView(3222) public LinearLayout     qrcodeDialog;
    @BindView(2817) public ImageView dialogClose;
    public Activity activity;
    public Dialog   dialog;
    /**
     * Null until showQrCode runs; saveBitmapToFile reports failure while it is null.
     */
    public Bitmap qrBitmap;

    public ShareQrCodeDialog(final Activity activity) {

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view     = inflater.inflate(R.layout.share_sr_code, null);
        // Must run before the listeners below are attached, since it is what fills dialogClose and
        // qrcodeDialog.
        ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Zero padding and a transparent decor background leave the layout to draw the dialog's
        // edges, so the full width set below is used edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(android.graphics.Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.dialogAnim;
        window.setAttributes(lp);
        this.dialog = dialog;

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        qrcodeDialog.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveToGallery();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Calls the callback exactly once: false with null values when there is no bitmap or the write
     * fails, otherwise true with the file path and the account name.
     */
    public final void saveBitmapToFile(ResultCallback callback) {
        if (qrBitmap == null) {
            callback.onResult(false, null, null);
            return;
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String fileLocation = file.getAbsolutePath();
        // The file is named after the inner account, so each account has a single file that every
        // save replaces.
        String account = AppState.getInstance().getAccount().getInnerAccount();
        FileOutputStream output;
        try {
            String fileName = account + ".jpg";
            File qrCodeImg = new File(fileLocation, fileName);
            // A failed delete is not checked; FileOutputStream truncates an existing file when it
            // opens it anyway.
            if (qrCodeImg.exists()) {
                qrCodeImg.delete();
            }
            output = new FileOutputStream(qrCodeImg);
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();
            callback.onResult(true, qrCodeImg.getAbsolutePath(), account);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A file that cannot be opened and any other write error show different toast
            // messages.
            ToastUtil.showDebounced(activity.getString(StringIds.common_3_7_string_53));
            callback.onResult(false, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showDebounced(activity.getString(StringIds.common_3_7_string_54));
            callback.onResult(false, null, null);
        }
    }

    /**
     * 保存二维码到本地相册
     */
    public final void saveToGallery() {
        // saveBitmapToFile calls back before it returns, so everything in this callback finishes
        // within this call.
        saveBitmapToFile(new ResultCallback() {
            @Override
            public void onResult(boolean success, String fileAbsolutePath, String name) {
                if (success) {
                    try {
                        // Adds the file to MediaStore with the account name as its title; an
                        // exception here is only logged, and the broadcast and toast below still
                        // run.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), fileAbsolutePath, name, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileAbsolutePath)));
                    // The toast is a fixed message followed by the saved file's path.
                    ToastUtil.showDebounced(activity.getString(StringIds.common_3_7_string_52)+fileAbsolutePath);
                }
            }
        });
    }

    /**
     * Each call replaces the bitmap, so a later save writes the code most recently shown.
     */
    public void showQrCode(int popupWidth, String payload) {
        this.qrBitmap = QrCodeHandler.createQrBitmapWithLogo(payload, BitmapFactory.decodeResource(activity.getResources(), DrawableIds.ic_launcher));
        qrcode.setImageBitmap(qrBitmap);
        dialog.show();
    }

    public interface ResultCallback {

        void onResult(boolean success, String fileAbsolutePath, String name );
    }
}

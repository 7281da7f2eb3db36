/*
 * Shows a QR code on screen and lets the user save or share it. When a non-empty "qrPath" extra is
 * passed in, the image at that path is loaded. Otherwise a code is generated from the logged-in
 * account's inner account, and the nickname is shown with it. The save and share buttons, and the
 * bottom popup opened from the title bar's right action, all request storage permission first.
 * Once it is granted, saving goes through ImageFileUtils and a media scan. Sharing writes a JPEG
 * into DCIM and forwards its path to a forward screen. Every one of these paths reads the shared
 * qrBitmap, and while it is null none of them produce a file.
 */
package com.app.my;

import app.core.AppState;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import app.qr.QrCodeHandler;
import app.ui.base.PermissionResultCallback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.calberel.app.R;


import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的二维码
 */
public class MyQR extends BaseActivity implements
		View.OnClickListener {
	public TitleBarView titleBar;
	public ImageView headView;
	public ImageView qrImage;
	public PopupWindow popupWindow;
	public View popupView;
	public TextView nameView;
	public TextView suggestView;
	public Button saveButton;
	public Button shareButton;
    /**
     * Shared by saving and sharing; it stays null if generation returns null or the loader
     * callback has not delivered, and then neither action writes anything.
     */
    public Bitmap qrBitmap;
    /**
     * Set from the "qrPath" extra in onCreate; null or empty selects generation from the account
     * in loadQrCode.
     */
    public String qrPath = null;
    /**
     * The single permission requested before both saving and sharing.
     */
    public String[] storage_tmp = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 回调接口：通知保存完成
     */
    public interface SaveCallback {
        /**
         * On failure both strings are null; on success filename is the inner-account string that
         * named the file, without the ".jpg" suffix.
         */
        void onSaveResult(boolean success, String filePath, String filename);
    }

    /**
     * 设置窗口透明度
     * @param alpha 透明度值，范围0.0-1.0
     */
    public void setWindowAlpha(float alpha) {
        // Changes the opacity of the whole activity window; showQrPopup passes 0.5 when the popup
        // opens, and the dismiss listener passes 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 将二维码Bitmap保存到DCIM目录
     * @param callback 保存结果回调
     */
    public final void saveBitmapToDcim(SaveCallback callback) {
        // Failure is reported through the callback instead of returning early silently, so shareQr
        // handles every outcome in its one lambda.
        if (qrBitmap == null) {
            callback.onSaveResult(false, null, null);
            return;
        }
        String sdcardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        Account account = AppState.getInstance().getAccount();
        String account_json = account.getInnerAccount();
        try {
            // The file name is the inner account plus ".jpg", so an inner account "abc" gives
            // DCIM/abc.jpg, and a file left by an earlier save for the same account is deleted and
            // replaced.
            File file = new File(sdcardDir, account_json + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and the stream is flushed and closed before
            // success is reported.
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            callback.onSaveResult(true, file.getAbsolutePath(), account_json);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast(getString(R.string.person_qr_save_fail));
            callback.onSaveResult(false, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            showToast(getString(R.string.person_qr_save_fail));
            callback.onSaveResult(false, null, null);
        }
    }

	public final void loadQrCode() {
		// A non-empty path means an existing image is shown; the else branch builds the current
		// user's own code.
		if (!TextUtils.isEmpty(qrPath)) {
            // qrBitmap is assigned only inside the loader callback, so save and share can use it
            // only after that callback has run.
            ImageLoadUtils.loadBitmap(this, qrPath, qrImage,
                result -> qrBitmap = result);
            // In this branch nameView is not touched.
            suggestView.setText(getString(R.string.person_qr_other));
        } else {
            Account account = AppState.getInstance().getAccount();
            if (account != null) {
                QrCodeHandler generator = QrCodeHandler.getInstance(this);
                // This may return null, and then the image, name and suggestion text are all left
                // as they were.
                qrBitmap = generator.createUserQrBitmap(account.innerAccount);
                if (qrBitmap != null) {
                    qrImage.setImageBitmap(qrBitmap);
                    nameView.setText(account.getNickName());
                    suggestView.setText(getString(R.string.person_qr_suggest));
                }
            }
        }
	}

    /**
     * 分享二维码图片
     */
    public final void shareQr() {
        // The bitmap is written to DCIM first because the forward screen receives a file path
        // rather than the bitmap, and nothing is forwarded if the write fails.
        saveBitmapToDcim((saved, filePath, filename) -> {
            if (saved) {
                List<String> data = new ArrayList<>();
                // The list order matters: the type marker comes first, then the file path.
                data.add("SHARETYPE_IMG");
                data.add(filePath);
                ActivityRouter.startArrayStrContentActivity(MyQR.this,
                    "messager.app.im.ui.fragment.conversion.forward.ForwardFragment", data);
            }
        });
    }

    /**
     * 请求存储权限后分享二维码
     */
    public final void requestShareQr() {
        // The share runs from onAllGranted, not onDenied, so it runs only once every permission
        // is granted.
        checkPermissions(storage_tmp, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> list) {
            }
            @Override
            public void onAllGranted() {
                callShare(MyQR.this);
            }
        });
    }

    /**
     * 请求存储权限后保存二维码
     */
    public final void requestSaveQr() {
        // A denial does nothing, so the screen simply stays as it is.
        checkPermissions(storage_tmp, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> list) {
            }
            @Override
            public void onAllGranted() {
                // As with sharing, the save runs from the onAllGranted branch of the permission
                // callback.
                doSaveQr(MyQR.this);
            }
        });
    }

	public final void showQrPopup() {
		// The popup and its view are built once, on the first call, and the click listeners on the
		// save, send and cancel buttons point back to onClick.
		if (popupWindow == null) {
			if (popupView == null) {
				popupView = LayoutInflater.from(this).inflate(
						R.layout.myqr_pop, null);
				popupView.findViewById(R.id.save).setOnClickListener(this);
				popupView.findViewById(R.id.send).setOnClickListener(this);
				popupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
			}
			// The last argument makes the popup focusable, so it takes touches and can be
			// dismissed.
			popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, true);
			popupWindow.setAnimationStyle(R.style.dialogAnim);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
			setWindowAlpha(0.5f);
			popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
			// The dismiss listener is attached only when the popup is created, and it is kept for
			// later shows, so every dismissal restores full opacity.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					setWindowAlpha(1.0f);
				}
			});
		} else {
			// On reuse, the window has to be dimmed again because the previous dismissal restored
			// it to 1.0.
			setWindowAlpha(0.5f);
			popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // loadQrCode, which runs from initData, uses this value to choose between loading an image
        // and generating one.
        qrPath = getIntent().getStringExtra("qrPath");
		initLayout(R.layout.activity_myqr);
	}

	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		qrImage = (ImageView) findViewById(R.id.qrcode);
		nameView = (TextView) findViewById(R.id.name);
		suggestView = (TextView) findViewById(R.id.qr_suggest);
		headView = (ImageView) findViewById(R.id.head);
		saveButton = (Button) findViewById(R.id.saveBtn);
		shareButton = (Button) findViewById(R.id.shareBtn);
	}

	@Override
	public void initData() {
		super.initData();
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onRightClick() {
				callShowPopup(MyQR.this);
			}
		});

		// loadQrCode writes to qrImage, nameView and suggestView, which initViews binds.
		loadQrCode();

		Account account = AppState.getInstance().getAccount();
		if (account != null) {
            // The avatar is loaded only when an account exists.
            ImageLoadUtils.loadImageWithSharedOptions(this, account.ico, headView);
		}

		saveButton.setOnClickListener(view -> requestSaveQr());
		shareButton.setOnClickListener(view -> requestShareQr());
	}

    /**
     * 保存二维码图片到图库
     */
    public final void saveQrToGallery() {
        // With no bitmap, the save returns without a toast.
        if (qrBitmap == null) {
            return;
        }
        // This save goes through ImageFileUtils and not saveBitmapToDcim; the path it returns is
        // scanned and appended to the success toast.
        String filePath = ImageFileUtils.saveBitmapAsJpeg(qrBitmap);
        // The media-scanner broadcast asks the system to index the new file so that it shows up in
        // the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        sendBroadcast(intent);
        showToast(getString(R.string.person_qr_save_success) + filePath);
    }

    /**
     * These static forwarders let the anonymous permission and title-bar callbacks call back into
     * the activity passed to them.
     */
    public static void doSaveQr(MyQR fragment){
        fragment.saveQrToGallery();
    }

    public static void callShowPopup(MyQR activity){
        activity.showQrPopup();
    }

    public static void callShare(MyQR activity){
        activity.shareQr();
    }
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.save:
			requestSaveQr();
			break;
		case R.id.send:
			requestShareQr();
			break;
		case R.id.btn_cancel:
			// Only the popup's cancel button has this id, so popupWindow already exists when this
			// runs.
			popupWindow.dismiss();
			break;
		}
	}
}

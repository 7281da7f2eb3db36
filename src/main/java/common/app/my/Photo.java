/*
 * Shows image URLs from the intent in a swipeable banner and lets the user save one by
 * long-pressing it. beforeInit reads "images" and the start position, falling back to the index of
 * "firstShowImg", and closes the screen if the list is null or empty. afterInit binds those images
 * to the banner through ImagePreviewAdapter and jumps to the position. A long press asks for
 * storage write permission, then a bottom popup offers to save. Saving loads the bitmap, writes it
 * as JPEG, and broadcasts a media scan for the new file.
 */
package common.app.my;

import com.calberel.app.R;
import app.core.ViewIds;
import app.core.StringIds;
import app.banner.preview.ImagePreviewAdapter;
import app.common.util.ImageLoadUtils;
import app.common.util.ImageFileUtils;
import app.ui.base.PermissionResultCallback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看照片
 * 传入images  position
 */

public class Photo extends BaseActivity {

    /**
     * -1 means the caller passed no position.
     */
    private int position;
    private ImageVideoBannerView bannerView;
    private List<String> images = new ArrayList<>();
    /**
     * The storage write permission needed before saving.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_photo;
    }

    @Override
    public void initView(View view) {
        bannerView = findViewById(ViewIds.viewpage);
        bannerView.release();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        bannerView.setItems(images, new ImagePreviewAdapter(this, bannerView, images, new ImagePreviewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(String url) {
                requestSave(url);
            }
        }), null);
        // Relies on images and position having been set in beforeInit.
        bannerView.setCurrentItem(position);
    }

    @Override
    public void beforeInit() {
        position = getIntent().getIntExtra("position", -1);
        // The extra must be an ArrayList of strings, or this cast throws.
        images = (ArrayList<String>) getIntent().getSerializableExtra("images");
        if (images == null || images.size() == 0) {
            showToast(StringIds.data_check_error);
            finish();
            return;
        }
        int count = images.size();

        //第一张图片
        String firstShowImag = getIntent().getStringExtra("firstShowImg");
        // Example: images [a, b, c], no position and firstShowImg b give position 1; an image not
        // in the list leaves it at -1.
        if (position == -1 && !TextUtils.isEmpty(firstShowImag)) {
            int index = images.indexOf(firstShowImag);
            if (index != -1) {
                position = index;
            }
        }
    }

    private void requestSave(final String url) {
        // The save popup opens from onAllGranted. onDenied does nothing.
        requestPermissions(permissions, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) {

            }

            @Override
            public void onAllGranted() {
                showSaveQrPopup(url);
            }
        });
    }

    // 保存图片的popup
    private void showSaveQrPopup(final String url) {
        // The popup layout is shared with other screens, so its send button and divider are hidden
        // below, leaving only save and cancel.
        View storageView = LayoutInflater.from(this).inflate(R.layout.myqr_pop, null);
        // The last argument makes the popup focusable, so it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(storageView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView saveQr = (TextView) storageView.findViewById(ViewIds.save);
        saveQr.setText(getString(StringIds.mall_413));
        saveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no bitmap is loaded, the popup stays open and no message is shown.
                ImageLoadUtils.loadBitmapIfNotEmpty(Photo.this, url, null, bitmap -> {
                    if (bitmap != null) {
                        String path = ImageFileUtils.saveBitmapAsJpeg(bitmap);
                        popupWindow.dismiss();
                        // 发送广播，通知系统扫描新保存的图片
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

                        // The success message is followed by the saved file path.
                        showToastMessage(getString(StringIds.person_qr_save_success) + path);
                    }
                });
            }
        });

        storageView.findViewById(ViewIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        storageView.findViewById(ViewIds.send).setVisibility(View.GONE);
        storageView.findViewById(ViewIds.xianView).setVisibility(View.GONE);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // A fully transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Anchored to the bottom of the window with no offset.
        popupWindow.showAtLocation(storageView, Gravity.BOTTOM, 0, 0);
    }
}

/*
 * Lets the user leave a remark on a refund, identified by the "refundid" extra, with up to three
 * attached images. Images come from the camera (request 4), a multi-image picker (request 2) or
 * the gallery editor (request 6), and each result updates imageList, the "/3" counter and the grid
 * adapter. On submit, a non-empty remark triggers an upload of every image path, then a POST of
 * refund_no, remark and an optional comma-joined pics value under action id 2. OnMessageResponse
 * closes the screen with RESULT_OK once a non-empty response arrives for that action. initData
 * uses the grid view found in initViews, so initViews must run first.
 */
package com.shop.app.merchants.merchants.ui;

import app.ui.base.PermissionResultCallback;
import app.common.util.ImageFileUtils;

import app.common.util.TimeFormatter;
import app.media.picker.ImagePicker;
import OooO0o.OooO00o.map.upload.UploadCallback;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.LocalPhotoAdapter;
import com.zhihu.matisse.Matisse;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import common.app.ActivityRouter;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StayWord extends BaseActivity implements View.OnClickListener, BusinessResponse {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_stayword);
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBarView titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

        });
        imageGridView = (NoScrollGridView) findViewById(ResourceIds.gridviewimg);
        findViewById(ResourceIds.tijiaoButton).setOnClickListener(this);
        remarkEditText = (EditText) findViewById(ResourceIds.shuomingEditText);
        contentNumView = (TextView) findViewById(ResourceIds.content_num);
        imageCountView = (TextView) findViewById(ResourceIds.img_num);

        // The counter shows the trimmed length while the field keeps raw text; for example, "  ab
        // " shows 2/200. It does not limit what can be typed.
        remarkEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String fk_content = remarkEditText.getText().toString();
                if (TextUtils.isEmpty(fk_content)) {
                    contentNumView.setText("0/200");
                } else {
                    contentNumView.setText(fk_content.trim().length() + "/200");
                }

            }
        });
    }

    /**
     * 上传图片后提交留言
     */
    public final void uploadImagesThenSubmit() {
        List<String> filelist = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            filelist.add(imageList.get(i).getOriginalUri());
        }
        if (filelist.size() > 0) {
            // Uploads under the "feedback" tag; the callback joins the returned URLs with commas
            // and cuts the trailing comma, so ["a", "b"] becomes "a,b".
            ImageFileUtils.uploadAll(StayWord.this, "feedback", filelist, new UploadResultLogger() {

                @Override
                public void onBatchSuccess(List<String> successlist) {
                    String imageurls = "";
                    for (int i = 0; i < successlist.size(); i++) {
                        imageurls += successlist.get(i) + ",";
                    }
                    imageurls = imageurls.substring(0, imageurls.length() - 1);
                    submitFeedback(imageurls);
                }

            });
        } else {
            // With no images, the post goes out without a pics parameter.
            submitFeedback(null);
        }
    }

    /**
     * Kept as a field so onClick can dismiss the popup after the user picks an option.
     */
    public PopupWindow imagePopup;

    /**
     * 弹出选择图片popupwindow
     */
    public final void showImagePickerPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);

        View btn1 = popupView.findViewById(ResourceIds.btn1);
        btn1.setOnClickListener(this);
        View btn2 = popupView.findViewById(ResourceIds.btn2);
        btn2.setOnClickListener(this);
        View cancelBtn = popupView.findViewById(ResourceIds.btn_cancel);
        cancelBtn.setOnClickListener(this);

        imagePopup = new PopupWindow(popupView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        imagePopup.setAnimationStyle(R.style.dialogAnim);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        imagePopup.setBackgroundDrawable(dw);
        // Dims the activity window to half alpha while the popup is shown; the dismiss listener
        // restores full alpha, however the popup closes.
        TimeFormatter.setBackgroundAlpha(0.5f, this.getWindow());
        imagePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        imagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                TimeFormatter.setBackgroundAlpha(1f, StayWord.this.getWindow());
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Holds the launching intent here; it is later overwritten with the gallery intent.
        galleryIntent = getIntent();
        refundId = galleryIntent.getStringExtra("refundid");
        // Without a refund id there is nothing to post against, so the screen finishes; the return
        // also skips setting up the adapter and OkHttps.
        if (TextUtils.isEmpty(refundId)) {
            this.finish();
            return;
        }
        imageAdapter = new LocalPhotoAdapter(this, imageList);
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size lies past every held image, so it starts
                // adding an image instead of opening one.
                if (position == imageList.size()) {
                    checkPermissions(permissions, new PermissionResultCallback() {

                        @Override
                        public void onDenied(List<String> deniedPermissions) {

                        }

                        @Override
                        public void onAllGranted() {
                            // The picker popup opens from onAllGranted, not onDenied, and is refused
                            // once three images are held.
                            if (imageList.size() >= 3) {
                                showMessage(getString(ResourceIds2.merchants_string_8));
                            } else {
                                showImagePickerPopup();
                            }
                        }
                    });

                } else {
                    // Opens the gallery at the tapped index with the whole list; the edited list
                    // returns as request 6.
                    galleryIntent = ActivityRouter.getIntent(StayWord.this, "common.app.my.GalleryActivity");
                    galleryIntent.putExtra("position", "1");
                    galleryIntent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) imageList);
                    galleryIntent.putExtras(bundle);
                    startActivityForResult(galleryIntent, 6);
                }
            }
        });
        okHttps = new OkHttps(this);
        // Routes every response from this OkHttps instance to OnMessageResponse.
        okHttps.addResponseListener(this);
    }

    /**
     * 检测评论是否为空
     */
    public final boolean checkRemark() {
        // Trimmed, so a remark made only of whitespace counts as empty.
        String remark = remarkEditText.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            showMessage("说明不能为空！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Null or empty imageurls sends two parameters, otherwise pics is added; the names and values
     * arrays pair by index, and action id 2 is what OnMessageResponse matches.
     */
    public final void submitFeedback(String imageurls) {
        if (TextUtils.isEmpty(imageurls)) {
            String[] params = {"refund_no", "remark"};
            // The remark is sent untrimmed, even though checkRemark tested the trimmed text.
            String[] params_info = {refundId, remarkEditText.getText().toString()};
            okHttps.httppost(ApiUrls.refundGuestbookUrl, okHttps.getCanshuPaixu(params, params_info), true, 2);
        } else {
            String[] params = {"refund_no", "remark", "pics"};
            String[] params_info = {refundId, remarkEditText.getText().toString(), imageurls};
            okHttps.httppost(ApiUrls.refundGuestbookUrl, okHttps.getCanshuPaixu(params, params_info), true, 2);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 2 is the multi-image picker, 4 is the camera, 6 is the gallery editor.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    // Each returned Uri becomes a LocalFile whose resolved path serves as both its
                    // original and thumbnail URI.
                    List<Uri> uris = Matisse.obtainResult(data);
                    for (int i = 0; i < uris.size(); i++) {
                        Uri uri = uris.get(i);
                        LocalFile file = new LocalFile();
                        file.setOriginalUri(ImagePicker.getPath(uri));
                        file.setThumbnailUri(ImagePicker.getPath(uri));
                        imageList.add(file);
                    }
                    imageCountView.setText(imageList.size() + "/3");
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (imageList.size() <= 3 && resultCode == RESULT_OK) {
                    // The current time in milliseconds names the saved bitmap, so the file path is
                    // saveDir + millis + ".jpg", and its size is read back from that file.
                    String sdStatus = String.valueOf(System.currentTimeMillis());
                    Bitmap mBitmap = (Bitmap) data.getExtras().get("data");
                    ImageFileUtils.saveBitmapNamed(mBitmap, sdStatus);
                    LocalFile file = new LocalFile();
                    file.setOriginalUri(ImageFileUtils.saveDir + sdStatus + ".jpg");
                    file.setIshttp(false);
                    file.setSize(String.valueOf(new File(file.getOriginalUri()).length()));
                    imageList.add(file);
                    imageCountView.setText(imageList.size() + "/3");
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case 6:
                if (RESULT_OK == resultCode) {
                    // The gallery returns the edited list, which replaces the current one rather
                    // than adding to it.
                    imageList.clear();
                    imageList.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    imageCountView.setText(imageList.size() + "/3");
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.btn1) {
            // The camera refuses when three images are held; otherwise it starts the capture and
            // closes the popup.
            if (imageList.size() >= 3) {
                showMessage(getString(ResourceIds2.merchants_string_9));
                return;
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 4);
            imagePopup.dismiss();
        } else if (v.getId() == ResourceIds.btn2) {
            if (imageList.size() >= 3) {
                showMessage(getString(ResourceIds2.merchants_string_10));
                return;
            }
            imagePopup.dismiss();
            // Asks for at most the remaining slots; for example, with one image held the picker
            // allows 2.
            ImagePicker.of(this).pickAllImages(2, 3 - imageList.size());

        } else if (v.getId() == ResourceIds.btn_cancel) {
            imagePopup.dismiss();
        } else if (v.getId() == ResourceIds.tijiaoButton) {
            // The upload and post only start after the remark passes the non-empty check.
            if (checkRemark()) {
                uploadImagesThenSubmit();
            }
        }
    }

    /**
     * Requested before the picker popup opens from the grid's add position.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public EditText remarkEditText;
    public TextView contentNumView;
    public TextView imageCountView;// 图片总数

    public Intent galleryIntent;
    public LocalPhotoAdapter imageAdapter = null;
    /**
     * Shared by the adapter, the upload step and the gallery round trip; every change is followed
     * by a counter update and notifyDataSetChanged.
     */
    public List<LocalFile> imageList = new ArrayList<LocalFile>();
    public NoScrollGridView imageGridView;
    public OkHttps okHttps;
    public String refundId;

    @Override
    public void OnMessageResponse(int actionid, String response) {
        // Only the submit action is handled; an empty response leaves the screen open, while any
        // other response shows success, sets RESULT_OK and finishes.
        if (actionid == 2) {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            showMessage("操作成功！");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}

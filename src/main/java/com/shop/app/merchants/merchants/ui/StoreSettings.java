/*
 * Screen where a merchant edits the store profile: it loads the current settings from the server,
 * fills the form, and lets the user pick a logo, a background and up to five banner images by
 * camera or gallery with cropping, plus a map location. Saving validates the form, then runs a
 * chain of upload callbacks (logo file, background file, banner images) that ends by posting every
 * field. Server replies come back through OnMessageResponse keyed by request id 1 (load) or 4
 * (save), and picker results through onActivityResult keyed by request code. The image list, the
 * path and URL strings and imageUri are shared across these callbacks, so a crop must run before
 * its result is applied.
 */
package com.shop.app.merchants.merchants.ui;

import app.core.AppState;
import app.ui.base.PermissionResultCallback;
import app.dialog.PersonalDataPopup;
import app.media.picker.ImagePicker;
import app.common.util.TimeFormatter;
import app.common.util.ImageCropper;
import app.common.util.FileUriHelper;
import app.common.util.BitmapCompressor;
import app.common.util.ImageLoadUtils;
import app.common.util.ImageFileUtils;
import OooO0o.OooO00o.map.upload.UploadCallback;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.LocalPhotoAdapter;
import com.zhihu.matisse.Matisse;

import com.google.gson.reflect.TypeToken;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.StoreSettingsBean;
import com.zhihu.matisse.MimeType;

import common.app.ActivityRouter;
import common.app.mall.BaseActivity;
import common.app.mall.MapActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//店铺设置
public class StoreSettings extends BaseActivity implements View.OnClickListener,BusinessResponse {
    public TitleBarView titleBar;
    public NoScrollGridView gridView;//店铺幻灯片
    public CircularImage headView;//标头头像
    public TextView mapView;//获取地图
    public EditText nameInput,phoneInput,introInput;//店铺名称、电话、介绍
    public TextView addressView, industryView;//店铺地址、所属行业
    public ImageView backgroundView;//选择背景图

    public LocalPhotoAdapter imageAdapter = null;//本地图片适配器
    /**
     * Camera and storage permissions; every picker flow starts only from onAllGranted, and a
     * denial does nothing.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};//权限
    /**
     * Reused for each launched intent, so it only ever holds the most recent one.
     */
    public Intent pendingIntent;//意图
    /**
     * Output uri returned by cropImage; applyPickedImage reads it for request codes 5 and 21, so a
     * crop must have run first.
     */
    public Uri imageUri;//图片路径
    public PopupWindow popupWindow;//弹窗
    public OkHttps okHttps;
    /**
     * Empty string means no new local file was chosen; the save button tests the two path fields
     * to decide whether any file upload runs.
     */
    public String logoUrl = "", backgroundPath = "",logoPath = "";//网络头像、本地头像路径、本地背景图路径
    /**
     * bannerUrls is rebuilt by uploadImages as a comma-joined list, e.g. "a.jpg,b.jpg".
     */
    public String backgroundUrl = "",bannerUrls = "";//网络背景图、网络轮播图
    /**
     * Kept as strings; filled from the server in fillSettings or from the map result (request code
     * 6).
     */
    public String latitude = "";//纬度
    public String longitude = "";//经度
    /**
     * Entries with ishttp set are banners already on the server; the rest are local files that
     * uploadImages must upload first.
     */
    public List<LocalFile> imageList = new ArrayList<>();//图片列表
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_storesettings);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        gridView = findViewById(R.id.gridviewimg);
        headView = findViewById(R.id.headCircularImage);
        nameInput = findViewById(R.id.nameEditText);
        addressView = findViewById(R.id.dizhiTextView);
        phoneInput = findViewById(R.id.phoneEditText);
        introInput = findViewById(R.id.jieshaoEditText);

        // Clicks on the head image, map text and background image all go to onClick, which tells
        // them apart by view id.
        headView.setOnClickListener(this);

        mapView = findViewById(R.id.dituTextView);
        mapView.setOnClickListener(this);


        industryView = findViewById(R.id.hangyeTextView);
        backgroundView = findViewById(R.id.img_back_main);
        backgroundView.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Start of the save chain; the loading dialog shown here is dismissed by
                // OnMessageResponse or by the onFailure of any upload step. Each step calls the
                // next, so only the first missing step is skipped here.
                if (checkInput()) {
                    loadingDialog.showDialog();
                    if (!TextUtils.isEmpty(logoPath)){
                        pickLogo();
                    }else if (!TextUtils.isEmpty(backgroundPath)){
                        pickBackground();
                    }else {
                        uploadImages();
                    }
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        //使用适配器
        imageAdapter = new LocalPhotoAdapter(this, imageList);
        // Five slots, matching the 5 - imageList.size() limit given to the picker in onClick.
        imageAdapter.setMaxCount(5);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position one past the last image is treated as the add slot and opens the
                // source popup after permissions are granted.
                if (position == imageList.size()) {
                    checkPermissions(permissions, new PermissionResultCallback() {
                        @Override
                        public void onDenied(final List<String> permissions) {

                        }

                        @Override
                        public void onAllGranted() {
                            showPopup();
                        }
                    });
                } else {
                    // Any other position opens the gallery screen with the whole list; its edited
                    // list comes back under request code 7.
                    pendingIntent = ActivityRouter.getIntent(StoreSettings.this, "common.app.my.GalleryActivity");
                    pendingIntent.putExtra("position", "1");
                    pendingIntent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    // The cast relies on imageList being an ArrayList; case 7 replaces its
                    // contents, never the reference.
                    bundle.putSerializable("list", (Serializable) imageList);
                    pendingIntent.putExtras(bundle);
                    startActivityForResult(pendingIntent, 7);
                }
            }
        });

        // The listener is registered before loadSettings so the id 1 reply reaches
        // OnMessageResponse.
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        loadSettings();

    }

    /**
     * Checks run in order and stop at the first failure, showing one message: name, intro, at
     * least one banner, phone, map text, longitude. Text is trimmed, so whitespace-only input
     * counts as empty.
     */
    public final boolean checkInput(){
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            showMessage(getResources().getString(R.string.storesettings_dianpufeikong));
            return false;
        }

        if (TextUtils.isEmpty(introInput.getText().toString().trim())) {
            showMessage(getResources().getString(R.string.storesettings_dianpujieshaofeikong));
            return false;
        }

        if (imageList.size() == 0) {
            showMessage(getResources().getString(R.string.storesettings_dianpuhuandengpian));
            return false;
        }

        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())){
            showMessage(getResources().getString(R.string.storesettings_dianhuano));
            return false;
        }

        // The map view still showing this placeholder string means no location was chosen.
        if (getResources().getString(R.string.storesettings_jieshaono).equals(mapView.getText().toString().trim())){
            showMessage(getResources().getString(R.string.storesettings_jieshaono));
            return false;
        }

        if (TextUtils.isEmpty(longitude)){
            showMessage(getResources().getString(R.string.storesettings_jieshaono));
            return false;
        }

        return true;
    }

    /**
     * 加载设置项
     */
    public final void loadSettings(){
        // Posts the account's inner id as uid under request id 1, whose reply OnMessageResponse
        // passes to fillSettings.
        String[] name = {"uid"};
        String[] value = {AppState.getInstance().getAccount().getInnerAccount()};
        Map<String, Object> parameter = okHttps.getCanshuPaixu(name, value);
        okHttps.httppost(ApiUrls.supplyInfoUrl, parameter, true, 1);
    }

    public final void fillSettings(StoreSettingsBean settings){
        // Server URLs are kept so a save without new images resends them unchanged.
        logoUrl = settings.getLogo();
        backgroundUrl = settings.getBackgroud();
        ImageLoadUtils.loadImageWithSharedOptions(this,settings.getLogo(),headView);
        ImageLoadUtils.loadImageWithSharedOptions(this,settings.getBackgroud(),backgroundView);
        //加载网络轮播图片网址
        if (!TextUtils.isEmpty(settings.getBanner_wap())){

            // banner_wap is comma-separated; empty pieces are skipped, e.g. "a.jpg,,b.jpg" gives
            // two entries. Items are appended, not replacing what imageList already holds.
            String[] images = settings.getBanner_wap().split(",");
            for (int i=0, length = images.length; i < length; i++) {
                String localPath = images[i];
                if (localPath.length() > 0) {
                    LocalFile image = new LocalFile();
                    // Marked remote so uploadImages keeps its URL instead of uploading it again.
                    image.setIshttp(true);
                    image.setOriginalUri(localPath);
                    imageList.add(image);
                }
            }
            imageAdapter.notifyDataSetChanged();
        }

        nameInput.setText(settings.getName());
        addressView.setText(settings.getProvince() + " " + settings.getCity() + " " + settings.getCounty() + " " + settings.getTown());
        // The phone field prefers tel and falls back to mobile when tel is empty.
        if (TextUtils.isEmpty(settings.getTel())){
            phoneInput.setText(settings.getMobile());
        }else {
            phoneInput.setText(settings.getTel());
        }

        industryView.setText(settings.getIname());
        introInput.setText(settings.getDesc());

        latitude = settings.getLatitude();
        longitude = settings.getLongitude();

        // Replaces the placeholder text, which checkInput compares against to detect a missing
        // location.
        if (!TextUtils.isEmpty(longitude)){
            mapView.setText(getString(R.string.app_string_359));
        }
    }

    /**
     * 设置店铺
     */
    public final void saveSettings(){
        // The name and value arrays are parallel, so a field added to one must go at the same
        // index in the other. Request id 4 makes OnMessageResponse close the screen on reply.
        String[] name = {"shop_name", "logo_img", "backgroud", "mobileshophome_images", "longitude", "latitude", "tel" , "desc"};//网络名称、网络头像、网络背景图、网络轮播图、经度、维度、电话、描述
        String[] value = {nameInput.getText().toString().trim(), logoUrl, backgroundUrl, bannerUrls, longitude, latitude, phoneInput.getText().toString().trim(), introInput.getText().toString().trim()};
        Map<String, Object> parameter = okHttps.getCanshuPaixu(name, value);
        okHttps.httppost(ApiUrls.setSupplyInfoUrl, parameter, true, 4);
    }

    /**
     * Uploads logoPath; on success it moves on to the background file if one was chosen, else to
     * the banners. On failure it only dismisses the dialog, so the chain stops and nothing is
     * saved.
     */
    public final void pickLogo() {
        ImageFileUtils.uploadFile(this, "logo", logoPath, new UploadResultLogger() {
            @Override
            public void onSuccess(String url) {
                backgroundUrl = url;
                if (!TextUtils.isEmpty(backgroundPath)){
                    pickBackground();
                }else {
                    uploadImages();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (loadingDialog != null){
                    loadingDialog.dismissDialog();
                }
            }
        });
    }

    /**
     * Last file step: on success it always continues to uploadImages.
     */
    public final void pickBackground() {
        ImageFileUtils.uploadFile(this, "logo", backgroundPath, new UploadResultLogger() {
            @Override
            public void onSuccess(String url) {
                logoUrl = url;
                uploadImages();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (loadingDialog != null){
                    loadingDialog.dismissDialog();
                }
            }
        });

    }

    public final void uploadImages(){
        final List<String> images = new ArrayList<>();
        // Reset first, so remote URLs from an earlier failed attempt are not appended twice.
        bannerUrls = "";
        for (int i = 0, length = imageList.size(); i < length; i++) {
            //上传图片
            if (!imageList.get(i).ishttp()) {
                LocalFile image = imageList.get(i);
                // Local files with a recorded size under 2 * 1048576 = 2097152 bytes are uploaded
                // as they are. A file with no size, or a larger one, has its bitmap compressed and
                // saved as a new jpg. A size string that is not a number makes parseInt throw.
                if (image != null && !TextUtils.isEmpty(image.getSize()) && Integer.parseInt(image.getSize()) < 2 * 1048576) {
                    images.add(image.getOriginalUri());
                } else if (image != null) {
                    // The loop index is appended so files compressed with the same timestamp get
                    // distinct names, e.g. stamp S with i = 2 gives "S2.jpg".
                    String fileName = TimeFormatter.getTimeStamp() + i;
                    ImageFileUtils.saveBitmapNamed(BitmapCompressor.compressBitmap(image.getBitmap()),fileName);
                    images.add(ImageFileUtils.saveDir + fileName + ".jpg");
                }
            } else {
                // Remote entries go straight into bannerUrls with a trailing comma, e.g. "a.jpg,".
                bannerUrls += imageList.get(i).getOriginalUri() + ",";
            }
        }

        if (images.size() > 0) {
            // New URLs are appended after the kept remote ones, so the saved order is remote
            // banners first, then fresh uploads, not the on-screen order.
            ImageFileUtils.uploadAll(StoreSettings.this, "banner_pc", images, new UploadResultLogger() {
                @Override
                public void onBatchSuccess(List<String> newUrls) {
                    for(int i = 0; i < newUrls.size(); i ++) {
                        bannerUrls += newUrls.get(i) + ",";
                    }
                    if (bannerUrls.length() > 0) {
                        // Drops the trailing comma: "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                        bannerUrls = bannerUrls.substring(0, bannerUrls.length() - 1);
                    }

                    saveSettings();

                }


                @Override
                public void onFailure() {
                    super.onFailure();
                    if (loadingDialog != null){
                        loadingDialog.dismissDialog();
                    }
                }
            });
        } else {
            // No local images: bannerUrls holds only remote URLs, so just the trailing comma is
            // removed before saving.
            if (bannerUrls.length() > 0) {
                bannerUrls = bannerUrls.substring(0, bannerUrls.length() - 1);
            }

            saveSettings();
        }

    }


    @Override
    public void OnMessageResponse(int what, String json) {
        // Dismissed for every reply, including the initial load, before json is checked.
        if (loadingDialog != null){
            loadingDialog.dismissDialog();
        }
        // A null reply returns with no message, leaving the form as it was.
        if (null == json)
            return;
        switch (what) {
            case 1:
                // The id passed to httppost picks the branch: 1 fills the form, 4 closes the
                // screen.
                StoreSettingsBean settings = okHttps.getGson().fromJson(json, new TypeToken<StoreSettingsBean>(){}.getType());
                fillSettings(settings);
                break;
            case 4:
                finish();
                showMessage(getResources().getString(R.string.reset_pwd_success));
                break;
        }
    }


    /**
     * Background source: confirm takes a camera photo (19), cancel picks from the gallery (20);
     * both lead to an 800x400 crop returned as 21.
     */
    public final void showCoverPicker(){
        new PersonalDataPopup(this, this.getWindow()).setListener(new PersonalDataPopup.PersonalDataListener() {
            @Override
            public void onConfirm() {
                pendingIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(pendingIntent, 19);
            }

            @Override
            public void onCancel() {
                pendingIntent = new Intent(Intent.ACTION_PICK);
                pendingIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pendingIntent, 20);
            }
        });
    }

    /**
     * Logo source: camera (3) or gallery (4), both cropped to 800x800 and returned as 5.
     */
    public final void showAvatarPicker(){
        new PersonalDataPopup(this, this.getWindow()).setListener(new PersonalDataPopup.PersonalDataListener() {
            @Override
            public void onConfirm() {
                pendingIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(pendingIntent, 3);
            }

            @Override
            public void onCancel() {
                pendingIntent = new Intent(Intent.ACTION_PICK);
                pendingIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pendingIntent, 4);
            }
        });
    }

    /**
     * Banner source popup; its three buttons are handled in onClick.
     */
    public final void showPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        popView.findViewById(R.id.btn1).setOnClickListener(this);
        popView.findViewById(R.id.btn2).setOnClickListener(this);
        popView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // A transparent background drawable is set on the PopupWindow along with the focusable
        // flag.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the window to half alpha while the popup shows; the dismiss listener sets it back
        // to 1.
        TimeFormatter.setWindowAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setWindowAlpha(1f, StoreSettings.this.getWindow());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        Uri uri;
        switch (requestCode) {
            // Banners chosen with the multi-picker (request 1). They get no size, so uploadImages
            // takes its compress-and-save branch for them.
            case 1:
                if (data != null) {
                    List<Uri> selected = Matisse.obtainResult(data);
                    for (int i = 0; i < selected.size(); i++) {
                        LocalFile localFile = new LocalFile();
                        uri = selected.get(i);
                        path = ImagePicker.getPath(uri);
                        localFile.setOriginalUri(path);
                        localFile.setThumbnailUri(path);
                        imageList.add(localFile);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            // Camera thumbnail from the "data" extra is saved as a timestamp-named jpg. Its size
            // is recorded so a file under 2 MiB is uploaded unchanged.
            case 2:
                if (resultCode == RESULT_OK && imageList.size() < 9) {
                    if (resultCode == RESULT_OK) {
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        ImageFileUtils.saveBitmapNamed((Bitmap) data.getExtras().get("data"), timeStamp);
                        LocalFile file = new LocalFile();
                        path = ImageFileUtils.saveDir + timeStamp + ".jpg";
                        file.setOriginalUri(path);
                        file.setSize(String.valueOf(new File(file.getOriginalUri()).length()));
                        imageList.add(file);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Logo photo: the thumbnail is written to a file, turned into a uri and cropped as a
            // circle, with the crop result coming back as 5.
            case 3:
                //判断是否拍了照片
                if (resultCode == RESULT_OK) {
                    String photoPath = ImageFileUtils.saveBitmapAsJpeg((Bitmap) data.getExtras().get("data"));
                    if (photoPath != null) {
                        //创建File对象
                        File photoFile = new File(photoPath);
                        //判断文件是否存在
                        if (photoFile.exists()) {
                            Uri sourceUri = FileUriHelper.getFileUri(this, photoFile);
                            cropImage(sourceUri, 5, 800, 800, true);
                        }
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // Gallery uri goes straight to the crop, without the circle flag.
                    cropImage(data.getData(), 5, 800, 800, false);
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // Applies the cropped logo using imageUri stored by cropImage.
                    applyPickedImage(data, headView);

                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    // Missing extras default to 0; concatenation gives strings such as "31.2" or
                    // "0.0".
                    latitude = data.getDoubleExtra("latitude", 0) + "";
                    longitude = data.getDoubleExtra("longitude", 0) + "";

                    if (!TextUtils.isEmpty(longitude)){
                        mapView.setText(data.getStringExtra("address"));
                    }
                }
                break;
            case 7:
                // -1 is RESULT_OK; the gallery screen's edited list replaces the banners.
                if (-1 == resultCode) {
                    imageList.clear();
                    imageList.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case 19://拍照获取背景图
                if (resultCode == RESULT_OK) {
                    String photoPath = ImageFileUtils.saveBitmapAsJpeg((Bitmap) data.getExtras().get("data"));
                    if (photoPath != null) {
                        //创建File对象
                        File photoFile = new File(photoPath);
                        //判断文件是否存在
                        if (photoFile.exists()) {
                            Uri sourceUri = FileUriHelper.getFileUri(this, photoFile);
                            // Background photo is cropped to 800x400, half the logo's height, and
                            // returns as 21.
                            cropImage(sourceUri, 21, 800, 400, true);
                        }
                    }
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {

                    cropImage(data.getData(), 21, 800, 400, false);

                }
                break;
            case 21:
                if (resultCode == RESULT_OK) {
                    //背景图设置结果
                    applyPickedImage(data, backgroundView);
                }
                break;
        }
    }

    public void cropImage(Uri originalUri, int requestCode,int width,int height,boolean isCircle){
        // Keeps the crop's output uri for applyPickedImage, since the crop result is read from
        // that uri.
        imageUri = ImageCropper.crop(this,originalUri,width,height,requestCode,isCircle);
    }

    public void applyPickedImage(Intent data, ImageView showView){
        // On Android 10 (API 29) and above the path is resolved through getFileFromUri instead of
        // the uri path.
        String path = imageUri.getPath();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = ImageFileUtils.getFileFromUri(this,imageUri).toString();
        }
        // Stores the chosen path in one of the two path fields that the save chain checks, and
        // shows a preview of it.
        if (showView == backgroundView){
            logoPath = path;
            ImageLoadUtils.loadImageSimple(StoreSettings.this, path, showView);
        }else {
            backgroundPath = path;
            ImageLoadUtils.loadImageSimple(StoreSettings.this, path, showView);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn1) {
            // Camera capture for a banner, with the result arriving as request code 2.
            pendingIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(pendingIntent, 2);
            popupWindow.dismiss();
        } else if (viewId == R.id.btn2) {
            popupWindow.dismiss();
            // Multi-picker with request code 1, limited to the remaining slots, e.g. three banners
            // allow two more.
            ImagePicker.of(this).pickImages(1, 5 - imageList.size(), MimeType.ofImage());
        } else if (viewId == R.id.btn_cancel) {
            popupWindow.dismiss();
        } else if (viewId == R.id.headCircularImage) {
            // Logo and background pickers open only after the camera and storage permissions are
            // granted.
            checkPermissions(permissions, new PermissionResultCallback() {
                @Override
                public void onDenied(final List<String> permissions) {

                }

                @Override
                public void onAllGranted() {
                    showAvatarPicker();
                }
            });
        } else if (viewId == R.id.dituTextView) {
            // Map picker; its coordinates and address come back as request code 6.
            pendingIntent = new Intent(this, MapActivity.class);
            startActivityForResult(pendingIntent, 6);
        } else if (viewId == R.id.img_back_main) {
            checkPermissions(permissions, new PermissionResultCallback() {
                @Override
                public void onDenied(final List<String> permissions) {

                }

                @Override
                public void onAllGranted() {
                    showCoverPicker();
                }
            });
        }
    }
}

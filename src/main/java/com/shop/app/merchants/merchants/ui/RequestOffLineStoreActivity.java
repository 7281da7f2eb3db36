/*
 * Runs the screen where a merchant applies to open an offline store, collecting shop, identity,
 * company and region details plus five image slots held in imagePaths. On start it posts request 4
 * to load earlier entry data, and it refills the form only when the approval status is 2. Tapping
 * an image view sets imageIndex, then a camera or gallery result either goes to cropping (slot 0)
 * or is compressed straight into that slot. Approve runs validateForm, uploads the local image
 * paths, swaps in the returned URLs and posts the registration. Every server reply comes back
 * through OnMessageResponse, keyed by the request code passed to okHttps.
 */
package com.shop.app.merchants.merchants.ui;

import app.ui.base.PermissionResultCallback;
import android.graphics.BitmapFactory;
import app.dialog.PersonalDataPopup;
import app.common.util.BitmapCompressor;
import app.common.util.FileUriHelper;
import app.common.util.IdCardUtils;
import app.common.util.ImageCropper;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;
import app.ui.dialog3.JoinBusinessDialog;

import com.google.gson.reflect.TypeToken;
import com.zxy.tiny.callback.FileCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.QuickOrderEntity;
import com.zxy.tiny.Tiny;

import common.app.ActivityRouter;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.AreaSelectActivity;
import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request codes for startActivityForResult are 1 camera, 2 gallery, 3 crop, 4 industry, 5 area, 6
 * town and 7 payment; okHttps reply codes are 2 registration, 3 order and 4 entry info.
 */
public class RequestOffLineStoreActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {
    public TitleBarView titleBar;
    public EditText shopNameEditText, realNameEditText, idCardEditText, contactPhoneEditText, managerNameEditText,
            addressEditText, companyNameEditText, legalPersonEditText, legalPersonPhoneEditText, registrationNoEditText;
    public TextView industryTextView, cityTextView, townTextView, agreementTextView;
    public CircularImage shopIcon;
    public ImageView idCardFrontImage, idCardBackImage, licenceImage, secondLicenceImage;
    public Button approveButton;
    /**
     * Reused as scratch for each outgoing intent, and set to the launching intent in initData.
     */
    public Intent jumpIntent;
    /**
     * Holds the source path until compression succeeds, then the compressed output path.
     */
    public String compressedPath;
    public OkHttps okHttps;
    /**
     * Output of the latest crop; cropImage deletes the previous file before replacing it, and a
     * successful upload deletes it as well.
     */
    public Uri cropUri;
    public CheckBox agreementCheckBox;
    /**
     * Image slot that the next camera, gallery or compression result writes to: 0 logo, 1 and 2 ID
     * card images, 3 licence, 4 second licence.
     */
    public int imageIndex;
    public LinearLayout feeLayout;
    public TextView moneyTextView;
    /**
     * Target file for the camera capture, created fresh in choosePhotoSource before each capture.
     */
    public Uri cameraUri;
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Stays null until an area is picked or refilled, and validateForm refuses to submit while it
     * or selectedTown is null.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;
    public AreaSelectActivity.SelectedArea selectedTown = null;
    public String industryId = "";
    /**
     * One entry per image slot, indexed like imageIndex. An empty string means no image, a value
     * starting with "http" is already on the server, and anything else is a local file that still
     * needs uploading.
     */
    public List<String> imagePaths = new ArrayList<>(Arrays.asList("", "", "", "", ""));

    @Override
    public void OnMessageResponse(int responseCode, String json) {
        // A null body is dropped for every code, so a loading dialog shown before request 2 stays
        // open in that case.
        if (json == null) return;
        switch (responseCode) {
            case 1:
                // The uploaded URL list is consumed in order, one entry per local path in
                // imagePaths, while empty and http entries are copied unchanged.
                List<String> uploadedPaths = okHttps.getGson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                List<String> filledPaths = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));
                int uploadIndex = 0;
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (TextUtils.isEmpty(imagePaths.get(i)) || imagePaths.get(i).startsWith("http")) {
                        filledPaths.set(i, imagePaths.get(i));
                    } else {
                        filledPaths.set(i, uploadedPaths.get(uploadIndex));
                        uploadIndex++;
                    }
                }
                submitApplication(filledPaths);
                break;

            case 2:
                // Registration reply: the dialog shown during upload is closed here, and
                // JoinBusinessDialog appears only when the body is exactly the text "true".
                loadingDialog.dismissDialog();
                if ("true".equals(json)) {
                    new JoinBusinessDialog(this).show();
                }
                break;

            case 3:
                if (json != null) {
                    QuickOrderEntity quickOrderEntity = okHttps.getGson().fromJson(json,
                            new TypeToken<QuickOrderEntity>() {
                            }.getType());
                    // Opens the payment screen for the returned order; its OK result under request
                    // 7 finishes this activity with RESULT_OK.
                    jumpIntent = ActivityRouter.getIntent(RequestOffLineStoreActivity.this, "common.app.mall.PaymentOptions");
                    jumpIntent.putExtra("id", quickOrderEntity.getOrder_id());
                    jumpIntent.putExtra("orderType", quickOrderEntity.getTable_name());
                    jumpIntent.putExtra("fromPage", "ordersPage");
                    jumpIntent.putExtra("money", "money");
                    startActivityForResult(jumpIntent, 7);
                }
                break;

            case 4:
                EnterInfoBean enterInfoBean = okHttps.getGson().fromJson(json,
                        new TypeToken<EnterInfoBean>() {
                        }.getType());
                // Entry-info reply to loadEnterInfo; fillEnterInfo decides whether anything is
                // refilled.
                fillEnterInfo(enterInfoBean);
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        findViewById(ResourceIds.hangye).setOnClickListener(this);
        findViewById(ResourceIds.dizhi).setOnClickListener(this);
        shopIcon = (CircularImage) findViewById(ResourceIds.shopicon);
        shopIcon.setOnClickListener(this);
        approveButton = (Button) findViewById(ResourceIds.approve);
        approveButton.setOnClickListener(this);
        shopNameEditText = findViewById(ResourceIds.shangjiamingcheng);
        industryTextView = findViewById(ResourceIds.hangyeTextView);
        agreementTextView = findViewById(ResourceIds.xieyiTextView);
        // The agreement label is a format string filled with the app name.
        agreementTextView.setText(getString(ResourceIds2.register_rules_end, getString(ResourceIds2.app_name)));
        realNameEditText = findViewById(ResourceIds.xingmingEditText);
        idCardEditText = findViewById(ResourceIds.shenfenzhengEditText);
        managerNameEditText = findViewById(ResourceIds.wangzhanfuzeren);
        contactPhoneEditText = findViewById(ResourceIds.lianxidianhua);
        companyNameEditText = findViewById(ResourceIds.gongsimingcheng);
        legalPersonEditText = findViewById(ResourceIds.qiyefaren);
        legalPersonPhoneEditText = findViewById(ResourceIds.farenphone);
        registrationNoEditText = findViewById(ResourceIds.zhucehao);
        idCardFrontImage = findViewById(ResourceIds.shenfenzhengImg);
        idCardFrontImage.setOnClickListener(this);
        idCardBackImage = findViewById(ResourceIds.shenfenzhengsImg);
        idCardBackImage.setOnClickListener(this);
        cityTextView = (TextView) findViewById(ResourceIds.cityTextView);
        addressEditText = (EditText) findViewById(ResourceIds.addressEditText);
        licenceImage = (ImageView) findViewById(ResourceIds.yingyezhizhaoImg);
        licenceImage.setOnClickListener(this);
        secondLicenceImage = (ImageView) findViewById(ResourceIds.yingyezhizhaosImg);
        secondLicenceImage.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        feeLayout = findViewById(ResourceIds.feiyongLinearLayout);
        moneyTextView = findViewById(ResourceIds.moneyTextView);
        agreementCheckBox = findViewById(ResourceIds.okCheckBox);
        townTextView = (TextView) findViewById(ResourceIds.townTextView);
        townTextView.setOnClickListener(this);
    }

    /**
     * Expects uploadedPaths to hold server URLs at indexes 0 to 3, and selectedArea and
     * selectedTown to be non-null, which validateForm checks first. Names and values are parallel
     * arrays of 23 entries each, paired by position. The ID card field joins slots 1 and 2 with a
     * comma, for example "U1,U2". The post uses reply code 2, which OnMessageResponse handles.
     */
    public final void submitApplication(List<String> uploadedPaths) {
        String[] staticParamName = new String[]{"agreement", "name", "industry_id", "logo", "truename",
                "card_no", "img_card", "business_licence_img", "province", "city", "county", "town",
                "province_code", "city_code", "county_code", "town_code", "address_detail",
                "fuzeren_name", "fuzeren_mobile", "business_name", "business_entity", "business_entity_mobile",
                "business_licence_no"};
        String[] staticParamValues = new String[]{"1", shopNameEditText.getText().toString().trim(),
                industryId, uploadedPaths.get(0), realNameEditText.getText().toString().trim(),
                idCardEditText.getText().toString().trim(), uploadedPaths.get(1) + "," + uploadedPaths.get(2),
                uploadedPaths.get(3), selectedArea.province.getName(),
                selectedArea.city.getName(), selectedArea.district.getName(),
                selectedTown.town.getName(), selectedArea.province.getId(),
                selectedArea.city.getId(), selectedArea.district.getId(),
                selectedTown.town.getId(), addressEditText.getText().toString().trim(),
                managerNameEditText.getText().toString().trim(), contactPhoneEditText.getText().toString().trim(),
                companyNameEditText.getText().toString().trim(), legalPersonEditText.getText().toString().trim(),
                legalPersonPhoneEditText.getText().toString().trim(), registrationNoEditText.getText().toString().trim()};
        okHttps.httppost(ApiUrls.baseRegisterUrl, okHttps.getCanshuPaixu(staticParamName, staticParamValues), true, 2);
    }

    public final void choosePhotoSource() {
        // Both camera and storage permissions must be granted before anything is shown; if any is
        // denied, nothing happens.
        checkPermissions(permissions, new PermissionResultCallback() {
            @Override
            public void onAllGranted() {
                new PersonalDataPopup(RequestOffLineStoreActivity.this, getWindow())
                        .setListener(new PersonalDataPopup.PersonalDataListener() {
                            @Override
                            public void onConfirm() {
                                // Confirm takes a photo into a new file under
                                // ImageFileUtils.saveDir, and the result comes back as request 1
                                // to onActivityResult.
                                cameraUri = createImageFileUri();
                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                startActivityForResult(captureIntent, 1);
                            }

                            @Override
                            public void onCancel() {
                                // Cancel opens the gallery picker instead, and the result comes
                                // back as request 2.
                                jumpIntent = new Intent(Intent.ACTION_PICK);
                                jumpIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(jumpIntent, 2);
                            }
                        });
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    // 删除上一次裁剪结果并开始裁剪图片
    public final void cropImage(Uri uri, int width, int height, int requestCode, boolean circle) {
        // Dropping the old crop output first keeps only one crop file on disk; the result comes
        // back under the given requestCode.
        ImageFileUtils.deleteUri(this, cropUri);
        cropUri = ImageCropper.startCrop(this, uri, width, height, requestCode, circle);
    }

    /**
     * Uploads only the local entries of imagePaths, in slot order, and then submits with URLs in
     * every filled slot.
     */
    public final void uploadImages() {
        List<String> pathsToUpload = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!TextUtils.isEmpty(imagePaths.get(i)) && !imagePaths.get(i).startsWith("http"))
                pathsToUpload.add(imagePaths.get(i));
        }
        if (pathsToUpload.size() > 0) {
            if (loadingDialog != null) {
                loadingDialog.showDialog();
            }
            // The upload category string is "product" for every image.
            ImageFileUtils.uploadAll(this, "product", pathsToUpload, new UploadResultLogger() {

                @Override
                public void onBatchSuccess(List<String> uploadedUrlList) {
                    List<String> filledPaths = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));
                    int uploadIndex = 0;
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (TextUtils.isEmpty(imagePaths.get(i)) || imagePaths.get(i).startsWith("http")) {
                            filledPaths.set(i, imagePaths.get(i));
                        } else {
                            filledPaths.set(i, uploadedUrlList.get(uploadIndex));
                            uploadIndex++;
                        }
                    }
                    // Storing the URL list means a second Approve tap finds no local paths and
                    // submits directly without uploading again.
                    imagePaths = filledPaths;
                    ImageFileUtils.deleteUri(RequestOffLineStoreActivity.this, cropUri);
                    submitApplication(filledPaths);
                    if (loadingDialog != null) {
                        loadingDialog.dismissDialog();
                    }

                }


                @Override
                public void onFailure() {
                    // On failure the dialog closes and nothing is submitted; imagePaths keeps its
                    // local paths, so the next Approve tap retries the upload.
                    super.onFailure();
                    if (loadingDialog != null) {
                        loadingDialog.dismissDialog();
                    }
                }
            });
        } else {
            // When every slot is empty or already a URL, imagePaths goes straight to
            // submitApplication.
            submitApplication(imagePaths);
            // 不需要上传图片，直接走我们的后台
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message for that
     * field. Slot 4 is never required. The ID number must pass both the pattern and IdCardUtils.
     */
    public final boolean validateForm() {
        if (TextUtils.isEmpty(imagePaths.get(0))) {
            showMessage(getString(ResourceIds2.bussiness_touxiang));
            return false;
        }
        if (TextUtils.isEmpty(shopNameEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.app_string_1124) + "！");
            return false;
        }
        if (TextUtils.isEmpty(industryId)) {
            showMessage(getString(ResourceIds2.app_string_1167) + "！");
            return false;
        }
        if (TextUtils.isEmpty(realNameEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.bussiness_name));
            return false;
        }
        if (TextUtils.isEmpty(managerNameEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.storesettings_qingshuru) + getString(ResourceIds2.wangzhanfuzeren));
            return false;
        }
        if (TextUtils.isEmpty(contactPhoneEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.storesettings_qingshuru) + getString(ResourceIds2.wzlianxidianhua));
            return false;
        }
        if (TextUtils.isEmpty(companyNameEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.storesettings_qingshuru) + getString(ResourceIds2.gongsimingcheng));
            return false;
        }
        if (TextUtils.isEmpty(legalPersonEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.storesettings_qingshuru) + getString(ResourceIds2.qiyefaren));
            return false;
        }
        if (TextUtils.isEmpty(legalPersonPhoneEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.storesettings_qingshuru) + getString(ResourceIds2.farenphone));
            return false;
        }
        if (TextUtils.isEmpty(registrationNoEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.storesettings_qingshuru) + getString(ResourceIds2.qiyezhuce));
            return false;
        }
        String idCard = idCardEditText.getText().toString().trim();
        // Accepts exactly 15 characters (14 digits plus one letter or digit) or 18 characters (17
        // digits plus one letter or digit).
        Pattern pattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher m = pattern.matcher(idCard);
        if (!m.matches()) {
            showToast(getString(ResourceIds2.user_approve_check_idcard));
            return false;
        }
        boolean isV_IDCard = IdCardUtils.isValidIdNumber(idCardEditText.getText().toString().trim());
        if (!isV_IDCard) {
            showToast(getString(ResourceIds2.user_approve_check_idcard));
            return false;
        }

        if (TextUtils.isEmpty(imagePaths.get(1))) {
            showMessage(getString(ResourceIds2.bussiness_card1));
            return false;
        }
        if (TextUtils.isEmpty(imagePaths.get(2))) {
            showMessage(getString(ResourceIds2.bussiness_card2));
            return false;
        }
        if (selectedArea == null) {
            showMessage(getString(ResourceIds2.bussiness_choosecity));
            return false;
        }
        if (selectedTown == null) {
            showMessage(getString(ResourceIds2.bussiness_towntishi));
            return false;
        }
        if (TextUtils.isEmpty(addressEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.bussiness_detailadd));
            return false;
        }
        if (TextUtils.isEmpty(imagePaths.get(3))) {
            showMessage(getString(ResourceIds2.bussiness_zhizhao));
            return false;
        }
        if (!agreementCheckBox.isChecked()) {
            showMessage(getString(ResourceIds2.bussiness_xieyi));
            return false;
        }
        return true;
    }

    public final void loadEnterInfo() {
        // Uses reply code 4, so the answer is handled by fillEnterInfo through OnMessageResponse.
        okHttps.httppost(ApiUrls.registerInfoUrl, okHttps.getCanshuPaixu(), true, 4);
    }

    public void handleCropResult(Intent result) {
        // Before Android Q the crop Uri path is used directly; from Q onward the path comes from
        // the file that ImageFileUtils resolves for the Uri.
        String picPath = cropUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picPath = ImageFileUtils.getFileFromUri(this, cropUri).toString();
        }
        // The crop flow is used only for the logo, so the result always goes to slot 0.
        imagePaths.set(0, picPath);
        ImageLoadUtils.loadImageSimple(this, imagePaths.get(0), shopIcon);
    }

    /**
     * 图片压缩并显示到界面
     */
    public void compressAndShowImage(String imagePath) {
        // Empty paths and http URLs are left alone, so only local files are compressed.
        if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(imagePath) || imagePath.startsWith("http")) {
            return;
        }
        compressedPath = imagePath;
        Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
        config.config = Bitmap.Config.ARGB_8888;
        // Compression writes to a new file at ARGB_8888, and the callback may run after other
        // taps.
        com.zxy.tiny.core.FileCompressEngine tiny = Tiny.getInstance().source(imagePath).asFile();
        tiny.withOptions(config);
        tiny.compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (isSuccess && !TextUtils.isEmpty(outfile)) {
                    compressedPath = outfile;
                    // imageIndex is read when the callback runs, so the path lands in whichever
                    // slot was tapped last. Slot 0 has no case because the logo comes through
                    // handleCropResult.
                    imagePaths.set(imageIndex, compressedPath);
                    switch (imageIndex) {
                        case 1:
                            ImageLoadUtils.loadImageSimple(RequestOffLineStoreActivity.this, imagePaths.get(1), idCardFrontImage);
                            break;
                        case 2:
                            ImageLoadUtils.loadImageSimple(RequestOffLineStoreActivity.this, imagePaths.get(2), idCardBackImage);
                            break;
                        case 3:
                            ImageLoadUtils.loadImageSimple(RequestOffLineStoreActivity.this, imagePaths.get(3), licenceImage);
                            break;
                        case 4:
                            ImageLoadUtils.loadImageSimple(RequestOffLineStoreActivity.this, imagePaths.get(4), secondLicenceImage);
                            break;
                    }
                }

            }

        });
    }

    /**
     * 审核状态为2时回填已提交的入驻信息
     */
    public final void fillEnterInfo(EnterInfoBean d) {
        // Integer.parseInt throws if the status text is not a number after trimming; any status
        // other than 2 leaves the form empty.
        if (Integer.parseInt(d.getOffline_approve_supply().trim()) != 2) {
            return;
        }
        ImageLoadUtils.loadImageWithSharedOptions(this, d.getLogo(), shopIcon);
        imagePaths.set(0, d.getLogo());
        shopNameEditText.setText(d.getSname());
        //定位行业描述
        int industryCount = d.getIndustry().size();
        String industryName = "";
        // If several industries share the id, the last one wins; with no match the label is
        // blanked and industryId keeps its old value.
        for (int i = 0; i < industryCount; i++) {
            if (d.getIndustry_id().equals(d.getIndustry().get(i).getIid())) {
                industryName = d.getIndustry().get(i).getIname();
                industryId = d.getIndustry().get(i).getIid();
            }
        }
        industryTextView.setText(industryName);
        realNameEditText.setText(d.getTruename());
        idCardEditText.setText(d.getCard_no());
        managerNameEditText.setText(d.getFuzeren_name());
        contactPhoneEditText.setText(d.getFuzeren_mobile());
        companyNameEditText.setText(d.getBusiness_name());
        legalPersonEditText.setText(d.getBusiness_entity());
        legalPersonPhoneEditText.setText(d.getBusiness_entity_mobile());
        registrationNoEditText.setText(d.getBusiness_licence_no());
        // Expects at least two ID card image URLs; slots 1 and 2 get those URLs, so they are not
        // uploaded again.
        ImageLoadUtils.loadImageWithSharedOptions(this, d.getImg_card().get(0), idCardFrontImage);
        imagePaths.set(1, d.getImg_card().get(0));
        ImageLoadUtils.loadImageWithSharedOptions(this, d.getImg_card().get(1), idCardBackImage);
        imagePaths.set(2, d.getImg_card().get(1));

        // Rebuilds the area selections from the stored names and codes, so validateForm passes its
        // region checks and submitApplication can read the names and ids.
        selectedArea = new AreaSelectActivity.SelectedArea();
        selectedTown = new AreaSelectActivity.SelectedArea();

        City aProvince = new City();
        aProvince.setName(d.getProvince());
        aProvince.setId(d.getProvince_code());
        selectedArea.province = aProvince;

        City aCity = new City();
        aCity.setName(d.getCity());
        aCity.setId(d.getCity_code());
        selectedArea.city = aCity;

        City aDistrict = new City();
        aDistrict.setName(d.getCounty());
        aDistrict.setId(d.getCounty_code());
        selectedArea.district = aDistrict;

        City aTown = new City();
        aTown.setName(d.getTown());
        aTown.setId(d.getTown_code());
        selectedTown.town = aTown;

        // Same "province-city-district" label that the area picker result produces in
        // onActivityResult.
        String cityName = String.format("%s-%s-%s",
                selectedArea.province.getName(),
                selectedArea.city.getName(),
                selectedArea.district.getName());
        cityTextView.setText(cityName);
        String townName = String.format("%s",
                selectedTown.town.getName());
        townTextView.setText(townName);
        addressEditText.setText(d.getAddress_detail());
        ImageLoadUtils.loadImageWithSharedOptions(this, d.getBusiness_licence_img(), licenceImage);
        // Slot 4 is not refilled here.
        imagePaths.set(3, d.getBusiness_licence_img());

    }

    @Override
    public void initData() {
        super.initData();
        jumpIntent = getIntent();
        // The fee row is shown only when the launching intent sets is_enter_pay, and its text
        // comes from enter_pay_number.
        if (jumpIntent.getBooleanExtra("is_enter_pay", false)) {
            feeLayout.setVisibility(View.VISIBLE);
            moneyTextView.setText(jumpIntent.getStringExtra("enter_pay_number"));
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // okHttps must exist before loadEnterInfo posts, and onDestroy removes this listener
        // again.
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        loadEnterInfo();
    }

    /**
     * 创建图片文件的Uri
     *
     * @return 返回的Uri
     */
    public final Uri createImageFileUri() {
        // The name is the current time in milliseconds plus ".jpg", placed under
        // ImageFileUtils.saveDir, which is created if missing.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = timeStamp + ".jpg";
        String imageFilePath = ImageFileUtils.saveDir + imageFileName;
        File file = new File(ImageFileUtils.saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // FileUriHelper turns the file into the Uri passed to the camera as EXTRA_OUTPUT.
        return FileUriHelper.getFileUri(this, new File(imageFilePath));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 1:
                    if (imageIndex == 0) {
                        if (cameraUri != null) {
                            // Logo photos go to a 700 by 700 crop with the circle flag set, and
                            // the result returns under request 3.
                            cropImage(cameraUri, 700, 700, 3, true);
                        }

                    } else {
                        Bitmap bitmap = null;
                        try {
                            // Other slots read the photo back from cameraUri, save it again as a
                            // JPEG, and compress it only if that file exists; an IOException is
                            // only logged.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), cameraUri);
                            String cameraPath = ImageFileUtils.saveBitmapAsJpeg(bitmap);
                            if (cameraPath != null) {
                                File image = new File(cameraPath);
                                if (image.exists()) {
                                    compressAndShowImage(cameraPath);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // 打开相册
                case 2:
                    if (imageIndex == 0) {
                        // Gallery logos use the same 700 by 700 crop as the camera, but with the
                        // circle flag off.
                        cropImage(intent.getData(), 700, 700, 3, false);
                    } else {
                        Uri uri = intent.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
                        // Reads the file path and byte size of the picked image from its DATA and
                        // SIZE columns.
                        Cursor cursor = this.getContentResolver().query(uri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        long size = cursor.getInt(cursor.getColumnIndex(filePathColumn[1]));
                        final long maxSize = 2 * 1024 * 1024; // 2 * 1024 * 1024=2M
                        // Images over 2,097,152 bytes are decoded, shrunk by BitmapCompressor and
                        // saved as a new JPEG before the usual compression; if that throws, the
                        // original path is kept.
                        if (size > maxSize) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                                picturePath = ImageFileUtils.saveBitmapAsJpeg(BitmapCompressor.compressBitmap(bitmap));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        cursor.close();
                        compressAndShowImage(picturePath);
                    }
                    break;
                // 裁剪图片返回
                case 3:
                    handleCropResult(intent);
                    break;
                // 选择行业
                case 4:
                    Bundle b = intent.getExtras();
                    String hangyeName = b.getString("name");
                    industryTextView.setText(hangyeName);
                    // The industry screen returns both a display name and the id sent as
                    // industry_id.
                    industryId = b.getString("id");
                    break;
                // 选择地址
                case 5:
                    if (intent == null) {
                        break;
                    }
                    selectedArea = intent.getParcelableExtra("addressInfo");
                    // Label format is "province-city-district" from the returned selection.
                    String cityName = String.format("%s-%s-%s",
                            selectedArea.province.getName(),
                            selectedArea.city.getName(),
                            selectedArea.district.getName());
                    cityTextView.setText(cityName);
                    // A new area clears the town, since the town list depends on the district and
                    // validateForm then asks for the town again.
                    selectedTown = null;
                    townTextView.setText(ResourceIds2.addr_content_hint_town);
                    break;
                // 选择乡镇
                case 6:
                    if (intent == null) {
                        break;
                    }
                    selectedTown = intent.getParcelableExtra("addressInfo");
                    String townName = String.format("%s",
                            selectedTown.town.getName());
                    townTextView.setText(townName);
                    break;
                case 7:
                    // Payment finished, so the result passes back to the caller and the screen
                    // closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.hangye) {
            jumpIntent = new Intent(this, IndustryActivity.class);
            jumpIntent.putExtra("name", industryTextView.getText().toString().trim());
            startActivityForResult(jumpIntent, 4);

        } else if (id == ResourceIds.dizhi) {
            jumpIntent = new Intent(this, AreaSelectActivity.class);
            startActivityForResult(jumpIntent, 5);

        } else if (id == ResourceIds.townTextView) {
            // The town picker needs a chosen area, and it opens only when the district id is not
            // empty.
            if (selectedArea != null) {
                String countryId = selectedArea.district.getId();
                if (!TextUtils.isEmpty(countryId)) {
                    jumpIntent = new Intent(this, AreaSelectActivity.class);
                    jumpIntent.putExtra("countryId", countryId);
                    startActivityForResult(jumpIntent, 6);
                }
            } else {
                showToast(getString(ResourceIds2.addr_set_town_suggest));
            }

        } else if (id == ResourceIds.shopicon) {
            // Each image view sets its slot before the photo source prompt, and the result
            // handlers read it later.
            imageIndex = 0;
            choosePhotoSource();

        } else if (id == ResourceIds.shenfenzhengImg) {
            imageIndex = 1;
            choosePhotoSource();

        } else if (id == ResourceIds.shenfenzhengsImg) {
            imageIndex = 2;
            choosePhotoSource();

        } else if (id == ResourceIds.yingyezhizhaoImg) {
            imageIndex = 3;
            choosePhotoSource();

        } else if (id == ResourceIds.yingyezhizhaosImg) {
            imageIndex = 4;
            choosePhotoSource();

        } else if (id == ResourceIds.approve) {
            // Submission starts only after every check passes; uploadImages then submits or waits
            // for the upload callback.
            if (!validateForm()) {
                return;
            }
            uploadImages();

        } else if (id == ResourceIds.xieyiTextView) {
            // Opens the agreement page by class name through ActivityRouter, with type "supply".
            jumpIntent = ActivityRouter.getIntent(this, "common.app.my.agreement.AgreementWeb");
            jumpIntent.putExtra("title", getString(ResourceIds2.app_string_254));
            jumpIntent.putExtra("type", "supply");
            startActivity(jumpIntent);

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initLayout(R.layout.activity_request_offline);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        okHttps.removeResponseListener(this);
    }
}

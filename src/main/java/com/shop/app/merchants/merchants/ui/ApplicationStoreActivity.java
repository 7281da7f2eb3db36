/*
 * Runs a merchant store application form: it loads any earlier submission from the server, lets
 * the user pick images and a region, checks the fields, uploads local images and posts the form.
 * Five image slots live in imagePaths and are indexed by imageType. Each tap sets imageType, and
 * the camera or gallery result is then either cropped (slot 0) or compressed (slots 1 to 4) before
 * it is written back to that slot. Network calls go through one OkHttps instance whose codes 2, 3
 * and 4 come back to OnMessageResponse, which can chain a successful submission into an entry
 * order and a payment screen. Child screens report back through onActivityResult with request
 * codes 1 to 7.
 */
package com.shop.app.merchants.merchants.ui;

import app.ui.base.PermissionResultCallback;
import app.dialog.MessageDialog;
import app.dialog.PersonalDataPopup;
import android.graphics.BitmapFactory;
import app.common.util.BitmapCompressor;
import app.common.util.FileUriHelper;
import app.common.util.IdCardUtils;
import app.common.util.ImageCropper;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;
import app.ui.dialog3.JoinBusinessDialog;

import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.FileCompressEngine;

import android.Manifest;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplicationStoreActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {
    /**
     * Created in initData and registered with this activity as its response listener, so it is
     * null before initData runs; onDestroy unregisters it.
     */
    public OkHttps okHttps;
    public TitleBarView titleBarView;
    /**
     * Filled from the EnterInfo reply (code 4). OnMessageResponse reads it after a successful
     * submission to decide whether a fee order is needed, so that path expects the EnterInfo reply
     * to have arrived first.
     */
    public EnterInfoBean enterInfo;
    public CircularImage shopIcon;  //头像
    public Button approveButton; //提交
    public EditText shopNameEditText, nameEditText, idCardEditText, addressEditText; //商家名称 姓名 身份证号 详细地址
    public TextView industryTextView, agreementTextView, cityTextView, townTextView; //行业 商家协议 省市区 乡镇
    public ImageView idCardImg, idCardBackImg, licenseImg, licenseSecondImg; //身份证照片 营业执照照片
    public LinearLayout feeLayout; //入会费用
    public TextView moneyTextView; //数值
    public CheckBox agreeCheckBox; //同意商家协议
    /**
     * selectedArea holds province, city and district from request 5; townArea holds only the town
     * from request 6. Null means nothing has been picked, and choosing a new district resets
     * townArea to null.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null, townArea = null;
    /**
     * industryId stays empty until an industry is picked or restored; imagePath keeps the latest
     * path passed to or produced by compressImage.
     */
    public String industryId = "", imagePath;
    public int imageType; //0 头像，1、2 身份证，3、4 营业执照；对应 imagePaths 的下标
    /**
     * One slot per image, with an empty string meaning not chosen. A value starting with "http" is
     * treated as already on the server; anything else is a local file path to upload.
     */
    public List<String> imagePaths = new ArrayList<>(Arrays.asList("", "", "", "", ""));
    public MessageDialog exitDialog;
    /**
     * Both permissions are requested together before every image pick.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Shared by initData and every navigation, and overwritten each time, so it only ever holds
     * the last intent built.
     */
    public Intent intent;
    /**
     * Target file the camera writes into for request 1; it is replaced on each camera launch.
     */
    public Uri imageUri;
    /**
     * Output of the latest crop. cropImage deletes the previous file before replacing it, and a
     * successful upload deletes it as well.
     */
    public Uri cropUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_applicationstore);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBarView = findViewById(ResourceIds.title_bar);
        findViewById(ResourceIds.hangye).setOnClickListener(this);
        findViewById(ResourceIds.dizhi).setOnClickListener(this);
        shopIcon =  findViewById(ResourceIds.shopicon);
        shopIcon.setOnClickListener(this);
        approveButton =  findViewById(ResourceIds.approve);
        approveButton.setOnClickListener(this);
        shopNameEditText = findViewById(ResourceIds.shangjiamingcheng);
        industryTextView = findViewById(ResourceIds.hangyeTextView);
        agreementTextView = findViewById(ResourceIds.xieyiTextView);
        // The agreement label is a formatted string with the app name inserted as its argument.
        agreementTextView.setText(getString(ResourceIds2.register_rules_end, getString(ResourceIds2.app_name)));
        nameEditText = findViewById(ResourceIds.xingmingEditText);
        idCardEditText = findViewById(ResourceIds.shenfenzhengEditText);
        idCardImg = findViewById(ResourceIds.shenfenzhengImg);
        idCardImg.setOnClickListener(this);
        idCardBackImg = findViewById(ResourceIds.shenfenzhengsImg);
        idCardBackImg.setOnClickListener(this);
        cityTextView = findViewById(ResourceIds.cityTextView);
        addressEditText = findViewById(ResourceIds.addressEditText);
        licenseImg = findViewById(ResourceIds.yingyezhizhaoImg);
        licenseImg.setOnClickListener(this);
        licenseSecondImg = findViewById(ResourceIds.yingyezhizhaosImg);
        licenseSecondImg.setOnClickListener(this);
        findViewById(ResourceIds.xieyiTextView).setOnClickListener(this);
        feeLayout = findViewById(ResourceIds.feiyongLinearLayout);
        moneyTextView = findViewById(ResourceIds.moneyTextView);
        agreeCheckBox = findViewById(ResourceIds.okCheckBox);
        townTextView = findViewById(ResourceIds.townTextView);
        townTextView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        // The fee row only shows when the launching intent sets is_enter_pay, and it displays the
        // raw enter_pay_number extra. Whether a fee order is actually created is decided later
        // from the server's EnterInfo.
        if (intent.getBooleanExtra("is_enter_pay", false)) {
            feeLayout.setVisibility(View.VISIBLE);
            moneyTextView.setText(intent.getStringExtra("enter_pay_number"));
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                confirmExit();
            }

            @Override
            public void onRightClick() {
            }
        });
        // The listener must be registered before requestEnterInfo so that the code 4 reply reaches
        // OnMessageResponse.
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        requestEnterInfo();
    }

    /**
     * Both the title bar back and the system back arrive here. If nothing was entered the screen
     * closes at once; otherwise a warning dialog, built once and then reused, asks before
     * finishing.
     */
    public final void confirmExit() {
        if (isFormEmpty()) {
            this.finish();
            return;
        }

        if (exitDialog == null) {
            exitDialog = new MessageDialog(this, "返回将清空所有已填数据");
            exitDialog.resetStyle();
            exitDialog.setListener(new MessageDialog.MessageListener() {
                @Override
                public void onYes() {
                    exitDialog.dismiss();
                    ApplicationStoreActivity.this.finish();
                }

                @Override
                public void onNo() {
                    exitDialog.dismiss();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the response listeners so replies arriving after destruction
        // are not delivered to it.
        okHttps.removeResponseListener(this);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View view) {
        // Each image view sets imageType to its imagePaths slot before opening the picker, so the
        // later result knows where to store the file: logo 0, ID front 1, ID back 2, licence 3,
        // second licence 4.
        int id = view.getId();

        if (id == ResourceIds.hangye) {
            intent = new Intent(ApplicationStoreActivity.this, IndustryActivity.class);
            intent.putExtra("name", industryTextView.getText().toString().trim());
            // Request 4 returns "name" and "id" extras, which onActivityResult reads.
            startActivityForResult(intent, 4);

        } else if (id == ResourceIds.dizhi) {
            intent = new Intent(ApplicationStoreActivity.this, AreaSelectActivity.class);
            startActivityForResult(intent, 5);

        } else if (id == ResourceIds.townTextView) {
            // A town is picked within a district, so the picker gets the district id as countryId.
            // With no region yet a hint toast is shown; an empty district id does nothing.
            if (selectedArea != null) {
                String districtId = selectedArea.district.getId();
                if (!TextUtils.isEmpty(districtId)) {
                    intent = new Intent(ApplicationStoreActivity.this, AreaSelectActivity.class);
                    intent.putExtra("countryId", districtId);
                    startActivityForResult(intent, 6);
                }

            } else
                showToast(getString(ResourceIds2.addr_set_town_suggest));

        } else if (id == ResourceIds.shopicon) {
            imageType = 0;
            requestImagePick();

        } else if (id == ResourceIds.shenfenzhengImg) {
            imageType = 1;
            requestImagePick();

        } else if (id == ResourceIds.shenfenzhengsImg) {
            imageType = 2;
            requestImagePick();

        } else if (id == ResourceIds.yingyezhizhaoImg) {
            imageType = 3;
            requestImagePick();

        } else if (id == ResourceIds.yingyezhizhaosImg) {
            imageType = 4;
            requestImagePick();

        } else if (id == ResourceIds.approve) {
            // Submitting is two steps: validateForm reports the first problem it finds, and only
            // then does uploadImages send local files before the form is posted.
            if (validateForm()) {
                uploadImages();
            }

        } else if (id == ResourceIds.xieyiTextView) {
            intent = ActivityRouter.getIntent(this, "common.app.my.agreement.AgreementWeb");
            intent.putExtra("title", getString(ResourceIds2.app_string_254));
            intent.putExtra("type", "supply");
            startActivity(intent);

        }
    }

    /**
     * Collects only local paths (non-empty and not starting with "http"). If there are none, the
     * form is posted directly with the existing values.
     */
    public final void uploadImages() {
        List<String> localImageList = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!TextUtils.isEmpty(imagePaths.get(i)) && !imagePaths.get(i).startsWith("http")) {
                localImageList.add(imagePaths.get(i));
            }
        }
        if (localImageList.size() > 0) {
            if (loadingDialog != null)
                loadingDialog.showDialog();

            // Uploads under "product" with the loading dialog shown, and dismisses it on success
            // or failure. On failure imagePaths is left unchanged, so another submit retries the
            // same files.
            ImageFileUtils.uploadAll(this, "product", localImageList, new UploadResultLogger() {
                @Override
                public void onBatchSuccess(List<String> batchUrls) {
                    List<String> newList = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));
                    for (int i = 0, j = 0; i < imagePaths.size(); i++) {
                        if (!TextUtils.isEmpty(imagePaths.get(i)) && !imagePaths.get(i).startsWith("http"))
                            newList.set(i, batchUrls.get(j++));
                        else
                            newList.set(i, imagePaths.get(i));
                    }
                    imagePaths = newList;
                    // The crop file is no longer needed once its content has an uploaded URL.
                    ImageFileUtils.deleteUri(ApplicationStoreActivity.this, cropUri);
                    ApplicationStoreActivity.this.submitApplication(imagePaths);

                    if (loadingDialog != null)
                        loadingDialog.dismissDialog();
                }

                @Override
                public void onFailure() {
                    super.onFailure();

                    if (loadingDialog != null)
                        loadingDialog.dismissDialog();
                }
            });
        } else {
            submitApplication(imagePaths);
        }
    }

    public final void createEnterOrder() {
        // Reply code 3 carries the order that is used to open the payment screen.
        String url = ApiUrls.baseUrl + "user/register/CreateEnterOrder";
        okHttps.httppost(url, okHttps.getCanshuPaixu(), true, 3);
    }

    public final void requestEnterInfo() {
        // Reply code 4 carries any earlier application, which is used to fill the form.
        String url = ApiUrls.baseUrl + "user/register/EnterInfo";
        okHttps.httppost(url, okHttps.getCanshuPaixu(), true, 4);
    }

    /**
     * Sends the fields as parallel key and value arrays, so both must keep the same length (17)
     * and order. The two ID images go as one "front,back" string in img_card and slot 3 goes as
     * img_license. Both selectedArea and townArea must be non-null here, which validateForm or
     * fillEnterInfo ensures.
     */
    public final void submitApplication(List<String> logoImages) {
        String url = ApiUrls.registerUrl;
        String[] keySet = {"agreement", "name", "industry_id", "logo", "truename", "card_no", "img_card", "img_license", "province", "city", "county", "town", "province_code", "city_code", "county_code", "town_code", "detail"};
        String[] valueSet = {"1", shopNameEditText.getText().toString().trim(), industryId, logoImages.get(0),
                nameEditText.getText().toString().trim(), idCardEditText.getText().toString().trim(),
                logoImages.get(1) + "," + logoImages.get(2), logoImages.get(3), selectedArea.province.getName(),
                selectedArea.city.getName(), selectedArea.district.getName(), townArea.town.getName(),
                selectedArea.province.getId(), selectedArea.city.getId(), selectedArea.district.getId(),
                townArea.town.getId(), addressEditText.getText().toString().trim()};
        okHttps.httppost(url, okHttps.getCanshuPaixu(keySet, valueSet), true, 2);
    }

    @Override
    public void OnMessageResponse(int responseCode, String responseText) {
        if (responseText != null) {
            if (responseCode == 2) {
                // Only a literal "true" body counts as success. A fee order is created when
                // EnterInfo has is_enter_pay "true" and the fee's integer part is above zero.
                // intValue truncates, so "0.50" gives 0 and goes straight to the join dialog,
                // while "1.00" creates an order.
                if ("true".equals(responseText)) {
                    if ("true".equals(enterInfo.getIs_enter_pay())) {
                        BigDecimal money = new BigDecimal(enterInfo.getEnter_pay_number());

                        if (money.intValue() > 0) {
                            //立即付款
                            createEnterOrder();
                            return;
                        }
                    }

                    new JoinBusinessDialog(this).show();
                }

            } else if (responseCode == 3) {
                if (responseText != null) {
                    // The payment screen gets the order id and table name. Request 7 brings it
                    // back, and an OK result shows the same join dialog as a free application.
                    QuickOrderEntity toPay = okHttps.getGson().fromJson(responseText, new TypeToken<QuickOrderEntity>() {
                    }.getType());
                    intent = ActivityRouter.getIntent(this, "common.app.mall.PaymentOptions");
                    intent.putExtra("id", toPay.getOrder_id());
                    intent.putExtra("orderType", toPay.getTable_name());
                    intent.putExtra("fromPage", "ordersPage");
                    intent.putExtra("money", "money");
                    startActivityForResult(intent, 7);
                }

            } else if (responseCode == 4) {
                // After parsing, fillEnterInfo decides whether the saved data is restored.
                enterInfo = okHttps.getGson().fromJson(responseText, new TypeToken<EnterInfoBean>() {
                }.getType());
                fillEnterInfo(enterInfo);
            }
        }
    }

    /**
     * Builds a timestamped .jpg name under ImageFileUtils.saveDir, creating the folder if it is
     * missing. It returns a Uri from FileUriHelper for the camera to write into.
     */
    public final Uri createImageUri() {
        String imagePath = ImageFileUtils.saveDir + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File tempDir = new File(ImageFileUtils.saveDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return FileUriHelper.getFileUri(ApplicationStoreActivity.this, new File(imagePath));
    }

    /**
     * Returns false as soon as any checked input holds something; confirmExit uses it to skip the
     * warning. It checks image slots 0 to 3, the text fields, the industry and both area
     * selections.
     */
    public final boolean isFormEmpty() {
        if (!TextUtils.isEmpty(imagePaths.get(0))) return false;
        if (!TextUtils.isEmpty(shopNameEditText.getText().toString().trim()))
            return false;
        if (!TextUtils.isEmpty(industryId)) return false;
        if (!TextUtils.isEmpty(nameEditText.getText().toString().trim()))
            return false;

        if (!TextUtils.isEmpty(idCardEditText.getText().toString().trim()))
            return false;

        if (!TextUtils.isEmpty(imagePaths.get(1)))  return false;
        if (!TextUtils.isEmpty(imagePaths.get(2)))  return false;
        if (selectedArea != null) return false;
        if (townArea != null) return false;

        if (!TextUtils.isEmpty(addressEditText.getText().toString().trim()))
            return false;

        if (!TextUtils.isEmpty(imagePaths.get(3))) return false;
        return true;
    }

    /**
     * Checks run in screen order and stop at the first failure, showing its message. The result is
     * true only when every check passes.
     */
    public final boolean validateForm() {
        if (TextUtils.isEmpty(imagePaths.get(0))) {
            showMessage(getString(ResourceIds2.bussiness_touxiang));
            return false;
        } else if (TextUtils.isEmpty(shopNameEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.app_string_1124) + "！");
            return false;
        } else if (TextUtils.isEmpty(industryId)) {
            showMessage(getString(ResourceIds2.app_string_1167) + "！");
            return false;
        } else if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            showMessage(getString(ResourceIds2.bussiness_name));
            return false;
        } else {
            String idCardNumber = idCardEditText.getText().toString().trim();
            // Two shapes are accepted: 14 digits plus one letter or digit (15 characters), or 17
            // digits plus one (18 characters). matches() needs the whole string to fit, so a
            // 16-character value fails here before IdCardUtils applies its own check.
            Pattern idNumPattern = Pattern.compile("" +
                    "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
            Matcher idNumMatcher = idNumPattern.matcher(idCardNumber);
            // Both ID failures share one toast text, while the other checks use showMessage.
            if (!idNumMatcher.matches()) {
                showToast(getString(ResourceIds2.user_approve_check_idcard));
                return false;
            } else if (!IdCardUtils.isValidIdNumber(idCardNumber)) {
                showToast(getString(ResourceIds2.user_approve_check_idcard));
                return false;
            } else if (TextUtils.isEmpty(imagePaths.get(1))) {
                showMessage(getString(ResourceIds2.bussiness_card1));
                return false;
            } else if (TextUtils.isEmpty(imagePaths.get(2))) {
                showMessage(getString(ResourceIds2.bussiness_card2));
                return false;
            } else if (selectedArea == null) {
                showMessage(getString(ResourceIds2.bussiness_choosecity));
                return false;
            } else if (townArea == null) {
                showMessage(getString(ResourceIds2.bussiness_towntishi));
                return false;
            } else if (TextUtils.isEmpty(addressEditText.getText().toString().trim())) {
                showMessage(getString(ResourceIds2.bussiness_detailadd));
                return false;
            } else if (TextUtils.isEmpty(imagePaths.get(3))) {
                showMessage(getString(ResourceIds2.bussiness_zhizhao));
                return false;
            } else if (!agreeCheckBox.isChecked()) {
                showMessage(getString(ResourceIds2.bussiness_xieyi));
                return false;
            }
        }
        return true;
    }

    public final void requestImagePick() {
        // Camera and storage must be granted first. onDenied is empty, so a refusal simply ends
        // the tap.
        checkPermissions(permissions, new PermissionResultCallback() {
            @Override
            public void onAllGranted() {
                // The popup's confirm starts the camera (request 1) and its cancel starts the
                // gallery (request 2).
                PersonalDataPopup personalDataPopup = new PersonalDataPopup(ApplicationStoreActivity.this, getWindow());
                personalDataPopup.setListener(new PersonalDataPopup.PersonalDataListener() {
                    @Override
                    public void onConfirm() {
                        // A fresh file Uri is made each time and passed as EXTRA_OUTPUT, so the
                        // camera writes the full image there and onActivityResult reads it back
                        // from imageUri.
                        imageUri = ApplicationStoreActivity.this.createImageUri();
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        ApplicationStoreActivity.this.startActivityForResult(cameraIntent, 1);
                    }

                    @Override
                    public void onCancel() {
                        intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 2);
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }

    /**
     * Runs for request 3, the crop result, and reads the file from cropUri. On Q and above the
     * path comes from ImageFileUtils.getFileFromUri instead of the Uri's own path. Slot 0 then
     * holds a local path that is uploaded at submit.
     */
    public void handleLogoResult(Intent result) {
        String filename = cropUri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filename = ImageFileUtils.getFileFromUri(ApplicationStoreActivity.this, cropUri).toString();
        }
        imagePaths.set(0, filename);
        ImageLoadUtils.loadImageSimple(ApplicationStoreActivity.this, imagePaths.get(0), shopIcon);
    }

    public final void fillEnterInfo(EnterInfoBean enterInfo) {
        // Restores the earlier submission only when approve_supply parses to 2; any other number
        // leaves the form blank.
        if (Integer.parseInt(enterInfo.getApprove_supply().trim()) != 2)
            return;
        ImageLoadUtils.loadImageWithSharedOptions(ApplicationStoreActivity.this, enterInfo.getLogo(), shopIcon);
        imagePaths.set(0, enterInfo.getLogo());
        shopNameEditText.setText(enterInfo.getSname());
        String industryName = "";
        int size = enterInfo.getIndustry().size();
        // Finds the industry whose iid equals the saved industry_id. If several match the last one
        // wins; if none match, the label stays empty and industryId keeps its value.
        for(int i = 0; i < size; i++) {
            if (enterInfo.getIndustry_id().equals(enterInfo.getIndustry().get(i).getIid())) {
                industryName = enterInfo.getIndustry().get(i).getIname();
                industryId = enterInfo.getIndustry().get(i).getIid();
            }
        }
        industryTextView.setText(industryName);
        nameEditText.setText(enterInfo.getTruename());
        idCardEditText.setText(enterInfo.getCard_no());
        // Expects img_card to hold at least two entries: index 0 is the front and index 1 the
        // back.
        ImageLoadUtils.loadImageWithSharedOptions(ApplicationStoreActivity.this, enterInfo.getImg_card().get(0), idCardImg);
        imagePaths.set(1, enterInfo.getImg_card().get(0));
        ImageLoadUtils.loadImageWithSharedOptions(ApplicationStoreActivity.this, enterInfo.getImg_card().get(1), idCardBackImg);
        imagePaths.set(2, enterInfo.getImg_card().get(1));
        // Rebuilds the area objects from the saved names and codes so that submitApplication and
        // the town picker work as if the user had chosen them.
        selectedArea = new AreaSelectActivity.SelectedArea();
        townArea = new AreaSelectActivity.SelectedArea();
        City province = new City();
        province.setName(enterInfo.getProvince());
        province.setId(enterInfo.getProvince_code());
        selectedArea.province = province;
        City city = new City();
        city.setName(enterInfo.getCity());
        city.setId(enterInfo.getCity_code());
        selectedArea.city = city;
        City district = new City();
        district.setName(enterInfo.getCounty());
        district.setId(enterInfo.getCounty_code());
        selectedArea.district = district;
        City town = new City();
        town.setName(enterInfo.getTown());
        town.setId(enterInfo.getTown_code());
        townArea.town = town;
        String cityName = String.format("%s-%s-%s", selectedArea.province.getName(), selectedArea.city.getName(), selectedArea.district.getName());
        cityTextView.setText(cityName);
        String townName = String.format("%s", townArea.town.getName());
        townTextView.setText(townName);
        addressEditText.setText(enterInfo.getDetail());
        // Restored values fill slots 0 to 3. At submit, uploadImages skips any that start with
        // "http".
        ImageLoadUtils.loadImageWithSharedOptions(ApplicationStoreActivity.this, enterInfo.getImg_license(), licenseImg);
        imagePaths.set(3, enterInfo.getImg_license());
    }

    /**
     * Only non-empty local paths are compressed. Tiny compresses with ARGB_8888 and reports back
     * through the callback; imagePath keeps the source path until the output replaces it.
     */
    public void compressImage(String imgPath) {
        if (!TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(imgPath) && !imgPath.startsWith("http")) {
            imagePath = imgPath;
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;
            FileCompressEngine compressor = Tiny.getInstance().source(imgPath).asFile();
            compressor.withOptions(options);
            compressor.compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                    // On success the output goes into the slot named by imageType at the moment
                    // the callback runs. Slots 1 to 4 refresh their preview, while the logo's
                    // preview is set by handleLogoResult. On failure the slot keeps its old value.
                    if (isSuccess && !TextUtils.isEmpty(outfile)) {
                        imagePath = outfile;
                        imagePaths.set(imageType, imagePath);
                        switch (imageType) {
                            case 1:
                                ImageLoadUtils.loadImageSimple(ApplicationStoreActivity.this, imagePaths.get(1), idCardImg);
                                break;

                            case 2:
                                ImageLoadUtils.loadImageSimple(ApplicationStoreActivity.this, imagePaths.get(2), idCardBackImg);
                                break;

                            case 3:
                                ImageLoadUtils.loadImageSimple(ApplicationStoreActivity.this, imagePaths.get(3), licenseImg);
                                break;

                            case 4:
                                ImageLoadUtils.loadImageSimple(ApplicationStoreActivity.this, imagePaths.get(4), licenseSecondImg);
                                break;
                        }
                    }
                }
            });
        }
    }

    public final void cropImage(Uri uri, int width, int height, int requestCode, boolean fromCamera) {
        // Deletes the previous crop output so only the latest crop file remains, then starts a
        // crop whose result returns with requestCode.
        ImageFileUtils.deleteUri(this, cropUri);
        cropUri = ImageCropper.crop(ApplicationStoreActivity.this, uri, width, height, requestCode, fromCamera);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results leave all state unchanged.
        if (resultCode == -1) {
            Bitmap selectedBitmap;
            String selectedImagePath;
            Uri selectedImage;
            Cursor cursor;
            switch (requestCode) {
                case 1:  //调用相机
                    if (imageType == 0) {
                        if (imageUri != null) {
                            // The logo is cropped to 700 by 700 and returns as request 3; the
                            // other slots skip cropping.
                            cropImage(imageUri, 700, 700, 3, true);
                        }
                    } else {
                        try {
                            // Reads the full camera image from imageUri, saves a JPEG copy through
                            // ImageFileUtils and compresses it only if that file exists. An
                            // IOException is printed and the pick is dropped.
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            selectedImagePath = ImageFileUtils.saveBitmapAsJpeg(selectedBitmap);
                            if (selectedImagePath != null && new File(selectedImagePath).exists()) {
                                compressImage(selectedImagePath);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 2:  //从相册中选择
                    if (imageType == 0) {
                        cropImage(data.getData(), 700, 700, 3, false);
                    } else {
                        selectedImage = data.getData();
                        // For a gallery result, the DATA column gives the file path and SIZE its
                        // byte count, both read from the first row.
                        String[] filePathColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
                        cursor = getContentResolver().query(selectedImage, filePathColumns, null, null, null);

                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                        selectedImagePath = cursor.getString(columnIndex);
                        int sizeIndex = cursor.getColumnIndex(filePathColumns[1]);
                        long size = cursor.getInt(sizeIndex);
                        // 2 * 1024 * 1024 is 2,097,152 bytes. A 3 MB photo is decoded, shrunk by
                        // BitmapCompressor and saved as a new JPEG before the normal compression.
                        // If that step throws, the original path is kept.
                        if (size > 2 * 1024 * 1024) { //超过2M，先本地压缩一次
                            try {
                                selectedBitmap = BitmapFactory.decodeFile(selectedImagePath);
                                selectedBitmap = BitmapCompressor.compressBitmap(selectedBitmap);
                                selectedImagePath = ImageFileUtils.saveBitmapAsJpeg(selectedBitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        cursor.close();
                        compressImage(selectedImagePath);
                    }
                    break;

                case 3: //头像裁剪
                    handleLogoResult(data);
                    break;

                case 4: //从行业列表中选中一个行业
                    // The industry picker returns "name" for the label and "id" for industryId.
                    Bundle resultBundle = data.getExtras();
                    String industryName = resultBundle.getString("name");
                    industryTextView.setText(industryName);
                    industryId = resultBundle.getString("id");
                    break;

                case 5: //从选择省市区中选中一个地址
                    if (data != null) {
                        selectedArea = data.getParcelableExtra("addressInfo");
                        String cityName = String.format("%s-%s-%s", selectedArea.province.getName(), selectedArea.city.getName(), selectedArea.district.getName());
                        cityTextView.setText(cityName);
                        // A new district invalidates the town, so townArea is cleared and the
                        // label is reset to its hint, which makes validateForm require a town
                        // again.
                        townArea = null;
                        townTextView.setText(ResourceIds2.addr_content_hint_town);
                    }
                    break;

                case 6: //选中一个乡镇
                    if (data != null) {
                        // The town picker returns its own SelectedArea, of which only the town
                        // field is used.
                        townArea = data.getParcelableExtra("addressInfo");
                        String townName = String.format("%s", townArea.town.getName());
                        townTextView.setText(townName);
                    }
                    break;

                case 7: //入会
                    // Payment finished with OK, so the join dialog is shown, the same as after a
                    // fee-free success.
                    new JoinBusinessDialog(this).show();
                    break;

            }
        }
    }
}

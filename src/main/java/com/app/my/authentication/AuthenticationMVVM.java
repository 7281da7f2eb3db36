/*
 * Drives an identity verification screen: it loads the user's current verification status through
 * the view model, fills the form from it, and lets the user pick front and back card photos, check
 * the name and ID number, then upload and submit. Control runs from afterInit's status request to
 * the approveState observer, which calls showApproveState to set the step indicator and lock or
 * unlock the inputs. On the approve button, validateInput gates uploadImages, which compresses and
 * uploads any locally picked photo. The upload-result observers store the returned URLs and call
 * submitApproveForm once both sides have one, with pickingFront and the local-path and URL field
 * pairs as the state shared between these steps.
 */
package com.app.my.authentication;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.dialog.PersonalDataPopup;
import app.ui.base.PermissionResultCallback;
import app.update.util.ToastUtil;
import app.media.picker.ImagePicker;
import app.common.util.ImageLoadUtils;
import app.common.util.IdCardUtils;

import com.zhihu.matisse.Matisse;
import app.core.callback.auth.AuthenticationViewModel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.calberel.app.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.FileCompressEngine;

import common.app.mall.db.City;
import common.app.mvvm.base.BaseActivity;
import common.app.my.AreaSelectActivity;
import common.app.ui.view.LeanTextView;
import common.app.ui.view.StepProgressView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthenticationMVVM extends BaseActivity<AuthenticationViewModel> {
    /**
     * Latest status object delivered by the view model; showApproveState reads every form value
     * from it, so it must be set before that method runs.
     */
    public ApproveState approveState;
    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;
    @BindView(R.id.stepProgressView)
    public StepProgressView mStepProgressView;
    @BindView(R.id.zimgzhezhao)
    public LeanTextView zimgZhezhao;
    @BindView(R.id.bimgzhezhao)
    public LeanTextView bimgZhezhao;
    @BindView(R.id.approve)
    public Button approve;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.cardno)
    public EditText cardno;
    @BindView(R.id.area)
    public TextView area;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.zimg)
    public ImageView zimg;
    @BindView(R.id.bimg)
    public ImageView bimg;

    @BindView(R.id.comments)
    public TextView comments;
    @BindView(R.id.town)
    public TextView town;

    /**
     * File the camera writes into, returned by openCamera; onActivityResult reads it for request
     * code 1 because the camera result intent is not used for the path.
     */
    public File cameraFile;
    public PersonalDataPopup imagePicker;

    /**
     * Both permissions are requested together, and the picker opens only when onAllGranted fires.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Region and town choices, filled either from the server status in showApproveState or from
     * the results for request codes 100 and 200.
     */
    public AreaSelectActivity.SelectedArea areaSelection;
    public AreaSelectActivity.SelectedArea townSelection;

    /**
     * A non-null local path means the user picked a new photo for that side that still has to be
     * uploaded; setImagePath sets it and clears the matching URL.
     */
    public String frontLocalPath;
    public String backLocalPath;
    /**
     * Server URLs for each side, taken from the status images or from an upload result;
     * submitApproveForm joins these two.
     */
    public String frontImageUrl;
    public String backImageUrl;
    /**
     * Chooses which side setImagePath fills; it is set in onAllGranted just before the picker
     * opens and read when the picked or captured image comes back.
     */
    public boolean pickingFront;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_authentication_mvvm;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // 设置返回按钮监听
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Both card overlays show the same text, built from two string resources placed end to
        // end.
        zimgZhezhao.setText(getString(R.string.only_appname) + getString(com.calberel.app.R.string.app_name));
        bimgZhezhao.setText(getString(R.string.only_appname) + getString(com.calberel.app.R.string.app_name));
        // Observers are attached here, before afterInit sends the status request, so the reply
        // reaches showApproveState.
        observeViewModel();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // An empty parameter map asks for the current verification state; the answer arrives
        // through the approveState observer.
        getViewModel().receiveAuthentication(new HashMap<>());
    }

    /**
     * Maps the status to a step and an input state, then copies each non-empty server field into
     * the form, so fields the server leaves empty keep whatever the views already show.
     */
    private void showApproveState() {
        if (!TextUtils.isEmpty(approveState.status)) {
            // The status is parsed as a locale-aware number and truncated, so "2" gives 2 and
            // shows step 4, while "1.5" would give 1. A ParseException skips only the switch; the
            // field filling below still runs.
            NumberFormat nf = NumberFormat.getInstance();
            try {
                Number state = nf.parse(approveState.status);
                int temp = state.intValue();
                // Codes -1 and 2 unlock the form and show the approve button, 0 and 1 lock it and
                // hide the button. Any other number matches no case and leaves the step and inputs
                // as they were.
                switch (temp) {
                    case -1:
                        // 待提交，没实名
                        mStepProgressView.setCurrentStep(1);
                        approve.setVisibility(View.VISIBLE);
                        enableInputs();
                        break;
                    case 0:
                        // 审核中
                        mStepProgressView.setCurrentStep(2);
                        disableInputs();
                        approve.setVisibility(View.GONE);
                        zimgZhezhao.setVisibility(View.VISIBLE);
                        bimgZhezhao.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // 审核通过
                        mStepProgressView.setCurrentStep(3);
                        zimgZhezhao.setVisibility(View.VISIBLE);
                        bimgZhezhao.setVisibility(View.VISIBLE);
                        approve.setVisibility(View.GONE);
                        disableInputs();
                        break;
                    case 2:
                        // 未通过
                        // 还原可用状态
                        enableInputs();
                        approve.setVisibility(View.VISIBLE);
                        zimgZhezhao.setVisibility(View.VISIBLE);
                        bimgZhezhao.setVisibility(View.VISIBLE);
                        mStepProgressView.setCurrentStep(4);
                        if (!TextUtils.isEmpty(approveState.comment)) {
                            comments.setVisibility(View.VISIBLE);
                            comments.setText(String.format(getString(R.string.user_approve_comments), approveState.comment));
                        } else {
                            // 没有原因不显示布局
                            comments.setVisibility(View.GONE);
                        }
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(approveState.truename)) {
            name.setText(approveState.truename);
        }
        if (!TextUtils.isEmpty(approveState.cardNo)) {
            cardno.setText(approveState.cardNo);
        }
        if (!TextUtils.isEmpty(approveState.province) && !TextUtils.isEmpty(approveState.city) && !TextUtils.isEmpty(approveState.county)) {
            area.setText(String.format(
                    getString(R.string.user_approve_area_detail),
                    approveState.province,
                    approveState.city,
                    approveState.county));
            // The selection object is rebuilt only when all three ids are present; with names but
            // missing ids, only the label is set.
            if (!TextUtils.isEmpty(approveState.provinceId) && !TextUtils.isEmpty(approveState.cityId) && !TextUtils.isEmpty(approveState.countyId)) {
                areaSelection = new AreaSelectActivity.SelectedArea();
                areaSelection.province = new City(approveState.provinceId, approveState.province);
                areaSelection.city = new City(approveState.cityId, approveState.city);
                areaSelection.district = new City(approveState.countyId, approveState.county);
            }
        }
        if (!TextUtils.isEmpty(approveState.town)) {
            town.setText(approveState.town);
            if (!TextUtils.isEmpty(approveState.townId)) {
                townSelection = new AreaSelectActivity.SelectedArea();
                townSelection.town = new City(approveState.townId, approveState.town);
            }
        }
        if (!TextUtils.isEmpty(approveState.detail)) {
            address.setText(approveState.detail);
        }
        // The images count only when there are exactly two, with index 0 as the front and index 1
        // as the back; a list of one or three leaves both photos and URLs untouched.
        List<String> images = approveState.imgCard;
        if (images != null && images != null && images.size() == 2) {
            String front = images.get(0);
            if (!TextUtils.isEmpty(front)) {
                frontImageUrl = front;
                ImageLoadUtils.loadImageWithSharedOptions(this, front, zimg);
            }
            String back = images.get(1);
            if (!TextUtils.isEmpty(back)) {
                backImageUrl = back;
                ImageLoadUtils.loadImageWithSharedOptions(this, back, bimg);
            }
        }
    }

    /**
     * Each side with a local path is compressed and then uploaded on its own, in parallel.
     * Completion happens in the result observers, so this method submits directly only when
     * neither side needs uploading.
     */
    public final void uploadImages() {
        if (frontLocalPath != null) {
            try {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.config = Bitmap.Config.ARGB_8888;
                // Compression runs asynchronously, and the upload is sent from its callback, so it
                // always uses either the compressed output or the original path.
                FileCompressEngine engine = Tiny.getInstance().source(frontLocalPath).asFile();
                engine.withOptions(options);
                engine.compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess && !TextUtils.isEmpty(outfile)) {
                            // On a failed or empty compression result the original picked file is
                            // uploaded unchanged.
                            frontLocalPath = outfile;
                        }
                        // The front path goes to uploadBackImage, and the backImageResult observer
                        // stores its URL in frontImageUrl, so the two stay paired.
                        getViewModel().uploadBackImage("idcard", frontLocalPath);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A synchronous error while setting up compression falls back to uploading the
                // uncompressed file.
                getViewModel().uploadBackImage("idcard", frontLocalPath);
            }
        }
        if (backLocalPath != null) {
            try {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.config = Bitmap.Config.ARGB_8888;
                FileCompressEngine engine = Tiny.getInstance().source(backLocalPath).asFile();
                engine.withOptions(options);
                engine.compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess && !TextUtils.isEmpty(outfile)) {
                            backLocalPath = outfile;
                        }
                        getViewModel().uploadFrontImage("idcard", backLocalPath);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                getViewModel().uploadFrontImage("idcard", backLocalPath);
            }
        }
        // Both URLs must exist and no local photo may be pending; for example, reopening an
        // approved record and pressing approve without picking new photos submits the stored URLs
        // again.
        if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(backImageUrl) && frontLocalPath == null && backLocalPath == null) {
            submitApproveForm();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing a debounced toast: name and
     * number present, a photo for each side, the number format, then the checksum rule in
     * IdCardUtils.
     */
    public final boolean validateInput() {
        String name = this.name.getText().toString().trim();
        String no = this.cardno.getText().toString().trim();

        // 姓名，卡号验证
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(no)) {
        } else {
            ToastUtil.showDebounced(getString(R.string.user_approve_check));
            return false;
        }

        // 正反面各需已上传的图片或本地选择的图片
        if (!TextUtils.isEmpty(frontImageUrl) || !TextUtils.isEmpty(backImageUrl)) {
            if (!TextUtils.isEmpty(frontImageUrl) || frontLocalPath != null) {
            } else {
                ToastUtil.showDebounced(getString(R.string.user_approve_check_card));
                return false;
            }
            if (!TextUtils.isEmpty(backImageUrl) || backLocalPath != null) {
            } else {
                ToastUtil.showDebounced(getString(R.string.user_approve_check_card));
                return false;
            }
        } else {
            if (frontLocalPath != null && backLocalPath != null) {
            } else {
                ToastUtil.showDebounced(getString(R.string.user_approve_check_card));
                return false;
            }
        }

        // 卡号验证
        Pattern pattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher matcher = pattern.matcher(no);
        if (!matcher.matches()) {
            ToastUtil.showDebounced(getString(R.string.user_approve_check_idcard));
            return false;
        }
        // The format match alone is not enough; the number must also pass IdCardUtils before the
        // form is accepted.
        boolean isCardNumberValid = IdCardUtils.isValidIdNumber(no);
        if (!isCardNumberValid) {
            ToastUtil.showDebounced(getString(R.string.user_approve_check_idcard));
            return false;
        }

        return true;
    }

    public final void sendApproveInfo(ApproveInfo info) {
        getViewModel().approve(info);
    }

    /**
     * Unlocked for statuses -1 and 2 so the user can edit and resubmit; disableInputs reverses
     * exactly the same views.
     */
    public final void enableInputs() {
        approve.setEnabled(true);
        name.setEnabled(true);
        cardno.setEnabled(true);
        area.setEnabled(true);
        town.setEnabled(true);
        address.setEnabled(true);
        zimg.setEnabled(true);
        bimg.setEnabled(true);
    }

    public final void observeViewModel() {
        getViewModel().observe(getViewModel().approveState, new Observer<ApproveState>() {
            @Override
            public void onChanged(ApproveState approveState) {
                AuthenticationMVVM.this.approveState = approveState;
                showApproveState();
            }
        });
        // Receives the URL of the image sent through uploadBackImage, which is the front photo,
        // and submits once the other side also has a URL.
        getViewModel().observe(getViewModel().backImageResult, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (url != null) {
                    frontImageUrl = url;
                    // A null check is enough here because setImagePath nulls the URL of a
                    // re-picked side, so a pending upload keeps this from submitting early.
                    if (backImageUrl != null) {
                        submitApproveForm();
                    }
                }
            }
        });
        // Mirror of the previous observer for the back photo sent through uploadFrontImage.
        getViewModel().observe(getViewModel().frontImageResult, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (url != null) {
                    backImageUrl = url;
                    if (frontImageUrl != null) {
                        submitApproveForm();
                    }
                }
            }
        });
        // Any value posted for the approve result counts as success; the payload is not inspected.
        getViewModel().observe(getViewModel().approveResult, new Observer<Object>() {
            @Override
            public void onChanged(Object info) {
                // A PopupItem carrying 4 is broadcast on the event bus for other screens before
                // the confirmation dialog appears.
                RxBus.getInstance().post(new PopupItem(4));
                MessageDialog d = new MessageDialog(AuthenticationMVVM.this, "\u8d44\u6599\u63d0\u4ea4\u6210\u529f\uff0c\u6211\u4eec\u5c06\u57282\u4e2a\u5de5\u4f5c\n\u65e5\u5185\u8fdb\u884c\u5ba1\u6838\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
                // Confirming the dialog closes this screen, and onNo does nothing.
                d.hideButtons();
                d.resetStyle();
                d.setYesTextColor(R.color.default_theme_color);
                d.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onYes() {
                        finish();
                    }

                    @Override
                    public void onNo() {

                    }
                });
                if (!d.isShowing()) {
                    d.show();
                }
            }
        });
    }

    public final void disableInputs() {
        approve.setEnabled(false);
        name.setEnabled(false);
        cardno.setEnabled(false);
        area.setEnabled(false);
        town.setEnabled(false);
        address.setEnabled(false);
        zimg.setEnabled(false);
        bimg.setEnabled(false);
    }

    @OnClick({R.id.zimg, R.id.bimg, R.id.approve})
    public void onClick(View view) {
        // Each photo button sets pickingFront only after permission is granted, so a denied
        // request changes no state.
        if (view.getId() == R.id.zimg) {
            requestPermissions(permissions, new PermissionResultCallback() {
                @Override
                public void onDenied(List<String> list) {

                }

                // The picker opens from onAllGranted, while onDenied does nothing. pickingFront must
                // be set before openPicker so that setImagePath routes the result to the front
                // slot.
                @Override
                public void onAllGranted() {
                    pickingFront = true;
                    openPicker();
                }
            });
        } else if (view.getId() == R.id.bimg) {
            requestPermissions(permissions, new PermissionResultCallback() {
                @Override
                public void onDenied(List<String> list) {

                }

                @Override
                public void onAllGranted() {
                    pickingFront = false;
                    openPicker();
                }
            });
        } else if (view.getId() == R.id.approve) {
            // Uploading starts only when every check passes; a failed check leaves the form as it
            // is.
            boolean valid = validateInput();
            if (valid) {
                uploadImages();
            }
        }
    }

    public final void submitApproveForm() {
        ApproveInfo info = new ApproveInfo();
        String truename = name.getText().toString().trim();
        String idcard = cardno.getText().toString().trim();
        // The two URLs are sent as one comma-joined value, front first, for example "urlA,urlB".
        String imgCard = frontImageUrl + "," + backImageUrl;
        info.setTrueName(truename);
        info.setCardNo(idcard);
        info.setImgCard(imgCard);
        sendApproveInfo(info);
    }

    /**
     * A new popup is created on each call. Confirm opens the camera and cancel opens the gallery,
     * each with its own request code.
     */
    public final void openPicker() {
        imagePicker = new PersonalDataPopup(this, getWindow());
        imagePicker.setListener(new PersonalDataPopup.PersonalDataListener() {
            @Override
            public void onConfirm() {
                // The 1 passed here is the request code that onActivityResult checks for the
                // camera branch.
                cameraFile = ImagePicker.of(AuthenticationMVVM.this).openCamera(1);
            }

            @Override
            public void onCancel() {
                // The 2 is the request code matched by the gallery branch in onActivityResult, and
                // count is passed as the second argument.
                int count = 1;
                ImagePicker.of(AuthenticationMVVM.this)
                        .pickAllImages(2, count);
            }
        });
    }

    /**
     * Picking a new photo clears that side's server URL so validation and upload treat it as
     * pending, and previews the file in the matching image view.
     */
    public final void setImagePath(String path) {
        if (pickingFront) {
            frontLocalPath = path;
            frontImageUrl = null;
            ImageLoadUtils.loadImageSimple(this, path, zimg);
        } else {
            backLocalPath = path;
            backImageUrl = null;
            ImageLoadUtils.loadImageSimple(this, path, bimg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result sets a photo only when the result is OK and the file from openCamera is
        // known.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null) {
                    setImagePath(cameraFile.getAbsolutePath());
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first returned Uri is used, and ImagePicker converts it to a file path.
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    Uri cropUri = uris.get(0);
                    String path = ImagePicker.getPath(cropUri);
                    setImagePath(path);
                }
            }
        }
        // Code 100 carries a region selection under "addressInfo" and is shown as
        // "province-city-district".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            areaSelection = data.getParcelableExtra("addressInfo");
            StringBuilder builder = new StringBuilder();
            builder.append(String.format("%s-%s-%s",
                    areaSelection.province.getName(),
                    areaSelection.city.getName(),
                    areaSelection.district.getName()));
            area.setText(builder.toString());
        }
        // Code 200 carries a town selection under the same extra key, and only the town name is
        // displayed.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            townSelection = data.getParcelableExtra("addressInfo");
            StringBuilder builder = new StringBuilder();
            builder.append(String.format("%s", townSelection.town.getName()));
            town.setText(builder.toString());
        }
    }
}

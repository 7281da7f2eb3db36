/*
 * Screen for an offline bank-transfer recharge. afterInit asks the view model for the receiving
 * account, and its result fills rechargeInfo and the account labels. The user then types an
 * amount, picks a transfer screenshot with the camera or gallery, and ticks the agreement. Submit
 * compresses the image and uploads it under the action "uploadTransImg". When that upload
 * succeeds, the shared observer sends the recharge request, and success then opens
 * OtcOrderActivity. The state shared across callbacks is rechargeInfo, sourcePath, uploadedUrl and
 * photoFile.
 */
package com.app.recharge.activity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.AppState;
import app.dialog.PersonalDataPopup;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.qr.QrCodeHandler;
import app.update.util.ToastUtil;
import app.common.util.ClickThrottle;
import app.common.util.DensityUtils;
import app.common.util.ImageLoadUtils;
import app.common.util.SpanUtils;
import app.media.picker.ImagePicker;

import app.core.recharge.listener.UnderLineRechargeListener;
import app.core.recharge.listener.UnderLineRechargeListenerAlt;
import app.databinding.UnderLineRechargeBinding;
import app.core.mvvm.ApiResponse;
import com.zhihu.matisse.Matisse;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.otc.activity.OtcOrderActivity;
import com.app.recharge.adapter.PayTypeAdapter;
import com.app.recharge.bean.PayTypeBean;
import com.app.recharge.bean.UnderLineRechargeInfoBean;
import com.app.recharge.model.UnderLineRechargeModel;
import com.calberel.app.R;
import com.zxy.tiny.Tiny;

import common.app.mvvm.base.BaseActivity;
import common.app.my.agreement.AgreementWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnderLineRechargeActivity extends BaseActivity<UnderLineRechargeModel> {
    public UnderLineRechargeBinding binding;
    public List<PayTypeBean> payTypes = new ArrayList<>();
    public UnderLineRechargeInfoBean rechargeInfo;
    /**
     * Set when the camera is launched and read back in onActivityResult case 1, so it must still
     * hold the same file when the result arrives.
     */
    public File photoFile;

    /**
     * Camera and storage permissions requested by both screenshot entry points.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Server path returned by a successful upload; reset to null whenever a new image is chosen.
     */
    public String uploadedUrl = "";
    /**
     * Local path of the chosen screenshot. Submit refuses to run while it is empty, and
     * compression replaces it with the compressed file's path.
     */
    public String sourcePath = "";


    /**
     * Fills payTypes with five icons in a fixed display order; initView later hands this list to
     * PayTypeAdapter.
     */
    @Override
    public void beforeInit() {
        super.beforeInit();

        PayTypeBean weixin = new PayTypeBean();
        weixin.imgId = R.mipmap.jd_weixin;

        PayTypeBean zhifubao = new PayTypeBean();
        zhifubao.imgId = R.mipmap.jd_zhifubao;

        PayTypeBean jd = new PayTypeBean();
        jd.imgId = R.mipmap.jd_jd;

        PayTypeBean yinlian = new PayTypeBean();
        yinlian.imgId = R.mipmap.jd_yinlian;

        PayTypeBean visa = new PayTypeBean();
        visa.imgId = R.mipmap.jd_visa;

        payTypes.add(weixin);
        payTypes.add(zhifubao);
        payTypes.add(jd);
        payTypes.add(yinlian);
        payTypes.add(visa);
    }


    @Override
    public View createContentView(Bundle savedInstanceState) {
        // All later view code reads binding, so it must be assigned here before initView and
        // setupListeners run.
        binding = UnderLineRechargeBinding.inflate(LayoutInflater.from(this));

        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.toolbarBinding.titleText.setText("线下充值");
        binding.toolbarBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.default_text));
        binding.toolbarBinding.rightText.setText("充值记录");
        binding.toolbarBinding.rightText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // On every API level except 22, the status bar becomes translucent and the toolbar grows
        // to status bar height plus 50dp, with top padding equal to the status bar height. For
        // example, a 72px status bar at density 3 gives 72 + 150 = 222px height and 72px padding.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            LinearLayout.LayoutParams toolbarParams = (LinearLayout.LayoutParams) binding.toolbarBinding.toolbarRoot.getLayoutParams();
            toolbarParams.height = StatusBarUtil.getStatusBarHeight(getApplicationContext()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50f);
            binding.toolbarBinding.toolbarRoot.setLayoutParams(toolbarParams);
            binding.toolbarBinding.toolbarRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        }

        String receivePrefix = "到账：";
        String receiveAmount = "0.00";
        String receiveSuffix = " 现金";
        // Shows "到账：0.00 现金" with characters 3 to 7, the amount, in bold theme color at 15sp.
        setBoldStyledText(receivePrefix, receiveAmount, receiveSuffix, binding.receiveNum, R.color.default_theme_color, 15);

        String prefix = "我已阅读并同意";
        String agreeesment = "《在线充值协议》";
        String middle = "";
        // The prefix is 7 characters and the agreement title is 8, so characters 7 to 15 are
        // styled. The empty middle adds nothing after them.
        setNormalStyledText(prefix, agreeesment, middle, binding.agreeXiYi, R.color.default_theme_color);

        binding.payTypeRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, payTypes);
        binding.payTypeRecy.setAdapter(payTypeAdapter);


        // Listeners are attached after the adapter is set; the handlers read rechargeInfo and
        // sourcePath only when clicked.
        setupListeners();

        Bitmap qrBitmap = QrCodeHandler.createQrCode("qrcodeUrl");

        binding.qrcodeImg.setImageBitmap(qrBitmap);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // A single LiveData carries every response, tagged by action; code 1 means success, and
        // any other code goes to the error branch.
        getViewModel().getData().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse data) {
                if (data.code == 1) {
                    switch (data.action) {
                        case "uploadTransImg":
                            // data.data is the uploaded image path. When it is non-empty, the
                            // recharge request is built from the account in rechargeInfo, the
                            // amount in data.money and this path. When it is empty, nothing is
                            // sent and no message is shown.
                            String path = (String) data.data;
                            if (!TextUtils.isEmpty(path)) {
                                uploadedUrl = path;
                                Map<String, Object> params = new HashMap<>();
                                params.put("bankname", rechargeInfo.getBankname());
                                params.put("bankcard", rechargeInfo.getBankcard());
                                params.put("bankuser", rechargeInfo.getBankuser());
                                params.put("money", data.money.toString());
                                params.put("img", uploadedUrl);
                                getViewModel().submitUnderLineRecharge(params, true);

                            }
                            break;
                        case "submitUnderLineRecharge":
                            // A true result confirms the recharge, opens the order list and closes
                            // this screen. False re-enables the submit button so the user can
                            // retry.
                            if ((Boolean) data.data) {
                                ToastUtil.showDebounced("充值成功");
                                startActivity(new Intent(UnderLineRechargeActivity.this, OtcOrderActivity.class));
                                finish();
                            } else {
                                ToastUtil.showDebounced("提交失败");
                                binding.goSubmit.setEnabled(true);

                            }

                            break;
                        case "getUnderLineRechargeInfo":
                            // The only place rechargeInfo is set. Until it arrives, the copy
                            // buttons copy an empty string and submit stops with a toast.
                            rechargeInfo = (UnderLineRechargeInfoBean) data.data;

                            binding.companyName.setText("收款姓名：" + rechargeInfo.getBankuser());
                            binding.bankCard.setText("收款卡号：" + rechargeInfo.getBankcard());
                            binding.bankName.setText("收款银行：" + rechargeInfo.getBankname());

                            break;
                    }
                } else {
                    // Shows the server message. Upload and submit failures re-enable the submit
                    // button. A failed account lookup leaves rechargeInfo null.
                    ToastUtil.showDebounced(data.message);
                    switch (data.action) {
                        case "uploadTransImg":
                        case "submitUnderLineRecharge":
                            binding.goSubmit.setEnabled(true);
                            break;
                    }
                }

            }
        });
        // Account lookup with no parameters, sent after the observer is attached; its reply is
        // handled in the "getUnderLineRechargeInfo" case.
        HashMap<String, Object> params = new HashMap<>();
        getViewModel().getUnderLineRechargeInfo(params, true);
    }

    public final void setupListeners() {
        // 返回按钮
        binding.toolbarBinding.backButton.setOnClickListener(v -> finish());

        // 充值记录
        binding.toolbarBinding.rightText.setOnClickListener(v -> {
            startActivity(new Intent(this, OtcOrderActivity.class));
        });

        // 复制按钮
        binding.companyNameCopy.setOnClickListener(v ->
                copyToClipboard(rechargeInfo == null ? "" : rechargeInfo.getBankuser() + ""));


        binding.bankCardCopy.setOnClickListener(v ->
                copyToClipboard(rechargeInfo == null ? "" : rechargeInfo.getBankcard() + ""));


        binding.bankNameCopy.setOnClickListener(v ->
                copyToClipboard(rechargeInfo == null ? "" : rechargeInfo.getBankname() + ""));


        // 上传银行转账截图
        binding.goUploadTransImg.setOnClickListener(v ->
                requestPermissions(permissions, new UnderLineRechargeListenerAlt(this)));


        binding.transImg.setOnClickListener(v -> {
            requestPermissions(permissions, new UnderLineRechargeListener(this));
        });


        // 同意协议复选框
        binding.checkboxImg.setOnClickListener(v ->
                binding.checkboxImg.setSelected(!binding.checkboxImg.isSelected()));

        // 在线充值协议
        binding.agreeXiYi.setOnClickListener(v -> {
            Intent intent = new Intent(this, AgreementWeb.class);
            intent.putExtra("type", "private");
            intent.putExtra("title", getString(R.string.privacy_policy_end,
                    getString(com.calberel.app.R.string.app_name)));
            startActivity(intent);
        });

        // 提交
        binding.goSubmit.setOnClickListener(v -> {
            // 防重复点击
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            String rechargeNum = binding.rechargeNum.getText().toString().trim();

            if (rechargeInfo == null) {
                ToastUtil.showDebounced("未获取到公司账户信息");
                return;
            }
            if (TextUtils.isEmpty(rechargeNum)) {
                ToastUtil.showDebounced(binding.rechargeNum.getHint().toString().trim());
                return;
            }
            if (TextUtils.isEmpty(sourcePath)) {
                ToastUtil.showDebounced("请上传银行转账截图");
                return;
            }
            if (!binding.checkboxImg.isSelected()) {
                ToastUtil.showDebounced("请阅读并同意《在线充值协议》");
                return;
            }
            // The amount field is cleared before upload; the value goes on as the number argument
            // instead of being read from the view again.
            binding.rechargeNum.setText("");

            compressAndUpload(rechargeNum);


        });


    }

    /**
     * Styles characters from prefix.length() up to prefix.length() + highlight.length() with a
     * fixed 14sp size and "normal" weight. color is passed on unchanged to SpanUtils.
     */
    public final void setNormalStyledText(String prefix, String highlight, String suffix, TextView textView, int color) {
        int fontSizePx = DensityUtils.sp2px(getApplicationContext(), 14f);
        String fullText = prefix + highlight + suffix;
        CharSequence styledText = SpanUtils.applyFontStyle(
                fullText,
                prefix.length(),
                prefix.length() + highlight.length(),
                fontSizePx,
                color,
                "normal"
        );
        textView.setText(styledText);
    }

    /**
     * Same span range as setNormalStyledText, but in bold and at the size given by the caller in
     * sp.
     */
    public final void setBoldStyledText(String prefix, String highlight, String suffix, TextView textView, int color, int fontSize) {
        int fontSizePx = DensityUtils.sp2px(getApplicationContext(), fontSize);
        String fullText = prefix + highlight + suffix;
        CharSequence styledText = SpanUtils.applyFontStyle(
                fullText,
                prefix.length(),
                prefix.length() + highlight.length(),
                fontSizePx,
                color,
                "bold"
        );
        textView.setText(styledText);
    }


    /**
     * Replaces the clipboard text and shows the copied toast each time, even when the text is
     * empty.
     */
    public final void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtil.showDebounced("复制成功");
    }


    /**
     * Confirm opens the camera and keeps the returned file in photoFile; cancel opens the gallery.
     * The request codes 1 and 2 must match the cases in onActivityResult.
     */
    public final void showImagePickerDialog() {

        PersonalDataPopup popup = new PersonalDataPopup(this, getWindow());

        popup.setListener(new PersonalDataPopup.PersonalDataListener() {
            @Override
            public void onConfirm() {
                photoFile = ImagePicker.of(UnderLineRechargeActivity.this).openCamera(1);
            }

            @Override
            public void onCancel() {
                ImagePicker.of(UnderLineRechargeActivity.this).pickAllImages(2, 1);
            }
        });


    }


    /**
     * uploadedUrl is reset so a path from a previous image is not kept. An empty path hides the
     * preview and shows the upload button again.
     */
    public final void onImageSelected(String imagePath) {
        sourcePath = imagePath;
        uploadedUrl = null;
        if (!TextUtils.isEmpty(sourcePath)) {
            binding.transImg.setVisibility(View.VISIBLE);
            binding.goUploadTransImg.setVisibility(View.GONE);


            ImageLoadUtils.loadImageSimple(UnderLineRechargeActivity.this, imagePath, binding.transImg);
        } else {
            binding.transImg.setVisibility(View.GONE);
            binding.goUploadTransImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Compresses the image with the Tiny library using ARGB_8888 into a new file. On success with
     * an output path, sourcePath is replaced by that path; on failure the original path is kept.
     * Either way the upload is tagged "uploadTransImg", which the observer matches. If setup
     * throws, the original path is uploaded directly.
     */
    public final void compressAndUpload(String number) {
        try {
            // 创建Tiny实例，并设置压缩选项
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;


            // 压缩图片并获取回调
           com.zxy.tiny.core.FileCompressEngine compressionTask =  Tiny.getInstance().source(sourcePath).asFile();
            compressionTask.withOptions(options);
            compressionTask.compress(new com.zxy.tiny.callback.FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outputPath, Throwable t) {
                    if (isSuccess && !TextUtils.isEmpty(outputPath)) {
                        // 更新 sourcePath 为压缩后的路径
                        sourcePath = outputPath;
                    }
                    // sourcePath now points to the compressed file, so a later retry compresses
                    // that file again.
                    getViewModel().updateImage("uploadTransImg", sourcePath, number);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // 直接使用原路径上传
            getViewModel().updateImage("uploadTransImg", sourcePath, number);
        }
    }


    /**
     * Code 1 is the camera result, read from photoFile. Code 2 is the gallery result, which takes
     * the first Uri from Matisse and turns it into a file path. Cancelled results and empty picks
     * leave the current image as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && photoFile != null) {
                    // 拍照成功后处理
                    String imagePath = photoFile.getAbsolutePath();
                    onImageSelected(imagePath);
                }
                break;

            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    // 从相册选择成功后处理
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        String imagePath = ImagePicker.getPath(uris.get(0));
                        onImageSelected(imagePath);
                    }
                }
                break;
        }
    }
}

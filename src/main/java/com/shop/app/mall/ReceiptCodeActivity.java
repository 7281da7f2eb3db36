/*
 * Shows a receipt QR code and lets the user reconfigure it. The code is first drawn from the
 * stored Account and redrawn once loadUserInfo refreshes that account. The title bar's right
 * button opens ReceiptCodeSettingActivity with request code 1000. Its RESULT_OK extras fill the
 * user or business panel, and then requestQrcode posts them to one of two ReceiptRepository
 * endpoints, whose returned QR string replaces the bitmap. shopMode picks the panel, the request
 * key and the endpoint. Saving snapshots downView into qrcodeBitmap and writes it to the gallery
 * once storage permission is granted.
 */
package com.shop.app.mall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import app.core.AppState;
import app.ui.base.PermissionResultCallback;
import app.qr.QrCodeHandler;
import app.net.rx.ApiObserver;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.ImageFileUtils;
import app.common.util.MapHelper;
import app.update.util.ToastUtil;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import feature.mall.module.data.source.remote.receipt.ReceiptRepository;
import com.google.gson.Gson;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.app.ActivityRouter;
import com.shop.app.taobaoke.tbkbasemall.model.BaseEntity;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.model.CommonDataRepository;
import common.app.my.Web;
import common.app.ui.view.TitleBarView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReceiptCodeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;
    @BindView(R.id.top)
    public LinearLayout top;
    @BindView(R.id.qrcode)
    public ImageView qrcode;
    @BindView(R.id.save_qrcode)
    public TextView saveQrcode;
    @BindView(R.id.xiaofei_price2)
    public TextView xiaofeiPrice2;
    @BindView(R.id.remarks)
    public TextView remarks;
    @BindView(R.id.user_setting)
    public LinearLayout userSetting;
    @BindView(R.id.xiaofei_price)
    public TextView xiaofeiPrice;
    @BindView(R.id.not_join_money)
    public TextView notJoinMoney;
    @BindView(R.id.business_setting)
    public LinearLayout businessSetting;
    @BindView(R.id.receipt_jieshao)
    public TextView receiptJieshao;
    @BindView(R.id.receipt_history)
    public TextView receiptHistory;
    @BindView(R.id.down_img)
    public ImageView downImg;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.down_view)
    public View downView;

    /**
     * Supplies both server QR requests; each returns an observable that is observed on the main
     * thread so handlers can touch views.
     */
    public ReceiptRepository receiptApi = new ReceiptRepository();
    /**
     * Holds whichever bitmap was set last: the account QR, a server QR, or the downView snapshot
     * taken before saving; saveQrcodeToGallery reads it.
     */
    public Bitmap qrcodeBitmap;//二维码
    /**
     * Filled from the settings result; both start empty and are sent in requestQrcode.
     */
    public String totalAmount = "";//总金额
    public String remark = "";//备注
    /**
     * Only showAccountInfo assigns it, and only to 1, so once an offline account is seen it stays
     * 1 for this activity even if a refresh changes is_shop.
     */
    public int shopMode = 0;//0收款码，1商家码
    public Intent intent;
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read once at construction; the setters in loadUserInfo update this instance and
     * showAccountInfo reads from it.
     */
    public Account account = AppState.getInstance().getAccount();
    /**
     * Sent as the "wallet_type" extra when the history screen for non-offline accounts is opened.
     */
    public String walletType = "money";
    /**
     * Handed to each ApiObserver and disposed in onDestroy.
     */
    public CompositeDisposable subscription = new CompositeDisposable();

    public ReceiptCodeActivity() {
        new Gson();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_receipt_code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // View fields are null until this bind runs, so it must come before the padding and
        // listener code below.
        ButterKnife.bind(this);
        // Every API level except LOLLIPOP_MR1 gets a translucent status bar, and top is padded by
        // the bar height so its content starts below it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            top.setPadding(0, StatusBarUtil.getStatusBarHeight(ReceiptCodeActivity.this), 0, 0);
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                intent = new Intent(ReceiptCodeActivity.this, ReceiptCodeSettingActivity.class);
                // shopMode travels as "type" so the settings screen picks matching hints and input
                // type.
                intent.putExtra("type", shopMode);
                startActivityForResult(intent, 1000);
            }
        });
        // The cached account is drawn at once; loadUserInfo then fetches fresh data asynchronously
        // and calls showAccountInfo again.
        showAccountInfo();
        loadUserInfo();
    }

    /**
     * 更新用户账户信息
     */
    private void showAccountInfo() {
        // Either field equal to "offline" selects title mall_176 and shop mode; both remaining
        // branches set mall_178.
        if ("offline".equals(account.getQrcode_type()) || "offline".equals(account.getIs_shop())) {
            //线下商家
            titleBarView.setText(getString(ResourceIds.mall_176));
            shopMode = 1;
        } else if ("online".equals(account.getIs_shop())) {
            titleBarView.setText(getString(ResourceIds.mall_178));
        } else {
            titleBarView.setText(getString(ResourceIds.mall_178));
        }
        // Both panels start hidden; onActivityResult reveals the one that matches shopMode.
        userSetting.setVisibility(View.GONE);
        businessSetting.setVisibility(View.GONE);
        String qrContent = account.getQrcode();
        userName.setText(account.nickName);
        // One bitmap feeds both image views, and calling this again replaces any server-generated
        // code with the account's own.
        qrcodeBitmap = QrCodeHandler.createQrBitmap(qrContent);
        downImg.setImageBitmap(qrcodeBitmap);
        qrcode.setImageBitmap(qrcodeBitmap);
    }

    /**
     * 获取固定二维码
     */
    public final void requestFixedQrcode(Map<String, Object> options) {
        // The dialog is dismissed inside handleResult once a result arrives.
        loadingDialog.showDialog();
        receiptApi.fetchFixedQrcode(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, subscription) {
                    @Override
                    public void handleResult(BaseEntity data) {
                        loadingDialog.dismissDialog();
                        // Status 1 means success: the returned QR string is rendered, and a null
                        // bitmap leaves the current image in place.
                        if (data.getStatus() == 1) {
                            Bitmap bitmap = QrCodeHandler.createQrBitmap(data.getData().getQrcode());
                            if (bitmap == null) {
                                return;
                            }
                            qrcodeBitmap = bitmap;
                            downImg.setImageBitmap(qrcodeBitmap);
                            qrcode.setImageBitmap(qrcodeBitmap);
                        } else {
                            // On any other status the server's info text is toasted.
                            ToastUtil.showDebounced(data.getInfo());
                        }
                    }
                });
    }

    /**
     * 获取动态二维码
     */
    public final void requestQrcode() {
        // A TreeMap keeps keys in sorted order, e.g. shopMode 0 gives {remark, total}, shopMode 1
        // gives {fixed, total}.
        Map<String, Object> options = new TreeMap<>();
        options.put("total", totalAmount);
        // Mode 0 sends remark under "remark" to the remark endpoint; mode 1 sends the same field
        // under "fixed" to the fixed endpoint.
        if (shopMode == 0) {
            options.put("remark", remark);
            requestRemarkQrcode(options);
        } else {
            options.put("fixed", remark);
            requestFixedQrcode(options);
        }
    }

    /**
     * 动态二维码
     */
    public final void requestRemarkQrcode(Map<String, Object> options) {
        loadingDialog.showDialog();
        receiptApi.fetchRemarkQrcode(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, subscription) {
                    @Override
                    public void handleResult(BaseEntity data) {
                        loadingDialog.dismissDialog();
                        // Same handling as requestFixedQrcode: status 1 renders the returned code,
                        // else the info text is toasted.
                        if (data.getStatus() == 1) {
                            Bitmap bitmap = QrCodeHandler.createQrBitmap(data.getData().getQrcode());
                            if (bitmap == null) {
                                return;
                            }
                            qrcodeBitmap = bitmap;
                            downImg.setImageBitmap(qrcodeBitmap);
                            qrcode.setImageBitmap(qrcodeBitmap);
                        } else {
                            ToastUtil.showDebounced(data.getInfo());
                        }
                    }
                });
    }

    @OnClick({R.id.save_qrcode, R.id.receipt_jieshao, R.id.receipt_history})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.save_qrcode) {
            // Saving goes through the permission check first; the bitmap is captured before
            // asking.
            requestSavePermission();
        } else if (id == ViewIds.receipt_jieshao) {
            Web.launch(this, HttpMethods.BASE_SITE + "wap/#/user/receivables/intro", getString(ResourceIds.mall_181), null);
        } else if (id == ViewIds.receipt_history) {
            // Re-tests the current account fields rather than shopMode, so a refresh from
            // loadUserInfo changes which history screen opens.
            if ("offline".equals(account.getQrcode_type()) || "offline".equals(account.getIs_shop())) {
                //快捷收款记录
                intent = ActivityRouter.getIntent(this, "com.app.my.quickpayrecord.QuikPayRecordActivity");
                startActivity(intent);
            } else {
                intent = ActivityRouter.getIntent(this, "com.app.my.Consumption");
                // Non-offline accounts open the consumption screen filtered by walletType.
                intent.putExtra("wallet_type", walletType);
                startActivity(intent);
            }
        }
    }

    /**
     * 保存二维码图片
     */
    public final void saveQrcodeToGallery() {
        // Toasts mall_183 and stops when there is no bitmap to write.
        if (qrcodeBitmap == null) {
            ToastUtil.showDebounced(getString(ResourceIds.mall_183));
            return;
        }
        try {
            // The returned gallery path is appended to the success message.
            String path = ImageFileUtils.saveBitmapToGallery(qrcodeBitmap);
            showToast(getString(ResourceIds.person_qr_save_success) + path);
        } catch (Exception e) {
        }
    }

    /**
     * 保存图片
     */
    public final void requestSavePermission() {
        // Replaces qrcodeBitmap with a render of downView, so the saved image is that whole view,
        // not only the QR image.
        qrcodeBitmap = MapHelper.viewToBitmap(downView);
        // Saving runs only when every requested permission is granted; denial does nothing.
        checkPermissions(permissions, new PermissionResultCallback() {
            @Override
            public void onAllGranted() {
                saveQrcodeToGallery();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }

    /**
     * 获取用户账户信息
     */
    public final void loadUserInfo() {
        // Only a successful result with non-null data copies is_shop, qrcode and quick_pay into
        // account and redraws the screen.
        CommonDataRepository.getInstance().getUserInfo(null, null, new Consumer<Result<UserInfo>>() {

            @Override
            public void accept(Result<UserInfo> result) throws Exception {
                if (result != null && result.isSuccess()) {
                    UserInfo data = result.getData();
                    if (data != null) {
                        account.setIs_shop(data.getIs_shop());
                        account.setQrcode(data.getQrcode());
                        account.setQuick_pay(data.getQuick_pay());
                        showAccountInfo();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; "xiaofei" becomes totalAmount and "nojoin" becomes remark.
        if (resultCode == RESULT_OK && data != null) {
            totalAmount = data.getStringExtra("xiaofei");
            remark = data.getStringExtra("nojoin");
            if (shopMode == 0) {
                userSetting.setVisibility(View.VISIBLE);
                // The user panel prefixes the amount with ¥, e.g. "12.5" shows as "¥12.5"; the
                // business panel shows it raw.
                xiaofeiPrice2.setText("¥" + totalAmount);
                remarks.setText(remark);
            } else {
                businessSetting.setVisibility(View.VISIBLE);
                xiaofeiPrice.setText(totalAmount);
                notJoinMoney.setText(remark);
            }
            // After the panel is updated, a new QR code is requested with these values.
            requestQrcode();
        }
    }
}

/*
 * Screen that submits a withdraw request for the coin named by the wallet_type intent extra, to an
 * address and amount the user types. initView binds the views and closes the screen if wallet_type
 * is empty. Otherwise it sets up the title bar and a handler on the go button, which checks both
 * inputs and calls submitWithdraw. submitWithdraw posts the request through UserApi, handles the
 * reply on the main thread, and on success opens the history list for the same coin. The click
 * handler and the request callbacks share the submitting flag so that only one request runs at a
 * time.
 */
package com.app.my.wallet.walletdetail;

import app.net.rx.ApiObserver;
import app.api.user.UserApi;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import app.pay.password2.LoadingDialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.Map;
import java.util.TreeMap;

public class WalletOutActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.new_userid)
    public EditText newUserid;
    @BindView(R.id.number)
    public EditText number;
    @BindView(R.id.go)
    public Button go;
    public String walletType;
    // Guards against duplicate submissions while a request is in flight
    public boolean submitting = false;
    /**
     * Both are created in the constructor, before any lifecycle callback, so initView and
     * submitWithdraw can rely on them being non-null.
     */
    public UserApi walletApi;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public LoadingDialog loadingDialog;

    public WalletOutActivity() {
        this.walletApi = new UserApi();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public int getLayoutId(final Bundle bundle) {
        return R.layout.activity_wallet_out;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        // This must run before titleBar or go is used, because the annotated fields stay null
        // until it fills them.
        ButterKnife.bind(this);
        this.walletType = this.getIntent().getStringExtra("wallet_type");
        this.getIntent().getStringExtra("wallet_title");
        // Without a coin type there is nothing to submit. finish() does not return, so the else
        // branch is what keeps the rest of the setup from running.
        if (TextUtils.isEmpty(this.walletType)) {
            this.finish();
        } else {
            // On every SDK level except LOLLIPOP_MR1, the status bar is made translucent and the
            // title bar is padded down by the status bar's height.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarUtil.setTranslucentStatus(this);
                this.titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            }
            this.titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
                @Override
                public void onRightClick() {
                    // The right title action opens the history screen and passes on the same
                    // wallet_type.
                    final Intent intent = new Intent(WalletOutActivity.this, WalletOutHitoryListActivity.class);
                    intent.putExtra("wallet_type", walletType);
                    WalletOutActivity.this.startActivity(intent);
                }

                @Override
                public void onBackClick() {
                    WalletOutActivity.this.finish();
                }
            });
            this.loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.hold_on));
            this.go.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    final String address = WalletOutActivity.this.newUserid.getText().toString().trim();
                    final String amount = WalletOutActivity.this.number.getText().toString().trim();
                    // A tap while submitting is true is ignored. The flag is set before validation
                    // and reset on each early exit; otherwise one tap with an empty field would
                    // block every later tap.
                    if (!WalletOutActivity.this.submitting) {
                        WalletOutActivity.this.submitting = true;
                        if (TextUtils.isEmpty(address)) {
                            ToastUtil.showStringRes(R.string.mudidizhi_hint);
                            WalletOutActivity.this.submitting = false;
                            return;
                        }
                        if (TextUtils.isEmpty(amount)) {
                            ToastUtil.showStringRes(R.string.num_hint);
                            WalletOutActivity.this.submitting = false;
                        } else {
                            // submitting stays true from here until handleResult or onError resets
                            // it.
                            WalletOutActivity.this.submitWithdraw(address, amount);

                        }

                    }
                }
            });

        }
    }

    public final void submitWithdraw(String address,String number) {
        loadingDialog.showDialog();

        // TreeMap keeps its keys sorted, so the entries end up in the order address, amount,
        // coin_symbol. The amount is the trimmed text as typed, for example "0.5", and is never
        // parsed here.
        final Map<String, Object> params = new TreeMap<String, Object>();
        params.put("coin_symbol", walletType);
        params.put("address", address);
        params.put("amount", number);

        // Results are observed on the main thread because the callbacks dismiss the dialog, show
        // toasts and start an activity.
        walletApi.withdraw(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this,disposables) {
            @Override
            public void handleResult(BaseEntity entity) {
                submitting = false;
                loadingDialog.dismissDialog();
                // Only status 1 counts as success. Any other status shows the reply's info text
                // and leaves the inputs as they are.
                if (entity.getStatus() == 1) {
                    ToastUtil.showStringRes(R.string.caozuo_success);
                    Intent intent=new Intent(WalletOutActivity.this, WalletOutHitoryListActivity.class);
                    intent.putExtra("wallet_type", walletType);
                    WalletOutActivity.this.startActivity(intent);
                } else {
                    ToastUtil.showString(entity.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so ApiObserver's own error handling happens before the
                // flag and the dialog are reset.
                super.onError(e);
                submitting = false;
                loadingDialog.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every Disposable held in the container given to each ApiObserver, and
        // unlike dispose() it leaves the container usable.
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

}

/*
 * Shows the user's wallet: loadWallet fetches wallet info through DataRepository, turns each
 * configured wallet key into a WalletItem in the grid, and animates the money balance in the
 * CountView, whose end listener then sets the exact text. initData depends on the views bound in
 * initViews. It binds the title-bar fading to scrolling, starts the first load and decides whether
 * the electronic-voucher row shows. Withdraw and transfer clicks go through checkApproveStatus,
 * which caches the approval state in approveStatus and refetches user info only while it is not 1.
 * PopupItem events with code 5 reload the wallet and code 4 refresh approval.
 */
package com.app.my;

import io.reactivex.functions.Consumer;

import app.pay.password2.LoadingDialog;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.common.util.ApiPreferences;
import app.common.util.TimeFormatter;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.api.user.UserApi;

import app.ui.adapter2.WalletAdapter;
import com.google.gson.Gson;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.my.view.LineGridView;
import com.app.pojo.WalletInfo;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.pojo.UserInfo;
import common.app.mall.BaseActivity;
import common.app.my.Web;
import common.app.pojo.XsyConfigBean;
import common.app.ui.view.CountView;
import common.app.ui.view.MyScrollView;

import java.util.ArrayList;
import java.util.Map;

public class Wallet extends BaseActivity implements View.OnClickListener {

    public Intent intent;
    public WalletAdapter walletAdapter;
    public CountView countView;
    public MyScrollView scrollView;
    public TextView titleText;
    public RelativeLayout topBar;
    public LineGridView walletConfGrid;
    public LinearLayout electronicTicketLayout;

    /**
     * Config key whose balance is also copied into moneyBalance and fed to the count animation.
     */
    public String moneyKey = "money";
    /**
     * Set by loadWallet and used as the final CountView text when the animation ends; it becomes
     * "0.00" when missing or empty.
     */
    public String moneyBalance; // 余额数据

    /**
     * Starts at -1 and changes only through checkApproveStatus results and the click callbacks;
     * once it is 1, no further user-info requests are made.
     */
    public int approveStatus = -1; // 用户认证状态（-1=未提交，0=认证中/待审核, 1=已通过，2=已驳回）

    public LoadingDialog holdOnDialog;

    /**
     * Backing list shared with walletAdapter; loadWallet clears and refills it in place, so the
     * adapter must be notified afterwards, and the grid click handler indexes into it by position.
     */
    public ArrayList<WalletItem> walletItems = new ArrayList<>();

    public DataRepository dataRepository = DataRepository.getInstance();

    /**
     * Used only to parse the cached config JSON in updateElectronicVoucherVisibility.
     */
    public Gson cacheStore;

    public Wallet() {
        new UserApi();
        cacheStore = new Gson();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayoutAlt(R.layout.activity_wallet);
    }
    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.default_theme_color));
        findViewById(R.id.back).setOnClickListener(this);
        countView = (CountView) findViewById(R.id.yue);
        topBar = (RelativeLayout) findViewById(com.calberel.app.R.id.top);
        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        titleText = (TextView) findViewById(R.id.titlestr);
        // The adapter gets the same list object that loadWallet later mutates, so a reload needs
        // no new adapter.
        walletAdapter = new WalletAdapter(this, walletItems);
        walletConfGrid = (LineGridView) findViewById(R.id.wallet_conf);
        walletConfGrid.setAdapter(walletAdapter);
        electronicTicketLayout = (LinearLayout) findViewById(R.id.dianzitihuoquan);
        findViewById(R.id.zhanghuchongzhi).setOnClickListener(this);
        findViewById(R.id.bangdingyinhangka).setOnClickListener(this);
        findViewById(R.id.chongzhimima).setOnClickListener(this);
        findViewById(R.id.zhanghutixian).setOnClickListener(this);
        findViewById(R.id.zhanghuzhuanzhang).setOnClickListener(this);
        findViewById(R.id.gerenshoukuan).setOnClickListener(this);
        findViewById(R.id.dianzitihuoquan).setOnClickListener(this);
        findViewById(R.id.huikuanguanli).setOnClickListener(this);
        // Shared by checkApproveStatus and loadWallet; each shows it before its request and
        // dismisses it in its callback.
        holdOnDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
    }




    /**
     * Non-PopupItem messages and codes other than 5 and 4 are ignored.
     */
    @Override
    public void onEventReceived(Object msg) {
        if (msg instanceof PopupItem) {
            PopupItem event = (PopupItem) msg;
            if (event.code==5) {
                loadWallet();
            }
            if (event.code==4) {
                // Passing null only refreshes approveStatus; no dialog or navigation follows.
                checkApproveStatus(null);
            }
        }
    }

    /**
     * When approveStatus is already 1, the callback runs at once with no request. Otherwise the
     * user info is fetched, and on success approveStatus takes the server's approve_user value
     * before the callback receives it. On a null or failed result the loading dialog is closed and
     * the callback never runs.
     */
    public final void checkApproveStatus(ApproveCallback callback) {
        if (approveStatus == 1) {
            // 已认证通过
            if(callback != null) {
                callback.onResult(approveStatus);
            }
            return;
        }
        Consumer<Result<UserInfo>> consumer = (Result<UserInfo> result) -> {
            holdOnDialog.dismissDialog();
            if(null != result && result.isSuccess()) {
                approveStatus = result.getData().getApprove_user();
                if(callback != null) {
                    callback.onResult(approveStatus);
                }
            }
        };
        holdOnDialog.showDialog();
        dataRepository.getUserInfo(null, null, consumer);
    }

    /**
     * On success, rebuilds walletItems from the config map, with labels from the config and
     * amounts from the user-wallet map, so keys that appear only in the wallet map are not shown.
     * A failed result shows its info message; a null result only closes the dialog.
     */
    public final void loadWallet() {
        holdOnDialog.showDialog();
        dataRepository.getWallet(result -> {
            holdOnDialog.dismissDialog();
            if(null != result){
                if (result.isSuccess()) {
                    WalletInfo walletInfo = result.getData();
                    walletItems.clear();
                    Map<String,String> conf = walletInfo.getWalletConf();
                    Map<String,String> balance= walletInfo.getUserWallet();
                    // Example: conf {money: Balance} with an empty balance map yields one item
                    // (money, Balance, "0.00") and leaves moneyBalance null until the check below
                    // sets it to "0.00".
                    for(Object str:conf.keySet()){
                        String key = str.toString();
                        String label = conf.get(key);
                        String value = balance.get(key);
                        // The raw balance is kept before the "0.00" default below, so moneyBalance
                        // is null or empty here if the "money" key is missing or empty.
                        if (key.equals(moneyKey))
                            moneyBalance = value;
                        if (TextUtils.isEmpty(value))
                            value = "0.00";
                        WalletItem walletItem = new WalletItem(key,label,value);
                        walletItems.add(walletItem);
                    }
                    // A missing or empty money balance is shown as "0.00"; Float.valueOf still
                    // throws if the balance is not numeric.
                    if (TextUtils.isEmpty(moneyBalance))
                        moneyBalance = "0.00";
                    // startAnim receives the numeric target before startAnimation runs; when the
                    // animation ends, the listener set in initData replaces the text with the
                    // moneyBalance string.
                    countView.startAnim(Float.valueOf(moneyBalance));
                    countView.startAnimation();
                    walletAdapter.notifyDataSetChanged();
                }else{
                    showMessage(result.getInfo());
                }
            }
        });
    }

    /**
     * Shows the electronic-voucher row only when the cached config parses and elect_voucher equals
     * 1; otherwise it is hidden with INVISIBLE, so it still takes layout space.
     */
    public final void updateElectronicVoucherVisibility() {
        XsyConfigBean cfg = cacheStore.fromJson(ApiPreferences.getXsyConfig(), XsyConfigBean.class);
        if(cfg != null && cfg.getElect_voucher()==1){
            electronicTicketLayout.setVisibility(View.VISIBLE);
        } else {
            electronicTicketLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The title bar starts fully transparent; mutate() keeps the alpha change on this view's
        // drawable instead of on state shared with other users of the same resource.
        topBar.getBackground().mutate().setAlpha(0);
        titleText.setAlpha(0f);
        titleText.setText(getString(R.string.wallet_title));
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrolled(View scrollView, int x, int y, int oldx, int oldy) {
                // 滚动超过 80dp 后显示标题栏
                if (scrollView.getScrollY() > TimeFormatter.dp2px(Wallet.this, 80f)) {
                    topBar.getBackground().mutate().setAlpha(255);
                    titleText.setAlpha(1);
                } else {
                    topBar.getBackground().mutate().setAlpha(0);
                    titleText.setAlpha(0f);
                }
            }
        });

        countView.setOnEnd(new CountView.OnEndListener() {
            @Override
            public void onEnd() {
                // Replaces the animated figure with the exact balance string, so the final text
                // matches the server value as given.
                countView.setText(moneyBalance);
            }
        });

        loadWallet();
        updateElectronicVoucherVisibility();
        // Builds the list page URL from the tapped item's key and label, and the label is also the
        // page title. For example, key money and label Balance give BASE_SITE +
        // "wap/#/wallet/lists/money/Balance". Position i is used as an index into walletItems.
        walletConfGrid.setOnItemClickListener((adapterView, view, i, l) -> {
            intent = Web.createIntent(Wallet.this, HttpMethods.BASE_SITE + "wap/#/wallet/lists/" + walletItems.get(i).key + "/" + walletItems.get(i).label, walletItems.get(i).label, null);
            startActivity(intent);
        });

    }

    /**
     * Back closes the screen. Withdraw and transfer need approveStatus 1 and otherwise show the
     * approval dialog for the current state; the other ids open activities or web pages without
     * checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gerenshoukuan: // 个人收款码
                ActivityRouter.startActivity(this, "com.shop.app.mall.ReceiptCodeActivity");
                break;
            case R.id.zhanghuchongzhi: // 充值
                intent = new Intent(this, Recharge.class);
                startActivity(intent);
                break;
            case R.id.bangdingyinhangka: // 绑定银行卡
                intent = new Intent(this, BindBank.class);
                startActivity(intent);
                break;
            case R.id.chongzhimima:
                intent = new Intent(this, ResetPayPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.zhanghutixian: // 提现
                // Writes the returned status back to the field, the same value checkApproveStatus
                // has already stored on a fresh lookup.
                checkApproveStatus(approveStatus -> {
                    this.approveStatus = approveStatus;
                    if (approveStatus == 1) {
                        intent = new Intent(this, Withdrawals.class);
                        this.startActivity(intent);
                    } else { // 未认证/待审核/驳回
                        showApproveDialog(approveStatus);
                    }
                });
                break;
            case R.id.zhanghuzhuanzhang: // 转账
                checkApproveStatus(approveStatus -> {
                    this.approveStatus = approveStatus;
                    if (this.approveStatus == 1) {
                        intent = new Intent(this, TransferAccounts.class);
                        Bundle data = new Bundle();
                        // An empty Bundle is attached, so TransferAccounts receives no extra
                        // values.
                        intent.putExtras(data);
                        this.startActivity(intent);
                    } else { // 未认证/待审核/驳回
                        showApproveDialog(approveStatus);
                    }
                });
                break;
            case R.id.dianzitihuoquan:
                Web.launch(this,HttpMethods.BASE_SITE+"/wap/#/ticket",getString(R.string.dianzitihuoquan),null);
                break;
            case R.id.huikuanguanli:
                // Opens the add page with a right-side action that points at the list page, each
                // with its own string-resource title.
                Web.launchWithRight(this,HttpMethods.BASE_SITE+"wap/#/wallet/remittance/add",getString(R.string.huikuangguanli),HttpMethods.BASE_SITE + "wap/#/wallet/remittance/lists",getString(R.string.huikuangguanlijilv),null);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the message for each status. Only -1 and 2 get a custom yes label, and only they open
     * the authentication screen on yes; for 0, yes just closes the dialog. Any other status leaves
     * msg null.
     */
    public final void showApproveDialog(int approveStatus) {
        String msg = null;
        String yesText = null;
        switch (approveStatus) {
            case -1: // 未提交认证
                msg = getString(R.string.user_approve_suggest_no_all);
                yesText = getString(R.string.user_approve_suggest_yes);
                break;
            case 0: // 待审核
                msg = getString(R.string.user_approve_suggest_ing_all);
                break;
            case 2: // 驳回
                msg = getString(R.string.user_approve_suggest_obj_all);
                yesText = getString(R.string.user_approve_suggest_yes);
                break;
        }
        MessageDialog dialog = new MessageDialog(this, msg);
        if(!TextUtils.isEmpty(yesText)) {
            dialog.setYesText(yesText);
        }
        int finalApproveStatus = approveStatus;
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {  // 跳转认证页面
                if (finalApproveStatus == -1 || finalApproveStatus == 2) {
                    ActivityRouter.startActivity(Wallet.this, "com.app.my.authentication.AuthenticationMVVM");
                }
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Holds one grid entry: key is the config key used in URLs, label is its display text, and
     * amount is the balance string with "0.00" substituted when empty.
     */
    public static class WalletItem implements Parcelable {
        public String key;
        public String label;
        public String amount;

        public WalletItem(String key, String label, String amount) {
            this.key = key;
            this.label = label;
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order key, label, amount, which the Parcel constructor reads
         * back in the same order; changing one side alone would mix the values up.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.label);
            dest.writeString(this.amount);
        }

        public WalletItem(Parcel in) {
            this.key = in.readString();
            this.label = in.readString();
            this.amount = in.readString();
        }

        public static final Parcelable.Creator<WalletItem> CREATOR = new Parcelable.Creator<WalletItem>() {
            @Override
            public WalletItem createFromParcel(Parcel source) {
                return new WalletItem(source);
            }

            @Override
            public WalletItem[] newArray(int size) {
                return new WalletItem[size];
            }
        };
    }

    /**
     * Receives the approval status after checkApproveStatus resolves it; it is not called when the
     * lookup fails or returns null.
     */
    public interface ApproveCallback {
        void onResult(int approveStatus);
    }
}

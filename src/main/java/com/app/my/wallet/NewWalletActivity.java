/*
 * Shows the user's wallet screen. The first wallet's balance animates in the header and the
 * remaining wallets appear below it in one of four layouts, picked by how many there are. A
 * pull-to-refresh gesture, the first load after init, or a bus event with code 5 each reload
 * wallet info through the view model, and a shared observer fills the views when the result
 * arrives. The wallets list is shared by both grid adapters and by the click handlers, so list
 * positions always match what is shown. The transfer action is gated on the user's approval state,
 * which is cached in approveState.
 */
package com.app.my.wallet;

import androidx.lifecycle.Observer;

import app.ui.picker.PopupItem;
import app.common.util.ApiPreferences;
import app.common.util.ImageLoadUtils;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.user.viewmodel.UserViewModel;

import app.dialog.MessageDialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.my.BindBank;
import com.app.my.Recharge;
import com.app.my.TransferAccounts;
import com.app.my.adapter.WalletAdapterNew;
import com.app.my.adapter.WalletThreeAdapter;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.my.wallet.walletdetail.WalletDetailActivity;
import com.app.pojo.WalletInfo;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.my.Web;
import common.app.pojo.XsyConfigBean;
import common.app.ui.view.CountView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

import java.util.ArrayList;
import java.util.TreeMap;

public class NewWalletActivity extends BaseActivity<UserViewModel> {
    @BindView(R.id.title_bar)
    public RelativeLayout titleBar;
    @BindView(R.id.iv_back)
    public ImageView back;
    @BindView(R.id.tv_title)
    public TextView title;


    @BindView(R.id.wallet_conf)
    public NoScrollGridView mGridView;
    /**
     * Backs the grid used when four or more wallets remain below the header; it reads the shared
     * wallets list.
     */
    public WalletAdapterNew walletAdapter;
    public Intent intent;
    @BindView(R.id.refresh_views)
    public PullToRefreshLayout refreshViews;
    @BindView(R.id.scroll_view)
    public PullableScrollView scrollView;
    @BindView(R.id.top_view)
    public LinearLayout topView;
    @BindView(R.id.yue)
    public CountView yue;
    /**
     * Raw balance string of the header wallet, kept so the counter can show the exact text once
     * its animation ends.
     */
    public String balance;
    @BindView(R.id.wallet_item_one)
    public CountView walletItemOne;

    @BindView(R.id.wallet_item_one_title)
    public TextView walletItemOneTitle;
    @BindView(R.id.yue_name)
    public TextView yueName;
    @BindView(R.id.wallet_num_4_walletlogo1)
    public ImageView walletNum4Walletlogo1;
    @BindView(R.id.wallet_num_4_walletlogo2)
    public ImageView walletNum4Walletlogo2;
    @BindView(R.id.wallet_num_4_walletlogo3)
    public ImageView walletNum4Walletlogo3;
    @BindView(R.id.wallet_num_4_yue1)
    public TextView walletNum4Yue1;
    @BindView(R.id.wallet_num_4_yue2)
    public TextView walletNum4Yue2;
    @BindView(R.id.wallet_num_4_yue3)
    public TextView walletNum4Yue3;
    @BindView(R.id.wallet_num_4_walletname1)
    public TextView walletNum4Walletname1;
    @BindView(R.id.wallet_num_4_walletname2)
    public TextView walletNum4Walletname2;
    @BindView(R.id.wallet_num_4_walletname3)
    public TextView walletNum4Walletname3;
    @BindView(R.id.wallet_num_4_wallet_lin)
    public LinearLayout walletNum4WalletLin;
    @BindView(R.id.wallet_num_4_wallet_lin2)
    public LinearLayout walletNum4WalletLin2;
    @BindView(R.id.wallet_num_4_wallet_lin3)
    public LinearLayout walletNum4WalletLin3;
    @BindView(R.id.wallet_num_4_yue_xiaoshu1)
    public TextView walletNum4YueXiaoshu1;
    @BindView(R.id.wallet_num_4_yue_xiaoshu2)
    public TextView walletNum4YueXiaoshu2;
    @BindView(R.id.wallet_num_4_yue_xiaoshu3)
    public TextView walletNum4YueXiaoshu3;
    @BindView(R.id.wallet_num_4)
    public LinearLayout walletNum4;
    @BindView(R.id.wallet_num_3)
    public NoScrollGridView walletNum3;
    @BindView(R.id.dianzitihuoquan)
    public RelativeLayout dianzitihuoquan;
    /**
     * Backs the grid used when exactly two wallets remain; it shares the same wallets list as
     * walletAdapter.
     */
    public WalletThreeAdapter threeWalletAdapter;
    public WalletInfo walletInfo;
    /**
     * Cached approval state from the user info. It starts at -1 and only a value of 1 lets the
     * transfer open without another user-info request.
     */
    public int approveState = -1;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wallet_new;
    }

    /**
     * Holds every wallet except the header one. It is cleared and refilled on each wallet result
     * and is never replaced, so both adapters built in initView keep seeing current data.
     */
    public ArrayList<WalletInfo.Wallet> wallets = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        // On every API level except 22 the status bar is made translucent, and the title bar is
        // padded by the status bar height so its content is not drawn under it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        walletAdapter = new WalletAdapterNew(this, wallets);
        threeWalletAdapter = new WalletThreeAdapter(this, wallets);
        walletNum3.setAdapter(threeWalletAdapter);
        mGridView.setAdapter(walletAdapter);
        // The counter animates a parsed float. When it ends, the text is reset to the original
        // balance string, so the formatting sent by the server is what finally shows.
        yue.setOnEnd(new CountView.OnEndListener() {
            @Override
            public void onEnd() {
                yue.setText(balance);
            }
        });
        refreshViews.autoRefresh();
        refreshViews.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more is a no-op; only pull-to-refresh triggers a reload.
                refreshWallets();
            }
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Registers the bus subscription that feeds onEventReceived, wires the observers and click
        // listeners, and then requests the first wallet load.
        addDisposable(createBusSubscription());
        bindEvents();
        refreshWallets();
    }

    @Override
    public void onEventReceived(Object event) {
        // Only PopupItem events are handled. Code 5 reloads wallets and code 4 refreshes the
        // approval state; all other events are ignored.
        if (event instanceof PopupItem) {
            PopupItem oo = (PopupItem) event;
            if (oo.code == 5) {
                refreshWallets();
            }

            if (oo.code == 4) {
                refreshUserInfo();
            }

        }
    }

    /**
     * Skips the request once approval is already 1. Otherwise it observes the detail stream with
     * userInfoObserver, which only updates the cache and opens nothing.
     */
    public final void refreshUserInfo() {
        if (approveState == 1)
            return;
        getViewModel().observe(getViewModel().userInfoDetail, userInfoObserver);
        getViewModel().getUserInfo();
    }

    /**
     * Sends an empty parameter map. The result comes back through the walletInfo observer
     * registered in bindEvents.
     */
    public final void refreshWallets() {
        getViewModel().loadWalletInfo(new TreeMap<>());
    }

    /**
     * With a cached approval of 1 this navigates at once. Otherwise it fetches user info and lets
     * approveObserver decide between opening the transfer and showing the dialog.
     */
    public final void gotoTransfer() {
        if (approveState == 1) {
            intent = new Intent(NewWalletActivity.this, TransferAccounts.class);
            startActivity(intent);
        } else {
            getViewModel().observe(getViewModel().userInfo, approveObserver);
            getViewModel().loadUserInfo();
        }
    }

    /**
     * Updates the cache before branching, so a later tap after approval skips the network round
     * trip.
     */
    public Observer<UserInfo> approveObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            approveState = userInfo.getApprove_user();
            if (approveState == 1) {
                intent = new Intent(NewWalletActivity.this, TransferAccounts.class);
                startActivity(intent);
            } else {
                showApproveDialogFor(approveState);
            }
        }
    };

    /**
     * The parameter shadows the field, so the onYes callback below tests the state passed in here.
     * Only states -1 and 2 set a positive button text, and only those two open the authentication
     * screen on yes. For state 0 the dialog shows its message and yes just closes it.
     */
    public final void showApproveDialogFor(int approveState) {
        String content = null;
        String positiveText = null;
        switch (approveState) {
            case -1:
                content = getString(R.string.user_approve_suggest_no_all);
                positiveText = getString(R.string.user_approve_suggest_yes);
                break;

            case 0:
                content = getString(R.string.user_approve_suggest_ing_all);
                break;

            case 1: // 已认证
                break;

            case 2:
                content = getString(R.string.user_approve_suggest_obj_all);
                positiveText = getString(R.string.user_approve_suggest_yes);
                break;
        }
        MessageDialog dialog = new MessageDialog(this, content);
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setYesText(positiveText);
        }
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                if (approveState == -1 || approveState == 2) {
                    ActivityRouter.startActivity(NewWalletActivity.this, "com.app.my.authentication.AuthenticationMVVM");
                }
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        Log.i("XYZ+++", getString(R.string.app_3_7_string_26));
        dialog.show();
    }


    /**
     * Caches the approval state and does nothing else; used by refreshUserInfo.
     */
    public Observer<UserInfo> userInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            approveState = userInfo.getApprove_user();
        }
    };

    /**
     * Dispatches on the clicked view's id. Recharge, bank binding and password reset open
     * directly. Transfer goes through the approval check. Remittance and the voucher page open as
     * web pages built on HttpMethods.BASE_SITE, and the remittance page gets a right-hand action
     * that leads to its list page.
     */
    @OnClick({R.id.zhanghuchongzhi, R.id.zhanghuzhuanzhang, R.id.huikuanguanli, R.id.bangdingyinhangka, R.id.chongzhimima, R.id.dianzitihuoquan, R.id.gerenshoukuan})
    public void onClick(View view) {
        if (view.getId() == R.id.zhanghuchongzhi) {
            intent = new Intent(this, Recharge.class);
            startActivity(intent);
        } else if (view.getId() == R.id.zhanghuzhuanzhang) {
            gotoTransfer();
        } else if (view.getId() == R.id.huikuanguanli) {
            Web.launchWithRight(this, HttpMethods.BASE_SITE + "wap/#/wallet/remittance/add", getString(R.string.huikuangguanli), HttpMethods.BASE_SITE + "wap/#/wallet/remittance/lists", getString(R.string.huikuangguanlijilv), null);
        } else if (view.getId() == R.id.bangdingyinhangka) {
            intent = new Intent(this, BindBank.class);
            startActivity(intent);
        } else if (view.getId() == R.id.chongzhimima) {
            intent = new Intent(this, ResetPayPwdActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.dianzitihuoquan) {
            Web.launch(this, HttpMethods.BASE_SITE + "/wap/#/ticket", getString(R.string.dianzitihuoquan), null);
        } else if (view.getId() == R.id.gerenshoukuan) {
            ActivityRouter.startActivity(this, "com.shop.app.mall.ReceiptCodeActivity");
        }
    }


    public final void bindEvents() {
        // The stored config JSON is parsed with Gson. The voucher entry is shown only when the
        // config parses and its elect-voucher flag equals 1; otherwise it is removed from the
        // layout.
        String xsy_config_str = ApiPreferences.getXsyConfig();
        XsyConfigBean xsyConfigBean = HttpMethods.getInstance().getGson().fromJson(xsy_config_str, XsyConfigBean.class);
        if (xsyConfigBean != null && xsyConfigBean.getElect_voucher() == 1) {
            dianzitihuoquan.setVisibility(View.VISIBLE);
        } else {
            dianzitihuoquan.setVisibility(View.GONE);
        }
        getViewModel().observe(getViewModel().walletInfo, new Observer<WalletInfo>() {
            @Override
            public void onChanged(WalletInfo walletInfo) {
                // Ends the pull-to-refresh spinner as soon as any result arrives.
                refreshViews.refreshFinish(0);
                NewWalletActivity.this.walletInfo = walletInfo;
                wallets.clear();
                // Example: the server returns four wallets. The first goes to the header and is
                // removed, which leaves three, so updateWalletViews shows the three-slot row.
                wallets.addAll(NewWalletActivity.this.walletInfo.getWallets());
                balance = wallets.get(0).getBalance();
                yue.startAnim(Float.valueOf(balance));
                yue.startAnimation();
                yueName.setText(wallets.get(0).getName() + "(" + getString(R.string.yuan) + ")");
                // the first wallet is shown in the header, the rest below it
                wallets.remove(0);
                updateWalletViews();
            }
        });

        // After the header wallet is removed, grid positions line up with indices in wallets, so
        // the clicked position maps straight to the matching wallet.
        mGridView.setOnItemClickListener((parent, view, position, id) -> openWalletDetail(wallets.get(position)));

        walletNum3.setOnItemClickListener((parent, view, position, id) -> openWalletDetail(wallets.get(position)));

        yue.setOnClickListener(v -> {
            if (walletInfo != null) {
                // Reads the header wallet from walletInfo rather than from wallets, because
                // wallets no longer contains it. The null check ignores taps before the first
                // result arrives.
                openWalletDetail(walletInfo.getWallets().get(0));
            }
        });

        // The three fixed slots map to indices 0 to 2 of the remaining wallets, the same order
        // updateWalletViews uses to fill them.
        walletNum4WalletLin.setOnClickListener(v -> openWalletDetail(wallets.get(0)));

        walletNum4WalletLin2.setOnClickListener(v -> openWalletDetail(wallets.get(1)));

        walletNum4WalletLin3.setOnClickListener(v -> openWalletDetail(wallets.get(2)));

        walletItemOne.setOnClickListener(v -> openWalletDetail(wallets.get(0)));

        back.setOnClickListener(v -> finish());
    }


    /**
     * Passes the wallet's field, name and type as extras named wallet_type, wallet_title and type
     * for the detail screen.
     */
    public final void openWalletDetail(WalletInfo.Wallet wallet) {
        intent = new Intent(this, WalletDetailActivity.class);
        intent.putExtra("wallet_type", wallet.getField());
        intent.putExtra("wallet_title", wallet.getName());
        intent.putExtra("type", wallet.getType());
        startActivity(intent);
    }

    public final void updateWalletViews() {
        // Every layout is hidden first so that a layout from an earlier refresh with a different
        // wallet count does not stay visible. The single-item views use INVISIBLE rather than
        // GONE, so their space stays reserved.
        walletItemOne.setVisibility(View.INVISIBLE);
        walletItemOneTitle.setVisibility(View.INVISIBLE);
        walletNum3.setVisibility(View.GONE);
        walletNum4.setVisibility(View.GONE);
        mGridView.setVisibility(View.GONE);
        // Returns with every layout hidden when no wallet remains below the header.
        if (wallets == null || wallets.size() == 0) {
            return;
        }

        // One remaining wallet uses the single counter and title. Two use the small grid, three
        // use the fixed row with logos, and four or more use the general grid.
        if (wallets.size() == 1) {
            walletItemOne.setVisibility(View.VISIBLE);
            walletItemOneTitle.setVisibility(View.VISIBLE);
            walletItemOneTitle.setText(wallets.get(0).getName());
            walletItemOne.setText(wallets.get(0).getBalance());
        } else if (wallets.size() == 2) {
            walletNum3.setVisibility(View.VISIBLE);
            threeWalletAdapter.notifyDataSetChanged();
        } else if (wallets.size() == 3) {
            walletNum4.setVisibility(View.VISIBLE);

            ImageLoadUtils.loadImageWithSharedOptions(NewWalletActivity.this, wallets.get(0).getLogo(), walletNum4Walletlogo1);
            ImageLoadUtils.loadImageWithSharedOptions(NewWalletActivity.this, wallets.get(1).getLogo(), walletNum4Walletlogo2);
            ImageLoadUtils.loadImageWithSharedOptions(NewWalletActivity.this, wallets.get(2).getLogo(), walletNum4Walletlogo3);

            walletNum4Walletname1.setText(wallets.get(0).getName());
            walletNum4Walletname2.setText(wallets.get(1).getName());
            walletNum4Walletname3.setText(wallets.get(2).getName());

            // Each balance is shown in two text views, one filled from getZBalance and the other
            // from getXBalance.
            walletNum4Yue1.setText(wallets.get(0).getZBalance());
            walletNum4Yue2.setText(wallets.get(1).getZBalance());
            walletNum4Yue3.setText(wallets.get(2).getZBalance());

            walletNum4YueXiaoshu1.setText(wallets.get(0).getXBalance());
            walletNum4YueXiaoshu2.setText(wallets.get(1).getXBalance());
            walletNum4YueXiaoshu3.setText(wallets.get(2).getXBalance());
            // Notifies the two-slot adapter even though its grid stays hidden, which keeps it in
            // sync with the shared list.
            threeWalletAdapter.notifyDataSetChanged();
        } else {
            mGridView.setVisibility(View.VISIBLE);
            walletAdapter.notifyDataSetChanged();
        }

    }
}

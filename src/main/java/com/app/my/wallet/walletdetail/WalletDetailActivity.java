/*
 * Shows one wallet's totals and a paged transaction history that can be filtered to all, "ru" or
 * "out" rows, with buttons that open recharge, withdrawal and transfer-out screens or a QR dialog.
 * initView reads the intent extras, binds the views and wires pull-to-refresh, which resets or
 * advances page and then calls afterInit. afterInit sends walletType, walletChangeType and page to
 * the history request, and its callback either replaces the list (page 1) or appends to it. Tab
 * clicks reset page and change walletChangeType before reloading. Withdrawal buttons go through
 * checkApproveStatus, which caches approveStatus. When tabType is 1, loadCoinInfo fills coinInfo,
 * which the zhuanru button needs.
 */
package com.app.my.wallet.walletdetail;

import app.api.user.UserApi;
import app.net.rx.ApiObserver;
import app.pay.password2.LoadingDialog;
import app.dialog.MessageDialog;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.model.DataRepository;
import com.app.my.Recharge;
import com.app.my.Wallet;
import com.app.my.Withdrawals;
import com.app.my.adapter.WalletHistoryNewAdapter;
import com.app.my.beans.WalletCoinInfoBean;
import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.pojo.ResultList;
import common.app.ui.view.CountView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*************************钱包详情*****************************/
public class WalletDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shopping_voucher)
    public TextView tvShoppingVoucher;
    @BindView(R.id.ll_shopping_voucher)
    public LinearLayout llShoppingVoucher;
    @BindView(R.id.tv_dm)
    public TextView tvDm;
    @BindView(R.id.ll_dm)
    public LinearLayout llDm;
    @BindView(R.id.wallet_history_all)
    public TextView walletHistoryAll;
    @BindView(R.id.wallet_change_in)
    public TextView walletChangeIn;
    @BindView(R.id.wallet_change_out)
    public TextView walletChangeOut;
    @BindView(R.id.wallet_history_list)
    public NoScrollListView walletHistoryList;
    @BindView(R.id.refresh_views)
    public PullToRefreshLayout refreshViews;
    @BindView(R.id.btChongZhi)
    public TextView btChongZhi;
    @BindView(R.id.tixian)
    public TextView tixian;
    @BindView(R.id.bottom_lin)
    public LinearLayout bottomLin;
    @BindView(R.id.zhuanru)
    public LinearLayout zhuanru;
    @BindView(R.id.zhuanchu)
    public LinearLayout zhuanchu;
    @BindView(R.id.wallet_lin)
    public RelativeLayout walletLin;
    @BindView(R.id.yue_title)
    public TextView yueTitle;
    @BindView(R.id.yue)
    public CountView yue;
    @BindView(R.id.goumai)
    public LinearLayout goumai;
    @BindView(R.id.duihuan)
    public LinearLayout duihuan;
    @BindView(R.id.wallet_coin_lin)
    public LinearLayout walletCoinLin;
    @BindView(R.id.top_view)
    public RelativeLayout topView;
    @BindView(R.id.title_bar)
    public RelativeLayout titleBar;

    /**
     * Starts at -1, so the first withdrawal click always requests user info. Any value other than
     * 1 keeps requesting it, and -1 also selects the "not verified" hint in showApproveDialog.
     */
    public int approveStatus = -1;

    public String walletType = null;
    public String walletTitle = null;
    /**
     * Null means all rows, "ru" and "out" pick the tab filters. It is sent as numtype, and
     * toParamMap turns null into "".
     */
    public String walletChangeType = null;
    /**
     * One-based page of history. Refresh and tab switches set it to 1, load-more adds one, and a
     * successful response overwrites it with the server's current page.
     */
    public int page = 1;

    public DataRepository repository;
    public WalletHistoryNewAdapter adapter;
    /**
     * The list handed to the adapter. The history callback clears and appends to it in place and
     * then calls notifyDataSetChanged.
     */
    public List<WalletHistory.History> historyList = new ArrayList<>();
    public Intent intent;
    public LoadingDialog holdOnDialog;
    /**
     * Stays null until loadCoinInfo gets status 1, and until then zhuanru clicks do nothing.
     */
    public WalletCoinInfoBean coinInfo;
    public UserApi walletApi = new UserApi();
    /**
     * Given to the ApiObserver in loadCoinInfo and cleared in onDestroy.
     */
    public CompositeDisposable callDisposables = new CompositeDisposable();
    public View noDataView;
    /**
     * Read from the "type" extra. 0 shows walletLin, 1 shows walletCoinLin and triggers
     * loadCoinInfo. goumai and duihuan pass it on to the next screen.
     */
    public int tabType = 0;

    public WalletDetailActivity() {
        // The repository is taken from its shared instance here, before any view exists, so
        // afterInit can use it at once.
        repository = DataRepository.getInstance();
        historyList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callDisposables != null) {
            // Clearing a CompositeDisposable disposes every subscription added to it, so a late
            // coin-info response is not delivered to a destroyed activity.
            callDisposables.clear();
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        // Must run before any @BindView field is touched, including titleBar just below.
        ButterKnife.bind(this);
        noDataView = findViewById(R.id.nodata);
        int currentVersion = Build.VERSION.SDK_INT;
        // On API 22 the status bar is left as is. On every other level it becomes translucent, and
        // the title bar is padded by the status bar height so the title is not drawn under it.
        if (currentVersion != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        walletType = getIntent().getStringExtra("wallet_type");

        // A null or empty wallet_type closes the screen before the adapter and refresh listener
        // are set up, so no request is built from a missing wallet.
        if (TextUtils.isEmpty(walletType)) {
            finish();
            return;
        }

        walletTitle = getIntent().getStringExtra("wallet_title");
        if (walletTitle != null) {
            tvTitle.setText(walletTitle + getString(R.string.wallet_change_title));
        }


        tabType = getIntent().getIntExtra("type", 0);


        //请稍后对话框
        holdOnDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));

        adapter = new WalletHistoryNewAdapter(this, historyList);
        walletHistoryList.setAdapter(adapter);

        refreshViews.setOnRefreshListener(new PullToRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to page 1 makes the callback clear the list, so a refresh replaces the
                // rows instead of appending them.
                page = 1;
                afterInit();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more asks for the next page. A failed load steps page back again in the
                // callback.
                page++;
                afterInit();
            }
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Example: the "all" tab on page 2 gives {wallet_type: walletType, leixing: "", numtype:
        // "", page: "2"}.
        Map map = toParamMap(
                new String[]{"wallet_type", "leixing", "numtype", "page"},
                new String[]{walletType, "", walletChangeType, String.valueOf(page)});
        repository.getHistory(map, result -> {

            // Dismissed on every response even though this path never shows the dialog, so a
            // dialog left open elsewhere is also closed.
            holdOnDialog.dismissDialog();
            // Stops if the bound views are gone, before any of them are touched.
            if (refreshViews == null) return;
            // On page 1 the old rows are dropped before the new ones are added, and the refresh
            // spinner is stopped.
            if (page == 1) {
                historyList.clear();
                adapter.notifyDataSetChanged();
                refreshViews.finishRefresh(0);
            } else {
                refreshViews.finishLoadMore(0);
                // A failed load-more steps the page back, so the next one asks for it again.
                if (result == null || !result.isSuccess()) page--;
            }

            if (result == null) {
                return;
            }
            if (result.isSuccess()) {

                WalletHistory data = result.getData();
                if (data == null) {
                    return;
                }

                Map<String, String> trade_type = data.trade_type;
                ResultList<WalletHistory.History> list = data.list;

                // The three totals are refreshed on every successful page, not just the first.
                yue.setText(data.getTotal_remain());
                tvShoppingVoucher.setText(data.getTotal_in());
                tvDm.setText(data.getTotal_out());
                page = list.getCurrent_page();

                // Only the exact string "0" hides a button, so a null or any other value shows it.
                // The same rule holds for takecash just below.
                if ("0".equals(data.getRecharge_open())) {
                    btChongZhi.setVisibility(View.INVISIBLE);
                    goumai.setVisibility(View.GONE);
                } else {
                    btChongZhi.setVisibility(View.VISIBLE);
                    goumai.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.getTakecash_open())) {
                    tixian.setVisibility(View.INVISIBLE);
                    duihuan.setVisibility(View.GONE);
                } else {
                    tixian.setVisibility(View.VISIBLE);
                    duihuan.setVisibility(View.VISIBLE);
                }

                // On tabType 0 the wallet buttons are shown. Example: recharge_open "0" and
                // takecash_open "0" hide walletLin entirely.
                if (tabType == 0) {
                    walletLin.setVisibility(View.VISIBLE);
                    if ("0".equals(data.getRecharge_open()) && "0".equals(data.getTakecash_open())) {
                        walletLin.setVisibility(View.GONE);
                    }
                } else if (tabType == 1) {
                    walletCoinLin.setVisibility(View.VISIBLE);

                }

                List<WalletHistory.History> items = list.getData();
                if (items != null) {
                    for (WalletHistory.History item : items) {
                        // Each row gets its display name from the trade_type map sent with the
                        // same response, keyed by the row's type; a type missing from that map
                        // leaves the row's name as it was.
                        if (trade_type != null && trade_type.get(item.type) != null) {
                            item.typname = trade_type.get(item.type).toString();
                        }
                    }
                }
                // New rows are appended after any kept from earlier pages.
                if (items != null && items.size() > 0) {
                    historyList.addAll(items);
                }
                // The no-data view follows the whole accumulated list, not just this page.
                if (historyList != null && historyList.size() >= 1) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } else {
                // On an unsuccessful result the server's info text is shown as a debounced toast,
                // and the list is left unchanged.
                ToastUtil.showDebounced(result.getInfo());
            }
        });
        // Runs next to the history request on every load when tabType is 1, including refreshes
        // and load-more.
        if (tabType == 1) loadCoinInfo();

    }

    // 空值以 "" 代替
    public Map toParamMap(String[] keys, String[] vals) {
        Map paramMap = new HashMap();

        // Null arrays, arrays of unequal length or empty arrays return an empty map with no keys
        // at all.
        if (keys != null && vals != null && keys.length == vals.length && keys.length > 0) {
            int len = keys.length;
            for (int i = 0; i < len; i++) {
                if (!TextUtils.isEmpty(vals[i])) {
                    paramMap.put(keys[i], vals[i]);
                } else {
                    paramMap.put(keys[i], "");
                }
            }
        }
        return paramMap;
    }

    @OnClick({R.id.iv_back, R.id.wallet_history_all,
            R.id.wallet_change_in, R.id.wallet_change_out, R.id.btChongZhi, R.id.tixian, R.id.zhuanchu, R.id.zhuanru, R.id.goumai, R.id.duihuan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //全部历史记录
            case R.id.wallet_history_all:
                // Clicking the tab that is already active returns without reloading. For "all", a
                // null walletChangeType means it is already showing.
                if (walletChangeType == null) return;

                highlightTab(walletHistoryAll);
                page = 1;
                walletChangeType = null;
                afterInit();
                break;
            //转入历史记录
            case R.id.wallet_change_in:
                if ("ru".equals(walletChangeType)) return;

                highlightTab(walletChangeIn);
                page = 1;
                walletChangeType = "ru";
                afterInit();
                break;
            //转出历史记录
            case R.id.wallet_change_out:
                if ("out".equals(walletChangeType)) return;

                highlightTab(walletChangeOut);

                page = 1;
                walletChangeType = "out";
                afterInit();
                break;

            // Opens recharge with only the wallet type and title. The goumai button below also
            // passes tabType.
            case R.id.btChongZhi:
                intent = new Intent(this, Recharge.class);
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("wallet_title", walletTitle);
                startActivity(intent);
                break;

            case R.id.tixian:
                // Withdrawal opens only once the fetched or cached approveStatus is 1. Any other
                // status shows the matching hint dialog.
                checkApproveStatus(new Wallet.ApproveCallback() {
                    @Override
                    public void onResult(int approveStatus) {
                        // Caching the status lets later clicks skip the user-info request once it
                        // is 1.
                        WalletDetailActivity.this.approveStatus = approveStatus;
                        if (approveStatus == 1) {
                            intent = new Intent(WalletDetailActivity.this, Withdrawals.class);
                            intent.putExtra("wallet_type", walletType);
                            intent.putExtra("wallet_title", walletTitle);
                            startActivity(intent);
                        } else {
                            showApproveDialog(approveStatus);
                        }
                    }
                });
                break;
            case R.id.zhuanru:
                // Shows the address dialog only after loadCoinInfo has stored a non-empty address.
                if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getAddress())) {
                    new WalletQrDialog(this, coinInfo.getAddress()).show();
                }
                break;
            case R.id.zhuanchu:
                intent = new Intent(WalletDetailActivity.this, WalletOutActivity.class);
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("wallet_title", walletTitle);
                startActivity(intent);
                break;
            case R.id.goumai:
                intent = new Intent(this, Recharge.class);//充值
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("wallet_title", walletTitle);
                intent.putExtra("type", tabType);
                startActivity(intent);
                break;
            case R.id.duihuan:
                checkApproveStatus(new Wallet.ApproveCallback() {
                    @Override
                    public void onResult(int approveStatus) {
                        WalletDetailActivity.this.approveStatus = approveStatus;
                        if (approveStatus == 1) {
                            intent = new Intent(WalletDetailActivity.this, Withdrawals.class);
                            intent.putExtra("wallet_type", walletType);
                            intent.putExtra("wallet_title", walletTitle);
                            intent.putExtra("type", tabType);
                            startActivity(intent);
                        } else {
                            showApproveDialog(approveStatus);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public final void highlightTab(TextView tabTextView) {
        // All three tabs are first reset to grey text on white, so only the passed tab ends up
        // highlighted.
        walletHistoryAll.setTextColor(0xff8e8f92);
        walletChangeIn.setTextColor(0xff8e8f92);
        walletChangeOut.setTextColor(0xff8e8f92);
        walletHistoryAll.setBackgroundResource(R.color.white);
        walletChangeIn.setBackgroundResource(R.color.white);
        walletChangeOut.setBackgroundResource(R.color.white);
        tabTextView.setBackgroundResource(R.drawable.lin_3f8ef7_16_bg);
        tabTextView.setTextColor(getResources().getColor(R.color.white));
    }

    public final void checkApproveStatus(Wallet.ApproveCallback callback) {
        // 已实名认证时直接回调，不再请求用户信息
        if (approveStatus == 1) {
            if (callback != null) {
                callback.onResult(approveStatus);
            }
        } else {

            // The dialog covers the user-info request. The callback runs only on a successful
            // result, so a failed lookup closes the dialog and nothing else happens.
            holdOnDialog.showDialog();
            repository.getUserInfo(null, null, (Consumer<Result<UserInfo>>) result -> {
                holdOnDialog.dismissDialog();
                if (result != null && result.isSuccess()) {
                    // Updating the field here is what lets the cached check above skip the request
                    // next time.
                    approveStatus = result.getData().getApprove_user();
                    if (callback != null) {
                        callback.onResult(approveStatus);
                    }
                }
            });
        }
    }

    public final void loadCoinInfo() {
        // The only parameter is the wallet type, sent as coin_symbol.
        Map<String, Object> map = new TreeMap<>();
        map.put("coin_symbol", walletType);
        walletApi.setPwdQuestion(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, callDisposables) {
                    @Override
                    public void handleResult(BaseEntity result) {
                        if (result.getStatus() == 1) {
                            // The data object is written to JSON and parsed back with Gson to turn
                            // whatever getData returns into a WalletCoinInfoBean. Any other status
                            // leaves coinInfo as it was.
                            coinInfo = new Gson().fromJson(new Gson().toJson(result.getData()), WalletCoinInfoBean.class);
                        }
                    }
                });
    }

    public final void showApproveDialog(int approveStatus) {
        String hints = null;
        String button = null;
        // -1 and 2 set a hint and a yes label, and 0 sets only a hint. Any other value leaves
        // hints null. Example: status 0 keeps the dialog's default yes text, and pressing it just
        // dismisses.
        switch (approveStatus) {
            case -1:
                hints = getString(R.string.user_approve_suggest_no_all);
                button = getString(R.string.user_approve_suggest_yes);
                break;
            case 0:
                hints = getString(R.string.user_approve_suggest_ing_all);
                break;
            case 2:
                hints = getString(R.string.user_approve_suggest_obj_all);
                button = getString(R.string.user_approve_suggest_yes);
                break;
        }
        MessageDialog dialog = new MessageDialog(this, hints);
        if (!TextUtils.isEmpty(button)) dialog.setYesText(button);
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                // Only the unverified (-1) and rejected (2) states route to the authentication
                // screen. Both buttons close the dialog afterwards.
                if (approveStatus == -1 || approveStatus == 2) {
                    ActivityRouter.startActivity(WalletDetailActivity.this, "com.app.my.authentication.AuthenticationMVVM");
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

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The layout must contain every id bound above, plus R.id.nodata looked up in initView.
        return R.layout.activity_wallet_detail;
    }
}

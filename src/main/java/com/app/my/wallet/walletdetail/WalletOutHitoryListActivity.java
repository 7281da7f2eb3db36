/*
 * Shows a paged list of outgoing wallet records for the wallet type passed in the "wallet_type"
 * intent extra, loaded from UserApi.getOutLogs. initViews binds the views and attaches an adapter
 * to historyList. initData reads the type, hooks the back button and pull-to-refresh, then loads
 * page 1. Each request sends the symbol and the current page; the page field is shared between the
 * refresh listeners and the result callback, so page 1 replaces the rows and later pages append.
 * Every subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.app.my.wallet.walletdetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.net.rx.ApiObserver;
import app.api.user.UserApi;
import app.pay.password2.LoadingDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.my.adapter.WalletOutHistoryAdapter;
import com.app.my.beans.BaseWalletOutHistoryBean;
import com.app.my.beans.WalletOutHistoryBean;
import com.google.gson.Gson;
import com.calberel.app.R;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WalletOutHitoryListActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;

    @BindView(R.id.list_view)
    public PullableListView listView;

    @BindView(R.id.refresh_view)
    public PullToRefreshLayout ptrl;

    public LoadingDialog loadingDialog;

    /**
     * Filled from the intent in initData and sent as the "symbol" parameter.
     */
    public String walletType = "";
    /**
     * Page numbers start at 1; the response handler treats 1 as a refresh that clears the list,
     * and any higher number as an append.
     */
    public int page = 1;

    /**
     * Replaces the refresh layout on screen when a successful response leaves the list empty.
     */
    public View noDataView = null;

    /**
     * The adapter holds this same list instance, so rows added with clear and addAll appear once
     * notifyDataSetChanged is called.
     */
    public List<WalletOutHistoryBean>  historyList = new ArrayList<>();

    public WalletOutHistoryAdapter adapter;

    public UserApi walletApi = new UserApi();

    public Gson jsonParser = new Gson();

    /**
     * Handed to every ApiObserver and disposed in onDestroy.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_wallet_outhistory_list);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binding must run before the list view below is used.
        ButterKnife.bind(this);
        noDataView = findViewById(R.id.nodata);
        adapter = new WalletOutHistoryAdapter(this,historyList);
        listView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this,getString(R.string.hold_on));

    }

    @Override
    public void initData() {
        super.initData();
        walletType = getIntent().getStringExtra("wallet_type");
        // A missing or empty extra closes the screen before any listener is set or request is
        // sent.
        if (TextUtils.isEmpty(walletType)) {
            finish();
            return;
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
            @Override
            public void onRightClick() {

            }
        });

        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 1 makes the response clear the old rows. After pages 1 and 2 were
                // loaded, a refresh shows only the new page 1.
                page = 1;
                loadHistory();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request and is rolled back on error, so a
                // failed load-more is retried on the same page.
                page++;
                loadHistory();
            }
        });

        loadHistory();
    }

    public final void loadHistory () {
        loadingDialog.showDialog();
        // The page number is sent as a string. The TreeMap keeps the keys sorted.
        Map<String,Object> map = new TreeMap<>();
        map.put("symbol",walletType);
        map.put("page",page+"");
        walletApi.getOutLogs(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this,disposable) {
            @Override
            public void handleResult(BaseEntity baseEntity) {
                loadingDialog.dismissDialog();
                // page is read when the response arrives, so it picks refresh or load-more
                // handling. The argument 0 passed to finish marks success, and onError passes 1.
                if (page == 1) {
                    historyList.clear();
                    ptrl.finishRefresh(0);
                } else {
                    ptrl.finishLoadMore(0);
                }
                // Any other status leaves the rows unchanged, though the indicator is still
                // stopped and the adapter still notified.
                if (baseEntity.getStatus() == 1) {
                    // The untyped data is turned back into JSON and parsed as
                    // BaseWalletOutHistoryBean. The rows sit under getList().getData().
                    BaseWalletOutHistoryBean baseBean = jsonParser.fromJson(jsonParser.toJson(baseEntity.getData()),BaseWalletOutHistoryBean.class);
                    historyList.addAll(baseBean.getList().getData());
                    // Checked after adding, so only an empty result on page 1 hides the list and
                    // shows noDataView.
                    if (historyList == null || historyList.size() < 1) {
                        noDataView.setVisibility(View.VISIBLE);
                        ptrl.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        ptrl.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base observer's error handling, so the dialog closes on failure
                // too.
                loadingDialog.dismissDialog();

                if (page == 1) {
                    ptrl.finishRefresh(1);
                } else {
                    ptrl.finishLoadMore(1);
                    page--;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable!=null){
            // Disposes the container shared by all requests of this screen.
            disposable.dispose();
        }
    }
}

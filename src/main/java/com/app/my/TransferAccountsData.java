/*
 * Android screen that lists transfer records page by page, with pull-to-refresh and load-more.
 * page holds the paging state and the wallet_type and to_bank intent extras act as filters.
 * requestRecords fetches a page from DataRepository and merges it into recodes, which
 * TransferHistoryAdapter displays. A refresh resets page to 1 and replaces the list; a load-more
 * increments page and appends.
 */
package com.app.my;

import app.ui.adapter2.TransferHistoryAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.model.DataRepository;
import com.app.pojo.TransferFeeBean;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账记录
 */
public class TransferAccountsData extends BaseActivity implements View.OnClickListener {

    public TitleBarView titleBar;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public List<TransferFeeBean.Recode> recodes = new ArrayList<>();
    public TransferHistoryAdapter recodeAdapter;
    public DataRepository repository = DataRepository.getInstance();
    /**
     * The page number sent with the next request. It is overwritten with the server's current_page
     * after a non-empty reply.
     */
    public int page = 1;
    public String walletType;
    public String toBank;
    public View noDataView = null;
    public View dataView = null;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
        noDataView = findViewById(R.id.nodata);
        dataView = findViewById(R.id.data);
        walletType = getIntent().getStringExtra("wallet_type");
        toBank = getIntent().getStringExtra("to_bank");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setText(title);
        }
    }

    /**
     * pull is the layout when called from a refresh and push when called from load-more; both are
     * null for the first load. They decide whether the list is cleared and which finish call ends
     * the gesture. An empty or failed reply leaves recodes untouched and page as the caller set
     * it.
     */
    public final void requestRecords(PullToRefreshLayout pull, PullToRefreshLayout push) {
        repository.getTransferRecode(String.valueOf(page), walletType, toBank, (result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    TransferFeeBean.TransferRecord record = result.getData();
                    if (record != null) {
                        List<TransferFeeBean.Recode> data = record.list.getData();
                        if (data != null && data.size() > 0) {
                            page = record.list.getCurrent_page();
                            if (pull != null) {
                                recodes.clear();
                            }
                            recodes.addAll(data);
                            recodeAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    showToast(result.getInfo());
                }

                // isEnd stays true only for the first load. There, an empty list shows the no-data
                // view; every other case shows the data view.
                boolean isEnd = true;
                if (pull != null) {
                    pull.refreshFinish(0);
                    isEnd = false;
                }

                if (push != null) {
                    // A load-more that ends with no records at all shows a toast.
                    if (recodes.size() == 0) {
                        showToast(getString(R.string.wallet_change_result));
                    }
                    push.loadMoreFinish(0);
                    isEnd = false;
                }

                if (isEnd && recodes.size() == 0) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    dataView.setVisibility(View.VISIBLE);
                }
            }

        }));
    }

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getParcelableArrayList("walletItems");
        }

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                page = 1;
                requestRecords(refreshView, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {
                page++;
                requestRecords(null, refreshView);
            }
        });
        // The first load passes no layouts, so it neither clears the list nor calls a finish
        // method.
        requestRecords(null, null);

        recodeAdapter = new TransferHistoryAdapter(this, recodes);
        listView.setAdapter(recodeAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_transferaccountsdata);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }
}

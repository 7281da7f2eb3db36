/*
 * Paged list of wallet history records for one wallet type passed in the intent, with
 * pull-to-refresh, load-more and a trade-type filter. Every load goes through requestHistory,
 * which builds the query from the shared page, walletType and tradeTypeKey fields. It merges the
 * response into historyList, which the adapter displays. Each successful response also carries a
 * code-to-name map that labels records and refills tradeTypes for the filter dialog. Callers
 * change page before a request, and a successful response rewrites it from the server's current
 * page.
 */
package com.app.my;

import app.pay.password2.LoadingDialog;
import app.dialog.SimpleDialog;

import app.ui.adapter2.WalletHistoryAdapter;
import app.ui.adapter2.TradeTypeAdapter;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.model.DataRepository;
import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.pojo.ResultList;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消费记录界面
 */
public class Consumption extends BaseActivity implements View.OnClickListener {

    public TitleBarView titleBar;
    /**
     * Backing list shared with the adapter; it is cleared on the first load, refresh or filter
     * change and appended on load more.
     */
    public List<WalletHistory.History> historyList = new ArrayList<>();
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public WalletHistoryAdapter adapter;
    public LoadingDialog holdOnDialog;
    public LinearLayout topLayout;
    /**
     * 1-based page number, reset to 1 for a refresh or filter and incremented before load more.
     */
    public int page = 1;
    public String walletType = null;

    /**
     * Null until a filter is chosen; buildParams then sends it as an empty string.
     */
    public String tradeTypeKey = null;
    public String walletTitle = null;
    public View emptyView = null;
    public View  dataView = null;
    /**
     * Empty until a successful response carries trade types; the filter dialog does nothing while
     * it is empty.
     */
    public List<WalletHistory.TradeType>  tradeTypes =  new ArrayList<>();


    public DataRepository dataRepository = DataRepository.getInstance();

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (ListView) findViewById(R.id.list_view);
        topLayout = (LinearLayout) findViewById(R.id.top);
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Skipped only on API 22; elsewhere the status bar is made translucent and the top bar
            // is padded by its height.
            StatusBarUtil.setTranslucentStatus(this);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            topLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        emptyView = findViewById(R.id.nodata);
        dataView = findViewById(R.id.data);
        holdOnDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
    }


    /**
     * Fetches the current page. clearData drops the old rows; refreshingLayout is set for
     * pull-to-refresh, loadingLayout for load more, and both are null for a plain load.
     */
    public final void requestHistory(boolean clearData, final PullToRefreshLayout refreshingLayout, final PullToRefreshLayout loadingLayout) {
        // The blocking dialog appears only for plain loads, since the pull gestures show their own
        // indicator.
        if(refreshingLayout == null && loadingLayout == null) {
            holdOnDialog.showDialog();
        }
        // numtype is always sent empty, and a null walletType or tradeTypeKey becomes an empty
        // value in buildParams.
        Map<String, String> map = buildParams(new String[]{"wallet_type","leixing","numtype","page"},new String[]{walletType,tradeTypeKey,"",String.valueOf(page)});
        dataRepository.getHistory(map, result -> {
            holdOnDialog.dismissDialog();
            // Undoes the increment from onLoadMore when load more fails; for example page 3
            // becomes 4 for the request and returns to 3 on failure.
            if (loadingLayout != null && (result == null || !result.isSuccess())) {
                page--;
            }
            if (result != null) {
                List<WalletHistory.History> tempList = null;
                if (result.isSuccess()) {
                    //刷新或第一次获取时需要清空数据
                    if(clearData || refreshingLayout!=null ){
                        // A refresh clears the list even though it passes clearData false, because
                        // a non-null refreshingLayout also triggers the clear.
                        historyList.clear();
                    }
                    WalletHistory walletHistory = result.getData();
                    if(walletHistory != null) {
                        //请求成功
                        Map<String, String> trade_type = walletHistory.trade_type;
                        ResultList<WalletHistory.History> historyPage = walletHistory.list;
                        // The server's current page replaces the local value, so later load-more
                        // increments continue from it.
                        page = historyPage.getCurrent_page();
                        tempList = historyPage.getData();
                        //赋值交易类型名称
                        if (tempList != null && trade_type != null) {
                            for (WalletHistory.History history : tempList) {
                                // Records whose type code has no name in the map keep their
                                // existing typname.
                                String typname = trade_type.get(history.type);
                                if (typname != null) {
                                    history.typname = typname;
                                }
                            }
                        }
                        //更新交易类型列表
                        if (trade_type != null && !trade_type.isEmpty()) {
                            // The filter choices are replaced only when the response has a
                            // non-empty map, so an empty map keeps the previous choices.
                            tradeTypes.clear();
                            for (Map.Entry<String, String> value : trade_type.entrySet()) {
                                WalletHistory.TradeType tradet = new WalletHistory.TradeType();
                                tradet.name = value.getValue();
                                tradet.key = value.getKey();
                                tradeTypes.add(tradet);
                            }
                        }
                        //更新历史list
                        if (tempList != null && tempList.size() > 0) {
                            historyList.addAll(tempList);
                        }
                        // Runs only when the response carried data; a success with no data leaves
                        // the list as it was.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Failure toast from the server's info; the list is left untouched.
                    showToast(result.getInfo());
                }
                //下拉刷新完成
                if (refreshingLayout != null) {
                    refreshingLayout.refreshFinish(0);
                }
                boolean noData = true;
                if (loadingLayout != null) {
                    //上拉加载完成，如果无数据，调出提示吐司
                    if (tempList == null || tempList.size() == 0) {
                        // On load more an empty page only shows a toast, and the list and empty
                        // view stay as they were.
                        showToast(getString(R.string.wallet_change_result));
                    }
                    loadingLayout.loadMoreFinish(0);
                    noData = false;
                }
                //空数据
                if(noData && historyList.size()==0){
                    // noData is false for load more, so only a refresh or plain load that leaves
                    // the list empty switches to the empty view.
                    emptyView.setVisibility(View.VISIBLE);
                    dataView.setVisibility(View.GONE);
                }else{
                    dataView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * Pairs keys with values by index, storing null or empty values as "". Null arrays, arrays of
     * different lengths or empty arrays give an empty map.
     */
    public Map buildParams(String[] keys, String[] values){
        Map<String,String> map =  new HashMap<>();
        if (keys != null && values != null && keys.length == values.length && keys.length > 0) {
            int size = keys.length;
            for(int i = 0; i < size; ++i) {
                if(!TextUtils.isEmpty(values[i])) {
                    map.put(keys[i], values[i]);
                }else{
                    map.put(keys[i], "");
                }
            }
        }
        return map;
    }

    @Override
    public void initData() {
        super.initData();
        // A wallet type is required for every query, so the screen closes without one.
        walletType =  getIntent().getStringExtra("wallet_type");
        if(TextUtils.isEmpty(walletType)){
            finish();
            return;
        }
        walletTitle = getIntent().getStringExtra("wallet_title");
        if(walletTitle!=null) {
            // The title shows the wallet title followed by the shoukuanjilu string; it is left
            // unchanged when no title is passed.
            titleBar.setText(walletTitle + getString(R.string.shoukuanjilu));
        }
        titleBar.setRightText(getString(R.string.wallet_history_filter));
        titleBar.setRightTextColor( getResources().getColor(R.color.default_stress_color) );
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                showTradeTypeFilter();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts from page 1; clearing the list is handled inside
                // requestHistory.
                page = 1;
                requestHistory(false,pullToRefreshLayout,null);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Advanced before the request; requestHistory rolls it back if the load fails.
                page++;
                requestHistory(false,null,pullToRefreshLayout);
            }
        });

        //初次刷新数据
        requestHistory(true,null,null);

        // The adapter wraps historyList itself, so later changes need only notifyDataSetChanged.
        adapter = new WalletHistoryAdapter(this, historyList);
        listView.setAdapter(adapter);
    }

    public final void showTradeTypeFilter(){
        // No dialog opens until trade types have been loaded.
        if(tradeTypes == null || tradeTypes.size()==0 ){
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.money_hisoty_filter_list, null);
        SimpleDialog dialog = new SimpleDialog(this, contentView,"");
        dialog.show();
        ListView tradeTypeList = (ListView) contentView.findViewById(R.id.listview);
        View closeBtn = contentView.findViewById(R.id.title);
        closeBtn.setOnClickListener( v -> {dialog.dismiss();} );
        TradeTypeAdapter tradeTypeAdapter = new TradeTypeAdapter(this, tradeTypes);
        tradeTypeList.setAdapter(tradeTypeAdapter);
        tradeTypeList.setOnItemClickListener( (parent, view, position, id) -> {
            // Choosing a type restarts paging at page 1 and replaces the list with that type's
            // records.
            tradeTypeKey = tradeTypes.get(position).key;
            page = 1;
            requestHistory(true,null,null);
            dialog.dismiss();
        } );
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies this screen's layout through the base class.
        initLayout(R.layout.activity_consumption);
    }

}

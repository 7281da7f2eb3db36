/*
 * Loads one list type's withdrawal history page by page into a pull-to-refresh list whose rows can
 * cancel an order. newInstance stores the type and wallet type as arguments. onCreateView binds
 * the views, then initData reads those arguments and initList starts the first load and sets the
 * adapter. Every load goes through loadHistory, whose two layout parameters mark it as a refresh
 * (clear, then fill), a load-more (append) or neither. The page counter and historyList are shared
 * by the refresh, load-more, retry and cancel handlers.
 */
package com.app.my;

import app.update.util.ToastUtil;
import app.pay.password2.LoadingDialog;

import app.ui.adapter2.WithdrawalsHistoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.model.DataRepository;
import com.app.pojo.WithdrawalsInfo;
import com.calberel.app.R;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsListFragment extends Fragment {
    /**
     * Returned by bind; onDestroyView uses it to null the bound views.
     */
    public Unbinder unbinder;
    @BindView(R.id.list_view)
    public PullableListView listview;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout ptrl;
    @BindView(R.id.title)
    public TextView title;
    public int type;
    public LoadingDialog loadingDialog;


    /**
     * The adapter holds this same list instance, so each load changes it in place and then
     * notifies the adapter.
     */
    public List<WithdrawalsInfo.History> historyList = new ArrayList<>();
    public DataRepository repository = DataRepository.getInstance();
    public WithdrawalsHistoryAdapter adapter;
    // 当前页
    public int page = 1;
    /**
     * Replaced in initData by the argument, which is null if newInstance was given null.
     */
    public String walletType = "";
    public View dataView;
    public View noDataView;

    /**
     * Values go into the arguments Bundle rather than fields so that they are kept when the system
     * recreates the fragment with its no-argument constructor.
     */
    public static WithdrawalsListFragment newInstance(int type,String walletType) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("wallet_type",walletType);
        WithdrawalsListFragment fragment = new WithdrawalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_withdrawalslist, container, false);
        unbinder= ButterKnife.bind(this, view);
        // These two views are looked up directly rather than bound, so unbind leaves them set.
        dataView = view.findViewById(R.id.data);
        noDataView = view.findViewById(R.id.nodata);
        // initData must run before initList, because the first load reads type and walletType and
        // the cancel handler uses loadingDialog.
        initData();
        initList();
        return view;
    }

    public void initList() {
        // A refresh resets page to 1 and clears the list when the reply comes. A load-more raises
        // page first, for example from 2 to 3, and loadHistory lowers it back to 2 if page 3 comes
        // back empty or fails.
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                loadHistory(pullToRefreshLayout, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page++;
                loadHistory(null, pullToRefreshLayout);
            }

        });
        // The first load passes neither layout: the list is not cleared (it is still empty), and
        // an empty reply shows the no-data view.
        loadHistory(null, null);
        adapter = new WithdrawalsHistoryAdapter(getActivity(), historyList);
        // The listener receives the tapped history item, whose id names the order to cancel.
        adapter.setListener(item -> {
            String id = item.id;
            // After a successful cancel, the list goes back to page 1. autoRefresh and the direct
            // load both request page 1 as a refresh, so each clears the list before it fills it.
            loadingDialog.showDialog();
            DataRepository.getInstance().cancelWithdrawsOrder(id, result -> {
                loadingDialog.dismissDialog();
                // The reply can come after the user has left the list: its views are unbound
                // (ptrl is null) and there is nothing left to refresh.
                if (ptrl == null) return;
                if (result != null && result.isSuccess()) {
                    page = 1;
                    ptrl.autoRefresh();
                    loadHistory(ptrl, null);
                    ToastUtil.showDebounced(getString(R.string.app_string_458));
                } else if (result != null) {
                    ToastUtil.showDebounced(result.getInfo());
                }
            });
        });
        listview.setAdapter(adapter);
    }

    /**
     * Reads the arguments set by newInstance; "type" defaults to 0.
     */
    public void initData() {
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.hold_on));
        type = getArguments().getInt("type", 0);
        walletType = getArguments().getString("wallet_type");
        // Tapping the no-data view retries as a refresh of page 1, so the list is cleared before
        // it is refilled.
        noDataView.setOnClickListener(v -> {
            page = 1;
            loadHistory(ptrl, null);
        });
    }

    /**
     * 加载提款信息
     *
     * @param refreshLayout  下拉刷新
     * @param loadMoreLayout 加载更多
     */
    public final void loadHistory(final PullToRefreshLayout refreshLayout,
                             final PullToRefreshLayout loadMoreLayout) {
        // The page is sent as a string, with type and walletType choosing which history is
        // returned.
        repository.getWithdrawsHistory(type, walletType, String.valueOf(page), result -> {
            // A null result runs nothing: neither layout is finished and the views keep their
            // visibility.
            if (result != null) {
                if (result.isSuccess()) {
                    if (refreshLayout != null) {
                        historyList.clear();
                    }
                    WithdrawalsInfo.Record record = result.getData();
                    if (record != null && record.list != null && record.list.getData() != null && record.list.getData().size() > 0) {
                        // The server's current page replaces the local counter, so the next
                        // load-more continues from the page that was actually returned.
                        page = record.list.getCurrent_page();
                        historyList.addAll(record.list.getData());
                    } else if (record != null && (record.list == null || record.list.getData() == null || record.list.getData().size() == 0) && loadMoreLayout != null) {
                        page--; // an empty page past the end: the next load-more asks for it again
                        ToastUtil.showDebounced(getString(R.string.wallet_change_result));
                    }
                    // The adapter is notified on every successful reply, even an empty one,
                    // because a refresh may have just cleared the list.
                    adapter.notifyDataSetChanged();
                } else {
                    if (loadMoreLayout != null) page--; // a failed load-more: the next one asks for the same page
                    ToastUtil.showDebounced(result.getInfo());
                }
                if (refreshLayout != null) {
                    refreshLayout.refreshFinish(0);
                }
                // The no-data view is chosen only for refreshes and the first load; after a
                // load-more the data view stays visible even if the list is empty.
                boolean noTradeHistory = true;
                if (loadMoreLayout != null) {
                    loadMoreLayout.loadMoreFinish(0);
                    noTradeHistory = false;
                }
                if (noTradeHistory && historyList.size() == 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    dataView.setVisibility(View.GONE);
                } else {
                    dataView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
            }

        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A cancel reply that arrives later finds ptrl null and stops;
        // a history reply still uses the other views through their fields.
        unbinder.unbind();
    }
}

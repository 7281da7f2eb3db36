/*
 * Shows a paged, pull-to-refresh list of records fetched through the view model for a status and a
 * flag. initParams reads both from the arguments, initView builds the adapter and wires refresh
 * and load-more, and initData registers one observer and fires the first request. Each request
 * carries a type, 2 for refresh and 3 for load-more, and the observer reads it back as priority to
 * decide whether to replace or append rows in orderList and whether to advance page.
 */
package app.otc.orderlist;

import androidx.lifecycle.Observer;

import app.base.mvvm.BaseFragment;
import app.ui.picker.PopupItem;

import app.databinding.OtcChildBinding;
import app.event.core.TaggedValue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.otc.adapter.OtcChildAdapter;
import com.app.otc.bean.OtcListBean;
import com.app.otc.bean.OtcListInfoBean;
import com.app.otc.model.OtcOrderModel;
import com.calberel.app.R;

import common.app.base.model.http.bean.PageData;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OtcOrderListFragment extends BaseFragment<OtcOrderModel> {

    public String status, isCw;
    public OtcChildBinding binding;
    public List<OtcListInfoBean> orderList = new ArrayList<>();
    public OtcChildAdapter adapter;
    /**
     * Number of the last page loaded; load-more asks for page + 1.
     */
    public int page = 1;

    public static OtcOrderListFragment newInstance(String status, String is_cw) {
        System.out.println("haha345   newInstance   is_cw: " + is_cw);
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("is_cw", is_cw);
        OtcOrderListFragment fragment = new OtcOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtcChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();
        if (getArguments() == null) return;
        status = getArguments().getString("status");
        // is_cw is kept only when non-empty, so otherwise isCw stays null; initView passes isCw to
        // the adapter, so this must run first.
        if (!TextUtils.isEmpty(getArguments().getString("is_cw"))) {
            isCw = getArguments().getString("is_cw");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getHostContext()));
        adapter = new OtcChildAdapter(R.layout.item_otc_child, orderList, isCw);
        binding.recyclerview.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                String is_cw;
                // Only "1" is sent as 1; null, empty or any other value, such as "2", is sent as
                // 0. Every request below uses the same rule.
                if (!TextUtils.isEmpty(isCw) && "1".equals(isCw)) {
                    is_cw = "1";
                } else {
                    is_cw = "0";
                }
                // page is not changed here; it advances only when a load-more response brings
                // rows, so an empty or failed load asks for the same page again.
                getViewModel().getUnderLineRechargeRecords(status, is_cw, page + 1, 3, false);
            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                String is_cw;
                if (!TextUtils.isEmpty(isCw) && "1".equals(isCw)) {
                    is_cw = "1";
                } else {
                    is_cw = "0";
                }
                // A refresh always restarts at page 1 with type 2.
                getViewModel().getUnderLineRechargeRecords(status, is_cw, 1, 2, false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        super.initData();
        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue res) {
                boolean noMoreData = true;
                // Code 1 is success; successful responses with other tags are ignored, while any
                // failure is reported.
                if (res.code == 1) {
                    if ("getUnderLineRechargeRecords".equals(res.tag)) {
                        PageData<OtcListInfoBean> list = ((OtcListBean) res.value).getList();
                        // type 3 is a load-more request, otherwise a refresh
                        if (res.priority == 3) {
                            binding.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                            if (list != null && list.getData() != null) {
                                if (list.getData().size() > 0) {
                                    orderList.addAll(list.getData());
                                    page++;
                                    noMoreData = false;
                                } else {
                                    // An empty page means the end only if the rows held reach the
                                    // total: with 20 held and a total of 20 a toast shows and
                                    // noMoreData stays true; with 15 held, loading stays open.
                                    if (orderList.size() >= list.getTotal()) {
                                        showToast(getString(R.string.nomore));
                                    } else {
                                        noMoreData = false;
                                    }
                                }
                            } else {
                                noMoreData = false;
                            }
                        } else {
                            binding.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            // A refresh replaces the rows; page is reset to 1 only when rows
                            // arrive, and a refresh never marks the end of data.
                            if (orderList.size() > 0) {
                                orderList.clear();
                            }
                            // The list is checked for null here, as in the load-more
                            // branch.
                            if (list != null && list.getData() != null && list.getData().size() > 0) {
                                orderList.addAll(list.getData());
                                page = 1;
                            }
                            noMoreData = false;
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                        // The end-of-data mark is set here only when rows are shown; an empty list
                        // gets it from updateEmptyView.
                        if (binding.noDataView.root.getVisibility() == View.GONE && noMoreData) {
                            binding.refreshLayout.setNoMoreData();
                        }
                    }

                } else {
                    showToast(res.message);
                    // Failures finish the refresh or load that matches the returned type, so its
                    // spinner stops.
                    if (res.priority == 3) {
                        binding.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
                    } else {
                        binding.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    }
                    updateEmptyView();
                }
            }
        });

        String is_cw;
        if (!TextUtils.isEmpty(isCw) && "1".equals(isCw)) {
            is_cw = "1";
        } else {
            is_cw = "0";
        }
        // The first load is the same page-1, type-2 request as a pull, but with the final flag set
        // to true.
        getViewModel().getUnderLineRechargeRecords(status, is_cw, 1, 2, true);
    }

    /**
     * A null or empty list shows the no-data view and blocks further loading; otherwise the
     * no-data view is hidden.
     */
    public final void updateEmptyView() {
        if (orderList == null || orderList.size() <= 0) {
            binding.refreshLayout.setNoMoreData();
            binding.noDataView.root.setVisibility(View.VISIBLE);
        } else {
            binding.noDataView.root.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void succeed(Object bean) {
        super.succeed(bean);
        if (bean instanceof PopupItem) {
            PopupItem item = ((PopupItem) bean);
            // A PopupItem with code 54 reloads from page 1 with the current status and flag.
            if (item.code == 54) {
                String is_cw;
                if (!TextUtils.isEmpty(isCw) && "1".equals(isCw)) {
                    is_cw = "1";
                } else {
                    is_cw = "0";
                }
                getViewModel().getUnderLineRechargeRecords(status, is_cw, 1, 2, false);
            }
        }
    }
}

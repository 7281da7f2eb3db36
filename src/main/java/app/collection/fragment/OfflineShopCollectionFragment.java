/*
 * Shows a paged list of collected shops and lets the user remove entries. loadData asks the view
 * model for the next page, and the observer on collectedShopsLiveData replaces the list for page 1
 * or appends later pages; canLoad keeps at most one page request from loadData outstanding in
 * between. When the adapter reports a scroll end on a row, that row is queued in pendingDeletes
 * and a delete request is sent, and the observer on delCollectLiveData pairs each result with the
 * oldest queued row, dropping it from dataList on success. showContent switches between the list
 * pane and the empty view.
 */
package app.collection.fragment;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.pay.password2.ImageToast;
import app.base.mvvm.BaseFragment;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.adapter.ShopCollectionAdapter;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.listener.CommodityActionListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.shop.app.my.beans.Collection2Bean_data;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionOfflineViewModel;
import com.shop.app.offlineshop.business.BusinessActivity;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OfflineShopCollectionFragment extends BaseFragment<CollectionOfflineViewModel> implements
        BaseFragmentPagerAdapter.Laziable {
    public ListView listView;

    public PullToRefreshLayout refreshLayout;
    public NoDataView noDataView;

    public View contentView;

    public ShopCollectionAdapter adapter;
    /**
     * Passed to the adapter at setup; both observers change this list in place and then call
     * notifyDataSetChanged.
     */
    public List<Collection2Bean_data> dataList = new ArrayList<>();

    /**
     * Number of the last page requested; 0 means nothing is loaded, so the next loadData asks for
     * page 1.
     */
    public int pageNo = 0;
    /** Rows whose delete request is still pending, in the order the requests were sent. */
    private final List<Collection2Bean_data> pendingDeletes = new ArrayList<>();
    /**
     * Cleared by loadData and set again when a list response arrives, so gestures made while a
     * request is pending send nothing.
     */
    public boolean canLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.collectionfragment2, container, false);
    }

    /**
     * Looks up the views by id; contentView and noDataView are the two panes that showContent
     * toggles.
     */
    @Override
    public void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(ViewIds.refresh_view);
        listView = (ListView) view.findViewById(ViewIds.list_view);
        contentView = view.findViewById(ViewIds.yes);
        noDataView = (NoDataView) view.findViewById(ViewIds.no);
    }

    @Override
    public void initData() {
        observeViewModel();


        //刷新监听
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新
                pageNo = 0;
                // Resetting pageNo to 0 makes loadData request page 1, so the observer replaces
                // the list instead of appending.
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //上拉加载更多
                loadData();
            }
        });

        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {

            @Override
            public void onLeftButtonClick() {

                // The empty view's left button opens BusinessActivity; its right button does
                // nothing.
                Intent intent = new Intent(getHostActivity(), BusinessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        adapter = new ShopCollectionAdapter(getHostActivity(), dataList);
        adapter.setMode(1);
        // Only onScrollEnd acts; the start and step callbacks are left empty.
        adapter.setClickListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {

            }

            @Override
            public void onScrollEnd(int position) {
                // The id sent for deletion is taken from the row's user_id, and "1" selects this
                // collection type. The row is queued to be dropped once the delete succeeds.
                Collection2Bean_data item = dataList.get(position);
                pendingDeletes.add(item);
                getViewModel().delCollectById(item.getUser_id(), "1");
            }

            @Override
            public void onScrollStep(int position) {

            }
        });
        listView.setAdapter(adapter);

    }

    /**
     * Example: after page 2 has loaded pageNo is 2, so a load-more sends "3" with the "1" argument
     * and blocks further loads until the observer runs.
     */
    public final void loadData() {
        if (canLoad) {
            pageNo = pageNo + 1;

            getViewModel().getCollectedShopsList("" + pageNo, "1");
            canLoad = false;
        }
    }

    public void observeViewModel() {

        getViewModel().observe(getViewModel().collectedShopsLiveData, new Observer<Collection2Bean_list>() {
            @Override
            public void onChanged(Collection2Bean_list collection2Bean_list) {
                canLoad = true;

                // A null result counts as failure: pageNo steps back so the next loadData asks for
                // the same page again, e.g. a failed page 3 leaves pageNo at 2. Both indicators
                // are closed as failed since either gesture may have started the request.
                if (collection2Bean_list == null) {
                    pageNo--;

                    refreshLayout.refreshDone(PullToRefreshLayout.FAIL);
                    refreshLayout.setLoadMore(PullToRefreshLayout.FAIL);
                } else {

                    // Any non-null result closes both indicators as succeeded here, before the
                    // page-1 branch below makes its own closing call.
                    refreshLayout.refreshDone(PullToRefreshLayout.SUCCEED);
                    refreshLayout.setLoadMore(PullToRefreshLayout.SUCCEED);

                    List<Collection2Bean_data> list = collection2Bean_list.getData();

                    // Page 1 is a fresh load, so old rows are cleared and the empty view is shown
                    // when it has none.
                    if (pageNo == 1) {
                        refreshLayout.refreshDone(PullToRefreshLayout.SUCCEED);
                        dataList.clear();
                        if (list.size() > 0) {
                            showContent(true);
                        } else {
                            showContent(false);
                        }
                    } else {
                        refreshLayout.setLoadMore(PullToRefreshLayout.SUCCEED);
                    }

                    // An empty later page appends nothing and leaves the list as it was.
                    if (list.size() > 0) {
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });

        getViewModel().observe(getViewModel().delCollectLiveData, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                // A result with no queued row is ignored. Otherwise the oldest queued row is taken
                // even when the result is null, so results pair with requests in the order they
                // were sent and a failed delete leaves the list unchanged.
                if (pendingDeletes.isEmpty()) {
                    return;
                }
                Collection2Bean_data removed = pendingDeletes.remove(0);
                if (s != null) {

                    ImageToast toast = new ImageToast(getHostActivity(), "移除成功！");
                    toast.hideImage();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    // Posts a PopupItem with 10 on the RxBus after each successful removal, the
                    // same as the product list does.
                    RxBus.getInstance().post(new PopupItem(10));

                    // Removes the row queued at tap time. If the list was reloaded meanwhile, that
                    // row is no longer present and nothing is removed.
                    dataList.remove(removed);
                    adapter.notifyDataSetChanged();
                    // The empty view appears once the last row is removed.
                    if (dataList.size() > 0) {
                        showContent(true);
                    } else {
                        showContent(false);
                    }
                }

            }
        });
    }

    /**
     * Shows exactly one of the two panes: the list when true, the empty view when false.
     */
    public final void showContent(boolean isShow) {
        if (isShow) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Each resume restarts from page 1, except that loadData sends nothing while an earlier
        // list request is still pending.
        super.onResume();
        //每次进来都刷新数据
        pageNo = 0;
        loadData();
    }
}

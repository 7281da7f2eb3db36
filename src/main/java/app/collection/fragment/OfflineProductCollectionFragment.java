/*
 * Shows a paged list of collected products and lets the user remove entries. loadData asks the
 * view model for the next page, and the observer on collectedGoodsLiveData either replaces the
 * list (page 1) or appends to it; canLoad keeps at most one page request from loadData outstanding
 * between those two points. A remove tap queues the tapped row in pendingDeletes and sends a
 * delete request, and the observer on delCollectLiveData pairs each result with the oldest queued
 * row, dropping it from dataList on success. showContent switches between the list pane and the
 * empty view.
 */
package app.collection.fragment;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.pay.password2.ImageToast;
import app.base.mvvm.BaseFragment;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.adapter.ProductCollectionAdapter;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.shop.app.my.beans.Collection1Bean_data;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionOfflineViewModel;
import com.shop.app.offlineshop.business.BusinessActivity;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists collected products one page at a time with pull-to-refresh and load-more. Removing an
 * entry deletes it locally by the row remembered when the remove was tapped.
 */
public class OfflineProductCollectionFragment extends BaseFragment<CollectionOfflineViewModel> implements
        BaseFragmentPagerAdapter.Laziable {
    public ListView listView;

    public PullToRefreshLayout refreshLayout;
    public NoDataView noDataView;

    public View contentView;

    public ProductCollectionAdapter adapter;
    /**
     * Passed to the adapter at setup; both observers change this list in place and then call
     * notifyDataSetChanged.
     */
    public List<Collection1Bean_data> dataList = new ArrayList<>();

    /**
     * Number of the last page requested; 0 means nothing is loaded, so the next loadData asks for
     * page 1.
     */
    public int pageNo = 0;
    /** Rows whose delete request is still pending, in the order the requests were sent. */
    private final List<Collection1Bean_data> pendingDeletes = new ArrayList<>();
    /**
     * Cleared by loadData and set again when a list response arrives, so gestures made while a
     * request is pending send nothing.
     */
    public boolean canLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.collectionfragment1, container, false);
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

        adapter = new ProductCollectionAdapter(getHostActivity(), dataList);
        adapter.setMode(1);
        listView.setAdapter(adapter);


        adapter.setClickListener(new ProductCollectionAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(int position, String collectId) {
                // The row is captured now by position because the list can change before the
                // delete result arrives; the "0" argument matches the one the product list request
                // sends.
                pendingDeletes.add(dataList.get(position));
                getViewModel().delCollectById(collectId, "0");


                //删除此条收藏--取消收藏
            }
        });
    }

    /**
     * Example: after page 2 has loaded pageNo is 2, so a load-more sends "3" and blocks further
     * loads until the observer runs.
     */
    public final void loadData() {
        if (canLoad) {
            pageNo = pageNo + 1;
            getViewModel().getCollectedGoodsList("" + pageNo, "0");
            canLoad = false;
        }
    }


    public void observeViewModel() {

        getViewModel().observe(getViewModel().collectedGoodsLiveData, new Observer<Collection1Bean_list>() {
            @Override
            public void onChanged(Collection1Bean_list collection1Bean_list) {
                canLoad = true;

                // A null result counts as failure: pageNo steps back so the next loadData asks for
                // the same page again, e.g. a failed page 3 leaves pageNo at 2. Both indicators
                // are closed as failed since either gesture may have started the request.
                if (collection1Bean_list == null) {
                    pageNo--;

                    refreshLayout.refreshDone(PullToRefreshLayout.FAIL);
                    refreshLayout.setLoadMore(PullToRefreshLayout.FAIL);
                } else {

                    List<Collection1Bean_data> list = collection1Bean_list.getData();
                    // Page 1 is a fresh load, so old rows are cleared and the empty view is shown
                    // when it has none; later pages only close the load-more indicator.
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
                // even on failure, so results pair with requests in the order they were sent.
                if (pendingDeletes.isEmpty()) {
                    return;
                }
                Collection1Bean_data removed = pendingDeletes.remove(0);
                if (s == null) {
                    return;
                }

                ImageToast toast = new ImageToast(getHostActivity(), "移除成功！");
                toast.hideImage();
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();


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

/*
 * Shows the user's collected shops as a paged, pull-to-refresh list and removes a row when the
 * adapter reports onScrollEnd for it. Loading runs through loadNextPage, which increments page and
 * asks the shared view model for that page, guarded by canLoad; onResume and the refresh gesture
 * first reset page to 0. The observer in observeData handles every reply: "collect_list" replies
 * rebuild or extend collections, and "del_collect" replies remove the oldest row waiting in
 * pendingDeletes. showContent switches between the list and the empty view whenever the row count
 * may have reached zero.
 */
package app.collection.fragment;

import androidx.lifecycle.Observer;

import app.adapter.ShopCollectionAdapter;
import app.base.mvvm.BaseFragment;
import app.core.RxBus;
import app.pay.password2.ImageToast;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.listener.CommodityActionListener;
import app.ui.picker.PopupItem;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.shop.app.mall.ShopList;
import com.shop.app.my.beans.Collection2Bean_data;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionViewModel;

import common.app.base.model.EventData;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShopCollectionFragment extends BaseFragment<CollectionViewModel> implements BaseFragmentPagerAdapter.Laziable {

    public ListView listView;
    public PullToRefreshLayout refreshLayout;
    public NoDataView noDataView;
    public View contentView;
    /**
     * Shared with the adapter built in initData; it is changed only in place here, each time
     * followed by notifyDataSetChanged.
     */
    public List<Collection2Bean_data> collections = new ArrayList<>();
    /**
     * Last page requested; 0 means nothing requested yet.
     */
    public int page = 0;
    /**
     * Stays false after a request until a list reply, or an error reply, comes back.
     */
    public boolean canLoad = true;
    public ShopCollectionAdapter adapter;
    /**
     * Rows whose delete was sent but not yet answered, oldest first; each delete reply, success or
     * error, takes one from the front.
     */
    private final LinkedList<Collection2Bean_data> pendingDeletes = new LinkedList<>();

    @Override
    public void initView(View view) {

        refreshLayout = view.findViewById(ViewIds.refresh_view);
        listView = view.findViewById(ViewIds.list_view);
        contentView = view.findViewById(ViewIds.yes);
        noDataView = view.findViewById(ViewIds.no);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The parent container is passed only for layout parameters; the framework attaches the
        // returned view.
        return inflater.inflate(R.layout.collectionfragment2, container, false);
    }

    @Override
    public void initData() {

        observeData();
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                // Back to 0 so the next request is page 1 and its reply replaces all rows.
                page = 0;
                loadNextPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {
                // Requests the page after the current one unless a list request is still
                // unanswered.
                loadNextPage();
            }
        });
        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {

                // The empty view's left button opens the ShopList screen.
                Intent intent = new Intent(getActivity(), ShopList.class);
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        adapter = new ShopCollectionAdapter(getActivity(), collections);
        adapter.setClickListener(new CommodityActionListener() {


            @Override
            public void onScrollEnd(int listPosition) {
                // The row itself is queued, so a later List.remove(Object) finds it wherever it
                // has moved. The delete request uses the row's getUser_id value as its id and "1"
                // as the second argument.
                pendingDeletes.add(collections.get(listPosition));
                getViewModel().delCollectById(collections.get(listPosition).getUser_id(), "1");
            }

            @Override
            public void onScrollStep(int listPosition) {

            }

            @Override
            public void onScrollStart(int listPosition) {

            }
        });


        listView.setAdapter(adapter);

    }

    public final void loadNextPage() {

        if (canLoad) {
            page++;
            // page is incremented before the request, so after a reset to 0 this asks for "1".
            getViewModel().getCollectedShopsList("" + page, "1");
            canLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1.
        page = 0;
        loadNextPage();
    }

    /**
     * 订阅接口回调
     */
    public void observeData() {

        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                if (data.status == 1) {
                    if (data.data == null) {
                        // A successful reply without data takes back the increment, so the next
                        // load asks for the same page again.
                        page--;
                        canLoad = true;
                        refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                        refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                    } else {
                        // Any successful reply that has data ends both the refresh and the
                        // load-more spinners, whichever one is running.
                        refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
                        refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
                        if (data.tag.equals("collect_list")) {
                            canLoad = true;
                            List<Collection2Bean_data> list = ((Collection2Bean_list) data.data).getData();
                            // Page 1 clears the old rows and picks list or empty view from this
                            // page's size; later pages only append. For example, an empty page 1
                            // shows the empty view, while an empty page 4 leaves the current rows
                            // in place.
                            if (page == 1) {
                                refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
                                collections.clear();
                                if (list.size() > 0) {
                                    showContent(true);
                                } else {
                                    showContent(false);
                                }
                            } else {
                                refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
                            }
                            // Only nonempty pages change the rows and notify the adapter.
                            if (list.size() > 0) {
                                collections.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (data.tag.equals("del_collect")) {
                            ImageToast toast = new ImageToast(getActivity(), "移除成功！");
                            toast.hideImage();
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            // Tells RxBus subscribers a collection was removed, using
                            // PopupItem(10).
                            RxBus.getInstance().post(new PopupItem(10));
                            // Removes the row of the oldest pending delete only after the server
                            // confirms the delete.
                            Collection2Bean_data removed = pendingDeletes.poll();
                            // poll returns null when nothing is queued; then no row is removed and
                            // the list is only redrawn.
                            if (removed != null) {
                                collections.remove(removed);
                            }
                            adapter.notifyDataSetChanged();
                            // Checked again after the removal so that deleting the last shop shows
                            // the empty view.
                            if (collections.size() > 0) {
                                showContent(true);
                            } else {
                                showContent(false);
                            }
                        }
                    }
                } else {
                    // Any error reply, list or delete, sets canLoad back to true; page is left as
                    // it was.
                    canLoad = true;
                    if ("del_collect".equals(data.tag)) {
                        // A failed delete still takes its row off the queue, so each later reply
                        // is matched with the delete it answers.
                        pendingDeletes.poll();
                    }
                    ToastUtil.showDebounced(data.info);
                }
            }
        });
    }

    // 自定义方法，根据isVisible变量的值显示相应的视图
    public final void showContent(boolean isVisible) {
        // Makes exactly one of the list container and the empty view visible.
        if (isVisible) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

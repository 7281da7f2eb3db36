/*
 * Shows the user's collected goods as a paged, pull-to-refresh list and lets rows be removed.
 * onResume and the refresh gesture reset page to 0 and call loadNextPage, which moves to the next
 * page and asks the shared view model for it. The observer set up in observeData handles every
 * reply from that view model and tells list replies from delete replies by their tag. Page 1
 * replaces the rows and later pages append to them, and showContent switches between the list and
 * the empty view. canLoad holds back a second list request, and pendingDeletes pairs each delete
 * reply with the row it removes.
 */
package app.collection.fragment;

import androidx.lifecycle.Observer;

import app.adapter.ProductCollectionAdapter;
import app.base.mvvm.BaseFragment;
import app.core.RxBus;
import app.pay.password2.ImageToast;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.ui.picker.PopupItem;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.shop.app.mall.CommodityList;
import com.shop.app.my.beans.Collection1Bean_data;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.fragment.viewmodel.CollectionViewModel;

import common.app.base.model.EventData;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionFragment extends BaseFragment<CollectionViewModel> implements BaseFragmentPagerAdapter.Laziable {
    public ListView listView;
    public PullToRefreshLayout refreshLayout;
    public NoDataView noDataView;
    public View contentView;
    /**
     * Backing list handed to the adapter in initData; the code here only clears, appends to and
     * removes from it in place, so the adapter sees each change after notifyDataSetChanged.
     */
    public List<Collection1Bean_data> collections = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means none yet, so the next loadNextPage asks for page
     * 1.
     */
    public int page = 0;
    /**
     * Blocks a second request until the current list reply arrives; any list reply, or an error
     * reply, sets it back to true.
     */
    public boolean canLoad = true;
    public ProductCollectionAdapter adapter;
    /**
     * Rows waiting for a "del_collect" reply, in the order their deletes were sent.
     */
    private final List<Collection1Bean_data> pendingDeletes = new ArrayList<>();

    @Override
    public void initView(View view) {
        // ViewIds.yes is the container holding the list and ViewIds.no the empty view; showContent
        // toggles these two.
        refreshLayout = view.findViewById(ViewIds.refresh_view);
        listView = view.findViewById(ViewIds.list_view);
        contentView = view.findViewById(ViewIds.yes);
        noDataView = view.findViewById(ViewIds.no);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        return inflater.inflate(R.layout.collectionfragment1, container, false);
    }

    @Override
    public void initData() {

        // Subscribes to replies first, before wiring the listeners that send requests.
        observeData();

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                // Resetting to 0 makes loadNextPage ask for page 1, whose reply clears the old
                // rows before adding the new ones.
                page = 0;
                loadNextPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {
                // Asks for page + 1; nothing is sent while an earlier list request is still
                // unanswered.
                loadNextPage();
            }
        });
        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {

                // The empty view's left button opens the CommodityList screen.
                Intent intent = new Intent(getActivity(), CommodityList.class);
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // The adapter reads rows straight from collections, so every change below is followed by
        // notifyDataSetChanged.
        adapter = new ProductCollectionAdapter(getActivity(), collections);
        listView.setAdapter(adapter);
        adapter.setClickListener(new ProductCollectionAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(int listPosition, String id) {
                // The row object is queued rather than its position, so List.remove(Object) still
                // finds it later even if earlier rows have shifted in the meantime.
                pendingDeletes.add(collections.get(listPosition));
                // The row is removed only when the "del_collect" reply arrives, taking the
                // oldest pending row.
                getViewModel().delCollectById(id, "0");
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is rebuilt each time the fragment comes
        // back into view.
        page = 0;
        loadNextPage();
    }

    /**
     * Increments page before the call, so after a reset to 0 it requests "1". The "0" argument is
     * the same value delete requests here pass, while the shop fragment passes "1" to both calls.
     */
    public final void loadNextPage() {
        if (canLoad) {
            page++;
            getViewModel().getCollectedGoodsList("" + page, "0");
            canLoad = false;
        }
    }

    /**
     * 订阅接口回调
     */
    public void observeData() {
        // The observer is bound to this fragment's lifecycle. A status of 1 is a successful reply;
        // any other status is an error, whose data.info is shown to the user.
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                if (data.status == 1) {
                    if (data.data == null) {
                        // A successful reply with no data undoes the increment so the next load
                        // asks for the same page again.
                        page--;
                        canLoad = true;
                        // Both spinners are finished because this reply doesn't say whether a
                        // refresh or a load-more sent the request.
                        refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                        refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                    } else {
                        if (data.tag.equals("collect_list")) {
                            canLoad = true;
                            List<Collection1Bean_data> list = ((Collection1Bean_list) data.data).getData();
                            // page == 1 marks a fresh load, so the old rows are dropped and this
                            // first page alone decides between list and empty view. For example, a
                            // refresh returning 0 items shows the empty view, while a page-3 reply
                            // with 0 items only ends load-more and leaves the list as it was.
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
                            // Only a nonempty page is appended and passed on to the adapter.
                            if (list.size() > 0) {
                                collections.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (data.tag.equals("del_collect")) {
                            ImageToast toast = new ImageToast(getActivity(), "移除成功！");
                            toast.hideImage();
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            // Announces the removal on the app-wide RxBus with PopupItem(10) for
                            // any subscribers.
                            RxBus.getInstance().post(new PopupItem(10));
                            if (!pendingDeletes.isEmpty()) {
                                // With an empty queue no row is removed and the list is only
                                // redrawn.
                                collections.remove(pendingDeletes.remove(0));
                            }
                            adapter.notifyDataSetChanged();
                            // Checked again so that removing the last row switches to the empty
                            // view.
                            if (collections.size() > 0) {
                                showContent(true);
                            } else {
                                showContent(false);
                            }
                        }
                    }
                } else {
                    // An error reply of any tag sets canLoad back to true so the user can try
                    // again; page is left unchanged.
                    canLoad = true;
                    // A failed delete drops the oldest queued row without touching the list, so
                    // the next delete reply is still paired with the right row.
                    if ("del_collect".equals(data.tag) && !pendingDeletes.isEmpty()) {
                        pendingDeletes.remove(0);
                    }
                    ToastUtil.showDebounced(data.info);
                }
            }
        });
    }

    // 自定义方法，根据isVisible变量的值显示相应的视图
    public final void showContent(boolean isVisible) {
        // After each call exactly one of the content container and the empty view is visible.
        if (isVisible) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

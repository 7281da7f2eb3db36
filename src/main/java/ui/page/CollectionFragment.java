/*
 * Shows the user's collected products in a paged pull-to-refresh list, where a tap opens the
 * product details screen and a long press removes an entry after confirmation. initData finds the
 * views, and bindListeners attaches the adapter and listeners and then calls autoRefresh. Requests
 * go through the view model's repository, and results come back to onResponseData by tag. List
 * pages are cleared or appended based on pageNo, and deletes remove the row saved in
 * deletePosition. The collections list is shared with CollectionAdapter, so the adapter must be
 * notified after the list changes.
 */
package ui.page;

import app.base.mvvm2.MvvmFragment;
import app.dialog.MessageDialog;
import app.pay.password2.ImageToast;
import com.calberel.app.R;
import app.res.ids.ViewIds;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.tbkbasemall.model.Collection1Bean_data;
import com.shop.app.taobaoke.tbkbasemall.model.Collection1Beantbk;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.ActivityRouter;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends MvvmFragment<MainViewModle> implements BaseFragmentPagerAdapter.Laziable
{private PullToRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Passed by reference to CollectionAdapter, so it is mutated in place rather than replaced.
     */
    private List<Collection1Bean_data> collections = new ArrayList<>();
    private CollectionAdapter adapter;
    /**
     * Last page requested: 0 before any request, 1 after a refresh, then increased by each
     * load-more.
     */
    int pageNo = 0;
    private View dataView;
    private NoDataView noDataView;
    /**
     * Row index confirmed in the removal dialog, kept until the delete response arrives and
     * removes it.
     */
    int deletePosition;
    @Override public int getLayoutId(Bundle state)
    {
        return R.layout.collectionfragment1_tbk;
    }

    /**
     * initViews must run first, because bindListeners uses the views it finds.
     */
    @Override public void initData(Bundle savedInstanceState)
    {initViews(boundView);
        bindListeners();
    }

    @Override public void onResponseData(String responseTag, Object body)
    {
        if(responseTag.equals("TBK_GET_TBK_COLECT_LIST")){
            final Collection1Beantbk collectionResponse = (Collection1Beantbk) body;
            List<Collection1Bean_data> pageItems = collectionResponse.getData();
            // pageNo 1 means a refresh, so the old rows are dropped and the empty view is chosen
            // from this page alone; later pages only close the load-more indicator.
            if(pageNo == 1){
                refreshLayout.finishRefresh(0);
                collections.clear();
                if(pageItems.size()>0){

                    updateEmptyView(true);
                }else{
                    updateEmptyView(false);
                }
            }else{
                refreshLayout.finishLoadMore(0);
            }
            // An empty page adds nothing and triggers no adapter refresh.
            if(pageItems.size()>0){
                collections.addAll(pageItems);
                adapter.notifyDataSetChanged();
            }
        }else if(responseTag.equals("TBK_DEL_TBK_COLECT")){
            final ImageToast toast = new ImageToast(getHostContext(), "移除成功！");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Uses the saved position, not the id, so the row removed is whichever index was
            // confirmed most recently.
            collections.remove(deletePosition);
            adapter.notifyDataSetChanged();

            if(collections.size()>0){
                updateEmptyView(true);
            }else{
                updateEmptyView(false);
            }
        }
    }

    @Override public boolean handleError(String method, String error)
    {
        // error holds the tag; a failed list page is rolled back so the next load asks for it again.
        if ("TBK_GET_TBK_COLECT_LIST".equals(error)) {
            // For example, a failed load-more for page 3 drops pageNo back to 2, so the next
            // onLoadMore requests page 3 again.
            pageNo--;
        }
        return false;
    }
    private void requestCollectPage(){
        // Each call raises pageNo; handleError rolls it back when the request fails.
        pageNo++;
        String[] keys = new String[]{"page"};
        String[] values = new String[]{pageNo+""};
        // keys and values are parallel arrays, here one pair mapping page to the new pageNo.
        getViewModel().getRepository().getTbkCollectList(keys,values);
    }
    /**
     * true shows the data area and hides the empty-state view; false does the opposite.
     */
    private void updateEmptyView(boolean has){
        if(has){
            dataView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }else{
            dataView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件
     *
     */
    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(ViewIds.refresh_view);
        listView = (ListView) rootView.findViewById(ViewIds.list_view);
        dataView = rootView.findViewById(ViewIds.yes);
        noDataView = (NoDataView) rootView.findViewById(ViewIds.no);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes the next request ask for page 1, which onResponseData
                // treats as a fresh list.
                pageNo = 0;
                requestCollectPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestCollectPage();
            }
        });

        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                // The empty-state left button opens the category screen, resolved by class name
                // through ActivityRouter.
                Intent intent = ActivityRouter.getIntent(getHostContext(),
                        "com.shop.app.mall.Category");
                startActivity(intent);
            }
        });

        adapter = new CollectionAdapter(getHostContext(),collections);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
                MessageDialog messageDialog = new MessageDialog(getHostContext(),"确定移除此收藏？");
                messageDialog.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onYes() {
                        messageDialog.dismiss();
                        // Saved before the request so onResponseData knows which row to drop when
                        // the delete succeeds.
                        deletePosition = position;
                        String[] keys = new String[]{"id"};
                        // The server delete is keyed by the entry's id, read from the list at the
                        // pressed position.
                        String[] values = new String[]{collections.get(position).getId()};
                        showLoading();
                        getViewModel().getRepository().delTbkCollect(keys,values);
                    }

                    @Override
                    public void onNo() {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                // consume the long press so the item click does not also open the details page
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getHostContext(), TBKProductDetails.class);
                intent.putExtra("num_iid", collections.get(position).getNum_iid());
                intent.putExtra("coupon_click_url", collections.get(position).getCoupon_click_url());
                intent.putExtra("coupon_final_price", collections.get(position).getCoupon_final_price());
                intent.putExtra("coupon", collections.get(position).getCoupon());
                intent.putExtra("profit", collections.get(position).getProfit());
                // volume, category and text4 are sent as empty strings; the text fields get values
                // prefixed with "" so numbers become text.
                intent.putExtra("volume","");
                intent.putExtra("category","");
                intent.putExtra("text1",""+collections.get(position).getTitle());
                intent.putExtra("text2",""+collections.get(position).getCoupon_final_price());
                intent.putExtra("text3",""+collections.get(position).getZk_final_price());
                intent.putExtra("text4","");
                intent.putExtra("text5",""+collections.get(position).getCoupon());
                intent.putExtra("text6",""+collections.get(position).getProfit());
                intent.putExtra("text7",""+collections.get(position).getCoupon());
                intent.putExtra("pict_url", collections.get(position).getPict_url());
                startActivity(intent);
            }
        });

        // Called last, once the adapter and listeners are attached.
        refreshLayout.autoRefresh();
    }
}

/*
 * Shows a merchant's product list page by page, with pull-to-refresh and load-more, and runs batch
 * actions on the products the user has selected. Every server call goes through one OkHttps
 * instance with a task id, and OnMessageResponse dispatches on that id. Id 1 fills the list, while
 * 2 (delete), 3 (take off shelf) and 4 (move to category) reload from the first page when they
 * succeed. The products list is shared by the adapter, the selection helpers and the batch
 * actions, which all read each item's select flag. The host must call setSelectViews before the
 * first list response, because that response writes the pending count.
 */
package app.merchant.commodity.management;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.CommodityManagementAdapter;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.dialog.MessageDialog;
import app.listener.CommodityActionListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentBean;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityManagementFragment extends Fragment implements BaseFragmentPagerAdapter.Laziable, BusinessResponse {
    public OkHttps http;
    public CommodityManagementAdapter adapter;
    /**
     * Number of the last page requested. requestPage increments it before sending, so 0 means
     * nothing has been requested yet and the first request asks for page 1.
     */
    public int page=0;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    /**
     * Backing list handed to the adapter. It is changed in place and never replaced, so the
     * adapter always sees the same instance.
     */
    public List<CommodityManagementFragmentDataBean> products=new ArrayList<>();
    public View dataView;
    public NoDataView noDataView;
    /**
     * Supplied by the host through setSelectViews rather than found in this fragment's layout.
     */
    public CheckBox selectAllBox;
    public TextView pendingText;

    /**
     * Handles every response from http, keyed by the task id passed to httppost; a null body means
     * the request failed.
     */
    @Override
    public void OnMessageResponse(int taskId, String data) {
        switch (taskId){
            case 1:
                // On failure the page counter is rolled back, so the next load-more asks for the
                // same page again; a failed page 3 leaves page at 2. Both refresh and load-more
                // are finished as failed, since which one started the request isn't tracked.
                if(data==null){
                    page--;
                    refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
                    refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
                    return;
                }
                CommodityManagementFragmentBean bean=http.getGson().fromJson(data,new TypeToken<CommodityManagementFragmentBean>(){}.getType());
                pendingText.setText(getString(R.string.daishenhe)+"("+bean.getTotal()+")");
                // Page 1 comes from a refresh or reload, so the old items are dropped and the
                // empty view is chosen from this response alone. Later pages only append and never
                // switch views.
                if(page==1){
                    products.clear();
                    if(bean.getData().size()>0){
                        showData(true);
                    }else {
                        showData(false);
                    }
                    refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
                }else {
                    refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
                }
                products.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // A successful action is answered by reloading from page 1, so the list shows the
                // server's current state.
                if(data!=null){
                    reloadFirstPage();
                }
                break;
            case 3:
                if(data!=null){
                    // Before reloading, this case also posts a PopupItem event on the RxBus.
                    RxBus.getInstance().post(new PopupItem(14));
                    reloadFirstPage();
                }
                break;
            case 4:
                if(data!=null){
                    reloadFirstPage();
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.mommoditymanagementfragment1,container,false);
        bindViews(view);
        initData();
        return view;
    }

    public final void bindViews(View view) {
        refreshLayout=(PullToRefreshLayout)view.findViewById(R.id.refresh_view);
        listView=(ListView)view.findViewById(R.id.list_view);
        dataView=view.findViewById(R.id.yes);
        noDataView=(NoDataView)view.findViewById(R.id.no);
    }

    /**
     * Wires the listeners, creates the adapter over products and the HTTP client, then requests
     * the first page. It must run after bindViews, because it uses the bound views.
     */
    public final void initData() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestPage();
            }
        });
        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                Intent intent= ActivityRouter.getIntent(getActivity(),"com.shop.app.mall.Category");
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        adapter=new CommodityManagementAdapter(getActivity(),products);
        adapter.setActionListener(new CommodityActionListener() {
            @Override
            public void onScrollStep(int postion) {
                // Keeps the select-all box in step with the rows: it is checked only when every
                // product is selected. An empty list leaves the flag true, so the box ends up
                // checked.
                int size=products.size();
                boolean canSelectall=true;
                for (int i=0;i<size;i++){
                    if(products.get(i).isSelect()==false){
                        canSelectall=false;
                        break;
                    }
                }
                selectAllBox.setChecked(canSelectall);
            }

            @Override
            public void onScrollEnd(int position) {
                // Deleting a single row always goes through the confirmation dialog first.
                confirmDelete(products.get(position).getProduct_id());
            }

            @Override
            public void onScrollStart(int position) {
                // Request code 1 makes onActivityResult reload the list when this screen returns
                // RESULT_OK.
                Intent intent=new Intent(getActivity(), Releases.class);
                intent.putExtra("data",(Serializable) products.get(position));
                startActivityForResult(intent,1);
            }
        });
        listView.setAdapter(adapter);
        http=new OkHttps(getActivity());
        http.addResponseListener(this);
        // Starts with the list visible; the first page response decides whether to switch to the
        // empty view.
        showData(true);
        requestPage();
    }
    public final void showData(boolean isYes){
        if(isYes == true){
            dataView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }else{
            dataView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
    public final void requestPage() {
        page++;
        // Posts the page number with a fixed status of "0". The reply comes back to
        // OnMessageResponse under task id 1.
        http.httppost(ApiUrls.productListUrl,http.getCanshuPaixu(new String[]{"page","status"},new String[]{page+"","0"}),true,1);
    }
    public void reloadFirstPage(){
        // Resetting to 0 makes requestPage send page 1, which OnMessageResponse treats as a fresh
        // list.
        page=0;
        requestPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==1){
                reloadFirstPage();
            }
        }
    }
    public void setSelectViews(CheckBox selectAllBox,TextView pendingText){
        this.selectAllBox=selectAllBox;
        this.pendingText=pendingText;
    }

    /**
     * Sets the flag on every loaded product and redraws; selectAllBox is not touched here.
     */
    public void selectAll(boolean isSelect){
        int size=products.size();
        for (int i=0;i<size;i++){
            products.get(i).setSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Joins the selected ids with commas and trims the trailing one, so "5,7," becomes "5,7". The
     * result goes out as the single id parameter of deleteProducts (task 2).
     */
    public void deleteSelected(){
        int size=products.size();
        String ids="";
        for (int i=0;i<size;i++){
            if(products.get(i).isSelect()){
                ids+=products.get(i).getProduct_id()+",";
            }
        }
        if(ids.length()>0){
            deleteProducts(ids.substring(0,ids.length()-1));
        }else {
            Toast.makeText(getActivity(),getString(R.string.choose_delete),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds the id string the same way as deleteSelected and sends it under task id 4 with the
     * target category.
     */
    public void moveToCategory(String catId){
        int size=products.size();
        String ids="";
        for (int i=0;i<size;i++){
            if(products.get(i).isSelect()){
                ids+=products.get(i).getProduct_id()+",";
            }
        }
        if(ids.length()>0){
            http.httppost(ApiUrls.productUpdateCategoryUrl,http.getCanshuPaixu(new String[]{"id_str","scategory_id"},new String[]{ids.substring(0,ids.length()-1),catId}),true,4);
        }else {
            Toast.makeText(getActivity(),getString(R.string.choose_fenlei),Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * is_show 0:下架
     */
    public void takeOffShelf(){
        // Uses the same comma-joined id string. A success on task 3 also triggers the RxBus post
        // in OnMessageResponse.
        int size=products.size();
        String ids="";
        for (int i=0;i<size;i++){
            if(products.get(i).isSelect()){
                ids+=products.get(i).getProduct_id()+",";
            }
        }
        if(ids.length()>0){
            http.httppost(ApiUrls.productOnOffUrl,http.getCanshuPaixu(new String[]{"id_str","is_show"},new String[]{ids.substring(0,ids.length()-1),"0"}),true,3);
        }else {
            Toast.makeText(getActivity(),getString(R.string.choose_xia),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the dialog first and attaches the listener afterwards. Only onYes sends the delete;
     * both buttons dismiss the dialog.
     */
    public final void confirmDelete(final String productId){
        final MessageDialog dialog=new MessageDialog(getActivity(),getString(R.string.sure_deleteproduct));
        dialog.show();
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                deleteProducts(productId);
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
    }
    /**
     * Accepts either one id or a comma-joined list from deleteSelected; the reply arrives under
     * task id 2.
     */
    public final void deleteProducts(String productId){
        http.httppost(ApiUrls.productDeleteUrl,http.getCanshuPaixu(new String[]{"id"},new String[]{productId}),true,2);
    }
}

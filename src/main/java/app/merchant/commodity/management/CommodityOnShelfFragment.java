/*
 * Shows a paged, pull-to-refresh list of merchant products fetched with is_show=0, and lets the
 * user edit, select, delete, recategorise or put products on shelf. onCreateView binds the views,
 * and setListeners creates the adapter and the OkHttps client, then requests page 1. Each httppost
 * carries an integer tag that OnMessageResponse branches on. Tag 1 fills items, while tags 2, 3
 * and 4 reload from page 1 after a non-null reply. setSelectAllViews must be called before replies
 * or selection changes arrive, because both write to the bound views.
 */
package app.merchant.commodity.management;

import app.core.RxBus;

import com.google.gson.reflect.TypeToken;
import app.merchants.adapter.CommodityManagementAdapter2;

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

import app.dialog.MessageDialog;
import app.merchants.supply.api.ApiUrls;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.listener.CommodityActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityOnShelfFragment extends Fragment implements BaseFragmentPagerAdapter.Laziable, BusinessResponse {

    /**
     * The last page requested, starting at 0 so the first loadPage asks for page 1. It is reset by
     * refreshData and decremented on a failed list reply.
     */
    private int page = 0;
    private OkHttps http;

    /**
     * Filled in place from list replies and indexed by the adapter callbacks and the selection
     * actions.
     */
    private List<CommodityManagementFragmentDataBean> items = new ArrayList<>();
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    private View contentView;
    private NoDataView noDataView;
    private CommodityManagementAdapter2 adapter;
    private CheckBox selectAllBox;
    private TextView totalText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.mommoditymanagementfragment1, container, false);
        bindViews(view);
        setListeners();
        return view;
    }

    private void bindViews(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(ResourceIds.refresh_view);
        listView = (ListView) view.findViewById(ResourceIds.list_view);
        contentView = view.findViewById(ResourceIds.yes);
        noDataView = (NoDataView) view.findViewById(ResourceIds.no);
    }

    /**
     * Needs the views found by bindViews, and it also starts the first load.
     */
    private void setListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more simply asks for the next page number.
                loadPage();
            }
        });

        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                Intent intent = ActivityRouter.getIntent(getActivity(), "com.shop.app.mall.Category");
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        adapter = new CommodityManagementAdapter2(getActivity(), this.items);

        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int index) {
                //跳转到编辑界面
                Intent intent = new Intent(getActivity(), Releases.class);
                intent.putExtra("data", (Serializable) items.get(index));
                // The edit screen is opened with request code 1 and the row's bean in the "data"
                // extra.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onScrollStep(int index) {
                //判断是否还有未选中的checkbox
                int size = items.size();
                // The box is checked only when no item is unselected, and an empty list counts as
                // all checked.
                boolean allChecked = true;
                for (int i = 0; i < size; i++) {
                    CommodityManagementFragmentDataBean bean = items.get(i);
                    if (!bean.isSelect()) {
                        //还有未选中的checkbox
                        allChecked = false;
                        break;
                    }
                }

                selectAllBox.setChecked(allChecked);
            }

            @Override
            public void onScrollEnd(int index) {
                //确认后删除该商品
                CommodityManagementFragmentDataBean data = items.get(index);
                // A swiped row is deleted only after confirmation.
                confirmDelete(data.getProduct_id());
            }
        });

        listView.setAdapter(adapter);

        http = new OkHttps(getActivity());
        http.addResponseListener(this);

        //先显示数据视图，没有数据时再显示空布局
        setContentVisible(true);
        // The list area shows first; the page-1 reply swaps in the empty view when no data comes
        // back.
        loadPage();
    }

    public void setSelectAllViews(CheckBox box, TextView text) {
        selectAllBox = box;
        totalText = text;
    }

    private void setContentVisible(boolean visible) {
        if (visible) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public void setEditMode(boolean mode) {
        // The adapter receives the opposite of mode.
        adapter.setEditMode(!mode);
    }

    /**
     * Changes flags in memory and redraws the list, without any request.
     */
    public void setAllSelected(boolean allSelect) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommodityManagementFragmentDataBean bean = items.get(i);
            bean.setSelect(allSelect);
        }

        adapter.notifyDataSetChanged();
    }

    private void loadPage() {
        // The increment happens before sending, which is why a failed reply decrements page.
        page++;

        String[] key = {"page", "is_show"};
        // This list filters on is_show=0 only and sends no status key.
        String[] value = {page + "", "0"};

        http.httppost(ApiUrls.productListUrl, http.getCanshuPaixu(key, value), true, 1);
    }

    public void changeCategory(String category_id) {
        // With items 7 and 9 selected this builds "7,9," and trims it to "7,9". An empty selection
        // shows a toast and sends nothing.
        String productIds = "";

        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommodityManagementFragmentDataBean data = items.get(i);
            if (data.isSelect()) {
                productIds = productIds + data.getProduct_id() + ",";
            }
        }

        if (productIds.length() > 0) {
            productIds = productIds.substring(0, productIds.length() - 1);

            String[] key = {"id_str", "scategory_id"};
            String[] value = {productIds, category_id};

            //更改分类
            http.httppost(ApiUrls.productUpdateCategoryUrl, http.getCanshuPaixu(key, value), true, 4);
        } else {
            String chooseCategory = getString(ResourceIds2.choose_fenlei);
            Toast.makeText(getActivity(), chooseCategory, Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshData() {
        page = 0;
        loadPage();
    }

    /**
     * Sends the comma-joined selected ids with is_show=1 under tag 3, or shows a toast when
     * nothing is selected.
     */
    public void putOnShelf() {
        String productIds = "";

        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommodityManagementFragmentDataBean data = items.get(i);
            if (data.isSelect()) {
                productIds = productIds + data.getProduct_id() + ",";
            }
        }

        if (productIds.length() > 0) {
            productIds = productIds.substring(0, productIds.length() - 1);

            String[] key = {"id_str", "is_show"};
            String[] value = {productIds, "1"};

            //上架
            http.httppost(ApiUrls.productOnOffUrl, http.getCanshuPaixu(key, value), true, 3);
        } else {
            String chooseShang = getString(ResourceIds2.choose_shang);
            Toast.makeText(getActivity(), chooseShang, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the whole selection at once, with no confirmation dialog.
     */
    public void deleteSelected() {
        String productIds = "";

        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommodityManagementFragmentDataBean data = items.get(i);
            if (data.isSelect()) {
                productIds = productIds + data.getProduct_id() + ",";
            }
        }

        if (productIds.length() > 0) {
            productIds = productIds.substring(0, productIds.length() - 1);

            deleteProducts(productIds);
        } else {
            String chooseDel = getString(ResourceIds2.choose_delete);
            Toast.makeText(getActivity(), chooseDel, Toast.LENGTH_SHORT).show();
        }
    }

    private void confirmDelete(String ids) {
        MessageDialog dialog = new MessageDialog(getActivity(), getString(ResourceIds2.sure_deleteproduct));
        dialog.show();
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                // ids is the single product id passed from onScrollEnd.
                deleteProducts(ids);
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
    }

    private void deleteProducts(String ids) {
        // Every delete uses the key "id" with tag 2, whether it carries one id or a comma-joined
        // list.
        String[] key = {"id"};
        String[] value = {ids};

        //删除
        http.httppost(ApiUrls.productDeleteUrl, http.getCanshuPaixu(key, value), true, 2);
    }

    @Override
    public void OnMessageResponse(int what, String s) {
        switch (what) {
            case 1: { //加载商品列表
                // On failure, page is stepped back so the same page is asked for again, and both
                // the refresh and the load-more indicators are closed.
                if (s == null) {
                    page--;
                    refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
                    return;
                }

                CommodityManagementFragmentBean bean = http.getGson().fromJson(s, new TypeToken<CommodityManagementFragmentBean>() {
                }.getType());

                //总数
                String downText = getString(ResourceIds2.app_string_1150);
                // Unlike the page-1-only branch below, the total text is updated by every list
                // reply, including load-more pages.
                totalText.setText(downText + "(" + bean.getTotal() + ")");

                //显示数据
                if (page == 1) {
                    this.items.clear();
                    if (bean.getData().size() > 0) {
                        setContentVisible(true);
                    } else {
                        setContentVisible(false);
                    }
                    refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                }

                // Appends for both page 1 and later pages, after the clear on page 1.
                this.items.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            break;

            case 2: { //删除
                if (s != null) {
                    // A successful delete reloads from page 1.
                    refreshData();
                }
            }
            break;

            case 3: { //上架
                if (s != null) {
                    //发送事件 14
                    RxBus.getInstance().post(new PopupItem(14));

                    //刷新待上架列表
                    refreshData();
                }
            }
            break;

            case 4: { //更改分类
                if (s != null) {
                    // A successful category change reloads from page 1.
                    refreshData();
                }
            }
            break;
        }
    }
}

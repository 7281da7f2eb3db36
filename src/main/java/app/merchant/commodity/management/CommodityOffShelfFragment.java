/*
 * Shows a paged, pull-to-refresh list of merchant products fetched with is_show=1 and status=1,
 * and lets the user edit, select, delete, recategorise or take products off shelf. onCreateView
 * binds the views, and setListeners then wires the adapter, creates the OkHttps client and
 * requests page 1. Every request goes through http.httppost with an integer tag, and
 * OnMessageResponse branches on that tag. Tag 1 fills items, while tags 2, 3 and 4 reload from
 * page 1 after a non-null reply. The host must call setSelectAllViews before list replies or
 * selection changes arrive, because those paths write to the check box and the total text.
 */
package app.merchant.commodity.management;

import app.core.RxBus;

import com.google.gson.reflect.TypeToken;
import app.merchants.adapter.CommodityManagementAdapter;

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

public class CommodityOffShelfFragment extends Fragment implements BaseFragmentPagerAdapter.Laziable, BusinessResponse {

    /**
     * Number of the last page requested, where 0 means none yet, so the increment in loadPage
     * makes the first request page 1. refreshData resets it to 0, and a failed list reply steps it
     * back by one.
     */
    private int page = 0;
    private OkHttps http;

    /**
     * Filled in place by OnMessageResponse and read by index in the adapter callbacks. The
     * selection actions scan each item's select flag here.
     */
    private List<CommodityManagementFragmentDataBean> items = new ArrayList<>();
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    private View contentView;
    private NoDataView noDataView;
    private CommodityManagementAdapter adapter;
    /**
     * Set only through setSelectAllViews and null until the host calls it.
     */
    private CheckBox selectAllBox;
    private TextView totalText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.mommoditymanagementfragment1, container, false);
        bindViews(view);
        setListeners();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request code 1, which is the edit screen opened from
        // onScrollStart, reloads the list from page 1. Other results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1: {
                        refreshData();
                    }
                    break;
                }
                break;
        }
    }

    private void bindViews(View view) {
        // contentView and noDataView are the two alternatives that setContentVisible switches
        // between.
        refreshLayout = (PullToRefreshLayout) view.findViewById(ResourceIds.refresh_view);
        listView = (ListView) view.findViewById(ResourceIds.list_view);
        contentView = view.findViewById(ResourceIds.yes);
        noDataView = (NoDataView) view.findViewById(ResourceIds.no);
    }

    private void setListeners() {
        // Besides listeners, this builds the adapter and the HTTP client and fires the first load.
        // It uses every view found by bindViews, so it must run after it.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts from page 1, while a pull-up asks for page + 1.
                refreshData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadPage();
            }
        });

        noDataView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                // The empty view's left button opens the category screen, resolved by class name
                // through ActivityRouter.
                Intent intent = ActivityRouter.getIntent(getActivity(), "com.shop.app.mall.Category");
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        adapter = new CommodityManagementAdapter(getActivity(), this.items);

        adapter.setActionListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int index) {
                //跳转到编辑界面
                Intent intent = new Intent(getActivity(), Releases.class);
                intent.putExtra("data", (Serializable) items.get(index));
                // Request code 1 is the value onActivityResult checks before reloading after an
                // edit.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onScrollStep(int index) {
                //判断是否还有未选中的checkbox
                int size = items.size();
                // The select-all box ends up checked only when no item is unselected. An empty
                // list leaves allChecked true, so the box is checked.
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
                // A single swiped row is deleted only after the confirmation dialog, unlike
                // deleteSelected, which sends at once.
                confirmDelete(data.getProduct_id());
            }
        });

        listView.setAdapter(adapter);

        http = new OkHttps(getActivity());
        http.addResponseListener(this);

        //先显示数据视图，没有数据时再显示空布局
        setContentVisible(true);
        // The list area is shown before any reply; the page-1 reply switches to the empty view if
        // it carries no data.
        loadPage();
    }

    /**
     * 绑定全选控件
     *
     * @param box  全选框
     * @param text 显示商品总数的文本
     */
    public void setSelectAllViews(CheckBox box, TextView text) {
        selectAllBox = box;
        totalText = text;
    }

    /**
     * 设置数据视图和空布局视图的显示或隐藏
     *
     * @param visible true:显示，false隐藏
     */
    private void setContentVisible(boolean visible) {
        if (visible) {
            contentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置是否是编辑状态
     *
     * @param mode true：编辑，false：一般状态
     */
    public void setEditMode(boolean mode) {
        // The flag is inverted on the way to the adapter, so setEditMode(true) calls
        // setSelectMode(false).
        adapter.setSelectMode(!mode);
    }

    /**
     * 设置是否全选
     *
     * @param allSelect true：全选，false：全部不选
     */
    public void setAllSelected(boolean allSelect) {
        // This only changes the flags in memory. Nothing is sent until an action method reads
        // them.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommodityManagementFragmentDataBean bean = items.get(i);
            bean.setSelect(allSelect);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 加载下一页数据
     */
    private void loadPage() {
        // page is incremented before the request, so the failure branch for tag 1 must undo it.
        page++;

        String[] key = {"page", "is_show", "status"};
        String[] value = {page + "", "1", "1"};

        // Tag 1 selects the list branch of OnMessageResponse.
        http.httppost(ApiUrls.productListUrl, http.getCanshuPaixu(key, value), true, 1);
    }

    /**
     * 更改商品分类
     */
    public void changeCategory(String category_id) {
        // Collects selected ids with commas: if items 12 and 15 are selected the loop yields
        // "12,15," and the substring drops the last comma, giving "12,15". With no selection the
        // string stays empty and a toast is shown instead of a request.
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

    /**
     * 刷新数据
     */
    public void refreshData() {
        page = 0;
        loadPage();
    }

    /**
     * 商品下架
     */
    public void takeOffShelf() {
        // Uses the same id collection as changeCategory, then sends is_show=0 with tag 3.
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
            String[] value = {productIds, "0"};

            //下架
            http.httppost(ApiUrls.productOnOffUrl, http.getCanshuPaixu(key, value), true, 3);
        } else {
            String chooseXia = getString(ResourceIds2.choose_xia);
            Toast.makeText(getActivity(), chooseXia, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除选中项
     */
    public void deleteSelected() {
        // The selection goes straight to deleteProducts with no confirmation dialog.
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

    /**
     * 确认删除
     *
     * @param ids 被删除商品的id
     */
    private void confirmDelete(String ids) {
        MessageDialog dialog = new MessageDialog(getActivity(), getString(ResourceIds2.sure_deleteproduct));
        dialog.show();
        // onYes sends the delete and then dismisses; onNo only dismisses, so nothing is sent.
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                deleteProducts(ids);
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除商品
     *
     * @param ids 被删除商品的id, 以“,”分隔
     */
    private void deleteProducts(String ids) {
        // One id or several comma-joined ids from deleteSelected all go under the single key "id",
        // with tag 2.
        String[] key = {"id"};
        String[] value = {ids};

        //删除
        http.httppost(ApiUrls.productDeleteUrl, http.getCanshuPaixu(key, value), true, 2);
    }

    @Override
    public void OnMessageResponse(int what, String s) {
        switch (what) {
            case 1: { //加载商品列表
                // A null body counts as failure. page steps back so the next pull asks for the
                // same page again: if page 3 fails, page returns to 2 and the next load-more
                // requests 3. Both indicators are closed because the code does not track which
                // gesture started the request.
                if (s == null) {
                    page--;
                    refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
                    return;
                }

                CommodityManagementFragmentBean bean = http.getGson().fromJson(s, new TypeToken<CommodityManagementFragmentBean>() {
                }.getType());

                //显示数据
                if (page == 1) {
                    //总数
                    String downText = getString(ResourceIds2.app_string_1148);
                    totalText.setText(downText + "(" + bean.getTotal() + ")");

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

                // Runs for both branches, so page 1 repopulates the list it just cleared.
                this.items.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            break;

            case 2: { //删除
                if (s != null) {
                    // After a successful delete the whole list reloads from page 1 instead of
                    // removing rows locally.
                    refreshData();
                }
            }
            break;

            case 3: { //下架
                if (s != null) {
                    //发送事件 14
                    RxBus.getInstance().post(new PopupItem(14));

                    //刷新当前列表
                    refreshData();
                }
            }
            break;

            case 4: { //更改分类
                if (s != null) {
                    // After recategorising, the list reloads from page 1.
                    refreshData();
                }
            }
            break;
        }
    }
}

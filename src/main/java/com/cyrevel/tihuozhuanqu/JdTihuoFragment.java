/*
 * Shows a pull-to-refresh grid of products and a category menu, both fed by the EventViewModel.
 * initData subscribes to the view model's EventData stream and then requests the first load.
 * processData routes each reply by its tag: categories become NavBean menu entries, and product
 * pages go through appendProducts into the list the adapter displays. The page field is shared by
 * the refresh listener, the reply handler and processData. It decides whether a reply replaces or
 * extends the list, and whether the refresh spinner or the load-more spinner is finished.
 */
package com.cyrevel.tihuozhuanqu;

import androidx.lifecycle.Observer;

import app.update.util.ToastUtil;
import app.base.mvvm.BaseFragment;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.ui.picker.PopupItem;

import app.viewmodel.event.EventViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevel.tihuozhuanqusearch.SearchTihuoActivity;
import com.calberel.app.R;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.view.bannervew.MenuPageView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JdTihuoFragment extends BaseFragment<EventViewModel> implements BaseFragmentPagerAdapter.Laziable {


    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView, which sets the bound
     * view fields below back to null.
     */
    public Unbinder binder;
    @BindView(R.id.search)
    public LinearLayout search;

    @BindView(R.id.nodata)
    public LinearLayout nodata;

    @BindView(R.id.bg)
    public View bg;

    @BindView(R.id.pull_icon)
    public ImageView pullIcon;

    @BindView(R.id.refreshing_icon)
    public ImageView refreshingIcon;

    @BindView(R.id.state_iv)
    public ImageView stateIv;

    @BindView(R.id.state_tv)
    public TextView stateTv;

    @BindView(R.id.head_view)
    public RelativeLayout headView;

    @BindView(R.id.mall_menu_viewpage)
    public MenuPageView mMenuPageView;

    @BindView(R.id.grid_view)
    public NoScrollGridView gridView;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.pullup_icon)
    public ImageView pullupIcon;

    @BindView(R.id.loading_icon)
    public ImageView loadingIcon;

    @BindView(R.id.loadstate_iv)
    public ImageView loadstateIv;

    @BindView(R.id.loadstate_tv)
    public TextView loadstateTv;

    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;

    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;

    /**
     * Page last requested. At 1, the next product reply replaces the list and finishes the refresh
     * spinner; above 1, the reply is appended and finishes the load-more spinner.
     */
    public int page = 1;
    /**
     * The same list object is handed to the adapter in initView, so it is changed in place and
     * followed by notifyDataSetChanged instead of being reassigned.
     */
    public List<ProductEntity> products = new ArrayList<>();
    public JdTihuoAdapter adapter;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_jd_tihuo;
    }

    @Override
    public void initView(View rootView) {
        binder = ButterKnife.bind(this, rootView);


        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts from page 1 and reloads everything through the view model's
                // initData, so the next product reply clears the list before filling it.
                page = 1;
                getViewModel().initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the request, so processData sees page > 1 when the
                // reply arrives and appends. For example, page 2 becomes 3 here and returns to 2
                // if page 3 fails or comes back empty.
                page++;
                getViewModel().getMoreProductsList(page, "7");
            }
        });

        adapter = new JdTihuoAdapter(getHostContext(), products);
        gridView.setAdapter(adapter);

        search.setOnClickListener(v -> startActivity(new Intent(getHostContext(), SearchTihuoActivity.class)));

    }

    @Override
    public void succeed(Object data) {
        if (data instanceof PopupItem) {
        }
    }
    @Override
    public void initData() {
        // The observer is tied to this fragment's lifecycle and is registered before the first
        // load is requested at the end of this method.
        super.initData();

        // Replies with status 1 and non-null data go to processData. Any other status shows
        // data.info as a debounced toast and, for a product reply, finishes the spinner as failed
        // and steps back a load-more page. A status-1 reply with null data is dropped silently, so
        // the refresh or load-more spinner is not finished for it.
        getViewModel().getData().observe(this, new Observer<EventData>() {

            @Override
            public void onChanged(EventData data) {
                if (data.status == 1) {
                    if (data.data == null)
                        return;
                    processData(data);
                } else {
                    ToastUtil.showDebounced(data.info);
                    if ("mallviewpageproduct".equals(data.tag)) {
                        if (page == 1) {
                            refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                        } else {
                            refreshView.loadMoreFinish(PullToRefreshLayout.FAIL);
                            page--;
                        }
                    }
                }
            }
        });

        getViewModel().initData();

    }

    public final void processData(EventData data) {
        // Replies are dispatched on their tag; any tag other than these two is ignored.
        if (data.tag.equals("malloneclass")) {
            List<CategoryBean> beans = (List<CategoryBean>) data.data;
            List<NavBean> navBeanList = new ArrayList<>();
            // Each category becomes a menu entry that points at its category id. An empty or null
            // list leaves the current menu unchanged.
            if (beans != null && beans.size() > 0) {
                for (int count = 0; count < beans.size(); count++) {
                    NavBean bean = new NavBean();
                    CategoryBean categoryBean = beans.get(count);
                    bean.setLogo(categoryBean.getLogo());
                    bean.setName(categoryBean.getCategory_name());
                    bean.setIcon(categoryBean.getImage());
                    bean.setLink_in("categoryOne");
                    bean.setLink_objid(categoryBean.getCategory_id());
                    navBeanList.add(bean);
                }
                showMenu(navBeanList);
            }

        } else if (data.tag.equals("mallviewpageproduct")) {

            List<ProductEntity> list = (List<ProductEntity>) data.data;
            // The spinner is finished as succeeded before the contents are checked, so an empty
            // page still counts as a success.
            if (page == 1) {
                products.clear();
                Log.e("lcb", "showData: 走删除了" );
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else {
                refreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
            }

            // After an empty load-more page the page steps back, so the next pull-up asks for the
            // same page again. On page 1 it stays at 1, and the cleared list shows the no-data
            // view.
            if (list == null || list.size() < 1) {
                if (page > 1) {
                    page--;
                }
            }
            appendProducts(list);
        }
    }


    public final void showMenu(List<NavBean> beans) {
        if (beans == null || beans.size() == 0)
            return;
        if (mMenuPageView != null) {
            mMenuPageView.setImageResources(beans);
        }
    }

    /**
     * The no-data view depends on the whole list, not on this page, so an empty load-more page
     * keeps the grid showing.
     */
    public final void appendProducts(List<ProductEntity> list) {
        products.addAll(list);

        adapter.notifyDataSetChanged();

        if(products.size() == 0){
            nodata.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, setting every bound view field back to null.
        binder.unbind();
    }


}

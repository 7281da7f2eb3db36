/*
 * Shows the child categories of one category id in a pull-to-refresh list, falling back to a
 * no-data view when the list is empty. The category id must be set before the view is created;
 * initView then calls reload, which first shows any cached JSON and then asks the repository for
 * fresh data. A successful response replaces the category list, is written back to the cache under
 * the same key, and is passed to showList. Pull-down refresh repeats reload, while load-more only
 * closes its indicator.
 */
package com.store.mall.ui.detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.util.CacheStore;

import app.mall.net.MallRepository2;

import app.net.rx.ApiObserver;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.shop.app.mall.adapter.CategoryListNewAdapter;
import com.shop.app.mall.bean.NewCategoryBean;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CategoryListFragment extends Fragment {

    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private LinearLayout noDataLayout;
    private String categoryId;
    // 数据加载的模式
    private int loadMode;
    /**
     * 商品列表
     */
    private List<ProductEntity> productList = new ArrayList<>();

    private List<NewCategoryBean> categoryList = new ArrayList<>();
    private CategoryListNewAdapter adapter;

    private View rootView;
    private MallRepository2 repository = new MallRepository2();
    private Gson jsonParser = new Gson();
    private CompositeDisposable disposables = new CompositeDisposable();
    private Activity activity;
    private CacheStore cache;

    /**
     * Both cached values must be longer than 4 characters to be parsed, so a stored "null" (4
     * characters) or "[]" (2 characters) is skipped and the current list is kept. The method
     * returns without touching the views only when both lists are null or empty.
     */
    private void loadCache() {
        String category = cache.get("categorylistss" + categoryId);
        String data = cache.get("categoryproduct" + categoryId);

        if (data != null && data.length() > 4) {
            productList = jsonParser.fromJson(data, new TypeToken<List<ProductEntity>>() {
            }.getType());
        }
        if (category != null && category.length() > 4) {
            categoryList = jsonParser.fromJson(category, new TypeToken<List<NewCategoryBean>>() {
            }.getType());
        }

        if (((productList == null || productList.size() == 0))
                && (categoryList == null || categoryList.size() == 0)) {
            return;
        }
        showList(this.categoryList);
    }

    /**
     * activity and cache are assigned before anything else because the reload at the end of this
     * method calls loadCache, which reads from cache.
     */
    private void initView(View mainView) {
        activity = getActivity();
        cache = CacheStore.getInstance(activity);
        refreshLayout = (PullToRefreshLayout) mainView.findViewById(ViewIds.refresh_view);
        listView = (PullableListView) mainView.findViewById(ViewIds.content_view);
        noDataLayout = (LinearLayout) mainView.findViewById(ViewIds.nodata);
        adapter = new CategoryListNewAdapter(getActivity());
        listView.setAdapter(adapter);

        refreshLayout.init();
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                if (categoryId != null && categoryId.length() > 0) {
                    reload(categoryId);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (categoryId != null && categoryId.length() > 0) {
                    loadMode = 2;
                }
                // The categories come in one list, so there is no next page to wait for.
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        });

        // Loads right away only if setCategoryId ran before onCreateView; otherwise nothing loads
        // until a later reload call.
        if (categoryId != null && categoryId.length() > 0) {
            reload(categoryId);
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * TreeMap keeps the request keys sorted. If categoryId is null, the string concatenation sends
     * the text "null" as the id.
     */
    public void requestCategories() {
        Map map = new TreeMap();
        map.put("category_id", "" + categoryId);
        map.put("is_nav", "1");
        map.put("is_tree", "no");

        repository.getCategoryList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(activity, disposables) {
                    @Override
                    public void handleResult(BaseEntity body) {
                        // The refresh indicator is closed for every response, but the list and
                        // cache change only when the status is 1.
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        if (body.getStatus() == 1) {
                            // The response data has an untyped shape, so it is first turned into a
                            // JSON tree and then parsed as a List of NewCategoryBean.
                            categoryList = jsonParser.fromJson(jsonParser.toJsonTree(body.getData()), new TypeToken<List<NewCategoryBean>>() {
                            }.getType());
                            // The key matches the one loadCache reads, so the next reload shows
                            // this list before the network answers.
                            cache.put("categorylistss" + categoryId, jsonParser.toJson(categoryList));
                            showList(categoryList);
                        }
                    }
                });
    }

    /**
     * The cached list is shown before the request starts, and the network result replaces it later
     * when it arrives on the main thread.
     */
    public void reload(String categoryId) {
        this.categoryId = categoryId;
        loadCache();
        requestCategories();
    }


    /**
     * Returns false without doing anything until initView has bound the layouts. For example, a
     * null or empty list returns true with the no-data view shown and the list hidden.
     */
    public boolean showList(List<NewCategoryBean> categories) {
        if (refreshLayout == null || noDataLayout == null) {
            return false;
        }
        if (categories == null || categories.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            if (categories != null) {
                adapter.setCategoryList(categories);
            }
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // Disposes every subscription held by the shared CompositeDisposable when the view is
            // torn down, so responses arriving afterwards do not touch destroyed views.
            disposables.dispose();
        }
    }
}

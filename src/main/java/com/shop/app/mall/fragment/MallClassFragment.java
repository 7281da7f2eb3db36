package com.shop.app.mall.fragment;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.base.mvvm.BaseFragment;
import app.ui.picker.PopupItem;
import app.common.util.CacheStore;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.base.fragment.mall.adapter.MallYouLikeGoodsAdapter;
import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one category of products in a two-column grid. The grid is filled first from a cached JSON
 * copy of the first page, then from the view model's responses. newInstance supplies the category
 * and an optional header image, which onCreate reads. initView binds views and wires pull, scroll
 * and load-more handling. initData resets to page 1, shows the cache, subscribes the observer and
 * requests page 1. The page counter is raised before each load-more request and stepped back when
 * that page fails or comes back empty.
 */
public class MallClassFragment extends BaseFragment<MallHomeViewModel> {
    @BindView(R.id.youlike_product_list)
    public PullableRecyclerView productsList;
    @BindView(R.id.like_goods_body)
    public View likeGoodsBody;
    @BindView(R.id.nodata)
    public LinearLayout nodata;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    public Unbinder classUnbinder;
    public MallYouLikeGoodsAdapter productsAdapter;
    public List<ProductEntity> products = new ArrayList<>();
    /**
     * Page last requested. While it is 1, a success replaces the list and rewrites the cache.
     */
    public int page = 1;
    public String type = "";
    public String image="";
    public Gson gson;
    /**
     * True only while item 0 is visible with its top at 0, as set by the scroll listener.
     */
    public boolean atTop;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mall_youlike_product_fragment;
    }

    @Override
    public void initView(View view) {
        classUnbinder = ButterKnife.bind(this, view);
        refreshView.initLayout();
        GridLayoutManager layoutManager = new GridLayoutManager(getHostContext(), 2);
        productsList.setLayoutManager(layoutManager);
        productsList.setNestedScrollingEnabled(true);
        productsAdapter = new MallYouLikeGoodsAdapter(getHostContext());
        productsAdapter.setProductList(products);
        productsList.setAdapter(productsAdapter);
        View head= LayoutInflater.from(context).inflate(R.layout.home_head,productsList,false);
        ImageView headimg=head.findViewById(ViewIds.category_img);
        // An empty image means no header. Otherwise item 0 is the header row.
        if(!TextUtils.isEmpty(image)) {
            // the header spans the whole row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With two columns, position 0 gets span 2 and fills its row, while every
                    // other item gets 1, two to a row.
                    if(position==0){
                        return layoutManager.getSpanCount();
                    }else{
                        return 1;
                    }
                }
            });
            ImageLoadUtils.loadImageWithTransform(getHostContext(), image, headimg, TimeFormatter.dp2px(context, 5f));
            productsList.addHeaderView(head);
        }
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Raised before the request so the observer treats the reply as a later page. A
                // failure or empty reply lowers it again.
                page++;
                loadMore();
            }
        });
        refreshView.setOnDownListener(new PullToRefreshLayout.OnDownListener() {
            @Override
            public void onDown(int y) {
                // Ignores moves under one pixel. Otherwise posts event 15 when the grid is at its
                // top or has no products.
                if (y < 1) return;
                if (atTop||products.size()<1) {
                    RxBus.getInstance().post(new PopupItem(15));
                }
            }
        });
        productsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no products, a scroll only posts event 15. With products, every scroll
                // callback away from the top posts 16.
                if (products == null||products.size()<1) {
                    RxBus.getInstance().post(new PopupItem(15));
                    return;
                }
                if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findViewByPosition(0).getTop() == 0) {
                    atTop = true;
                } else {
                    atTop = false;
                    RxBus.getInstance().post(new PopupItem(16));
                }
            }
        });
    }

    @Override
    public void initData() {
        // The order matters. The page is reset first, cached items are added before the observer
        // starts, and then page 1 is requested. When page 1 succeeds, the cached items are cleared
        // before fresh ones are added.
        page = 1;
        loadCachedProducts();
        viewModel.getData().observe(this, dataObserver);
        viewModel.getMoreProductsList(1, type);
    }

    public final void loadCachedProducts() {
        // Uses the event tag plus the category as the key, matching what the observer writes after
        // a first-page success, so each category has its own cache.
        String cache = CacheStore.getInstance(context).getString("mallviewpageproduct" + type);
        if (TextUtils.isEmpty(cache)) return;
        List<ProductEntity> list = gson.fromJson(cache, new TypeToken<List<ProductEntity>>() {
        }.getType());
        // Wraps the cached list in an event with the same tag and status 1 as a server reply, so
        // appendProducts accepts it.
        appendProducts(new EventData<List<ProductEntity>>("mallviewpageproduct", 1, list));
    }

    public void loadMore() {
        getViewModel().getMoreProductsList(page, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the values stored by newInstance before initView and initData use them.
        type = getArguments().getString("type");
        image= getArguments().getString("image");
        viewModel = getViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and detaches the observer so a late response cannot touch destroyed
        // views.
        classUnbinder.unbind();
        viewModel.getData().removeObserver(dataObserver);
        dataObserver = null;
    }

    public Observer dataObserver = new Observer<EventData>() {
        @Override
        public void onChanged(EventData data) {

            loading.setVisibility(View.GONE);
            // Status 1 is success. A first-page success caches the raw list as JSON under the tag
            // plus category and clears the current list, cached items included, before appending.
            // A later page only finishes the load-more indicator.
            if (data.status == 1) {//success
                if (page == 1) {
                    CacheStore.getInstance(context).putString(data.tag + type, gson.toJson(data.data));
                    products.clear();
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                }
                appendProducts(data);
            } else {
                if (page == 1) {
                    refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                } else {
                    refreshView.loadMoreFinish(PullToRefreshLayout.FAIL);
                    // Stepping back lets the next load-more ask for the same page again.
                    page--;
                }
            }
        }
    };

    public final void appendProducts(EventData data) {
        // Events with any other tag are ignored.
        if (data.tag.equals("mallviewpageproduct")) {
            List<ProductEntity> newList = (List<ProductEntity>) data.data;
            if (newList == null || newList.size() < 1) {
                // An empty later page steps the counter back, so the next pull repeats it. Page 1
                // stays 1.
                if (page > 1) page--;
            }
            if (newList != null) {
                products.addAll(newList);
            }
            // The empty-state view shows only when no products remain after appending. The grid is
            // redrawn either way.
            if (products == null || products.size() == 0) {
                nodata.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                productsAdapter.notifyDataSetChanged();
            } else {
                nodata.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                productsAdapter.notifyDataSetChanged();
            }
        }
    }

    public static MallClassFragment newInstance(String type,String image) {
        Bundle bundle = new Bundle();
        // Category and header image are stored as arguments so onCreate can read them back,
        // including after the fragment is recreated.
        bundle.putString("type", type);
        bundle.putString("image",image);
        MallClassFragment fragment = new MallClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public MallClassFragment() {
        // Takes the shared Gson at construction, before onCreate, so cache reads and writes have
        // it.
        gson = HttpMethods.getInstance().getGson();
    }
}

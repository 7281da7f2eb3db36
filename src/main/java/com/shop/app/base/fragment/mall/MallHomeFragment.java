/*
 * Builds the shop home screen as one vertical list of seven fixed sections, each keyed by a
 * numeric type id, and fills those sections from tagged events. On start, cached JSON for the six
 * tags is replayed through dispatchEvent when all six are present. Live results from the view
 * model then arrive through the same method and are written back to the cache. Each setter passes
 * its data to updateSection, which finds the section by the id's position in menuIds and refreshes
 * the adapter. A scroll listener locks the outer list once the last section reaches the top, and
 * popup results unlock or lock it again.
 */
package com.shop.app.base.fragment.mall;

import androidx.lifecycle.Observer;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import app.base.mvvm.BaseFragment;
import app.ui.picker.PopupItem;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.common.util.CacheStore;
import app.common.util.ImageLoadUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calberel.app.R;
import app.home.adapter.HomeRecycleViewAdapter;
import app.mall.itemdecor.ViewItemDivider;
import app.home.adapter.holder.MallCategoryHolder;
import app.mall.viewitem.ViewItemData;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.base.fragment.mall.adapter.manager.CustomLinearLayoutManager;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.mall.Search;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallHomeFragment extends BaseFragment<MallHomeViewModel> implements BaseFragmentPagerAdapter.Laziable {
    public Unbinder homeUnbinder;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.body)
    public PullableRecyclerView mRvContent;


    public HomeRecycleViewAdapter adapter;
    /**
     * Adapter position of the section whose top edge decides scroll locking; with the seven
     * default ids this is the last slot, type 20, which setCategories fills.
     */
    public int scrollTargetPosition = 6;
    /**
     * Section slots shared by reference with the adapter and the item divider, so setting a slot's
     * data and notifying the adapter is enough to redraw it; the list must stay in the same order
     * as menuIds.
     */
    public List<ViewItemData> items = new ArrayList<>();
    public List<Integer> menuIds;
    /**
     * Section ids in display order; each id must appear once, because updateSection uses indexOf,
     * which returns only the first match.
     */
    public Integer[] defaultTypeIds = {13, 2, 14, 15, 16, 17, 20};
    @BindView(R.id.logoMobile)
    public ImageView logoMobile;
    @BindView(R.id.xuanfu)
    public LinearLayout xuanfuLin;
    @BindView(R.id.gotop)
    public ImageView gotop;
    @BindView(R.id.top)
    public View top;
    /**
     * One bean shared by the 'mallnew' and 'mallnum' events: each fills its own part (product list
     * or new-product count) and republishes the whole bean, so the two may arrive in either order.
     */
    public BaseMallNewProductBean newProductBean = new BaseMallNewProductBean();
    public String logoUrl;
    @BindView(R.id.topview)
    public View topview;
    /**
     * Image from the first 'mobile_index_like' advert, used as the picture of the leading category
     * entry; reset to empty on each pull-to-refresh before new data is requested.
     */
    public String bannerImage = "";
    public List<CategoryBean> categoryList;

    public Gson gson = HttpMethods.getInstance().getGson();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mall_home;
    }

    @Override
    public void initView(View view) {
        homeUnbinder = ButterKnife.bind(this, view);
        // Measures the list once after its first layout: the listener removes itself first, then
        // copies the list height into the static MallCategoryHolder.tabHeight.
        mRvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRvContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                MallCategoryHolder.tabHeight = mRvContent.getHeight();
            }
        });
        // Pushes the top bar below the status bar on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1)
            topview.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostContext()), 0, 0);
        refreshView.enablePull();
        items.clear();
        // Builds one empty ViewItemData per id in the same order, e.g. index 4 holds type 16, so
        // slot positions match menuIds positions.
        menuIds = Arrays.asList(defaultTypeIds);
        if (menuIds != null && menuIds.size() > 0) {
            for (int i = 0; i < menuIds.size(); i++) {
                int type = menuIds.get(i);
                items.add(new ViewItemData(type, 0));
            }
        }
        adapter = new HomeRecycleViewAdapter(getHostContext(), items);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setInitialPrefetchItemCount(4);
        mRvContent.setLayoutManager(linearLayoutManager);
        mRvContent.setNestedScrollingEnabled(true);
        mRvContent.setAdapter(adapter);
        mRvContent.addItemDecoration(new ViewItemDivider(items));

        // A pull re-requests all data; the refresh indicator is closed by the observer on failure
        // or by the 'malloneclass' event on success.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pull) {
                bannerImage = "";
                viewModel.initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pull) {

            }
        });

        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScrollState();
            }
        });
        ImageLoadUtils.loadImageNoCache(context, logoUrl, logoMobile);
    }

    @Override
    public void initData() {
        super.initData();
        // Cached sections are shown before the observer is attached and the live request starts,
        // so fresh data overwrites them as it arrives.
        loadCachedData();
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // Status 1 means success: the payload is saved as JSON under its tag, the same key
                // loadCachedData reads, and then shown. A success with null data returns without
                // closing the refresh indicator.
                if (data.status == 1) {
                    if (data.data == null) return;
                    CacheStore.getInstance(MallHomeFragment.this.context).putString(data.tag, gson.toJson(data.data));
                    dispatchEvent(data);
                } else {
                    refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                    ToastUtil.showDebounced(data.info);
                }
            }
        });

        viewModel.initData();

    }

    public final void updateSection(int typeId, Object data) {
        // Finds the slot by the id's position, e.g. typeId 16 gives index 4; an id not in menuIds
        // gives -1 and is ignored. The whole list is notified, not just the changed slot.
        int index = menuIds.indexOf(typeId);
        if (index != -1 && index < items.size()) {
            if (items.get(index) == null) return;
            items.get(index).data = data;

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    public final void setNotices(List<NoticeBean.DataBean> banner) {
        updateSection(14, banner);
    }

    public final void setBanners(List<AdvertEntity> banner) {
        updateSection(13, banner);
    }

    /**
     * isFirst becomes the bean's mustChange flag: true when a fresh category list arrives, false
     * when a banner event has only patched the leading picture.
     */
    public final void setCategories(List<CategoryBean> categories, Boolean isFirst) {
        BaseCategoryBean baseCategoryBean = new BaseCategoryBean();
        baseCategoryBean.setMustChange(isFirst);
        baseCategoryBean.setList(categories);
        updateSection(20, baseCategoryBean);
    }

    public final void setNewProducts(BaseMallNewProductBean newProducts) {
        updateSection(16, newProducts);
    }

    public final void setMenus(List<NavBean> menus) {
        updateSection(2, menus);
    }

    public final void setMallNum(HomeMallNum mallNum) {
        updateSection(17, mallNum);
    }

    public final void setBanner(BaseAdverEntity mobile) {
        updateSection(15, mobile);
    }

    /**
     * Routes a payload by its tag string and casts data to the type that tag carries; an unknown
     * tag does nothing. Both live results and cache replays come through here.
     */
    public final void dispatchEvent(EventData data) {
        if (data.tag.equals("banner")) {
            BaseAdverEntity obj = (BaseAdverEntity) data.data;
            setBanners(obj.getMobile_index_slide());
            // If categories are already loaded, the first like-image is copied into the leading
            // category entry and the list is republished; if they load later, the 'malloneclass'
            // branch reads bannerImage when it builds that entry.
            if (obj.getMobile_index_like() != null && obj.getMobile_index_like().size() > 0) {
                bannerImage = obj.getMobile_index_like().get(0).getImage();
                if (categoryList != null && categoryList.size() > 0) {
                    categoryList.get(0).setPic(bannerImage);
                    setCategories(categoryList, false);
                }
            }
            setBanner(obj);
        } else if (data.tag.equals("mallmenu")) {
            List<NavBean> obj = (List<NavBean>) data.data;
            setMenus(obj);

        } else if (data.tag.equals("mallnotice")) {
            List<NoticeBean.DataBean> obj = (List<NoticeBean.DataBean>) data.data;
            setNotices(obj);

        } else if (data.tag.equals("mallnew")) {
            List<ProductEntity> obj = (List<ProductEntity>) data.data;
            newProductBean.setList(obj);
            setNewProducts(newProductBean);

        } else if (data.tag.equals("mallnum")) {
            HomeMallNum obj = (HomeMallNum) data.data;
            newProductBean.setNum(obj.getProduct_count().getProduct_new_total());
            setNewProducts(newProductBean);
            setMallNum(obj);

        } else if (data.tag.equals("malloneclass")) {
            //商城分类
            categoryList = new ArrayList<>();
            // Puts a local entry, built from a string resource, id 1 and the current bannerImage,
            // ahead of the server categories; a new list is built on each event, so earlier
            // picture patches are dropped.
            categoryList.add(new CategoryBean(getString(R.string.shop_string_37), 1, bannerImage));
            categoryList.addAll((List<CategoryBean>) data.data);
            setCategories(categoryList, true);

            // The refresh only finishes with SUCCEED when the category event arrives.
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    /**
     * Replays the cache only when all six entries are non-empty; if any one is missing, nothing is
     * shown from cache and the screen waits for live data.
     */
    public final void loadCachedData() {
        String banner = CacheStore.getInstance(context).getString("banner");
        String menu = CacheStore.getInstance(context).getString("mallmenu");
        String notice = CacheStore.getInstance(context).getString("mallnotice");
        String num = CacheStore.getInstance(context).getString("mallnum");
        String mallnew = CacheStore.getInstance(context).getString("mallnew");
        String malloneclass = CacheStore.getInstance(context).getString("malloneclass");

        if (!TextUtils.isEmpty(banner) && !TextUtils.isEmpty(menu) && !TextUtils.isEmpty(notice) &&
                !TextUtils.isEmpty(num) && !TextUtils.isEmpty(mallnew) && !TextUtils.isEmpty(malloneclass)) {
            // List payloads need TypeToken types because the element type is erased at runtime,
            // while single objects use their class. 'banner' is dispatched before 'malloneclass',
            // so the leading category gets its image when it is created.
            BaseAdverEntity obj = gson.fromJson(banner, BaseAdverEntity.class);
            EventData<BaseAdverEntity> data1 = new EventData<>("banner", 1, obj);
            dispatchEvent(data1);
            EventData<List<NavBean>> data2 = new EventData<>("mallmenu", 1, gson.fromJson(menu, new TypeToken<List<NavBean>>() {
            }.getType()));
            dispatchEvent(data2);
            EventData<List<NoticeBean.DataBean>> data3 = new EventData<>("mallnotice", 1, gson.fromJson(notice, new TypeToken<List<NoticeBean.DataBean>>() {
            }.getType()));
            dispatchEvent(data3);
            EventData<HomeMallNum> data4 = new EventData<>("mallnum", 1, gson.fromJson(num, HomeMallNum.class));
            dispatchEvent(data4);
            EventData<List<ProductEntity>> data5 = new EventData<>("mallnew", 1, gson.fromJson(mallnew, new TypeToken<List<ProductEntity>>() {
            }.getType()));
            dispatchEvent(data5);
            EventData<List<CategoryBean>> data6 = new EventData<>("malloneclass", 1, gson.fromJson(malloneclass, new TypeToken<List<CategoryBean>>() {
            }.getType()));
            dispatchEvent(data6);
        }

    }

    public final void updateScrollState() {
        // Acts only while the section at scrollTargetPosition is laid out; findViewByPosition
        // returns null when it is off screen.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvContent.getLayoutManager();
        LinearLayout firstView = (LinearLayout) linearLayoutManager.findViewByPosition(scrollTargetPosition);
        if (firstView == null) return;
        int top = firstView.getTop();
        // Once that section reaches the top edge, the list is snapped so the section sits exactly
        // at 0 (e.g. top -30 scrolls by -30), and outer scrolling and pull-to-refresh are locked.
        // Above the edge scrolling is re-enabled, but pull comes back only through succeed with
        // code 15.
        if (top <= 0) {
            //滚动到顶部
            if (top < 0) {
                mRvContent.scrollBy(0, top);
            }
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(false);
            refreshView.disablePull();
        } else {
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(true);
            mRvContent.setNestedScrollingEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView; unbinding the same binding a second time throws.
        homeUnbinder.unbind();
    }

    @OnClick({R.id.gotop, R.id.search, R.id.saoyisao, R.id.shoping_car})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.search) {//搜索
            Intent intent = new Intent(getHostContext(), Search.class);
            getHostContext().startActivity(intent);

        } else if (viewId == R.id.saoyisao) {//扫一扫
            ActivityRouter.startEmptyContentActivity(getHostContext(), "common.app.im.ui.fragment.qrcode.QRCodeFragment");

        } else if (viewId == R.id.shoping_car) {//购物车
            startActivity(ShoppingCartFragment.getIntent(getHostContext()));

        }
    }

    @Override
    public void succeed(Object data) {
        if (data instanceof PopupItem) {
            int code = ((PopupItem) data).code;
            if (code == 15) {
                ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(true);
                mRvContent.setNestedScrollingEnabled(true);
                refreshView.enablePull();
            } else if (code == 16) {
                ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(false);
                refreshView.disablePull();
            }
        }
    }
}

/*
 * Mall home screen: a pull-to-refresh list whose header holds a banner carousel, a menu pager and
 * a category grid, with a two-column "guess you like" product feed below it. loadHomeData sends
 * four repository requests, and their results come back through onResponse keyed by tag, with
 * failures through handleError. loadType, page, canLoadMore and hasMoreData are shared between the
 * pull listener, the scroll listener, onResponse and handleError, so that each reply finishes the
 * right indicator and paging state. The flat youLikeList is regrouped into two-item rows in
 * mallDataList, which backs the list adapter.
 */
package com.shop.app.taobaoke.tbkbasemall;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;
import app.core.AppState;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.malltab.MySearch;
import com.shop.app.taobaoke.malltab.adapter.MallGridViewAdapter;
import com.shop.app.taobaoke.malltab.adapter.ShoppingGridViewAdapter;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.bean.MallDataListBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.view.bannervew.MenuPageView;
import common.app.my.Web;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class MallFragmentTbkActivity extends BaseActivity<MainViewModle> implements View.OnClickListener {

    @BindView(ViewIds.refresh_viewsss)
    public PullToRefreshLayout ptrl;
    @BindView(ViewIds.content_view)
    public PullableListView listView;

    @BindView(ViewIds.shoping_car)
    public ImageView mShopingCarImg;//购物车

    @BindView(ViewIds.allview)
    public RelativeLayout topLin;//最外层
    @BindView(ViewIds.gotop)
    public ImageView gotop;
    @BindView(ViewIds.back)
    public ImageView back;

    @BindView(ViewIds.search)
    public LinearLayout search;
    public MallGridViewAdapter mallGridAdapter;

    public ShoppingGridViewAdapter shoppingAdapter;
    public Intent intent;

    public View headerView;
    public ImageCycleView imageCycleView;
    public NoScrollGridView gridView;

    /**
     * The list adapter holds this same list, so it is cleared and refilled in place on each feed
     * reply rather than reassigned.
     */
    public List<MallDataListBean> mallDataList = new ArrayList<>();
    /**
     * Shared with mallGridAdapter, so category replies clear and refill it in place.
     */
    public List<NavBean> navList = new ArrayList<>();
    /**
     * Collects feed items across all loaded pages, and is cleared only when page 1 arrives.
     */
    public List<HomeListBean.HomeListDataBean> youLikeList = new ArrayList<>();

    public MenuPageView menuPageView;

    /**
     * Value 0 finishes no indicator when the feed reply arrives. The value is not reset
     * afterwards, so it keeps the last mode that was set.
     */
    public int loadType = 0;  //0 首次加载  1 下拉刷新 2 上拉加载更多
    /**
     * Stops load-more requests from overlapping. loadMore clears it, and a feed success or
     * handleError sets it again.
     */
    public boolean canLoadMore = true;
    /**
     * Set to false when a page after the first comes back empty. A pull-to-refresh or a tap on the
     * like_goodslin header view sets it back to true.
     */
    public boolean hasMoreData = true;  //数据是否有下一页

    public int page = 1; //猜你喜欢的页数 默认第一页


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_mall_tbk;
    }


    @Override
    public void initViewAndData(Bundle savedInstanceState) {

        StatusBarUtil.setTranslucentStatus(this);
        // With a translucent status bar the content draws beneath it, so the top layout is padded
        // by the status bar height.
        topLin.setPadding(0,  StatusBarUtil.getStatusBarHeight(this),0,0);

        findViewById(ViewIds.search).setOnClickListener(this);
        // The header is inflated without a parent. setupListeners adds it to the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.haned_lstv_tbk, null);
        headerView.findViewById(ViewIds.like_goodslin).setOnClickListener(this);
        mShopingCarImg = findViewById(ViewIds.shoping_car);
        mShopingCarImg.setOnClickListener(this);
        menuPageView = headerView.findViewById(ViewIds.mall_menu_viewpage);
        imageCycleView = headerView.findViewById(ViewIds.view_pager);
        gridView = headerView.findViewById(ViewIds.gridview);
        gotop = findViewById(ViewIds.gotop);
        // setupListeners also starts the first load, so the header views above must be looked up
        // before it is called.
        setupListeners();
    }



    public final void setupListeners() {
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh allows paging again after the end of the feed was reached.
                hasMoreData = true;
                loadType = 1;
                loadHomeData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (hasMoreData) {
                    loadMore();
                }else {
                    // With no further pages, the pull indicator is closed as failed and a short
                    // notice is shown.
                    ptrl.loadMoreFinish(PullToRefreshLayout.FAIL);
                    ToastUtil.showDebounced("没有更多数据了！");
                }
            }
        });

        back.setOnClickListener(view -> finish());

        search.setOnClickListener(view -> {
            intent = new Intent(getActivity(), MySearch.class);
            startActivity(intent);
        });

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        mallGridAdapter = new MallGridViewAdapter(getActivity(), navList);
        gridView.setAdapter(mallGridAdapter);
        shoppingAdapter = new ShoppingGridViewAdapter(getActivity(), mallDataList);
        listView.setAdapter(shoppingAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header. With one header and 10 rows the count is 11 and
                // positions run 0 to 10, so the test is true only when position 10, the last row,
                // is visible.
                if (listView.getLastVisiblePosition() > listView.getCount() - 2) {
                    //滚到底部
                    if (hasMoreData) {
                        loadMore();
                    }
                }
                //停止滚动时根据位置显示或隐藏回到顶部按钮
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Position 0 is the header, so the button appears once any row below the
                    // header is visible at the end of a scroll.
                    if (listView.getLastVisiblePosition() > 0) {
                        gotop.setVisibility(View.VISIBLE);
                    } else {
                        gotop.setVisibility(View.GONE);
                    }
                }
            }
        });
        gotop.setOnClickListener(this);
        showLoading();
        // The first load runs with loadType 0, so no pull indicator is finished when it completes.
        loadHomeData();

    }


    /**
     * view回掉抛出异常
     *
     * @param tag
     */
    @Override
    public boolean handleError(String err, String tag) {
        // Finishes whichever pull indicator was active; on load-more it also rolls back the page
        // raised by loadNextPage and re-allows further loads.
        if (loadType == 1) {
            ptrl.refreshFinish(PullToRefreshLayout.FAIL);
        } else if (loadType == 2) {
            if (page > 1) {
                page--;
            }
            canLoadMore = true;
            ptrl.loadMoreFinish(PullToRefreshLayout.FAIL);
        }
        return false;
    }

    /*
     上拉加载更多
     */
    public final void loadMore() {
        // The flag stays false until onResponse or handleError resets it, so pulls and scrolls to
        // the bottom are ignored in the meantime.
        if (canLoadMore) {
            loadType = 2;
            loadNextPage();
            canLoadMore = false;
        }
    }

    public void loadNextPage() {//猜你喜欢下个分页
        // Page is raised before the request; handleError rolls it back if the request fails.
        page++;
        getViewModel().getRepository().loadTbkYouLike(page);
    }

    /**
     * Page is reset to 1 before the feed request, so the reply replaces youLikeList instead of
     * appending to it. Callers set loadType themselves.
     */
    public void loadHomeData() {
        getViewModel().getRepository().loadBanner();

        getViewModel().getRepository().loadMenu();

        getViewModel().getRepository().loadCategory();
        page = 1;
        getViewModel().getRepository().loadTbkYouLike(page);
    }

    @Override
    public void onResponse(String tag, Object data) {
        // These tags must match the ones the repository reports with its results.
        if (tag.equals("GET_TBK_HOME_BANNER")) {
            List<AdvertEntity> bannerList = (List<AdvertEntity>) data;
            // A null or empty banner list leaves the current carousel as it is.
            if (bannerList == null || bannerList.size() < 1) {
                return;
            }
            imageCycleView.setAdvertList(bannerList, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void onAdvertClick(AdvertEntity entity, int index, View view) {
                    AdClickHandler.handleClick(getActivity(), entity);
                }

                @Override
                public void loadImage(String imageUrl, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoadUtils.loadImageWithSharedOptions(getActivity(), imageUrl, imageView);
                }
            });
        } else if (tag.equals("GET_TBK_HOME_MENU")) {
            List menuList = (List) data;
            if (menuList == null) {
                return;
            }
            menuPageView.setImageResources(menuList);
        } else if (tag.equals("GET_TBK_HOME_CATEGORY")) {
            List<NavBean> list = (List<NavBean>) data;
            if (list == null) {
                return;
            }
            navList.clear();
            navList.addAll(list);
            mallGridAdapter.notifyDataSetChanged();
        } else if (tag.equals("GET_TBK_HOME_YOULIKE")) {
            List<HomeListBean.HomeListDataBean> list = (List<HomeListBean.HomeListDataBean>) data;
            if (list == null) {
                return;
            }
            // Page 1 replaces the collected items. An empty later page marks the end of the feed,
            // but an empty page 1 does not.
            if (page == 1) {//首页第一页
                youLikeList.clear();
            } else {
                if (list.size() == 0) {
                    hasMoreData = false;
                }
            }
            Log.v("fsefsfsfsefsef", youLikeList.size() + "");
            youLikeList.addAll(list);
            mallDataList.clear();
            //把集合分成两个的小集合,再将小集合存入实体类对应的两个字段中.并装入mallDataList集合中
            int even = youLikeList.size() % 2 == 0 ? 1 : 0;
            if (youLikeList.size() > 0) {
                // A single item makes one row whose second slot is null.
                if (youLikeList.size() == 1) {
                    MallDataListBean mallDataListBean = new MallDataListBean();
                    mallDataListBean.setYouLikeList(youLikeList.get(0));
                    mallDataListBean.setYouLikeList1(null);
                    mallDataList.add(mallDataListBean);
                } else {
                    //分成两个集合
                    for (int i = 0; i < youLikeList.size() / 2; i++) {
                        MallDataListBean mallDataListBean = new MallDataListBean();
                        mallDataListBean.setYouLikeList(youLikeList.get(2 * i));
                        mallDataListBean.setYouLikeList1(youLikeList.get(2 * i + 1));
                        mallDataList.add(mallDataListBean);
                    }
                    //看一下集合有没有余数
                    if (even == 0) {
                        MallDataListBean mallDataListBean = new MallDataListBean();
                        mallDataListBean.setYouLikeList(youLikeList.get(youLikeList.size() - 1));
                        mallDataListBean.setYouLikeList1(null);
                        mallDataList.add(mallDataListBean);
                    }
                }

            }
            //刷新Adapter
            shoppingAdapter.notifyDataSetChanged();
            // Only the indicator matching the current loadType is finished, and a successful
            // load-more re-enables paging.
            if (loadType == 1) { //下拉刷新数据
                ptrl.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else if (loadType == 2) { //上拉加载更多
                canLoadMore = true;
                ptrl.loadMoreFinish(PullToRefreshLayout.SUCCEED);
            }

        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The cart button needs login. Without it the login screen opens; with it a web chat page
        // opens, with the account's access token in its URL.
        if (id == ViewIds.shoping_car) {
            if (!isLogin()) {
                startLoginActivity();
                return;
            } else {
                String shopChatUrl = "";
                intent = new Intent(this, Web.class);
                shopChatUrl = HttpMethods.BASE_SITE
                        + "wap/#chat/detail/robot?device=" + AppState.getInstance().getAccount().getAccessToken();
                intent.putExtra("url", shopChatUrl);
                intent.putExtra("title", getString(StringResIds.tbkmal_string_95));
                startActivity(intent);
            }
        } else if (id == ViewIds.gotop) {
            // setSelection jumps to the top at once, and the smooth scroll then settles at
            // position 0.
            listView.setSelection(0);
            listView.smoothScrollToPosition(0);
        } else if (id == ViewIds.like_goodslin) {
            // Reloads only the first feed page, without the banner, menu or category requests.
            // loadType keeps its previous value.
            page = 1;
            getViewModel().getRepository().loadTbkYouLike(page);
            hasMoreData = true;
        } else if (id == ViewIds.search) {
            intent = new Intent(getActivity(), MySearch.class);
            startActivity(intent);
        }

    }
}

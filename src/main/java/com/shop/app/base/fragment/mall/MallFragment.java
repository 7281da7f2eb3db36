/*
 * Runs the shop's mall home screen: a pull-to-refresh list of product rows under a large header
 * that holds an advert carousel, a navigation menu, a category list, a notice marquee, a
 * horizontal list of new goods and four single advert images. onCreateView binds the views, then
 * initViews inflates the header and creates the presenter, and initListView wires the listeners
 * and asks the presenter for the first load. The presenter answers through the MallView show*
 * callbacks, most of which skip work once rootView is cleared in onDestroy. loadType, canLoadMore
 * and hasMore are shared between the scroll and refresh listeners and the completion callbacks, so
 * a pull-down and a page load each close their own indicator and page requests do not overlap.
 */
package com.shop.app.base.fragment.mall;

import app.common.util.AdClickHandler;
import app.common.util.DebugLog;
import app.common.util.ImageLoadUtils;
import app.ui.base.BaseFragment2;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.presenter.MallPresenter;
import app.mall.presenter.MallPresenter2;
import app.mall.presenter.MallView;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.base.fragment.mall.model.ProductCountBean;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.mall.Search;
import com.shop.app.mall.adapter.MallFragmentAdapter;
import com.shop.app.mall.adapter.ShoppingGridViewAdapter;
import com.shop.app.mall.bean.MallDataListBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.view.bannervew.MenuPageView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment2<MallPresenter>
        implements View.OnClickListener, MallView {
    /**
     * The annotated fields are filled by MallFragment_ViewBinding during ButterKnife.bind and set
     * back to null in onDestroyView.
     */
    @BindView(ViewIds.refresh_view)
    public PullToRefreshLayout ptrl;
    @BindView(ViewIds.content_view)
    public PullableListView listView;
    @BindView(ViewIds.shoping_car)
    public ImageView mShopingCarImg;
    @BindView(ViewIds.top)
    public LinearLayout topLin;
    @BindView(ViewIds.gotop)
    public ImageView gotop;
    @BindView(ViewIds.topview)
    public View topview;
    @BindView(ViewIds.saoyisao)
    public ImageView saoyisao;
    @BindView(ViewIds.logoMobile)
    public ImageView logoMobile;
    public MallFragmentAdapter mallAdapter;// 分类
    public Unbinder unbinder;
    public MenuPageView menuView;// 导航跳转的viewpage
    public ImageCycleView bannerView;// 轮滑广告栏控件
    /**
     * Each entry is one list row holding up to two products; shoppingAdapter keeps this same list,
     * so it is cleared and refilled in place, never replaced.
     */
    public List<MallDataListBean> dataList = new ArrayList<>();
    public View rootView;// Fragment的根view
    public NoScrollListView categoryListView;// 我要分类
    public List<NoticeBean.DataBean> noticeList = new ArrayList<NoticeBean.DataBean>();
    public ViewFlipper marqueeView;// 公告轮播控件
    public LinearLayout newsGoodsLayout;// 新到 商品框
    public RecyclerView newsGoodsList;// 新到商品列表
    public TextView productSumText;
    public TextView todayAddText;
    public NewGoodsAdapter newGoodsAdapter;// 新到商品列表Adapter
    public ShoppingGridViewAdapter shoppingAdapter;
    public View headerView;// listView的头部
    public MallPresenter presenter;

    public Intent intent;

    /**
     * 0 is the start value, before any pull-down or page load, and in that state the completion
     * callbacks close no indicator.
     */
    public int loadType = 0;// 列表加载类型（1、下拉刷新；2、上拉加载）
    // 是否可以加载更多的标志，防止重复请求
    public boolean canLoadMore = true;
    // 是否还有更多数据
    public boolean hasMore = true;

    /**
     * These four advert slots are filled by showBanners according to the location code.
     */
    public ImageView gridImg1;
    public ImageView gridImg2;
    public ImageView productImg1;
    public ImageView productImg2;

    @Override
    public void onRefreshComplete() {
        // ptrl is null after onDestroyView, so a late callback returns here.
        if (ptrl == null) return;
        if (loadType == 1) {//下拉刷新完毕
            ptrl.finishRefresh(PullToRefreshLayout.FAIL);
        } else if (loadType == 2) {//上拉加载完毕
            canLoadMore = true;
            ptrl.finishLoadMore(PullToRefreshLayout.FAIL);
        }
    }

    @Override
    public void showAdverts(List<AdvertEntity> adv) {
        // An empty or null list leaves the carousel showing whatever it had before.
        if (adv == null || adv.size() < 1) {
            return;
        }
        bannerView.setAdvertList(adv, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onAdvertClick(AdvertEntity advert, int position, View view) {
                AdClickHandler.handleAdClick(getActivity(), advert);
            }

            @Override
            public void loadImage(String path, ImageView imageView) {
                ImageLoadUtils.loadImageWithSharedOptions(getActivity(), path, imageView);
            }
        });
    }

    /**
     * 上拉加载
     */
    public final void loadMore() {
        // canLoadMore is cleared after the request and set back when the load-more completes, in
        // showProducts or onRefreshComplete, or on a pull-down. This prevents overlapping page
        // requests.
        if (canLoadMore) {
            loadType = 2;
            // Paging goes through presenter.refresh(), while a pull-down goes through
            // presenter.start(); loadType is set first so the completion callback knows which
            // indicator to close.
            presenter.refresh();
            canLoadMore = false;
        }
    }

    @Override
    public void showNavs(List<NavBean> navs) {
        // rootView is null after onDestroy, so results that arrive late are dropped.
        if (navs == null || rootView == null) return;
        menuView.setImageResources(navs);
    }

    @Override
    public void showError() {
        // Once hasMore is false, the scroll listener stops loading pages and onLoadMore shows the
        // no-more-data toast; only a pull-down sets it back to true.
        hasMore = false;
    }

    /**
     * Loads the advert image into the given view and routes its click to AdClickHandler; advert
     * must not be null.
     */
    public final void bindAdvert(ImageView view, final AdvertEntity advert) {
        ImageLoadUtils.loadImageWithSharedOptions(getActivity(), advert.getImage(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickHandler.handleAdClick(getActivity(), advert);
            }
        });
    }

    @Override
    public void showBanners(List<AdvertEntity>  list, int location) {
        // Only the first entry of the list is used, and location codes other than 6 to 9 are
        // ignored.
        if (list == null || list.size() == 0 || rootView == null) return;
        switch (location) {
            case 6:
                bindAdvert(gridImg1, list.get(0));
                break;
            case 7:
                bindAdvert(gridImg2, list.get(0));
                break;
            case 8:
                bindAdvert(productImg1, list.get(0));
                break;
            case 9:
                bindAdvert(productImg2, list.get(0));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProducts(List<ProductEntity> productlist) {
        if (productlist != null && rootView != null) {
            // The rows are cleared even when the new list is empty, so an empty result empties the
            // grid.
            dataList.clear();
            if (productlist.size() > 0) {
                if (productlist.size() == 1) {// 如果只有一个商品
                    MallDataListBean mall = new MallDataListBean();
                    mall.setYouLikeList(productlist.get(0));
                    mall.setYouLikeList1(null);
                    dataList.add(mall);
                } else {
                    // 双数为true，单数为false
                    boolean isEvenNumber = productlist.size() % 2 == 0;

                    // Products are paired into rows; with 5 products, length is 2, giving rows
                    // (0,1) and (2,3), and the odd one adds a last row (4, null), so 3 rows in
                    // all.
                    int length = productlist.size() / 2;
                    for (int i = 0; i < length; i++) {
                        int inum = i * 2;
                        MallDataListBean mall = new MallDataListBean();
                        mall.setYouLikeList(productlist.get(inum));
                        mall.setYouLikeList1(productlist.get(inum + 1));
                        dataList.add(mall);
                    }

                    if (!isEvenNumber) {
                        MallDataListBean mall = new MallDataListBean();
                        mall.setYouLikeList(productlist.get(productlist.size() - 1));
                        mall.setYouLikeList1(null);
                        dataList.add(mall);
                    }
                }
            }
            // The adapter reads dataList directly, so a notify is enough to show the new rows.
            shoppingAdapter.notifyDataSetChanged();
        }

        // finishRefresh and finishLoadMore get SUCCEED here, while onRefreshComplete passes FAIL.
        // canLoadMore is re-enabled only after a load-more, so the next page can be requested.
        if (ptrl == null) return;
        if (loadType == 1) {//下拉刷新完毕
            ptrl.finishRefresh(PullToRefreshLayout.SUCCEED);
        } else if (loadType == 2) {//上拉加载完毕
            canLoadMore = true;
            ptrl.finishLoadMore(PullToRefreshLayout.SUCCEED);
        }
    }

    public final void initListView() {
        this.ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down resets hasMore and canLoadMore so paging can resume after an earlier
                // error or a load-more still pending. loadType 1 tells the completion callbacks to
                // finish the refresh indicator and not the load-more one.
                hasMore = true;
                canLoadMore = true;
                loadType = 1;
                presenter.start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (hasMore) {
                    loadMore();
                } else {
                    // No request is sent here, so the load-more indicator is closed at once.
                    ptrl.finishLoadMore(PullToRefreshLayout.FAIL);
                    Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The header is added before setAdapter, the order ListView needs on older platform
        // versions.
        this.listView.addHeaderView(headerView);

        shoppingAdapter = new ShoppingGridViewAdapter(getActivity(), dataList);
        listView.setAdapter(shoppingAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The test passes only when the last visible position is the final item; with 11
                // items, header included, it needs position 10. It runs on every scroll-state
                // change, and loadMore's canLoadMore check keeps repeated hits from stacking
                // requests.
                if (listView.getLastVisiblePosition() > listView.getCount() - 2) {// 滑动到倒数第二行自动加载下一页数据
                    if (hasMore) {
                        loadMore();
                    }
                }
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // The back-to-top button appears whenever the list rests with any position
                        // past the header visible at the bottom.
                        if (listView.getLastVisiblePosition() > 0) {
                            gotop.setVisibility(View.VISIBLE);
                        } else {
                            gotop.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        gotop.setOnClickListener(this);

        // This first load runs with loadType 0, so its completion closes no refresh indicator.
        presenter.start();
    }

    /**
     * Initial views
     */
    public final void initViews(View root, LayoutInflater inflater) {
        root.findViewById(ViewIds.search).setOnClickListener(this);
        root.findViewById(ViewIds.saoyisao).setOnClickListener(this);
        // The header has no parent yet; it is attached by addHeaderView in initListView.
        headerView = inflater.inflate(R.layout.haned_lstv, null);
        mShopingCarImg = (ImageView) root.findViewById(ViewIds.shoping_car);
        mShopingCarImg.setOnClickListener(this);
        menuView = (MenuPageView) headerView.findViewById(ViewIds.mall_menu_viewpage);
        bannerView = (ImageCycleView) headerView
                .findViewById(ViewIds.view_pager);
        categoryListView = (NoScrollListView) headerView.findViewById(ViewIds.fenleiListview);
        marqueeView = (ViewFlipper) headerView.findViewById(ViewIds.marquee_view);
        newsGoodsLayout = (LinearLayout) headerView.findViewById(ViewIds.news_goodslin);
        newsGoodsList = (RecyclerView) headerView.findViewById(ViewIds.news_goodslist);
        productSumText = (TextView) headerView.findViewById(ViewIds.product_sum);
        todayAddText = (TextView) headerView.findViewById(ViewIds.today_add);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        newsGoodsList.setLayoutManager(layoutManager1);
        newGoodsAdapter = new NewGoodsAdapter(getActivity());
        newsGoodsList.setAdapter(newGoodsAdapter);
        gotop = (ImageView) root.findViewById(ViewIds.gotop);
        // 四个操作块广告图
        gridImg1 = (ImageView) headerView.findViewById(ViewIds.gridviewdata);
        gridImg2 = (ImageView) headerView.findViewById(ViewIds.gridviewdata1);
        productImg1 = (ImageView) headerView.findViewById(ViewIds.chanpin);
        productImg2 = (ImageView) headerView.findViewById(ViewIds.chanpin1);

        marqueeView.setOnClickListener(this);

        // The presenter must exist before initListView runs, because that method calls
        // presenter.start().
        presenter = new MallPresenter2(getActivity(), this);
        // 新到商品更多的点击事件
        headerView.findViewById(ViewIds.news_goods_more).setOnClickListener(this);

        initListView();// 初始化listView
    }

    @Override
    public void showMall(List<MallBean> mall, ProductCountBean productCount) {
        if (mall != null && rootView != null) {
            mallAdapter = new MallFragmentAdapter(getActivity(), mall);
            categoryListView.setAdapter(mallAdapter);
        }
        // Both counts are shown as plain decimal text.
        productSumText.setText(productCount.getProduct_total() + "");
        todayAddText.setText(productCount.getProduct_new_total() + "");
    }

    @Override
    public void showRecommendProducts(List<ProductEntity> products) {
        if (products == null || products.size() < 1) {
            // With no recommended products, both the list and its surrounding box are hidden.
            newsGoodsList.setVisibility(View.GONE);
            newsGoodsLayout.setVisibility(View.GONE);
        } else {
            newsGoodsList.setVisibility(View.VISIBLE);
            newsGoodsLayout.setVisibility(View.VISIBLE);
            // Visibility is set before this check, so it still changes after onDestroy, but the
            // adapter is left alone.
            if (rootView == null) {
                return;
            }
            newGoodsAdapter.setProducts(products);
            newsGoodsList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void accept(MallPresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.shoping_car) {//购物车
            Intent intent = ShoppingCartFragment.getIntent(getActivity());
            startActivity(intent);
        } else if (id == ViewIds.gotop) {//gotop
            // setSelection jumps the list to the top, and the smooth scroll then settles it there.
            listView.setSelection(0);// 主动定位到顶部
            listView.smoothScrollToPosition(0);
            gotop.setVisibility(View.GONE);

        } else if (id == ViewIds.saoyisao) {// 二维码扫一扫
           // The QR scanner screen is opened by fragment class name through ActivityRouter.
           ActivityRouter.startEmptyContentActivity(mActivity, "common.app.im.ui.fragment.qrcode.QRCodeFragment");
        } else if (id == ViewIds.news_goods_more) {// 新到商品的更多
            intent = new Intent(getActivity(), CommodityList.class);
            intent.putExtra("fromActivity", "productlists");
            // CommodityList receives its filter as a JSON string in the params extra.
            intent.putExtra("params", "{\"recommend\":\"4\"}");
            getActivity().startActivity(intent);
        } else if (id == ViewIds.marquee_view) {// 公告详情
            intent = new Intent(getActivity(), GongGaoListActivity.class);
            getActivity().startActivity(intent);
        } else if (id == ViewIds.search) {// 商城搜索
            intent = new Intent(getActivity(), Search.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mall, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // On API 22 the top view keeps the layout's own visibility; on API 19 and above, apart
        // from 22, it is made visible.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topview.setVisibility(View.VISIBLE);
        }

        initViews(rootView, inflater);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing rootView is the signal that the presenter callbacks check before touching
        // views.
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showNotices(List<NoticeBean.DataBean> list) {
        // The list is kept by reference, not copied.
        noticeList = list;
        // A null or empty list is replaced with an empty list so that noticeList is never left
        // null. Views appended by earlier calls are removed before the new pages are added.
        if (noticeList == null || noticeList.size() < 1 || rootView == null) {
            noticeList = new ArrayList<>();
            return;
        }
        DebugLog.logDebug("log", "" + noticeList.size());
        // Pages added by earlier calls are removed before the new ones are built.
        marqueeView.removeAllViews();
        // 每个轮播条目显示两条公告
        for (int i = 0; i < noticeList.size(); i++) {
            View inflate = View.inflate(getActivity(), R.layout.item_notify, null);
            ((TextView) inflate.findViewById(ViewIds.notify)).setText(noticeList.get(i).getTitle());
            TextView notify2 = (TextView) inflate.findViewById(ViewIds.notify2);
            if ((i + 1) < noticeList.size()) {
                notify2.setVisibility(View.VISIBLE);
                notify2.setText(noticeList.get(i + 1).getTitle());
            }else{
                notify2.setVisibility(View.GONE);
            }
            i++;
            marqueeView.addView(inflate);
        }
        // More than 2 notices means at least two pages, the point where flipping starts; with 1 or
        // 2 notices there is a single page and flipping is stopped.
        if (noticeList.size() > 2) {
            this.marqueeView.setAutoStart(true);
            this.marqueeView.startFlipping();
        } else {
            this.marqueeView.setAutoStart(false);
            this.marqueeView.stopFlipping();
        }

    }
}

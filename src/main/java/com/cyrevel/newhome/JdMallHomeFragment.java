/*
 * Builds the shop home screen: a banner carousel, a one-line notice marquee, a featured product
 * card and a paged RecyclerView of notices. A single LiveData of EventData from the view model
 * feeds all of them. The observer set in initData checks the status and hands successful payloads
 * to dispatchEvent. dispatchEvent routes them by tag to showBanners, showMarquee or showProduct,
 * or converts the notice list and calls updateList. The fields page and refreshing are shared
 * between the pull-to-refresh and load-more listeners and the result handlers, and decide whether
 * a list result replaces or appends rows and which page a failure steps back to.
 */
package com.cyrevel.newhome;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import app.base.mvvm.BaseFragment;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import app.events.EventViewModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevel.bean.JdMallHomeBean;
import com.calberel.app.R;
import com.calberel.app.view.RoundImageCycleViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.mall.bean.BaseAdverEntity;

import common.app.base.fragment.mall.model.AdvertEntity;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.view.RoundImageView;
import common.app.my.Web;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JdMallHomeFragment extends BaseFragment<EventViewModel> implements BaseFragmentPagerAdapter.Laziable {
    //头部
    @BindView(R.id.view_pager)
    public RoundImageCycleViewNew mImageCycleView;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.jd_recycler)
    public RecyclerView jdRecycler;

    @BindView(R.id.tv_gonggao)
    public TextView tvGonggao;
    //公告
    @BindView(R.id.marquee_view)
    public ViewFlipper mViewFlipper;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    //抢购
    @BindView(R.id.iv_logo)
    public RoundImageView ivLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_yishouchu)
    public TextView tvYishouchu;
    @BindView(R.id.rl_product)
    public RelativeLayout rlProduct;
    @BindView(R.id.toolbar_view)
    public RelativeLayout toolbarView;
    @BindView(R.id.toolbar_title)
    public TextView titleTv;
    @BindView(R.id.toolbar_back)
    public ImageView backImg;
    /**
     * Created in initView over the items list; the list-result handlers rely on it existing.
     */
    public JdMallHomeMultiItemAdapter adapter;
    /**
     * The page of the last notice request. It starts at 1, is raised before a load-more request,
     * and is lowered again when that request fails or returns nothing.
     */
    public int page = 1;
    public List<JdMallHomeBean> items = new ArrayList<>();
    /**
     * True after a pull-to-refresh and false after a load-more. It starts true so the first notice
     * result replaces the list instead of appending to it.
     */
    public boolean refreshing = true;
    /**
     * Kept so onDestroyView can release the bindings made for the current view.
     */
    public Unbinder viewUnbinder;

    public final void showBanners(final List<AdvertEntity> list) {
        mImageCycleView.setData(list, new RoundImageCycleViewNew.CycleViewListener() {
            @Override
            public void loadImage(String url, ImageView view) {
                // Each image is stretched to the view bounds and loaded with a 10dp value,
                // converted to pixels, passed for the transform.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtils.loadImageWithTransform(getHostActivity(), url, view, TimeFormatter.dpToPx(getHostActivity(), 10.0F));
            }

            @Override
            public void onItemClick(AdvertEntity entity, int position, View view) {


            }

        });


    }






    @Override
    public void initView(View view) {
        // Binding comes first because every later line here uses the injected views; it goes
        // through JdMallHomeFragment_ViewBinding.
        viewUnbinder = ButterKnife.bind(this, view);
        backImg.setVisibility(View.GONE);
        titleTv.setText("首页");
        toolbarView.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.white));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {// 非 android 5.1 时沉浸式
            StatusBarUtil.setTranslucentStatus(getHostActivity());


            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageCycleView.getLayoutParams();
            // With a translucent status bar the layout draws beneath it, so the banner gets top
            // padding equal to the status bar height.
            mImageCycleView.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);


        }

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the whole screen through the view model, and the reset below makes the
                // next notice result replace the rows from page 1.
                getViewModel().initData();

                refreshing = true;
                page = 1;
            }


        });
        adapter = new JdMallHomeMultiItemAdapter(items);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and finishListLoad or updateList steps it
                // back on failure so the same page is asked for again. For example, page 2 fails,
                // page returns to 1, and the next scroll requests 2.
                page++;
                refreshing = false;
                getViewModel().loadEvents(page);
            }
        }, jdRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());


        jdRecycler.setAdapter(adapter);
        jdRecycler.setLayoutManager(manager);

        tvGonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notice list from the label's own context.
                Intent intent = new Intent(tvGonggao.getContext(), GongGaoListActivity.class);
                tvGonggao.getContext().startActivity(intent);
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // A status other than 1 shows a toast; for the notice list it and a null payload on
                // success end the refresh or load-more indicator, and a failed load-more steps the
                // page back.
                if (data.status == 1) {
                    if (data.data == null) {
                        finishListLoad(data);
                        return;
                    }
                    dispatchEvent(data);
                } else {
                    ToastUtil.showDebounced(data.info);
                    finishListLoad(data);
                }
            }
        });
        // The first load starts only after the observer is attached.
        getViewModel().initData();

    }

    /**
     * Only the notice-list tag touches the list indicators; other tags return here. A failed
     * load-more on page 3 steps back to 2, and page is never lowered below 1.
     */
    private void finishListLoad(EventData data) {
        if (!"EVENT_MALLNOTICE_NHOME".equals(data.tag)) {
            return;
        }
        if (refreshing) {
            smartRefresh.finishRefresh();
        } else {
            adapter.loadMoreFail();
            if (page > 1) {
                page--;
            }
        }
    }

    public final void updateList(List<JdMallHomeBean> beans) {
        if (refreshing) {
            smartRefresh.finishRefresh();
            // A refresh result replaces every row, so an empty result leaves the list empty.
            adapter.setNewData(beans);
        } else {
            // 加载更多失败或没有更多数据时回退页码
            if (beans == null) {
                adapter.loadMoreFail();
                if (page > 1) {
                    page--;
                }
            } else if (beans.size() < 1) {
                // If page 3 returns no rows, the list is marked as ended and page returns to 2.
                adapter.loadMoreEnd();
                if (page > 1) {
                    page--;
                }
            } else {
                // Rows are appended after the existing ones, and the load-more footer is reset for
                // the next page.
                adapter.addData(beans);
                adapter.loadMoreComplete();
            }

        }
    }


    public final void dispatchEvent(EventData data) {
        // data.tag must be non-null because equals is called on it; a tag matching none of the
        // four branches is ignored.
        if (data.tag.equals("banner")) {
            // Banner payloads are BaseAdverEntity, and only the mobile index slide list is shown.
            BaseAdverEntity adverEntity = (BaseAdverEntity) data.data;
            showBanners(adverEntity.getMobile_index_slide());
        } else if (data.tag.equals("mallnotice")) {
            showMarquee((List<NoticeBean.DataBean>) data.data);
        } else if (data.tag.equals("EVENT_MALLNOTICE_NHOME")) {
            List<NoticeBean.DataBean> noticeBeans = (List<NoticeBean.DataBean>) data.data;
            List<JdMallHomeBean> beans = new ArrayList<>();
            // With a null list, only a load-more past page 1 is failed and stepped back; on page 1
            // the method returns without touching the indicators.
            if (noticeBeans == null) {
                if (page > 1) {
                    adapter.loadMoreFail();
                    page--;
                }
                return;
            }
            // Each notice is copied into a new JdMallHomeBean for the multi-item adapter, keeping
            // the server's order.
            for (NoticeBean.DataBean noticebean : noticeBeans) {
                JdMallHomeBean homeBean = new JdMallHomeBean(2);
                homeBean.is_top = noticebean.is_top;
                homeBean.id = noticebean.getId();
                homeBean.title = noticebean.getTitle();
                homeBean.image = noticebean.image;
                homeBean.w_time = noticebean.getW_time();
                homeBean.u_time = noticebean.getU_time();
                homeBean.two_title = noticebean.two_title;
                beans.add(homeBean);
            }


            updateList(beans);
        } else if (data.tag.equals("mallnew")) {
            // The payload must be a non-null list. Only its first product is shown, and an empty
            // list leaves the current card unchanged.
            List<ProductEntity> productEntityList = (List<ProductEntity>) data.data;
            if (productEntityList.size() > 0) {
                showProduct(productEntityList.get(0));
            }

        }
    }


    public final void showMarquee(List<NoticeBean.DataBean> noticeList) {
        // A null or empty list keeps the current marquee view and its click listener.
        if (noticeList == null || noticeList.size() == 0) {
            return;
        }

        // Only the first notice is added, and each call replaces the view added before.
        if (noticeList.size() > 0) {
            mViewFlipper.removeAllViews();
            View view = View.inflate(mViewFlipper.getContext(), R.layout.item_notify_jd, null);
            ((TextView) view.findViewById(R.id.notify)).setText(noticeList.get(0).getTitle());
            mViewFlipper.addView(view);
        }
        // Each call sets a new click listener in place of the earlier one; a tap opens the notice
        // list.
        mViewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GongGaoListActivity.class);
                mViewFlipper.getContext().startActivity(intent);
            }
        });
    }

    public final void showProduct(final ProductEntity entity) {
        ImageLoadUtils.loadImage(context, entity.getImage(), ivLogo);
        tvName.setText(entity.getProduct_name());
        tvYishouchu.setText("已售出" + entity.getSell_num() + "件");
        // A null price shows as 0.00; any other value must parse as a BigDecimal.
        String sell_price = entity.getSell_price() == null ? "0.00" : entity.getSell_price();

        // The price is rounded half-up to two places, so "12.345" becomes "12.35" and "5" becomes
        // "5.00". It is then appended to getSymbol_price() before formatting.
        String price = entity.getSymbol_price() + new BigDecimal(sell_price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        tvMoney.setText(TimeFormatter.formatPrice(price));

        rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty active value other than "second" opens the product in a web page. An
                // empty, null or "second" value opens the in-app CommodityDetails screen with the
                // product id as the productId extra.
                if (!TextUtils.isEmpty(entity.getActive()) && !"second".equals(entity.getActive())) {
                    Web.launch(context, "https://mall.example/wap/#/product/detail/" + entity.getProduct_id(), entity.getProduct_name(), null);
                } else {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", entity.getProduct_id());
                    context.startActivity(intent);

                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView; the next view creation binds again and stores a
        // new Unbinder, since unbinding the same one twice throws.
        viewUnbinder.unbind();
    }

    @Override
    public void succeed(Object object) {
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_jd_home must contain every id bound in initView.
        return R.layout.fragment_jd_home;
    }

}

/*
 * Shows one affiliate product's detail page. Launch-intent extras fill the page first, and the
 * server's answers refine it later. initViewAndData reads the extras and builds the banner list,
 * then calls initViews and bindData in that order. bindData fires three repository requests
 * (detail, description images, similar items) whose results arrive by method name in onResponse.
 * The favourite toggle, the buy and description rows, and the share and video buttons read the
 * fields that these steps fill. Favouriting depends on detailsBean, which is set only once the
 * detail response has arrived.
 */
package com.shop.app.taobaoke.malltab;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import com.calberel.app.R;
import app.res.ids.DrawableIds;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import app.shop.tbk.share.ImageListAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.commt.MyPlay;
import com.shop.app.taobaoke.malltab.adapter.YunDuodetailsAdapter;
import com.shop.app.taobaoke.malltab.bean.Small_images;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsBean;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsDescBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Most fields are plain holders for values copied from the launch intent, so that click handlers
 * can still reach them after detailIntent is replaced.
 */
public class TBKProductDetails extends BaseActivity<MainViewModle> implements View.OnClickListener {
    public ImageCycleView bannerView;
    public TextView titleView;
    public TextView priceView;
    public TextView originalPriceView;
    public TextView salesView;
    public TextView couponView;
    public TextView buyButton;
    public TextView favoriteView;
    public NoScrollListView likeList;
    public NoScrollListView descList;
    public ImageListAdapter descAdapter;
    /**
     * Stays null until a non-null GET_TBK_PRODUCT_DETAIL result arrives, and onClick ignores the
     * favourite view until then.
     */
    public YunDuodetailsBean detailsBean;
    /**
     * The same list instance is handed to descAdapter, so description results are appended here
     * and the adapter is then notified rather than rebuilt.
     */
    public List<YunDuodetailsDescBean.ImgList> descImages = new ArrayList<>();
    /**
     * The intent's video value wins; bindDetails fills this from the server only when it is still
     * empty.
     */
    public String videoUrl;
    public TextView shareButton;
    public String couponClickUrl;
    public Small_images smallImages;
    /**
     * Filled from small_images before the views exist, and later handed to the banner view by
     * initBanner.
     */
    public List<AdvertEntity> banners = new ArrayList<>();
    public String coupon;
    public String profit;
    public String pictUrl;
    public String volume;
    public String type;
    public String title;
    public String priceText;
    public String originalPrice;
    public String salesText;
    public String couponText;
    public String shopType;
    public TextView firstLineView;
    public TextView secondLineView;
    public String couponAmount;
    public String couponFinalPrice;
    /**
     * Defaults to 0 when the intent has no category_id, and that 0 is still sent as the
     * similar-items category.
     */
    public int categoryId;
    public ImageView collectionImage;
    public ImageView arrowImage;
    public ImageView videoImage;
    public ImageView typeImage;
    public LinearLayout couponLayout;
    public String numIid;
    public String zkFinalPrice;
    /**
     * Holds the launch intent at first, but the share and video listeners replace it with the
     * intent they start. Only the fields copied in initViewAndData keep the launch values;
     * getIntent() is unaffected.
     */
    public Intent detailIntent;

    @Override
    public boolean handleError(String err, String tag) {
        // Returning false for every error, whatever the tag.
        return false;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yunduodetails_tbk;
    }


    /**
     * Reading order matters: every extra is copied into a field before the num_iid check, and
     * views are only looked up after it passes.
     */
    @Override
    public void initViewAndData(Bundle savedInstanceState) {

        StatusBarUtil.setTranslucentStatus(this);
        detailIntent = getIntent();
        numIid = detailIntent.getStringExtra("num_iid");
        couponClickUrl = detailIntent.getStringExtra("coupon_click_url");
        couponFinalPrice = detailIntent.getStringExtra("coupon_final_price");
        coupon = detailIntent.getStringExtra("coupon");
        profit = detailIntent.getStringExtra("profit");
        pictUrl = detailIntent.getStringExtra("pict_url");
        volume = detailIntent.getStringExtra("volume");
        type = detailIntent.getStringExtra("type");
        shopType = detailIntent.getStringExtra("shoptype");
        detailIntent.getStringExtra("coupon_share_url");
        videoUrl = detailIntent.getStringExtra("video");
        title = detailIntent.getStringExtra("text1");
        priceText = detailIntent.getStringExtra("text2");
        originalPrice = detailIntent.getStringExtra("text3");
        salesText = detailIntent.getStringExtra("text4");
        couponText = detailIntent.getStringExtra("text5");

        detailIntent.getStringExtra("text6");
        couponAmount = detailIntent.getStringExtra("text7");
        zkFinalPrice = detailIntent.getStringExtra("zk_final_price");
        detailIntent.getStringExtra("item_url");
        categoryId = detailIntent.getIntExtra("category_id", 0);
        smallImages = (Small_images) detailIntent.getSerializableExtra("small_images");

        // An empty or missing small_images list leaves banners empty, and the banner view is then
        // given an empty list.
        if (smallImages != null && smallImages.getString().size() > 0) {
            List<String> urls = smallImages.getString();
            for (String imageUrl : urls) {
                AdvertEntity advert = new AdvertEntity();
                advert.setImage(imageUrl);
                banners.add(advert);
            }
        }
        // A null, empty or whitespace-only num_iid ends the screen. The return stops initViews and
        // bindData from running on a finishing activity, which would otherwise send requests with
        // no item id.
        if (numIid == null || numIid.trim().length() < 1) {
            Toast.makeText(this, getString(StringResIds.tbkmal_string_85), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // initViews must run first, because bindData writes to views and an adapter that initViews
        // looks up.
        initViews();
        bindData();

    }

    /**
     * Shows the intent values at once and starts the requests whose answers later overwrite them
     * in bindDetails.
     */
    public void bindData() {

        // The screen width goes to the adapter, so each description image is laid out against the
        // full width.
        descAdapter = new ImageListAdapter(this, descImages, TimeFormatter.getScreenWidth(getWindowManager()));
        descList.setAdapter(descAdapter);
        // The int is turned into text for the request. For example, a missing category_id gives
        // "0".
        loadLikeProducts("" + categoryId);

        // The intent values are shown only when a title came with the intent; otherwise the fields
        // stay blank until the detail response arrives.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            priceView.setText(priceText);
            originalPriceView.setText("￥" + originalPrice);
            originalPriceView.getPaint().setAntiAlias(true);
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            salesView.setText(getString(StringResIds.tbkmal_string_86) + salesText);
            couponView.setText(couponText);
            // This button label uses the text7 extra, while bindDetails later relabels it with the
            // server's coupon value.
            buyButton.setText("抢券￥" + couponAmount);

            // Shop type "B" uses the Tmall style, anything else the Taobao style
            if (!TextUtils.isEmpty(shopType) && "B".equals(shopType)) {
                typeImage.setImageResource(DrawableIds.ntianmao);
                couponLayout.setBackgroundResource(DrawableIds.nbg1);
                firstLineView.setTextColor(getResources().getColor(R.color.color_fe3152));
                secondLineView.setTextColor(getResources().getColor(R.color.color_fe3152));
                couponView.setTextColor(getResources().getColor(R.color.color_fe3152));
            } else {
                typeImage.setImageResource(DrawableIds.ntaobao);
                couponLayout.setBackgroundResource(DrawableIds.nbg);
                firstLineView.setTextColor(getResources().getColor(R.color.white));
                secondLineView.setTextColor(getResources().getColor(R.color.white));
                couponView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Requests go out after the intent values are drawn, so a fast response always overwrites
        // them rather than the reverse.
        initData();
        initBanner();
    }

    /**
     * Asks for similar items in the same category, in random order and at most 10. The result
     * arrives as GET_TBK_PRODUCT_DETAIL_LIKE.
     */
    public final void loadLikeProducts(String cid) {
        String[] key = {"cid", "order_type", "limit"};
        String[] value = {cid, "rand", "10"};
        getViewModel().getRepository().getTbkDetailYouLike(key, value);
    }

    /**
     * Asks for the server detail and the description images of the num_iid item; the answers come
     * back to onResponse.
     */
    public final void initData() {
        String[] key = {"num_iid"};
        String[] value = {numIid};
        getViewModel().getRepository().getTbkProductDetail(key, value);
        // Both requests share the same key and value arrays; their results are told apart by
        // method name in onResponse.
        getViewModel().getRepository().getTbkProductDetailItem(key, value);
    }

    public void initViews() {
        View statusBarView = findViewById(ViewIds.toolbar);
        // With a translucent status bar the content draws under it, so the toolbar is pushed down
        // by the bar's height.
        statusBarView.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        buyButton = (TextView) findViewById(ViewIds.gouwucheTextView);
        // The buy button opens the coupon click URL from the intent through the trade SDK. If the
        // native client cannot open it, the fail mode falls back to a browser.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showDebounced("ok");
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("alisdk://");
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);
                // Empty taoke ids are passed to the constructor, and only the pid is then set.
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");
                HashMap<String, String> map = new HashMap<>();

                // The URL comes only from the intent's coupon_click_url, not from the server
                // detail, so a missing extra passes null here.
                AlibcTrade.openByUrl(TBKProductDetails.this, "", TBKProductDetails.this.getCouponClickUrl(),
                        null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, map,
                        new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                AlibcLogger.i("lcb", "request success");
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                AlibcLogger.e("lcb", "code=" + code + ", msg=" + msg);
                                // Every failure is logged, but only code -1 also shows the SDK
                                // message to the user.
                                if (code == -1) {
                                    Toast.makeText(TBKProductDetails.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        shareButton = (TextView) findViewById(ViewIds.fenxiangTextView);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only intent-derived fields are forwarded, so the share screen gets the intent
                // values even after the server detail has changed what is displayed.
                detailIntent = new Intent(TBKProductDetails.this, ShareDetails.class);
                detailIntent.putExtra("num_iid", getNumIid());
                detailIntent.putExtra("coupon_click_url", getCouponClickUrl());
                detailIntent.putExtra("coupon_final_price", getCouponFinalPrice());
                detailIntent.putExtra("coupon", getCoupon());
                detailIntent.putExtra("profit", getProfit());
                // Small_images travels as a Serializable extra, matching how it was read from the
                // launch intent.
                detailIntent.putExtra("small_images", getSmallImages());
                detailIntent.putExtra("pict_url", getPictUrl());
                detailIntent.putExtra("volume", getVolume());
                detailIntent.putExtra("type", getType());
                // The title comes from the text1 extra, not from the server detail bean.
                detailIntent.putExtra("title", getTitleText());
                detailIntent.putExtra("zk_final_price", getZkFinalPrice());

                startActivity(detailIntent);
            }
        });

        findViewById(ViewIds.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TBKProductDetails.this.finish();
            }
        });

        likeList = (NoScrollListView) findViewById(ViewIds.listview);

        collectionImage = (ImageView) findViewById(ViewIds.product_collection_img);
        bannerView = (ImageCycleView) findViewById(ViewIds.view_pager);
        titleView = (TextView) findViewById(ViewIds.titleTextView);
        priceView = (TextView) findViewById(ViewIds.priceTextView);
        originalPriceView = (TextView) findViewById(ViewIds.huaxianTextView);
        salesView = (TextView) findViewById(ViewIds.yuexiaoTextView);
        couponView = (TextView) findViewById(ViewIds.quanTextView);
        favoriteView = (TextView) findViewById(ViewIds.shoucangTextView);

        View line = findViewById(ViewIds.descLinearLayout);
        // The description row builds the same show and taoke parameters as the buy button and
        // opens the same coupon URL. Unlike the buy button, it does nothing on success.
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("alisdk://");
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");
                HashMap<String, String> map = new HashMap<>();

                AlibcTrade.openByUrl(TBKProductDetails.this, "", TBKProductDetails.this.getCouponClickUrl(), null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, map, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("lcb", "code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            Toast.makeText(TBKProductDetails.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

        // The collection row routes to this activity's onClick, which matches it by view id.
        findViewById(ViewIds.product_collection).setOnClickListener(this);
        arrowImage = (ImageView) findViewById(ViewIds.jiantouImageView);
        descList = (NoScrollListView) findViewById(ViewIds.desclistview);
        videoImage = (ImageView) findViewById(ViewIds.videoImageView);
        // The video button is hidden by bindDetails when the server detail has no video, so this
        // handler only fires after a detail with a video has arrived.
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailIntent = new Intent(TBKProductDetails.this, MyPlay.class);
                detailIntent.putExtra("url", getVideoUrl());
                // Uses the first small image as the video cover, or pict_url when there are no
                // small images.
                Small_images images = getSmallImages();
                detailIntent.putExtra("img", images != null && images.getString().size() > 0
                        ? images.getString().get(0) : getPictUrl());
                detailIntent.putExtra("title", getTitleText());
                startActivity(detailIntent);
            }
        });

        typeImage = (ImageView) findViewById(ViewIds.typeImageView);
        couponLayout = (LinearLayout) findViewById(ViewIds.quanLinearLayout);
        firstLineView = (TextView) findViewById(ViewIds.text1TextView);
        secondLineView = (TextView) findViewById(ViewIds.text2TextView);
    }

    /**
     * Banner images load through the shared image options; with no small images, the banner has
     * nothing to cycle.
     */
    public final void initBanner() {
        bannerView.setAdvertList(banners, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void loadImage(String url, ImageView imageView) {
                ImageLoadUtils.loadImageWithSharedOptions(TBKProductDetails.this, url, imageView);
            }

            // Tapping a banner does nothing.
            @Override
            public void onAdvertClick(AdvertEntity advert, int position, View v) {
            }
        });
    }

    /**
     * Dispatches by request name. Each branch casts result to the type its request returns, and
     * any unknown name is ignored.
     */
    @Override
    public void onResponse(String method, Object result) {
        if (method.equals("GET_TBK_PRODUCT_DETAIL")) {

            YunDuodetailsBean details = (YunDuodetailsBean) result;
            // A null detail keeps the intent values on screen and leaves detailsBean null, so
            // favouriting stays disabled.
            if (details == null) return;
            detailsBean = details;
            bindDetails(details);
        } else if (method.equals("GET_TBK_PRODUCT_DETAIL_ITEM")) {

            YunDuodetailsDescBean desc = (YunDuodetailsDescBean) result;
            if (desc == null) return;
            // Results are appended, never replaced, so a second description response would show
            // its images after the first set.
            descImages.addAll(desc.getImgList());
            descAdapter.notifyDataSetChanged();
        } else if (method.equals("GET_TBK_PRODUCT_DETAIL_LIKE")) {

            List data = (List) result;
            // A new adapter is created for each similar-items response, so the list shows only the
            // latest result.
            YunDuodetailsAdapter adapter = new YunDuodetailsAdapter(this, data);
            likeList.setAdapter(adapter);
        } else if (method.equals("TBK_COLLECTION")) {

            // Adding a favourite is only requested when detailsBean is non-null, so this update
            // has a bean to write to. Setting is_fav to "1" makes the next tap cancel it.
            collectionImage.setImageResource(DrawableIds.nshoucang2);
            favoriteView.setText(getString(StringResIds.tbkmal_string_90));
            detailsBean.setIs_fav("1");
        } else if (method.equals("TBK_CANCEL_COLLECTION")) {

            collectionImage.setImageResource(DrawableIds.nshoucang);
            favoriteView.setText(getString(StringResIds.tbkmal_string_91));
            // Resetting is_fav to "0" makes the next tap in onClick send an add request again.
            detailsBean.setIs_fav("0");
        } else if (method.equals("TBK_DETAIL_FANKUI")) {

            ToastUtil.showDebounced(getString(StringResIds.tbkmal_string_92));
        }
    }

    /**
     * Overwrites what bindData drew from the intent with the server's values. The price shows
     * coupon_final_price, the struck-through price zk_final_price, and the buy label the coupon.
     */
    public final void bindDetails(final YunDuodetailsBean bean) {

        if (TextUtils.isEmpty(bean.getVideo())) {
            videoImage.setVisibility(View.GONE);
        } else {
            videoImage.setVisibility(View.VISIBLE);
            // A video URL passed in the intent is kept; the server's URL is used only when the
            // intent had none.
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = bean.getVideo();
            }
        }
        // Any is_fav other than "0", null included, shows the favourited icon. When it is "0",
        // nothing here resets the icon.
        if (!"0".equals(bean.getIs_fav())) {
            collectionImage.setImageResource(DrawableIds.nshoucang2);
            favoriteView.setText(getString(StringResIds.tbkmal_string_87));
        }

        // Repeats the style choice from bindData, because bindData only applies it when the intent
        // carried a title.
        if (!TextUtils.isEmpty(shopType) && "B".equals(shopType)) {
            typeImage.setImageResource(DrawableIds.ntianmao);
            couponLayout.setBackgroundResource(DrawableIds.nbg1);
            firstLineView.setTextColor(getResources().getColor(R.color.color_fe3152));
            secondLineView.setTextColor(getResources().getColor(R.color.color_fe3152));
            couponView.setTextColor(getResources().getColor(R.color.color_fe3152));
        } else {
            typeImage.setImageResource(DrawableIds.ntaobao);
            couponLayout.setBackgroundResource(DrawableIds.nbg);
            firstLineView.setTextColor(getResources().getColor(R.color.white));
            secondLineView.setTextColor(getResources().getColor(R.color.white));
            couponView.setTextColor(getResources().getColor(R.color.white));
        }

        titleView.setText(bean.getTitle());
        // Long-pressing the title copies the server title to the clipboard. Returning false leaves
        // the event unconsumed.
        titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) TBKProductDetails.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", bean.getTitle()));
                ToastUtil.showDebounced(getString(StringResIds.tbkmal_string_88));
                return false;
            }
        });
        priceView.setText(bean.getCoupon_final_price());
        originalPriceView.setText("￥" + bean.getZk_final_price());
        originalPriceView.getPaint().setAntiAlias(true);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        salesView.setText(getString(StringResIds.tbkmal_string_89) + bean.getVolume());
        couponView.setText(bean.getCoupon());
        buyButton.setText("抢券￥" + bean.getCoupon());
    }

    @Override
    public void onClick(View v) {

        // Taps before the detail response arrives are dropped, because the request needs fields
        // from detailsBean.
        if (v.getId() == ViewIds.product_collection && detailsBean != null) {
            // Only "0" counts as not favourited; any other value, null included, sends a cancel
            // request. The view changes only when the matching response comes back in onResponse.
            if ("0".equals(detailsBean.getIs_fav())) {
                // The favourite keeps what the collection list shows of the item.
                String[] key = {"num_iid", "title", "pict_url", "zk_final_price", "coupon_final_price", "coupon", "coupon_click_url", "profit"};
                String[] value = {numIid, detailsBean.getTitle(), detailsBean.getPict_url(), detailsBean.getZk_final_price(),
                        detailsBean.getCoupon_final_price(), detailsBean.getCoupon(), detailsBean.getCoupon_click_url(), detailsBean.getProfit()};
                getViewModel().getRepository().tbkCollection(key, value);
            } else {
                getViewModel().getRepository().tbkCancelCollection(new String[]{"num_iid"}, new String[]{numIid});
            }
        }
    }

    /**
     * These private getters are read by the anonymous listeners, so they see the current field
     * values at click time rather than at setup time.
     */
    private String getVideoUrl() {
        return videoUrl;
    }

    private String getTitleText() {
        return title;
    }

    private String getZkFinalPrice() {
        return zkFinalPrice;
    }

    private String getNumIid() {
        return numIid;
    }

    private String getCouponClickUrl() {
        return couponClickUrl;
    }

    private String getCoupon() {
        return coupon;
    }

    private String getProfit() {
        return profit;
    }

    private Small_images getSmallImages() {
        return smallImages;
    }

    private String getPictUrl() {
        return pictUrl;
    }

    private String getVolume() {
        return volume;
    }

    private String getType() {
        return type;
    }

    private String getCouponFinalPrice() {
        return couponFinalPrice;
    }
}

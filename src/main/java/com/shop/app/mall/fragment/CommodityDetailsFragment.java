/*
 * Shows one product's detail page inside its host activity. onCreateView inflates and binds the
 * views, sets up the web view and scroll handling, and subscribes to the view model.
 * bindProductDetail then fills prices, the promotion panel, shop scores, parameter rows,
 * evaluations and the banner from a ProductDetailBean. Spec choice goes through one of two popups,
 * picked by whether the sell type is 100; opening one dims the window to 0.5, and a selection
 * writes the chosen spec value ids into selectedSpecs and restores full alpha. bindProductDetail
 * must run after onCreateView, because it uses bound views and columnHelper, and the popups and
 * most click handlers rely on the fields it sets.
 */
package com.shop.app.mall.fragment;

import androidx.lifecycle.Observer;

import app.core.AppState;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.span.SpanMovementMethod;
import app.base.mvvm.BaseFragment;
import app.common.util.ImageLoadUtils;
import app.common.util.LocaleUtils;
import app.common.util.SpanUtils;
import app.common.util.TimeFormatter;

import androidx.core.content.ContextCompat;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import app.mall.viewmodel.MallViewModel;
import app.mall.callbacks.OnSelectListener;
import app.mall.callbacks.ProductTopPopup;
import app.mall.detail.ProductDetailHelper;
import rules.popup.PifaSpecPopup;
import rules.popup.ProductSpecPopup;
import rules.popup.RulesPopup;
import module.mall.app.dialog.tip.ContentDialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.ProductQRCodeActivity;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.adapter.ProductDetailPiFaPriceAdapter;
import com.shop.app.mall.adapter.ProductDetailPiFaTitleAdapter;
import com.shop.app.mall.adapter.ProductDetailsAdapter;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.PromotionBean;
import com.shop.app.mall.bean.WholesaleConfigBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.localalbum.utils.FilterImageView;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TranslucentScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The type argument makes getViewModel() a MallViewModel, which serves both the observed products
 * and agreement data and the loadAgreement request sent from the rules span.
 */
public class CommodityDetailsFragment extends BaseFragment<MallViewModel> {
    @BindView(R.id.btn_titlebar_left)
    public FilterImageView btn_titlebar_left;
    @BindView(R.id.web)
    public WebView web;
    @BindView(R.id.gotop)
    public ImageView gotop;
    @BindView(R.id.caigou_titlelin)
    public RecyclerView caigouTitlelin;
    @BindView(R.id.caigou_prices)
    public NoScrollListView caigouPrices;
    @BindView(R.id.caigou_lin2)
    public LinearLayout caigouLin2;
    /**
     * Reused by every navigation branch. Each branch assigns a fresh Intent before starting an
     * activity, so this field only ever holds the last intent built.
     */
    public Intent intent;
    /**
     * Injected through setEvaluateHelper. Taps on the evaluation header, the shop score or the
     * comment count call onIndexSelected(2) on it, so it has to be set before those views can be
     * tapped.
     */
    public OnSelectListener evaluateHelper;
    /**
     * 参与批发的指定属性
     */
    public String selectedSpecs = "";
    public Unbinder detailsUnbinder;//butterKnife
    /**
     * Created only when the detail carries at least one evaluation; otherwise it stays null and
     * the list gets no adapter.
     */
    public EvaluateAdapter evaluateAdapter;
    @BindView(R.id.tv_baozhang)
    public TextView tv_baozhang;
    @BindView(R.id.tv_wuliu)
    public TextView tv_wuliu;
    @BindView(R.id.gouwuquanlin)
    public LinearLayout gouwuquanlin;
    @BindView(R.id.gouwuquan)
    public TextView gouwuquan;
    @BindView(R.id.column)
    public ImageView column;
    @BindView(R.id.business_name)
    public TextView businessName;
    @BindView(R.id.business_score)
    public TextView businessScore;
    @BindView(R.id.stars1)
    public Stars stars1;
    @BindView(R.id.business_command_num)
    public TextView businessCommandNum;
    @BindView(R.id.jindian)
    public TextView jindian;
    @BindView(R.id.businee_product_count)
    public TextView busineeProductCount;
    @BindView(R.id.businee_collection_num)
    public TextView busineeCollectionNum;
    @BindView(R.id.businee_product_new)
    public TextView busineeProductNew;
    @BindView(R.id.business_logo)
    public ImageView businessLogo;
    @BindView(R.id.zgtuijian)
    public NoScrollGridView zgtuijian;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.business_address)
    public TextView businessAddress;
    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;
    @BindView(R.id.business_score_logistics)
    public TextView businessScoreLogistics;
    @BindView(R.id.product_price)
    public TextView productPrice;
    @BindView(R.id.huaxian)
    public TextView huaxian;
    @BindView(R.id.guize)
    public TextView guize;
    @BindView(R.id.product_look)
    public TextView productLook;
    @BindView(R.id.product_stock)
    public TextView productStock;
    @BindView(R.id.product_lin)
    public LinearLayout productLin;
    @BindView(R.id.activity_product_look)
    public TextView activityProductLook;
    @BindView(R.id.activity_huaxian)
    public TextView activityHuaxian;
    @BindView(R.id.buyRules)
    public TextView buyRules;
    @BindView(R.id.business_score_product)
    public TextView businessScoreProduct;
    @BindView(R.id.business_score_speed)
    public TextView businessScoreSpeed;
    @BindView(R.id.business_score_service)
    public TextView businessScoreService;
    @BindView(R.id.activity_product_price)
    public TextView activityProductPrice;
    @BindView(R.id.miao_sha_time_down)
    public TextView miaoShaTimeDown;
    @BindView(R.id.activity_lin)
    public LinearLayout activityLin;
    @BindView(R.id.businee_product_count_lin)
    public LinearLayout busineeProductCountLin;
    @BindView(R.id.businee_product_new_lin)
    public LinearLayout busineeProductNewLin;
    @BindView(R.id.price_title)
    public TextView priceTitle;
    @BindView(R.id.tuangou)
    public TextView tuangou;
    @BindView(R.id.scrollview)
    public TranslucentScrollView scrollview;
    @BindView(R.id.showfileds)
    public LinearLayout showFiledLayout;
    @BindView(R.id.xuanfukuang)
    public View xuanfukuang;
    @BindView(R.id.xuanzeguige)
    public TextView xuanzeguige;
    @BindView(R.id.video_play)
    public JzvdStd videoPlay;
    @BindView(R.id.view_pager)
    public ImageVideoBannerView viewPager;
    @BindView(R.id.product_tackwith_business)
    public TextView productTackwithBusiness;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.product_zuanshi)
    public TextView productZuanshi;
    @BindView(R.id.product_jifen)
    public TextView productJifen;
    @BindView(R.id.pingjia)
    public TextView pingjia;
    @BindView(R.id.pingjiaList)
    public NoScrollListView pingjiaList;
    @BindView(R.id.xuan_right_ico)
    public ImageView xuanRightIco;
    public ProductDetailsAdapter detailsAdapter;  //商家推荐商品
    public String eveRulesStart, eveRulesName, eveRulesEnd;//规则提示的三段文字
    /**
     * Created in onCreateView. bindProductDetail installs its item listener, so the view has to be
     * created before any detail is bound.
     */
    public ProductTopPopup columnHelper;//列表的帮助设置
    /**
     * Null until initSingleSpec runs from bindProductDetail for a sell type other than 100.
     * hideSingleSpec checks for null; the other callers expect it to be built.
     */
    public ProductSpecPopup singleSpecDialog;//单独的商品详情
    public ProductDetailPiFaTitleAdapter piFaTitleAdapter;//批发的title
    /**
     * Built only when the sell type is 100, so it stays null for every other product.
     */
    public PifaSpecPopup wholesaleDialog;//批发商品详情

    /**
     * Assigned in bindProductDetail and null before that. Its id is sent as shopId or uid by the
     * shop navigation clicks.
     */
    public ProductDetailBean.SupplyInfoBean supplyInfo; //商家对外的信息
    /**
     * Assigned in bindProductDetail. The scroll listener, onPause, the spec click and the host
     * callback all read it.
     */
    public ProductDetailBean.ProductInfoBean productInfo; //商品自身的信息
    /**
     * Recorded in onCreateView from the default display. The scroll listener shows the back-to-top
     * button only once the old scroll offset passes this height.
     */
    public int screenHeight;
    /**
     * Handed to a new RulesPopup each time the rules label is tapped; it stays empty until
     * setRulesUrl is called.
     */
    public String rulesUrl = "";
    /**
     * Last progress reported by the banner's video callback. It is copied onto the floating
     * player's progress bar when that player takes over during scrolling.
     */
    public int scrollProgress;
    /**
     * Set to true by the banner callback's onComplete and cleared by its stop and by hiding the
     * floating box. It decides whether scrolling moves the video into the floating player and
     * whether onPause resets the player.
     */
    public boolean videoStarted = false;


    /**
     * Delegates to the popup's flyFromTopImage. Does nothing before initSingleSpec has created the
     * popup.
     */
    public void hideSingleSpec() {
        if (singleSpecDialog != null) {
            singleSpecDialog.flyFromTopImage();
        }
    }

    public void setRulesUrl(String rulesUrl) {
        this.rulesUrl = rulesUrl;
    }
//webView

    public void loadWebDetail(String data) {
        // Renders into the web view that onCreateView configured through setupWebView, so it only
        // works after the view exists.
        ProductDetailHelper.getInstance().loadDetailHtml(web, data);
    }


    //更新推荐商品列表
    public void updateProductEntities(List<ProductEntity> list) {
        // Replaces the whole list and redraws the grid. The products observer set up in
        // onCreateView is what calls this.
        detailsAdapter.setProductList(list);
        detailsAdapter.notifyDataSetChanged();

    }

    public interface SelectListener {
        void onSelect(String value);
    }

    /**
     * 改变屏幕的背景影响
     *
     * @param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, not just this fragment. The spec popups set
        // it to 0.5 on open and to 1 when a selection comes back. A detached fragment has no
        // activity, so this needs the fragment attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 绑定商品详情数据
     *
     * @param detail 商品详情对象
     */
    public void bindProductDetail(ProductDetailBean detail) {
        // The promotion must be non-null here, because its purchase limit is copied into
        // productInfo first. The spec popups built below receive this same productInfo.
        productInfo = detail.getProductInfo();
        productInfo.setPurchase_limit_max(detail.getPromotion().getPurchase_limit_max());
        supplyInfo = detail.getSupplyInfo();
        // These three strings are loaded now because the rules span below measures them. The
        // agreement observer also uses eveRulesName as the dialog title.
        eveRulesStart = getString(ResourceIds.shop_eve_rules_start);
        eveRulesName = getString(ResourceIds.shop_eve_rules_name);
        eveRulesEnd = getString(ResourceIds.shop_eve_rules_end);
        Map<String, Object> params = new TreeMap<>();
        params.put("supply_id", supplyInfo.getId());
        params.put("sell_type", "1");
        // Seeds selectedSpecs from the helper before any popup selection. Each later popup
        // selection overwrites it.
        selectedSpecs = ProductDetailHelper.getInstance()
                .selectSpecs(productInfo, xuanzeguige);
        //设置视频
        if (!android.text.TextUtils.isEmpty(productInfo.getVideo())) {
            videoPlay.setUp(productInfo.getVideo(), "", 0);
            videoPlay.setVisibility(View.VISIBLE);
        }
        // Sell type 100 takes the table branch. It builds price rows with the helper, stores them
        // back into the wholesale config, and sets up a horizontal title strip, a price list and
        // the wholesale popup. Every other type gets the single spec popup instead.
        if (productInfo.getSell_type() == 100) {
            caigouLin2.setVisibility(View.VISIBLE);
            //批发商品
            List<WholesaleConfigBean.PriceBean> priceList = ProductDetailHelper.getInstance()
                    .buildWholesalePrices(getActivity(), detail);
            productInfo.getWholesale_config().setPrice(priceList);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            caigouTitlelin.setLayoutManager(manager);
            List<ProductDetailBean.ShowfieldBean> showfields = new ArrayList<>(); //参数列表
            // A fixed first column, whose name and title both come from mall_157, goes before the
            // detail's own fields. With three fields the adapter is told there are four columns.
            showfields.add(new ProductDetailBean.ShowfieldBean(getString(ResourceIds.mall_157), getString(ResourceIds.mall_157)));
            showfields.addAll(detail.getShowfield());
            piFaTitleAdapter = new ProductDetailPiFaTitleAdapter(getActivity(), showfields.size());
            piFaTitleAdapter.setTitleList(showfields);
            caigouTitlelin.setAdapter(piFaTitleAdapter);
            ProductDetailPiFaPriceAdapter piFaPriceAdapter = new ProductDetailPiFaPriceAdapter(getActivity());
            piFaPriceAdapter.setPriceList(priceList);
            caigouPrices.setAdapter(piFaPriceAdapter);
            //绑定批发商详情
            initWholesaleSpec(detail.getShowfield());
        } else {
            //绑定单独商品的详情
            initSingleSpec();
        }
        productName.setText(productInfo.getProduct_name());
        // A missing sell price becomes "0.00". This keeps the BigDecimal below from failing and
        // makes the score-price check later see zero.
        String sellPriceStr = productInfo.getSell_price() == null ? "0.00"
                : productInfo.getSell_price();
        // Rounds to two places half-up, so "12.345" with symbol "$" shows "$12.35". Sell type 2
        // may replace this string before it is displayed.
        String productPriceStr = productInfo.getSymbol_price()
                + new BigDecimal(sellPriceStr).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        huaxian.setText(productInfo.getSymbol_price() + productInfo.getMarket_price());
        // For sell types 2 and 3 the struck-through market price is cleared after being set just
        // above.
        if (productInfo.getSell_type() == 2 || productInfo.getSell_type() == 3) {
            huaxian.setText("");
        }
        // Old rows are removed first so a second bind does not duplicate them. Entries with an
        // empty name, or named sell_price or stock, are skipped.
        if (detail.getShowfield() != null && detail.getShowfield().size() > 0) {
            showFiledLayout.removeAllViews();
            LayoutInflater productDetailInflater = LayoutInflater.from(getContext());
            for (ProductDetailBean.ShowfieldBean bean : detail.getShowfield()) {
                if (TextUtils.isEmpty(bean.getName()) || "sell_price".equals(bean.getName()) || "stock".equals(bean.getName())) {
                    continue;
                }
                // Inflated with no parent, so the item layout's own layout params are not applied;
                // addView then uses the container's defaults.
                View itemView = productDetailInflater.inflate(R.layout.product_detail_show_items, null);
                android.widget.TextView tvTitle = (TextView) itemView.findViewById(ViewIds.name);
                android.widget.TextView tvValue = (TextView) itemView.findViewById(ViewIds.value);
                tvTitle.setText(bean.getTitle());
                tvValue.setText(":" + bean.getValue());
                showFiledLayout.addView(itemView);
            }
        }
        // Category 0 shows a rules line and hides the market price. The middle segment of the line
        // is clickable and requests the agreement whose reply opens the dialog set up in
        // onCreateView.
        if (productInfo.getCategory_id() == 0) {
            buyRules.setVisibility(View.VISIBLE);
            huaxian.setVisibility(View.GONE);
            String tip = eveRulesStart + eveRulesName + eveRulesEnd;
            // The span covers the name segment only. With a start of "Read " (5 chars) and a name
            // of "rules" (5 chars), the span runs from 5 to 10.
            buyRules.setText(SpanUtils.applyClickableSpan(tip, eveRulesStart.length(), eveRulesStart.length() + eveRulesName.length(), R.color.default_theme_color, R.color.default_theme_color, v -> {
                Map<String, Object> p = new TreeMap<>();
                p.put("type", "electvoucher");
                getViewModel().loadAgreement(p);
            }));
            // Without this movement method the span receives no clicks. The transparent highlight
            // keeps a tapped span from being tinted.
            buyRules.setMovementMethod(new SpanMovementMethod());
            buyRules.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
        PromotionBean promotionBean = detail.getPromotion();
        // "second" and "group" promotions replace the normal price row with the activity panel:
        // promotion price, struck-through market price, remaining count and a rules label.
        if ("second".equals(promotionBean.getPromotion())|| "group".equals(promotionBean.getPromotion())) {
            //秒杀或团购
            productLin.setVisibility(View.GONE);
            productStock.setVisibility(View.GONE);
            activityLin.setVisibility(View.VISIBLE);
            guize.setVisibility(View.VISIBLE);
            activityProductPrice.setText(TimeFormatter.formatPrice(productInfo.getSymbol_price() + promotionBean.getSell_price()));
            //商品价格的中划线
            activityHuaxian.getPaint().setAntiAlias(true);//抗锯齿
            activityHuaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            activityHuaxian.setText(getString(ResourceIds.mall_1342) + productInfo.getSymbol_price() + promotionBean.getMarket_price());
            activityProductLook.setText(getString(ResourceIds.shop_string_46) + promotionBean.getRemain() + getString(ResourceIds.shop_string_47));
            // Only "second" shows the countdown view. The helper receives both price layouts and
            // the stock view so it can change them itself.
            if ("second".equals(promotionBean.getPromotion())) {
                miaoShaTimeDown.setVisibility(View.VISIBLE);
                ProductDetailHelper.getInstance().showPromotion(getActivity(), promotionBean, activityLin
                        , productLin, miaoShaTimeDown, productStock);
            } else {
                // A group promotion changes the price title and shows the number already bought,
                // formatted into tuangou_buyed.
                priceTitle.setText(getString(ResourceIds.price_group));
                tuangou.setText(getString(ResourceIds.tuangou_buyed,promotionBean.getNum_groupbuy()));
            }
        } else {
            //不是秒杀
            productLin.setVisibility(View.VISIBLE);
            activityLin.setVisibility(View.GONE);
        }

        // Sell type 2 shows a score price. Score "100" with sell price "0.00" gives the score
        // label plus "100.00". With sell price "5" it gives the score label plus "100.00 + " plus
        // the symbol plus " 5.00".
        if (productInfo.getSell_type() == 2) {

            productPriceStr = getString(ResourceIds.mall_sorce) + new BigDecimal(productInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Parses the null-safe sellPriceStr. The branch reads getSell_price() again, and that
            // value is non-null whenever the check passes, since the "0.00" fallback never exceeds
            // zero.
            if (Double.parseDouble(sellPriceStr) > 0) {
                productPriceStr = getString(ResourceIds.mall_sorce) + new BigDecimal(productInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP) + " + " + productInfo.getSymbol_price() + " " + new BigDecimal(productInfo.getSell_price()).setScale(2, BigDecimal.ROUND_HALF_UP);

            }
        }

        //优惠券
        if ((productInfo.getSell_type() != 100) && (productInfo.getSell_type() != 2)) {
            // Reached only for sell types other than 100 and 2. A coupon of zero or less leaves
            // the coupon row as laid out.
            if (productInfo.getCoupon() > 0) {
                gouwuquanlin.setVisibility(View.VISIBLE);
                gouwuquan.setText(" " + productInfo.getCoupon());
            }
        }

        // Displays the final price string, which by this point may be the sell price or the sell
        // type 2 score price.
        productPrice.setText(TimeFormatter.formatPrice(productPriceStr));
        tv_baozhang.setText(productInfo.protection_desc);
        tv_wuliu.setText(productInfo.logistics_desc);
        businessAddress.setText(detail.getSendAddress());
        productLook.setText("已售" + productInfo.getSell_num());
        productStock.setText(getString(ResourceIds.mall_kucun) + ":" + productInfo.getStock_virtual() + getString(ResourceIds.mall_162));
        stars1.setStarMark(productInfo.getEva());
        stars1.setReadOnly(true);
        // Total evaluation count, shown in parentheses next to the star rating taken from the
        // product's eva value.
        businessCommandNum.setText("(" + detail.getProductEvaSum().getSum() + ")");
        businessScore.setText(detail.getProductInfo().getEva() + "");
        ImageLoadUtils.loadImageWithSharedOptions(getActivity(), supplyInfo.getLogo(), businessLogo);
        businessName.setText(supplyInfo.getName());
        // The four shop scores read their sub-objects without null checks, so the detail must
        // include all four.
        businessScoreLogistics.setText(detail.getSupplyEvaluation().getWl_lev().getScore() + "");
        businessScoreProduct.setText(detail.getSupplyEvaluation().getMs_lev().getScore() + "");
        businessScoreSpeed.setText(detail.getSupplyEvaluation().getFh_lev().getScore() + "");
        businessScoreService.setText(detail.getSupplyEvaluation().getFw_lev().getScore() + "");
        //商品价格的中划线
        huaxian.getPaint().setAntiAlias(true);//抗锯齿
        huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        /*
         * 有没评论显示不同背景图各颜色
         */
        if (detail.getProductEvaluation() != null && detail.getProductEvaluation().size() > 0) {
            // A non-empty evaluation list gets an adapter and the orange badge style. An empty or
            // missing list gets a white background and the mall_165 text instead.
            evaluateAdapter = new EvaluateAdapter(getActivity());
            evaluateAdapter.setCommands(detail.getProductEvaluation());
            pingjiaList.setAdapter(evaluateAdapter);
            pingjia.setTextColor(Color.parseColor("#ff9900"));
            pingjia.setBackgroundResource(R.drawable.bt_span_yello);
            pingjia.setText(getString(ResourceIds.mall_164));
        } else {
            pingjia.setBackgroundColor(getResources().getColor(R.color.white));
            pingjia.setTextColor(Color.parseColor("#454545"));
            pingjia.setText(getString(ResourceIds.mall_165));
        }
        // The callback reports the banner's video state back into videoStarted and scrollProgress,
        // which the scroll listener and onPause read.
        ProductDetailHelper.getInstance().initBanner(getActivity(), viewPager, productInfo, new ProductDetailHelper.VideoCallback() {
            @Override
            public void stop() {
                //停止播放
                videoStarted = false;
            }

            @Override
            public void setProgress(int progress) {
                scrollProgress = progress;
            }

            @Override
            public void onComplete() {
                videoStarted = true;
            }
        });

        // Top menu positions: 0 closes all activities, 1 opens the cart, 2 opens the QR code
        // screen, 3 asks the host to share. Any other position does nothing.
        columnHelper.setItemListener(new ProductTopPopup.ItemClickListener() {

            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        AppState.finishAllActivities();
                        break;
                    case 1:
                        startActivity(ShoppingCartFragment.getIntent(getActivity()));
                        break;
                    case 2:
                        // The QR screen receives the logo, sell type, score, QR URL, name, price
                        // and shop name. Price and shop name go through string concatenation, so a
                        // null becomes the text "null".
                        intent = new Intent(getActivity(),
                                ProductQRCodeActivity.class);
                        intent.putExtra("logoUrl", productInfo.getImage());
                        intent.putExtra("sell_type", productInfo.getSell_type());
                        intent.putExtra("score", productInfo.getScore());
                        intent.putExtra("qrcodeUrl", detail.getProductQrcode());
                        intent.putExtra("productName", productInfo.getProduct_name());
                        intent.putExtra("productPrice", productInfo.getSell_price() + "");
                        intent.putExtra("businessName", supplyInfo.getName() + "");
                        getActivity().startActivity(intent);
                        break;
                    case 3:
                        //分享
                        ((CommodityDetails) getActivity()).requestStoragePermissionAndShare();
                        break;
                }
            }
        });
        // A new RulesPopup is built on every tap with whatever rulesUrl holds at that moment.
        guize.setOnClickListener(v -> new RulesPopup(getActivity(), rulesUrl));
        // Only a CommodityDetails host gets this callback. It opens the matching spec popup at the
        // view the host passes in and dims the window the same way the spec label does.
        if (getActivity() instanceof CommodityDetails) {
            ((CommodityDetails) getActivity()).setFragmentCallback(v -> {
                if (productInfo.getSell_type() == 100) {
                    wholesaleDialog.showPopup(v);
                } else {
                    singleSpecDialog.showPopup(v);
                }
                setWindowAlpha(0.5f);
            });
        }
    }

    /**
     * 绑定批发商品的详情
     *
     * @param paramList
     */
    public final void initWholesaleSpec(List<ProductDetailBean.ShowfieldBean> paramList) {
        // Called only for sell type 100. The popup receives the detail's own fields, not the list
        // with the extra first column. A selection rewrites selectedSpecs and undims the window.
        wholesaleDialog = new PifaSpecPopup(getActivity(), productInfo,
                paramList);
        wholesaleDialog.setListener(new PifaSpecPopup.OnSpecSelectedListener() {
            @Override
            public void onSpecSelected(List<ProductSpecBean> spec) {
                selectedSpecs = chosenSpecIds(spec);

                setWindowAlpha(1f);

            }
        });
    }

    /**
     * Rebuilt from scratch on each selection: the chosen spec value ids joined by commas, for
     * example "3,7", or empty when nothing is chosen.
     */
    private static String chosenSpecIds(List<ProductSpecBean> specs) {
        String ids = "";
        for (int i = 0; i < specs.size(); i++) {
            for (int j = 0; j < specs.get(i).getSpec_value().size(); j++) {
                if (specs.get(i).getSpec_value().get(j).getIschoose() == 1) {
                    ids += specs.get(i).getSpec_value().get(j).getSpec_value_id() + ",";
                }
            }
        }
        // Each id is appended with a trailing comma, so "3,7," becomes "3,7". The length check
        // keeps an empty result empty instead of calling substring with -1.
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * 绑定单独商品的详情页
     */
    public final void initSingleSpec() {
        // Reads the menu icon's window position at bind time and passes it to the popup. Layout
        // changes after binding are not reflected.
        int[] location = new int[2];
        column.getLocationInWindow(location);
        singleSpecDialog = new ProductSpecPopup(getActivity(), null,
                productInfo, true, location);
        singleSpecDialog
                .setListener(new ProductSpecPopup.SpecChangeListener() {
                    @Override
                    public void onSpecChanged(List<ProductSpecBean> specs,
                                              String title) {
                        // Besides updating the ids, the popup's title replaces the spec label
                        // text.
                        selectedSpecs = chosenSpecIds(specs);
                        xuanzeguige.setText(title);
                        setWindowAlpha(1f);
                    }
                });
    }

    /**
     * 加载商家的信息
     */
    public void bindSupplyStats(ProductDetailSuppluBean itemData) {
        // Numeric counts are shown through string concatenation. This can be called independently
        // of bindProductDetail.
        busineeProductCount.setText(itemData.getProductNumAll() + "");
        busineeProductNew.setText(itemData.getProductNumNew() + "");
        busineeCollectionNum.setText(itemData.getFavNumSupply() + "");
    }

    public void setEvaluateHelper(OnSelectListener helper) {
        this.evaluateHelper = helper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshes the language before the views are bound and the view model observers are set
        // up.
        View view = inflater.inflate(R.layout.commoditydetails_one, container,
                false);
        LocaleUtils.refreshLanguage(getActivity());
        detailsUnbinder = ButterKnife.bind(this, view);
        WindowManager muWindowManager = getActivity().getWindowManager();
        // The banner is made square at full screen width, for example 1080 by 1080 pixels.
        int screenWidth = muWindowManager.getDefaultDisplay().getWidth();
        screenHeight = muWindowManager.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                screenWidth, screenWidth);
        viewPager.setLayoutParams(linearParams);
        // The top padding equals the status bar height, so the toolbar content starts below the
        // status bar.
        toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        columnHelper = new ProductTopPopup(getActivity());
        productTackwithBusiness.setVisibility(View.VISIBLE);
        detailsAdapter = new ProductDetailsAdapter(getActivity());
        zgtuijian.setAdapter(detailsAdapter);
        ProductDetailHelper.getInstance().setupWebView(web);
        // 340dp converted to pixels is the scroll offset past which the banner video may move into
        // the floating player.
        final int flexibleRange = TimeFormatter.dp2px(getActivity(), 340);
        btn_titlebar_left.setOnClickListener(v -> getActivity().finish());
        scrollview.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrolled(ScrollView view, int x, int y, int oldx, int oldy) {


                // Uses oldy, the previous offset, not y. If the floating box is already visible,
                // the listener returns early and also skips the back-to-top update on that event.
                if (oldy > flexibleRange) {
                    if (xuanfukuang.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // The floating player starts only when the product has a video and
                    // videoStarted is set. It stops the helper's banner video, starts the inline
                    // player and restores the saved progress.
                    if (!TextUtils.isEmpty(productInfo.getVideo()) && videoStarted) {
                        ProductDetailHelper.getInstance().stopVideo();
                        xuanfukuang.setVisibility(View.VISIBLE);
                        videoPlay.startVideo();
                        videoPlay.progressBar.setProgress(scrollProgress);
                    }
                } else {
                    //隐藏选择框
                    if (xuanfukuang.getVisibility() != View.GONE) {
                        // Back above the threshold, the box is hidden, the player is reset and the
                        // flag is cleared. The visibility check makes this run once per crossing.
                        xuanfukuang.setVisibility(View.GONE);
                        videoPlay.reset();
                        videoStarted = false;
                    }
                }
                // The back-to-top button shows once the previous offset exceeds one screen height
                // and hides otherwise.
                if (oldy > screenHeight) {

                    gotop.setVisibility(View.VISIBLE);
                } else {
                    gotop.setVisibility(View.GONE);
                }
            }
        });
        // A null page is ignored; otherwise its data replaces the recommended-product grid.
        getViewModel().observe(getViewModel().products, new Observer<PageData<ProductEntity>>() {
            @Override
            public void onChanged(PageData<ProductEntity> productEntityPageData) {
                if (productEntityPageData != null) {
                    updateProductEntities(productEntityPageData.getData());
                }
            }
        });
        // An empty or null agreement text is ignored. Non-empty text opens a dialog titled with
        // the rules name loaded in bindProductDetail.
        getViewModel().observe(getViewModel().agreement, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    new ContentDialog(getActivity(), eveRulesName, s, null).showDialog();
                }
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper comes from getInstance, so its countdown is cancelled here, before the views
        // are unbound.
        ProductDetailHelper.getInstance().cancelCountDown();
        detailsUnbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The player is reset only when a video exists and videoStarted is set. Before any bind,
        // productInfo is null and nothing happens.
        if (videoPlay != null && productInfo != null) {
            if (!TextUtils.isEmpty(productInfo.getVideo())) {
                if (videoStarted) {
                    videoPlay.reset();
                }

            }
        }
    }

    /**
     * The ids here must match the ViewIds constants that onViewClicked compares against. An id
     * missing here never reaches the method.
     */
    @OnClick({R.id.product_tackwith_business, R.id.back, R.id.pingjia, R.id.product_share, R.id.business_score, R.id.business_command_num, R.id.xuanzeguige, R.id.column, R.id.jindian, R.id.business_name, R.id.gotop, R.id.businee_product_count_lin, R.id.businee_product_new_lin})
    public void onViewClicked(View view) {
        // The ids are compared against ViewIds constants. An id with no matching branch, such as
        // an unmatched listed id, is ignored.
        int i = view.getId();
        if (i == ViewIds.business_name) {

            intent = new Intent(getActivity(),
                    StoreDetails.class);
            // Both this branch and the shop entry open StoreDetails with the shop id. Only the
            // shop entry checks supplyInfo for null first.
            intent.putExtra("shopId", supplyInfo.getId() + "");
            getActivity().startActivity(intent);

        } else if (i == ViewIds.businee_product_count_lin) {

            intent = new Intent(getActivity(),
                    CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", supplyInfo.getId() + "");
            // The two product list branches differ only in the recommend extra: empty here, "4"
            // below.
            intent.putExtra("recommend", "");
            getActivity().startActivity(intent);

        } else if (i == ViewIds.businee_product_new_lin) {

            intent = new Intent(getActivity(),
                    CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", supplyInfo.getId() + "");
            intent.putExtra("recommend", "4");
            getActivity().startActivity(intent);

        } else if (i == ViewIds.gotop) {
            // scrollTo jumps to the top at once, and fullScroll then moves focus up. The button is
            // hidden directly, without waiting for the scroll listener.
            scrollview.scrollTo(0, 0);
            scrollview.fullScroll(ScrollView.FOCUS_UP);
            gotop.setVisibility(View.GONE);

        } else if (i == ViewIds.product_tackwith_business) {
            //和商家联系
            ProductDetailHelper.getInstance().callSupplier(getActivity(), supplyInfo, productInfo);
        } else if (i == ViewIds.back) {
            getActivity().finish();
        } else if (i == ViewIds.pingjia) { //商品评价
            // Index 2 goes to the helper, which must be set before this is tapped.
            evaluateHelper.onIndexSelected(2);
        } else if (i == ViewIds.product_share) { //分享按钮
            ((CommodityDetails) getActivity()).requestStoragePermissionAndShare();
        } else if (i == ViewIds.xuanzeguige) { //规格选择
            // Ignored before bindProductDetail. After that, the popup matching the sell type opens
            // with an empty argument and the window is dimmed until a selection restores it.
            if (productInfo == null) return;
            if (productInfo.getSell_type() == 100) {
                wholesaleDialog.showPopup("");
            } else {
                singleSpecDialog.showPopup("");
            }
            setWindowAlpha(0.5f);
        } else if (i == ViewIds.column) {
            // Toggles the top menu anchored to the menu icon. Its item actions were installed by
            // bindProductDetail.
            columnHelper.toggle(column);
        } else if (i == ViewIds.jindian) {
            //进店
            if (supplyInfo != null) {
                intent = new Intent(getActivity(),
                        StoreDetails.class);
                intent.putExtra("shopId", supplyInfo.getId() + "");
                getActivity().startActivity(intent);
            }
        } else if (i == ViewIds.business_score || i == ViewIds.business_command_num) {
            evaluateHelper.onIndexSelected(2);
        }
    }


}

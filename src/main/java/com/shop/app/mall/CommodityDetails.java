/*
 * Shows one product's detail screen. It reads the product id and live-video extras from the
 * launching intent, registers the view-model observers in initView, and then afterInit adds
 * CommodityDetailsFragment and requests the product detail. When the detail arrives, the bottom
 * bar and the fragment are filled in, and further requests go out for supplier stats, promotion
 * rules and the description. Buy and add-to-cart clicks go to the fragment's spec selector through
 * fragmentCallback, to its PifaSpecPopup, or straight to a cart request or
 * ConfirmOrderNewActivity. A spec choice comes back through requestSpecInfo, whose stored quantity
 * and source decide what the productExt observer does next, and showTab swaps the three content
 * fragments.
 */
package com.shop.app.mall;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.pay.password2.LoadingDialog;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import com.calberel.app.R;
import app.mall.viewmodel.MallViewModel;
import app.mall.callbacks.OnSelectListener;
import app.mall.detail.DescriptionFragment;
import com.store.mall.ui.detail.EvaluateFragment;
import rules.popup.PifaSpecPopup;
import rules.popup.ProductSpecPopup;
import app.ui.base.PermissionResultCallback;
import app.common.util.BugSubmitLauncher;
import app.update.util.ToastUtil;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.core.base.share.ShareHelper;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.shop.app.mall.bean.GuizeBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.fragment.CommodityDetailsFragment;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;

import java.util.List;
import java.util.TreeMap;

public class CommodityDetails extends BaseActivity<MallViewModel> {
    /**
     * Read from the "video_type" extra, defaulting to 0. Order intents forward it only for values
     * 1 and 2, while the cart request forwards it whenever roomVideoId is non-empty.
     */
    public int videoType;

    public LinearLayout businessDetailParent;
    public LinearLayout tackWithBusinessLayout;
    public TextView shareButton;
    public TextView buyButton;
    public ProductDetailBean productDetail = new ProductDetailBean();
    public FragmentManager fragmentManager;
    public DescriptionFragment detailFragment;
    public CommodityDetailsFragment commodityFragment;
    public EvaluateFragment introFragment;
    /**
     * A product whose sell type equals this value uses the fragment's wholesaleDialog popup in
     * onBuyClick instead of the selector reached through fragmentCallback.
     */
    public int specialSellType = 100;
    /**
     * Favorite state string for "not favorited"; updateFavoriteState treats every other string as
     * favorited.
     */
    public String notFavorite = "0";
    /**
     * Visible tab as set by showTab: 0 is the product fragment, 1 is the description and 2 is the
     * evaluation fragment. onBackPressed uses it to choose between returning to tab 0 and closing.
     */
    public int currentTab = 0;

    /**
     * Set through setFragmentCallback. While it is null, the buy and add-to-cart paths that route
     * through it do nothing.
     */
    public CommodityDetailsFragment.SelectListener fragmentCallback;

    /**
     * Purchase count kept as a string. bindProductDetail resets it to "1", and requestSpecInfo or
     * setQuantityAndSpec replace it with the user's choice.
     */
    public String quantity = "1";
    /**
     * Spec made of specId:valueId pairs joined by ';', for example "3:7;5:9". bindProductDetail
     * builds it when the product has no usable spec string.
     */
    public String specValue = "";

    /**
     * Sent as the order "type" by goConfirmOrder. It is 0 by default, 2 after
     * setBuyButtonDisabled, and 3 for a "group" promotion, where the share button turns into a
     * second buy button.
     */
    public int purchaseMode = 0;

    public ImageView collectionImage;
    public LinearLayout collectionLayout;
    public String productId;
    public ProductDetailBean.ProductInfoBean productInfo;
    public ProductDetailBean.SupplyInfoBean supplyInfo;
    public String source;
    public String roomVideoId;
    /**
     * One-shot flag. In mode 3 the share button sets it to 1, and goConfirmOrder clears it while
     * sending type 0 with the product and ext ids instead of purchaseMode.
     */
    public int buyNowFlag = 0;
    /**
     * Non-empty when the screen is opened for a price-difference order. It is sent as "toid" with
     * the detail request, and bindProductDetail then hides the share button for ordinary sell
     * types.
     */
    public String diffPriceOrderId = "";

    @Override
    public void initView(View inflate) {
        super.initView(inflate);
        productId = getIntent().getStringExtra("productId");
        videoType = getIntent().getIntExtra("video_type", 0);
        roomVideoId = getIntent().getStringExtra("mRoomVideoId");
        // An id that is null or only whitespace (for example "  ") shows a toast and finishes the
        // activity before any view lookup, listener or observer is set up.
        if (productId == null || productId.trim().length() < 1) {
            Toast.makeText(this, getString(R.string.mall_137), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        diffPriceOrderId = getIntent().getStringExtra("diffPriceOrderId");
        // This is a static field, set before any DescriptionFragment exists, and showTab sets it
        // again before the description tab is opened.
        DescriptionFragment.productId = productId;
        specValue = "";
        new LoadingDialog(this, "数据加载中...");
      StatusBarUtil.setTranslucentStatus(this);
        // The "isLiveing" extra only shows a cancelable notice with its buttons hidden; both
        // listener callbacks just dismiss it.
        boolean livingVideo = getIntent().getBooleanExtra("isLiveing", false);
        if (livingVideo) {
            MessageDialog messageDialog = new MessageDialog(this, "当前正在直播中……");
            messageDialog.hideButtons();
            messageDialog.setCancelable(true);
            messageDialog.setListener(new MessageDialog.MessageListener() {
                @Override
                public void onYes() {
                    messageDialog.dismiss();
                }

                @Override
                public void onNo() {
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        }
        collectionImage = findViewById(R.id.product_collection_img);
        collectionLayout = findViewById(R.id.product_collection);
        businessDetailParent = findViewById(R.id.business_detail_parent);
        tackWithBusinessLayout = findViewById(R.id.product_tackwith_business);
        tackWithBusinessLayout.setVisibility(View.VISIBLE);
        shareButton = findViewById(R.id.business_detail_share);
        buyButton = findViewById(R.id.business_detail_buy);
        // Chooses add or delete from the favorite flag currently stored in productDetail. The
        // reply arrives in the favoriteAdd or favoriteDelete observer, which flips the flag and
        // the icon. Users who are not logged in are sent to login and no request is made.
        collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    gotoLogin();
                    return;
                }
                TreeMap<String, Object> requestBody = new TreeMap<>();
                requestBody.put("favType", "0");
                requestBody.put("favId", productId);
                if (productDetail.getIsFavorite() == 0) {
                    getViewModel().addFavorite(requestBody);
                } else {
                    getViewModel().deleteFavorite(requestBody);
                }
            }
        });
        tackWithBusinessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactClick();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyClick();
            }
        });

        // This button does not share. With stock it asks the fragment selector for "addcar", or in
        // mode 3 starts an immediate purchase; without stock or before the detail loads, it only
        // shows the out-of-stock toast.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productInfo != null && productInfo.getStock_virtual() > 0) {
                    if (purchaseMode == 3) {
                        // Setting the flag before onBuyClick makes the later goConfirmOrder send
                        // type 0 rather than purchaseMode 3.
                        buyNowFlag = 1;
                        onBuyClick();
                    } else {
                        if (isDirectBuyAllowed()) {
                            if (fragmentCallback != null && productInfo != null) {
                                fragmentCallback.onSelect("addcar");
                            }
                        } else {
                            if (productInfo != null) {
                                if (productInfo.getSell_type() == specialSellType) {
                                    fragmentCallback.onSelect("addcar");
                                } else {
                                    addToCart(productInfo.getProduct_id(), quantity, productInfo.getProduct_ext_id());
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(CommodityDetails.this, getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Fires when the detail request from afterInit returns; a null result only hides the
        // loading state. A non-null bean is bound first, then three follow-up requests go out,
        // keyed by the supplier id and the product id.
        getViewModel().observe(getViewModel().productDetail, new Observer<ProductDetailBean>() {
            @Override
            public void onChanged(ProductDetailBean productDetailBean) {
                hideLoading();

                if (productDetailBean != null) {
                    bindProductDetail(productDetailBean);
                    TreeMap<String, Object> requestBodyS = new TreeMap<>();
                    requestBodyS.put("supply_id", productDetailBean.getSupplyInfo().getId());
                    getViewModel().loadSupplyProductInfo(requestBodyS);
                    TreeMap<String, Object> requestBodyP = new TreeMap<>();
                    requestBodyP.put("product_id", productId);
                    getViewModel().loadPromotion(requestBodyP);
                    TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
                    stringObjectTreeMap.put("type", purchaseMode);
                    stringObjectTreeMap.put("id", productId);
                    getViewModel().loadDesc(requestBodyP);
                }
            }
        });
        // This observer and the next two forward only non-null results to commodityFragment, which
        // afterInit creates before it starts the detail request.
        getViewModel().observe(getViewModel().description, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hideLoading();
                if (s != null) {
                    commodityFragment.loadWebDetail(s);
                }
            }
        });
        getViewModel().observe(getViewModel().supplyProductInfo, new Observer<ProductDetailSuppluBean>() {
            @Override
            public void onChanged(ProductDetailSuppluBean productDetailSuppluBean) {
                hideLoading();
                if (productDetailSuppluBean != null) {
                    commodityFragment.bindSupplyStats(productDetailSuppluBean);
                }
            }
        });
        getViewModel().observe(getViewModel().promotion, new Observer<GuizeBean>() {
            @Override
            public void onChanged(GuizeBean guizeBean) {
                hideLoading();
                if (guizeBean != null) {
                    commodityFragment.setRulesUrl(guizeBean.getContent());
                }
            }
        });
        // Any add-to-cart reply, whatever its payload, closes the fragment's single spec popup and
        // shows the success toast.
        getViewModel().observe(getViewModel().cartAdd, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                hideLoading();
                commodityFragment.hideSingleSpec();
                ToastUtil.showDebounced(getString(R.string.mall_173));
            }
        });
        getViewModel().observe(getViewModel().favoriteDelete, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                hideLoading();
                ToastUtil.showDebounced("取消收藏");
                updateFavoriteState("0");
            }
        });
        getViewModel().observe(getViewModel().favoriteAdd, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                hideLoading();
                ToastUtil.showDebounced("收藏成功");
                updateFavoriteState("1");
            }
        });
        // Receives the ext id matching the spec sent by requestSpecInfo. If the source stored
        // there is "shopcar", that ext goes into the cart; any other source, including null, opens
        // the order screen with it.
        getViewModel().observe(getViewModel().productExt, new Observer<ProductExtBean>() {
            @Override
            public void onChanged(ProductExtBean productExtBean) {
                if (productExtBean != null) {
                    String exId = "" + productExtBean.getProduct_ext_id();
                    if ("shopcar".equals(source)) {
                        addToCart(productId, quantity, exId);
                    } else {
                        goConfirmOrder(quantity, exId);
                    }
                }
            }
        });
    }

    /**
     * Always returns true, because the method is final and constant. Callers therefore take the
     * fragmentCallback or popup branches, not their direct cart and order calls.
     */
    public final boolean isDirectBuyAllowed() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Runs after initView. It adds the product fragment to R.id.content and then asks for the
        // detail, whose observer initView has already registered.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        commodityFragment = new CommodityDetailsFragment();
        // Index 1 opens the description tab and every other index opens the evaluation tab. Clicks
        // are ignored until bindProductDetail has set productInfo.
        commodityFragment.setEvaluateHelper(new OnSelectListener() {
            @Override
            public void onIndexSelected(int index) {
                if (productInfo == null) {
                    return;
                }
                if (index == 1) {
                    showTab(1);
                } else {
                    showTab(2);
                }
            }
        });
        fragmentTransaction.add(R.id.content, commodityFragment);
        fragmentTransaction.commit();
        TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
        stringObjectTreeMap.put("id", productId);
        // "toid" is added only when the screen was opened with a price-difference order id.
        if (!TextUtils.isEmpty(diffPriceOrderId)) {
            stringObjectTreeMap.put("toid", diffPriceOrderId);
        }
        getViewModel().loadProductDetail(stringObjectTreeMap);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_commoditydetails;
    }

    /**
     * Sends one cart request with the count and ext id; the reply arrives through the cartAdd
     * observer.
     */
    public void addToCart(String pId, String quantity, String exId) {
        TreeMap<String, Object> requestBody = new TreeMap<>();
        requestBody.put("pid", pId);
        requestBody.put("num", quantity);
        requestBody.put("ext_id", exId);
        // The string form of videoType is never empty, so roomVideoId alone decides this. For
        // example, videoType 0 with a room id still sends video_type "0".
        if(!TextUtils.isEmpty(""+videoType) && !TextUtils.isEmpty(roomVideoId)){
            requestBody.put("video_type", ""+videoType);
            requestBody.put("video_type_id", roomVideoId);
        }
        getViewModel().addToCart(requestBody);
    }

    /**
     * Changes the alpha of the whole window; onBuyClick dims it to 0.5 while the popup is shown.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the order intent from the count and ext id. A pending buyNowFlag is consumed here, so
     * only the first order after the mode 3 click gets type 0. Video extras are added only for
     * video types 1 and 2.
     */
    public void goConfirmOrder(String quantity, String extId) {
        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        intent.putExtra("nums", quantity);
        intent.putExtra("ext_ids", "" + extId);
        if (buyNowFlag == 1) {
            buyNowFlag = 0;
            intent.putExtra("ext", extId);
            intent.putExtra("id", productId);
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", purchaseMode);
        }
        if (videoType == 1 || videoType == 2) {
            intent.putExtra("video_type", videoType);
            intent.putExtra("mRoomVideoId", roomVideoId);
        }
        startActivity(intent);
    }

    /**
     * Each call also posts PopupItem(10) on RxBus, including the initial call from
     * bindProductDetail. "0" clears the favorite, and any other string, for example "1", sets it.
     */
    public void updateFavoriteState(String state) {
        RxBus.getInstance().post(new PopupItem(10));
        if (notFavorite.equals(state)) {
            productDetail.setIsFavorite(0);
            collectionImage.setImageResource(R.mipmap.product_detail_top_more_collection);
        } else {
            productDetail.setIsFavorite(1);
            collectionImage.setImageResource(R.mipmap.product_detail_top_more_collectioned);
        }
    }


    /**
     * Before a detail arrives, this reads from the empty bean created when the field was
     * initialised.
     */
    public ProductDetailBean.productEvaSumBean getEvaluationSum() {
        return productDetail.getProductEvaSum();
    }

    /**
     * Stores the quantity and source before the request so the productExt observer can act on them
     * when the reply arrives. A second call made before that reply overwrites both values.
     */
    public void requestSpecInfo(String extId, String quantity, String specifications, String source) {
        this.quantity = quantity;
        this.source = source;
        TreeMap<String, Object> requestBody = new TreeMap<>();
        requestBody.put("id", "" + extId);
        requestBody.put("spec", "" + specifications);
        getViewModel().loadProductExt(requestBody);
    }

    /**
     * goConfirmOrder then sends mode 2 as the order type, unless a buyNowFlag is pending.
     */
    public void setBuyButtonDisabled() {
        buyButton.setText(getString(R.string.shop_string_41));
        purchaseMode = 2;
    }

    /**
     * Hides every tab fragment created so far, so showTab can then reveal exactly one of them.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (commodityFragment != null)
            transaction.hide(commodityFragment);
        if (detailFragment != null)
            transaction.hide(detailFragment);
        if (introFragment != null)
            transaction.hide(introFragment);
    }

    /**
     * Stock is checked first, so an unloaded or out-of-stock product only gets the toast. A
     * special sell type opens the fragment's wholesaleDialog in buy mode and dims the window;
     * other products ask the selector for "buy". If fragmentCallback is null, nothing happens.
     */
    public void onBuyClick() {
        if (productInfo == null || productInfo.getStock_virtual() <= 0) {
            Toast.makeText(this, getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isDirectBuyAllowed()) {
            if (fragmentCallback != null && productInfo != null) {
                if (productInfo.getSell_type() == specialSellType) {
                    PifaSpecPopup popupWindow = commodityFragment.wholesaleDialog;
                    if (popupWindow != null) {
                        popupWindow.showPopup("buy");
                        setWindowAlpha(0.5f);
                    }
                } else {
                    fragmentCallback.onSelect("buy");
                }
            }
        } else {
            if (productInfo != null && productInfo.getSell_type() == specialSellType) {
                PifaSpecPopup popupWindow = commodityFragment.wholesaleDialog;
                if (popupWindow != null) {
                    popupWindow.showPopup("buy");
                    setWindowAlpha(0.5f);
                }
            } else {
                goConfirmOrder(quantity, productInfo.getProduct_ext_id());
            }
        }
    }

    /**
     * Each tab fragment is created on first use and afterwards only shown, so its state survives
     * tab switches. The description and evaluation fragments return to tab 0 through their
     * listeners. Tab 2 hides businessDetailParent, and tabs 0 and 1 show it again. Any other value
     * only hides all fragments.
     */
    public void showTab(int targetTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
        hideFragments(ft);
        if (targetTab == 0) {
            businessDetailParent.setVisibility(View.VISIBLE);
            currentTab = 0;

            if (commodityFragment == null) {
                commodityFragment = new CommodityDetailsFragment();
                ft.add(R.id.content, commodityFragment);
            } else {
                ft.show(commodityFragment);
            }
        } else if (targetTab == 1) {
            businessDetailParent.setVisibility(View.VISIBLE);
            currentTab = 1;
            DescriptionFragment.productId = productId;
            if (detailFragment == null) {
                detailFragment = new DescriptionFragment();
                detailFragment.setListener(new OnSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        showTab(0);
                    }
                });
                ft.add(R.id.content, detailFragment);
            } else {
                ft.show(detailFragment);
            }
        } else if (targetTab == 2) {
            businessDetailParent.setVisibility(View.GONE);
            currentTab = 2;
            if (introFragment == null) {
                introFragment = EvaluateFragment.newInstance(productId);
                introFragment.setListener(new OnSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        showTab(0);
                    }
                });
                ft.add(R.id.content, introFragment);
            } else {
                ft.show(introFragment);
            }
        }
        ft.commit();
    }


    public void setFragmentCallback(CommodityDetailsFragment.SelectListener fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    /**
     * Stores the bean as the current product, derives specValue, sets up the bottom buttons and
     * the favorite icon, and finally hands the bean to commodityFragment.
     */
    public void bindProductDetail(ProductDetailBean productDetailBean) {
        if (productDetailBean == null) {
            return;
        }
        productDetail = productDetailBean;
        productInfo = productDetailBean.getProductInfo();
        supplyInfo = productDetailBean.getSupplyInfo();
        quantity = "1";
        // A stored spec string of five or more characters is kept as it is. Otherwise a spec is
        // built from the first value of each spec entry and written back to the product.
        if (productInfo.getSpec_value() != null && productInfo.getSpec_value().length() >= 5) {
            specValue = productInfo.getSpec_value();
        } else {
            if (productInfo.getSpec() != null && productInfo.getSpec().size() > 0) {
                for (int i = 0; i < productInfo.getSpec().size(); i++) {
                    ProductSpecBean productSpec = productInfo.getSpec().get(i);
                    if (productSpec.getSpec_value() != null && productSpec.getSpec_value().size() > 0) {
                        // Example: spec 3 whose first value is 7, and spec 5 whose first value is
                        // 9, give "3:7;5:9;". The trim below then drops the trailing ';'.
                        specValue += productSpec.getSpec_id() + ":" + productSpec.getSpec_value().get(0).getSpec_value_id() + ";";
                    }
                }
                if (specValue.length() > 0) {
                    specValue = specValue.substring(0, specValue.length() - 1);
                }
            }
            productInfo.setSpec_value(specValue);
            productDetailBean.getProductInfo().setSpec_value(specValue);
        }
        if (productInfo.getSell_type() == specialSellType) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(diffPriceOrderId)) { // 补差价商品不允许加入购物车
                shareButton.setVisibility(View.GONE);
                buyButton.setBackgroundResource(R.drawable.lin_31befe_bg);
            } else {
                shareButton.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the checks above, so can_add_cart 0 hides the share button for every
        // sell type.
        if (productInfo.getCan_add_cart() == 0) {
            shareButton.setVisibility(View.GONE);
            buyButton.setBackgroundResource(R.drawable.lin_31befe_bg);
        }
        updateFavoriteState(productDetailBean.getIsFavorite() + "");
        String promotion = productDetailBean.getPromotion().getPromotion();
        // Only a "group" promotion relabels both buttons and switches to mode 3; any other
        // promotion leaves the current mode unchanged.
        if (!"second".equals(promotion) && "group".equals(promotion)) {
            shareButton.setText(getString(R.string.shop_string_42));
            buyButton.setText(getString(R.string.shop_string_43));
            purchaseMode = 3;
        }
        commodityFragment.bindProductDetail(productDetailBean);
    }

    /**
     * Stores the count and spec string chosen in the product fragment. The count is used by later
     * addToCart and goConfirmOrder calls.
     */
    public void setQuantityAndSpec(String quantity, String spec) {
        this.quantity = quantity;
        this.specValue = spec;

    }


    /**
     * The permissions requestStoragePermissionAndShare asks for before sharing.
     */
    public String[] mPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sharing starts only from onAllGranted, which requestPermissions calls once every permission is
     * granted; onDenied gets the refused ones and does nothing.
     */
    public void requestStoragePermissionAndShare() {
        requestPermissions(mPermissionList, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> names) {

            }

            @Override
            public void onAllGranted() {
                new ShareHelper(CommodityDetails.this).shareBySystem("product", productId, null);
            }
        });
    }

    /**
     * A logged-in user opens BugSubmitLauncher with the supplier's phone number once the detail
     * has set supplyInfo; before that, the click does nothing. A user who is not logged in is
     * routed to the login fragment instead.
     */
    public void onContactClick() {
        if (isLoggedIn()) {
            if (supplyInfo == null) {
                return;
            }
            BugSubmitLauncher.startBugSubmit(this, supplyInfo.getTel(), null);
        } else {
            ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to tab 0 first. On tab 0 it closes an open single spec popup, and only when
        // none is showing does it finish.
        if (currentTab != 0) {
            showTab(0);
        } else {
            ProductSpecPopup productSpecPopup = commodityFragment.singleSpecDialog;
            if (productSpecPopup != null && productSpecPopup.popupWindow != null && productSpecPopup.popupWindow.isShowing()) {
                commodityFragment.singleSpecDialog.popupWindow.dismiss();
                return;
            }
            finish();
        }
    }

    /**
     * Unlike goConfirmOrder, this always sends type 1 and ignores the quantity argument.
     * productInfo must already be bound, because its product id is read without a check.
     */
    public void goConfirmOrderDirect(String quantity, String extId) {
        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", productInfo.getProduct_id());
        intent.putExtra("ext", extId);
        if (videoType == 1 || videoType == 2) {
            intent.putExtra("video_type", videoType);
            intent.putExtra("mRoomVideoId", roomVideoId);
        }
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // 取消页面切换动画
        overridePendingTransition(0, 0);
    }
}

/*
 * Shows a bottom popup where the user picks a product's specification values and a quantity, then
 * adds to the cart, buys now, or confirms a changed cart line. The constructor runs initViews and
 * then bindData, which fill the views from the product detail, the cart item or both, and create
 * the PopupWindow; showPopup must be called afterwards to display it. Choosing a spec value
 * rebuilds a "specId:valueId;..." string and calls fetchAttribute, whose reply replaces stock,
 * price, image and stockCount. stockCount is the quantity ceiling shared by the quantity watcher,
 * the plus and minus buttons and the cart and buy handlers. On dismiss, the chosen specs and
 * quantity are passed back through the listener and, in product mode, to a CommodityDetails host.
 */
package rules.popup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.util.DebugLog;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.core.AppState;
import app.core.RxBus;
import app.mall.net.MallRepository2;
import app.net.rx.ApiObserver;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import com.google.gson.Gson;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.adapter.ProductSpecAdapter;
import com.shop.app.mall.bean.AttributeBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartNotice;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductSpecPopup implements View.OnClickListener {
    public Context context;
    public View popupView;

    public RecyclerView specList;                // 商品规格列表
    public ProductSpecAdapter specAdapter;         // 商品规格列表适配器
    public TextView specText;              // 规格/已选
    public View specListView;
    public EditText numberInput;                // 数量输入框
    public ImageView topImage;                // 顶部商品图标
    public TextView stockText;               // 库存
    public TextView priceText;             // 销售价
    public TextView addCartText;           // 加入购物车
    public TextView surplusText;               // 剩余多少件
    public Button buyButton;               // 立即购买
    public ImageView closeButton;        // 规格选择关闭按钮
    public FrameLayout animContainer;         // 购物车动画

    /**
     * Highest quantity the user may pick. It starts from the product or cart stock, is lowered to
     * purchase_limit_max when that limit is positive, and fetchAttribute replaces it. At zero the
     * quantity watcher stops clamping, the plus button cannot increase, and add or buy in product
     * mode shows the no-stock toast.
     */
    public int stockCount = 0;                 // 产品存库数
    /**
     * Set only by markSoldOut, which bindData calls when can_add_cart is 0; showPopup reads it
     * when no status is given.
     */
    public boolean soldOut = false;            // 商品是否不可加入购物车
    /**
     * Holds the constructor flag so that showPopup's default branch can restore the buy button's
     * visibility each time it opens.
     */
    public boolean buyVisible = false;

    /**
     * Product-detail mode. When this is non-null, the click handlers and onDismiss use it and
     * ignore cartItem.
     */
    public ProductDetailBean.ProductInfoBean productInfo;    //商品信息
    /**
     * Cart-edit mode. Its spec choices are restored from its "specId:valueId;..." spec_value
     * string in bindData.
     */
    public ShoppingCartBean_prdouct_list cartItem;    //商品信息
    public PopupWindow popupWindow;

    public SpecChangeListener listener; // 监听规格确定
    public View topView;               // 顶部控件（点击隐藏弹窗）

    public MallRepository2 api = new MallRepository2();
    public Gson gson = new Gson();
    /**
     * Count of fly animations started and not yet ended; the container is cleared only when it
     * returns to zero.
     */
    public int pendingAnims = 0;
    /**
     * True while fly views may still sit in animContainer; flyToCart reads it to decide whether to
     * clear old views before starting.
     */
    public boolean animating = false;
    /**
     * Latest spec id string built from the current choices, refreshed on dismiss and on add or buy
     * clicks.
     */
    public String selectedSpecIds = "";
    /**
     * Message 0 is sent from onAnimationEnd once no fly animation is pending; it removes the
     * leftover image views and resets animating. The no-argument Handler uses the looper of the
     * thread that creates the popup.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    animContainer.removeAllViews();
                    animating = false;
                    break;
            }
        }
    };
    /**
     * Window coordinates of the cart target. playFlyAnimation uses its x directly as the
     * horizontal translation and its y minus the start y as the vertical one.
     */
    public int[] cartLocation;

    /**
     * Called from onDismiss with the spec groups and their comma-joined chosen value names, or
     * with null and "" when there is no productInfo.
     */
    public interface SpecChangeListener {
        void onSpecChanged(List<ProductSpecBean> bean, String specNames);
    }

    public void setListener(SpecChangeListener listener) {
        this.listener = listener;
    }

    /**
     * initViews must run before bindData, because bindData writes to the looked-up views and wires
     * topView and numberInput.
     */
    public ProductSpecPopup(Context context, ShoppingCartBean_prdouct_list bean, ProductDetailBean.ProductInfoBean goodsbeen, boolean isBuyVisible, int[] location) {
        this.context = context;
        cartItem = bean;
        cartLocation = location;
        productInfo = goodsbeen;
        initViews();
        bindData(isBuyVisible);
    }

    /**
     * Adds the view to the container and positions it by margins taken from location[0] and
     * location[1]. The FrameLayout.LayoutParams used here fit the FrameLayout container that
     * playFlyAnimation passes.
     */
    public final View placeView(ViewGroup container, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        container.addView(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 获取产品的属性
     * @param id 产品Id
     * @param spec_id 属性id
     */
    public final void fetchAttribute(String id, String spec_id) {
        // Builds the request with the product id and the "specId:valueId;..." string, for example
        // id "88" with spec "3:12;5:40".
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("spec", spec_id);
        // The reply is observed on the main thread, so the view updates below run on the UI
        // thread.
        api.getProductExtInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, null) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        // Only status 1 updates anything; any other status leaves the current
                        // stock, price and image in place.
                        if (baseEntity.getStatus() == 1) {
                            // The generic data payload is converted to JSON and back to map it
                            // onto AttributeBean.
                            AttributeBean attributeBean = gson.fromJson(gson.toJson(baseEntity.getData()), AttributeBean.class);
                            // Setting this text fires the stock watcher in initViews, which
                            // enables or disables both action buttons depending on whether the
                            // stock is zero.
                            stockText.setText(attributeBean.getStock_virtual()+"");
                            // The image is swapped only when this spec combination has its own
                            // colour image. It is also stored on productInfo so that tapping the
                            // top image opens the new picture.
                            if (!TextUtils.isEmpty(attributeBean.getSpec_colorimg())){
                                if (productInfo!=null){
                                    productInfo.setImage(attributeBean.getSpec_colorimg());
                                }
                                ImageLoadUtils.loadImageWithSharedOptions(context,attributeBean.getSpec_colorimg(),topImage);
                            }
                            // Sell type 2 shows the mall_sorce label plus the score, and adds "+¥"
                            // and the cash part when sell_price is above zero. For example, score
                            // 100 with sell_price "5.00" gives the label then "100+¥5.00", while
                            // "0" shows the score alone.
                            if (attributeBean.getSell_type()==2) {
                                priceText.setText(context.getString(ResourceIds.mall_sorce)+attributeBean.getScore());
                                if (Double.parseDouble(attributeBean.getSell_price())>0){
                                    priceText.setText(context.getString(ResourceIds.mall_sorce)+attributeBean.getScore()+"+¥"+attributeBean.getSell_price());
                                }
                            }else {
                                // Other sell types join the currency symbol and the price, for
                                // example "¥" and "19.90", and pass the result to
                                // TimeFormatter.formatPrice.
                                String price = attributeBean.getSymbol_price() + attributeBean.getSell_price();
                                priceText.setText(TimeFormatter.formatPrice(price));
                            }

                            // The new stock becomes the quantity ceiling, capped by a positive
                            // purchase limit. Stock 50 with limit 10 gives 10; limit 0 leaves 50.
                            stockCount = attributeBean.getStock_virtual();
                            if (productInfo!=null) {
                                if (productInfo.getPurchase_limit_max() > 0) {
                                    int stockCountLimit = productInfo.getPurchase_limit_max();
                                    if (stockCount > stockCountLimit) {
                                        stockCount = productInfo.getPurchase_limit_max();
                                    }
                                }
                            }
                            // Remaining count assumes a quantity of 1, which the spec-choose
                            // listener sets before calling here. stockCount 10 shows 9, and 0 is
                            // floored to 0 rather than -1.
                            int surplusNum = stockCount - 1 < 0 ? 0 : stockCount - 1;
                            surplusText.setText(context.getString(ResourceIds.mall_456) + surplusNum);
                        }

                    }
                });
    }

    /**
     * If a previous fly is still marked as running, its views are cleared first so that only the
     * new point animates. The finally block leaves animating true in that branch whether or not
     * the restart threw.
     */
    public final void flyToCart(Drawable drawable, int[] location) {
        if (!animating) {
            playFlyAnimation(drawable, location, cartLocation);
        } else {
            try {
                animContainer.removeAllViews();
                animating = false;
                playFlyAnimation(drawable, location, cartLocation);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                animating = true;

            }
        }

    }

    /**
     * Joins the names of every chosen value (ischoose == 1) across all groups with commas and
     * drops the trailing comma. "Red," plus "L," gives "Red,L"; no choice gives "".
     */
    public final String buildSpecNames(List<ProductSpecBean> specs) {
        String productSpecStr = "";
        for (int i = 0; i < specs.size(); i++) {
            for (int j = 0; j < specs.get(i).getSpec_value().size(); j++) {
                if (specs.get(i).getSpec_value().get(j).getIschoose() == 1) {
                    productSpecStr += specs.get(i).getSpec_value().get(j).getSpec_value_name()+",";
                }
            }
        }
        if (productSpecStr.length() > 1) {
            productSpecStr = productSpecStr.substring(0, productSpecStr.length() - 1);
        }

        return productSpecStr;
    }

    /**
     * Builds "specId:valueId" for each chosen value, joined by ";" with the last separator
     * removed. Spec 3 value 12 and spec 5 value 40 give "3:12;5:40"; no choice gives "". bindData
     * parses the cart item's spec_value in this format.
     */
    public final String buildSpecIds(List<ProductSpecBean> specs) {
        String spec_id = "";
        for (int i = 0; i < specs.size(); i++) {
            for (int j = 0; j < specs.get(i).getSpec_value().size(); j++) {
                if (specs.get(i).getSpec_value().get(j).getIschoose() == 1) {
                    spec_id += specs.get(i).getSpec_id() + ":" + specs.get(i).getSpec_value().get(j).getSpec_value_id() + ";";
                }
            }
        }
        if (spec_id.length() > 0) {
            spec_id = spec_id.substring(0, spec_id.length() - 1);
        }
        return spec_id;
    }

    /**
     * Marks the product as not addable to the cart. showPopup checks soldOut again each time it opens,
     * so the add button stays hidden.
     */
    public final void markSoldOut() {
        soldOut = true;
        addCartText.setVisibility(View.GONE);
        buyButton.setBackgroundResource(R.drawable.lin_31befe_bg);
    }


    /**
     * Fills the views for product mode and for cart mode. If both sources are given, the cart
     * branch runs second and its values overwrite the product ones. It then creates the
     * PopupWindow and attaches the dismiss and quantity listeners.
     */
    public final void bindData(boolean isBuyVisible) {
        buyVisible = isBuyVisible;
        if (isBuyVisible) {
            buyButton.setVisibility(View.VISIBLE);
        } else {
            // With buy hidden, the add-cart button takes the single-button background.
            addCartText.setBackgroundResource(R.drawable.default_btn_bg);
            buyButton.setVisibility(View.GONE);
        }
        if (productInfo!=null) {//添加商品规格。
            if (productInfo.getCan_add_cart() == 0){// 不可加入购物车
                markSoldOut();
            }
            specText.setText(buildSpecNames(productInfo.getSpec()));
            specAdapter = new ProductSpecAdapter(context);
            specAdapter.setSpecs(productInfo.getSpec());
            specList.setAdapter(specAdapter);
            // The spec section is hidden when there are no spec groups, so products without
            // variants show only quantity and price.
            if (productInfo.getSpec() == null || productInfo.getSpec().size() < 1) {
                specListView.setVisibility(View.GONE);
            } else {
                specListView.setVisibility(View.VISIBLE);
            }
            // Any value tap resets the quantity to 1, rebuilds the spec id string, and fetches
            // stock and price for the new combination. Setting "1" also fires the quantity
            // watcher.
            specAdapter.setSpecListener(new ProductSpecAdapter.SpecChooseListener() {
                @Override
                public void onSpecChoose(int bigPos, int smallPos) {
                    numberInput.setText("1");
                    String id = buildSpecIds(productInfo.getSpec());
                    fetchAttribute(productInfo.getProduct_id()+"",id);
                    specText.setText(buildSpecNames(productInfo.getSpec()));
                }
            });

            ImageLoadUtils.loadImageWithSharedOptions(context, productInfo.getImage(), topImage);
            // Shows the product-level stock until fetchAttribute replies for the default
            // combination.
            stockText.setText(productInfo.getStock_virtual() + "");
            stockCount = productInfo.getStock_virtual();
            if (productInfo.getSell_type()==2) {
                priceText.setText(context.getString(ResourceIds.mall_sorce)+productInfo.getScore());
                if (Double.parseDouble(productInfo.getSell_price())>0){
                    priceText.setText(context.getString(ResourceIds.mall_sorce)+productInfo.getScore()+"+¥"+productInfo.getSell_price());
                }
            }else {
                String price = productInfo.getSymbol_price()+ productInfo.getSell_price();
                priceText.setText(TimeFormatter.formatPrice(price));
            }

            // Shows stock minus one, floored at zero, because the quantity starts at 1.
            int surplusNum = stockCount - 1 < 0 ? 0 : stockCount - 1;
            if (productInfo.getPurchase_limit_max() > 0) {
                int stockCountLimit = productInfo.getPurchase_limit_max();
                if (stockCount > stockCountLimit) {
                    stockCount = productInfo.getPurchase_limit_max();
                }
            }
            // Requests attributes for the combination that is preselected in the product data. The
            // reply overwrites stock, price and stockCount when it arrives.
            String id = buildSpecIds(productInfo.getSpec());
            fetchAttribute(productInfo.getProduct_id()+"",id);
            specText.setText(buildSpecNames(productInfo.getSpec()));
            surplusText.setText(context.getString(ResourceIds.mall_447) + surplusNum);
        }
        if (cartItem != null) {//规格选中
            //打开弹窗显示默认规格信息
            String[] values = cartItem.getSpec_value().split(";");
            for (int i = 0, length = values.length; i < length; i++) {
                if (cartItem.getSpec().size() == values.length) {
                    String[] ids = values[i].split(":");

                    List<ProductSpecBean.SpecValueBean> specValue=cartItem.getSpec().get(i).getSpec_value();
                    for (int s=0,t=specValue.size();s<t;s++){
                        cartItem.getSpec().get(i).getSpec_value().get(s).setIschoose(0);
                        if(String.valueOf(specValue.get(s).getSpec_value_id()).equals(ids[1])){
                            cartItem.getSpec().get(i).getSpec_value().get(s).setIschoose(1);
                        }
                    }
                }
            }
            specText.setText(buildSpecNames(cartItem.getSpec()));

            specAdapter = new ProductSpecAdapter(context);
            specAdapter.setSpecs(cartItem.getSpec());
            specList.setAdapter(specAdapter);
            if (cartItem.getSpec() == null || cartItem.getSpec().size() < 1) {
                specListView.setVisibility(View.GONE);
            } else {
                specListView.setVisibility(View.VISIBLE);
            }
            // Same flow as product mode, but it rebuilds from the cart item's specs and queries
            // with its product id.
            specAdapter.setSpecListener(new ProductSpecAdapter.SpecChooseListener() {
                @Override
                public void onSpecChoose(int bigPos, int smallPos) {
                    numberInput.setText("1");

                    String spec_id = buildSpecIds(cartItem.getSpec());
                    specText.setText(buildSpecNames(cartItem.getSpec()));
                    fetchAttribute(cartItem.getProduct_id()+"",spec_id);
                }
            });

            ImageLoadUtils.loadImageWithSharedOptions(context, cartItem.getImage(), topImage);
            stockText.setText(cartItem.getStock_virtual() + "");
            if (cartItem.getSell_type()==2) {
                priceText.setText(context.getString(ResourceIds.mall_sorce)+cartItem.getScore());
                if (Double.parseDouble(cartItem.getSell_price())>0){
                    priceText.setText(context.getString(ResourceIds.mall_sorce)+cartItem.getScore()+"+¥"+cartItem.getSell_price());
                }
            }else {
                String price = cartItem.getSymbol_price() + cartItem.getSell_price();
                priceText.setText(TimeFormatter.formatPrice(price));
            }

            // Cart stock arrives as text and may carry a decimal part; "12.0" becomes 12 after
            // truncation.
            stockCount = (int) Double.parseDouble(cartItem.getStock_virtual());
            DebugLog.logDebug("logN", "最大购买数里"+stockCount);
            // total_num is the current cart quantity. Stock 12 with quantity 3 shows 9, and the
            // quantity is copied into the input, which fires the quantity watcher.
            int num = Integer.parseInt(cartItem.getTotal_num());
            int surplusNum = stockCount - num;
            surplusText.setText(context.getString(ResourceIds.mall_450) + surplusNum);
            numberInput.setText(num + "");
        }
        // Full-width, content-height popup. It is focusable so the quantity field can take the
        // keyboard, and outside-touchable with a background drawable so outside taps close it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // The soft keyboard resizes the popup rather than covering the quantity field.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Runs on every dismiss, including the one from the cart-mode add click. In product mode
        // it sends the quantity and spec ids to a CommodityDetails host before notifying the
        // listener. It then removes any leftover fly views.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    if (productInfo!=null) {
                        selectedSpecIds = buildSpecIds(productInfo.getSpec());
                        if(context instanceof CommodityDetails){
                            ((CommodityDetails)context).setQuantityAndSpec(numberInput.getText().toString(), selectedSpecIds);
                        }
                        listener.onSpecChanged(productInfo.getSpec(), buildSpecNames(productInfo.getSpec()));
                    }else {
                        listener.onSpecChanged(null, "");
                    }
                }
                animating = true;
                try {
                    animContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                animating = false;

            }
        });

        // Keeps the typed quantity between 1 and stockCount and updates the remaining count. With
        // stockCount 5, typing 8 rewrites the field to "5" and shows 0 remaining, and typing 0
        // becomes "1". The setText call re-enters this watcher, which then finds the value in
        // range and stops. Empty or non-numeric text fails to parse and is ignored.
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (stockCount==0){
                        return;
                    }
                    int number = Integer.parseInt(numberInput.getText().toString());
                    if (number==0){
                        numberInput.setText("1");
                        return;
                    }
                    if (number>stockCount){
                        number=stockCount;
                        numberInput.setText(number+"");
                    }
                    int nowNumber = stockCount - number;
                    DebugLog.logDebug("logN", "当前数里" + number + "            最多数里" + stockCount);
                    surplusText.setText(context.getString(ResourceIds.mall_451) + nowNumber);
                } catch (Exception e) {

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Inflates the popup layout, looks up its views, and routes the clicks on the top image,
     * minus, plus, add-cart, buy and close buttons to onClick.
     */
    public final void initViews() {
        popupView = LayoutInflater.from(context).inflate(R.layout.commditydetails_pop, null);
        topImage = (ImageView) popupView.findViewById(ViewIds.topimg);   // 商品规格弹窗商品图片
        topImage.setOnClickListener(this);
        closeButton = (ImageView) popupView.findViewById(ViewIds.product_colse);  // 商品规格弹窗关闭弹窗按钮
        animContainer = (FrameLayout) popupView.findViewById(ViewIds.shitu);      // 小球的容器
        numberInput = (EditText) popupView.findViewById(ViewIds.number);       // 数量
        specList = (RecyclerView) popupView.findViewById(ViewIds.product_spec_list);                // 商品规格列表
        specListView = popupView.findViewById(ViewIds.product_spec_list_view);
        stockText = (TextView) popupView.findViewById(ViewIds.product_stock);                  // 商品库存量
        priceText = (TextView) popupView.findViewById(ViewIds.product_price);                  // 商品价格
        addCartText = (TextView) popupView.findViewById(ViewIds.addgouwuche);               // 加入购物车控件
        surplusText = (TextView) popupView.findViewById(ViewIds.product_surplus_num);          // 商品剩余库存量
        specText = (TextView) popupView.findViewById(ViewIds.guige);                    // 规格/已选信息
        topView = popupView.findViewById(ViewIds.top);                     // 顶部控件（点击隐藏弹窗）
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        popupView.findViewById(ViewIds.jian).setOnClickListener(this);
        popupView.findViewById(ViewIds.jia).setOnClickListener(this);
        popupView.findViewById(ViewIds.addgouwuche).setOnClickListener(this);    // 添加购物车按钮
        buyButton= (Button) popupView.findViewById(ViewIds.goumai);    // 直接购买按钮
        buyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);    // 关闭商品规格弹窗按钮
        specList.setLayoutManager(layoutManager);
        // Watches the stock text set by bindData and fetchAttribute. A value equal to zero
        // disables both buttons, and any other value, including empty text, enables them. The
        // background set depends on whether both buttons are visible (paired style) or only one is
        // (single style). Text that is not a number makes BigDecimal throw.
        stockText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String stock = stockText.getText().toString();


                if (!TextUtils.isEmpty(stock) && new BigDecimal(stock).doubleValue() == 0) {
                    buyButton.setEnabled(false);
                    addCartText.setEnabled(false);
                    if (buyButton.getVisibility() == View.VISIBLE && addCartText.getVisibility() == View.VISIBLE) {
                        buyButton.setBackgroundResource(R.drawable.now_buy_nomal);
                        addCartText.setBackgroundResource(R.drawable.add_car_nomal);
                    } else {
                        buyButton.setBackgroundResource(R.drawable.add_car_buy_now_nomal);
                        addCartText.setBackgroundResource(R.drawable.add_car_buy_now_nomal);
                    }
                } else {
                    buyButton.setEnabled(true);
                    addCartText.setEnabled(true);
                    if (buyButton.getVisibility() == View.VISIBLE && addCartText.getVisibility() == View.VISIBLE) {
                        buyButton.setBackgroundResource(R.drawable.shop_theme_light_gra_right_c20);
                        addCartText.setBackgroundResource(R.drawable.shop_theme_gra_left_c20);
                    } else {
                        buyButton.setBackgroundResource(R.drawable.default_btn_bg);
                        addCartText.setBackgroundResource(R.drawable.default_btn_bg);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates an image view at the start point inside animContainer and animates it with one set
     * that shares its interpolator. Over 300 ms it rotates 180° about its centre, shrinks from
     * 1.5× to 0 about the point 10% into the view, and moves toward the cart. fillAfter keeps the
     * final state until the view is removed.
     */
    public final void playFlyAnimation(final Drawable drawable, int[] start, int[] end) {
        Animation scaleAnimation = new ScaleAnimation(1.5f, 0, 1.5f, 0,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        final ImageView pointView = new ImageView(context);
        pointView.setImageDrawable(drawable);
        placeView(animContainer, pointView, start);
        pointView.setAlpha(1f);

        // With start (100, 800) and end (60, 200), the view moves by 60 horizontally and by -600
        // vertically.
        int translateX = end[0];
        int translateY = end[1] - start[1];
        Animation translateAnimationX = new TranslateAnimation(0, translateX, 0, translateY);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);

        translateAnimationX.setDuration(300);


        AnimationSet animationSet = new AnimationSet(true);


        animationSet.setFillAfter(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimationX);
        // Start and end events keep pendingAnims balanced. When the last animation ends, animating
        // stays true until the handler clears the container. The end event also re-enables
        // topView, which flyFromTopImage disabled.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                pendingAnims++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pendingAnims--;
                if (pendingAnims == 0) {
                    animating = true;
                    handler.sendEmptyMessage(0);
                }
                pointView.setImageDrawable(null);
                pointView.clearAnimation();
                topView.setEnabled(true);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pointView.startAnimation(animationSet);
    }

    /**
     * Each call first resets both buttons to visible with the paired backgrounds. "addcar" turns
     * add-cart into a single confirm button and "buy" does the same for buy; any other non-empty
     * status keeps both buttons. Null or empty restores the default labels, the constructor's
     * buyVisible choice and the sold-out layout.
     */
    public void showPopup(String status) {
        buyButton.setVisibility(View.VISIBLE);
        addCartText.setVisibility(View.VISIBLE);
        addCartText.setBackgroundResource(R.drawable.shop_theme_gra_left_c20);
        buyButton.setBackgroundResource(R.drawable.shop_theme_light_gra_right_c20);
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("addcar")) {
                addCartText.setText(ResourceIds.ok);
                addCartText.setBackgroundResource(R.drawable.default_btn_bg);
                buyButton.setVisibility(View.GONE);
            } else if (status.equals("buy")) {
                buyButton.setText(ResourceIds.ok);
                buyButton.setBackgroundResource(R.drawable.default_btn_bg);
                addCartText.setVisibility(View.GONE);
            }
        } else {
            addCartText.setText(ResourceIds.mall_866);
            buyButton.setText(ResourceIds.mall_611);
            if (buyVisible) {
                buyButton.setVisibility(View.VISIBLE);
            } else {
                addCartText.setBackgroundResource(R.drawable.default_btn_bg);
                buyButton.setVisibility(View.GONE);
            }
            if (soldOut) {
                buyButton.setBackgroundResource(R.drawable.default_btn_bg);
                addCartText.setVisibility(View.GONE);
            }
        }
        if (popupWindow != null && popupView != null) {
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * topView is disabled so that a tap on the top area cannot dismiss the popup mid-flight;
     * onAnimationEnd re-enables it. The start point is the top image's position in the window.
     */
    public void flyFromTopImage() {
        topView.setEnabled(false);
        int[] start_location = new int[2];
        topImage.getLocationInWindow(start_location);
        Drawable drawable = topImage.getDrawable();
        flyToCart(drawable, start_location);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.product_colse) {
            popupWindow.dismiss();
        } else if (id == ViewIds.jia) {
            // Unparsable text counts as 0. The value increments only while it is below stockCount,
            // so the plus button does nothing at stockCount 0.
            int number1 = 0;
            try {
                number1 = Integer.parseInt(numberInput.getText().toString());
            } catch (Exception e) {

            }
            if (number1 < stockCount) {
                ++number1;
                numberInput.setText(number1 + "");
            }

        } else if (id == ViewIds.jian) {
            int number1 = 0;
            try {
                number1 = Integer.parseInt(numberInput.getText().toString());
            } catch (Exception e) {
            }
            // The minus button never goes below 1.
            if (number1 > 1) {
                --number1;
                numberInput.setText(number1 + "");
            }
        } else if (id == ViewIds.addgouwuche) {
          // Without a logged-in account, the login screen opens and nothing is added.
          if (AppState.getInstance().getAccount() == null) {
              ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");
              return;
            }
            // Non-numeric quantities and quantities below 1 end the click silently.
            BigDecimal number;
            try {
                number = new BigDecimal(numberInput.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (number.doubleValue() < 1) {
                return;
            }
            // In product mode, zero stock shows a toast. Otherwise the host's requestSpecInfo is
            // tagged "shopcar" when any spec is chosen, and addToCart is called with
            // product_ext_id when none is. Both calls require the context to be a CommodityDetails
            // activity.
            if (productInfo!=null) {
                if (stockCount == 0) {
                    Toast.makeText(context, context.getString(ResourceIds.mall_nokucun), Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedSpecIds = buildSpecIds(productInfo.getSpec());
                if (selectedSpecIds != null && selectedSpecIds.length() >= 1) {

                    ((CommodityDetails)context).requestSpecInfo(productInfo.getProduct_id()+"",numberInput.getText().toString(),selectedSpecIds,"shopcar");
                } else {
                    ((CommodityDetails)context).addToCart(productInfo.getProduct_id()+"",numberInput.getText().toString(),productInfo.getProduct_ext_id());

                }
            }else {
                // Cart mode dismisses first, which runs onDismiss, and then posts a
                // ShoppingCartNotice on RxBus with the ext id, the new spec ids, the quantity and
                // the product id.
                if(cartItem!=null){
                    selectedSpecIds = buildSpecIds(cartItem.getSpec());
                    popupWindow.dismiss();
                    RxBus.getInstance().post(new ShoppingCartNotice(cartItem.getProduct_ext_id()+"",selectedSpecIds,numberInput.getText().toString(),cartItem.getProduct_id()));
                }
            }
        } else if (id == ViewIds.goumai) {
            // Same login, number and stock gates as add-cart. With specs chosen, the request is
            // tagged "nowbuy"; without specs, it goes straight to goConfirmOrder.
            if (AppState.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");

                return;
            }
            BigDecimal number;
            try {
                number = new BigDecimal(numberInput.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (number.doubleValue() < 1) {
                return;
            }

            if (productInfo!=null) {
                if (stockCount == 0) {
                    Toast.makeText(context, context.getString(ResourceIds.mall_nokucun), Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedSpecIds = buildSpecIds(productInfo.getSpec());
                if (selectedSpecIds !=null && selectedSpecIds.length()>=1) {
                    ((CommodityDetails)context).requestSpecInfo(productInfo.getProduct_id()+"",numberInput.getText().toString(),selectedSpecIds,"nowbuy");

                }else{
                    ((CommodityDetails)context). goConfirmOrder(numberInput.getText().toString(),productInfo.getProduct_ext_id());
                }
            }else {
                if(cartItem!=null){

                }
            }
        } else if (v.getId() == ViewIds.topimg) {
            // Opens the product image in the photo viewer. The image's on-screen position and size
            // are passed along with it. This branch reads productInfo, or cartItem in cart-edit mode.
            ArrayList<LocationBean> locationBeans = new ArrayList<>();
            int[] startLocation = new int[2];
            topImage.getLocationOnScreen(startLocation);//一个int[2]数组，用来存放当前组件的位置
            LocationBean locationBean = new LocationBean();
            locationBean.setLocationX(startLocation[0]);//拿到第一个点的x轴坐标
            locationBean.setLocationY(startLocation[1]);
            // v is the top image itself here, so its width and height accompany its screen
            // position for the viewer.
            locationBean.setWidth(v.getWidth());
            locationBean.setHeight(v.getHeight());
            locationBeans.add(locationBean);
            ArrayList<String> url = new ArrayList<>();

            url.add(productInfo != null ? productInfo.getImage() : cartItem.getImage());

            // The Photo screen receives a one-item "images" list, starting position 0, and the
            // matching "locationlist" of bounds.
            Intent intent = new Intent(context, Photo.class);
            intent.putExtra("images", url);
            intent.putExtra("position", 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", locationBeans);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}

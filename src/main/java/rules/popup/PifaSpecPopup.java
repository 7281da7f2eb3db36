/*
 * Shows a bottom popup where the user sets a quantity for each spec value of a product, with one
 * or two spec levels, and keeps a running total count and per-field price sums. The constructor
 * parses the spec_info JSON into specInfo and inflates the views. bindData then copies each SKU's
 * stock, ext id, price and SpecProduct from specInfo into productInfo's spec tree, or builds a
 * single blank value when the product has no specs. Each quantity change from the second-level
 * adapter writes spec_num into that shared tree and calls refreshTotals, which prices the total
 * either by per-field SKU prices (price way 2) or by wholesale tiers (price way 1). The buy and
 * add-to-cart clicks check login and the minimum order, then hand ids and counts to the hosting
 * CommodityDetails, so the context must be that activity for those paths; every dismissal
 * serializes the selection for the listener.
 */
package rules.popup;

import app.core.AppState;
import app.common.util.DebugLog;
import app.common.util.ImageLoadUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.adapter.SpeconeAdapter;
import com.shop.app.mall.adapter.SpectwoAdapter;
import com.shop.app.mall.bean.PifaAddCarBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.SpecInfo;
import com.shop.app.mall.bean.SpecProduct;
import com.shop.app.mall.bean.WholesaleConfigBean;
import com.shop.app.mall.bean.pushExt;

import common.app.ActivityRouter;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PifaSpecPopup implements View.OnClickListener {
    public Context context;
    public ImageView topImage;
    public ImageView closeView;
    public TextView stockText;
    public TextView priceText;
    public View topView;
    public TextView spec1Text;
    public TextView spec2Text;
    public ListView attrListOne;
    public ListView attrListTwo;
    public TextView sumNumText;
    public TextView sumPriceText;
    public Button buyButton;
    public Button addCartButton;
    public View contentView;
    public PopupWindow popupWindow;
    /**
     * Parsed from productInfo's spec_info; its product_map is keyed by the value name for one spec
     * level, or by "first,second" value names for two levels.
     */
    public SpecInfo specInfo;
    /**
     * Gson built with serializeNulls, so null bean fields are written as explicit nulls in logs
     * and in buildExtJson output.
     */
    public Gson jsonHelper;
    public ProductDetailBean.ProductInfoBean productInfo;
    public List<ProductDetailBean.ShowfieldBean> showFields;
    public SpeconeAdapter specOneAdapter;
    public SpectwoAdapter specTwoAdapter;
    /**
     * Last JSON produced by buildExtJson, set on dismiss and on buy.
     */
    public String specString = "";
    public int stock = 0;
    /**
     * Sum of all positive spec_num values in the spec tree, recomputed from scratch by
     * refreshTotals; compared against minOrder before buying or adding to cart.
     */
    public int totalCount = 0;
    /**
     * Text of the form "Title:amount, " repeated for each show field; updatePriceSpans colors its
     * amounts and puts it in sumPriceText.
     */
    public String priceDetail = "";
    /**
     * Position chosen in the first-level list; the quantity listener uses it to decide which
     * first-level value's second-level copies receive a new count.
     */
    public int selectedIndex = 0;
    public int minOrder = 0; // 批发模式下的最小购买量
    /**
     * Set by disableBuy; showPopup reads it to keep add-to-cart hidden in the default mode.
     */
    public boolean buyDisabled = false;
    /**
     * Called from the dismiss listener; stays null until setListener, in which case dismissal does
     * nothing extra.
     */
    public OnSpecSelectedListener listener;

    /**
     * Order matters: specInfo must be parsed and the views inflated before bindData, which fills
     * those views and reads specInfo. A null spec_info string makes Gson return null here, and
     * bindData then substitutes an empty SpecInfo.
     */
    public PifaSpecPopup(Context context, ProductDetailBean.ProductInfoBean roommessage, List<ProductDetailBean.ShowfieldBean> showfield) {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        jsonHelper = builder.create();
        this.context = context;
        this.productInfo = roommessage;
        this.showFields = showfield;
        DebugLog.logDebug("log", productInfo.getSpec_info());
        specInfo = jsonHelper.fromJson(productInfo.getSpec_info(),SpecInfo.class);
        initViews();
        bindData();
    }

    /**
     * Walks only the values of the first spec: with one spec level it takes each value whose count
     * is above zero, with more levels it takes each nested second-level copy. Ext ids and counts
     * are appended in the same order, so position n in one string pairs with position n in the
     * other. Example: counts 2, 0, 5 on ext ids a, b, c give ids "a,c" and nums "2,5".
     */
    public final PifaAddCarBean buildCartBean(List<ProductSpecBean> list) {
        Log.d("log", new Gson().toJson(list));
        PifaAddCarBean bean = new PifaAddCarBean();
        String ids = "";
        String nums = "";
        if (list.size() == 1) {
            for (int i = 0; i < list.get(0).getSpec_value().size(); i++) {
                if (list.get(0).getSpec_value().get(i).getSpec_num() > 0) {
                    ids = ids + list.get(0).getSpec_value().get(i).getExt_id() + ",";
                    nums = nums + list.get(0).getSpec_value().get(i).getSpec_num() + ",";
                }
            }
        } else if (list.size() > 1) {
            for (int i = 0; i < list.get(0).getSpec_value().size(); i++) {
                for (int j = 0; j < list.get(0).getSpec_value().get(i).getSpecValue().size(); j++) {
                    if (list.get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_num() > 0) {
                        ids = ids + list.get(0).getSpec_value().get(i).getSpecValue().get(j).getExt_id() + ",";
                        nums = nums + list.get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_num() + ",";
                    }
                }
            }
        }
        // Removes the trailing comma left by the loop; if nothing was selected both strings stay
        // empty, and onClick then falls back to the product ext id.
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (nums.endsWith(",")) {
            nums = nums.substring(0, nums.length() - 1);
        }
        bean.setExtid(ids);
        bean.setNum(nums);
        return bean;
    }

    /**
     * Runs after every quantity change. Each show field's sum is reset to zero and totalCount is
     * recounted before pricing, so nothing carries over between calls.
     */
    public final void refreshTotals() {
        totalCount = 0;
        for (int i = 0; i < showFields.size(); i++) {
            showFields.get(i).setSumprice(new BigDecimal("0.0"));
        }
        // With no spec list the method stops here with totalCount at 0, leaving the count and
        // price texts as they were.
        if (productInfo.getSpec() == null || productInfo.getSpec().size() < 1) {
            return;
        }
        // Only counts above zero are added, so a zero or negative spec_num does not lower the
        // total.
        for (int i = 0; i < productInfo.getSpec().get(0).getSpec_value().size(); i++) {
            if (productInfo.getSpec().size() == 1) {
                int qty = productInfo.getSpec().get(0).getSpec_value().get(i).getSpec_num();
                if (qty > 0) {
                    totalCount = totalCount + qty;
                }
            } else {
                for (int j = 0; j < productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().size(); j++) {
                    int qty = productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_num();
                    if (qty > 0) {
                        totalCount = totalCount + qty;
                    }
                }
            }
        }
        // Price way 2 prices each SKU by its own SpecProduct fields; way 1 uses the quantity tiers
        // in the wholesale config.
        if (productInfo.getWholesale_price_way() == 2) {
            // With a single value its count equals totalCount, so the whole total is priced at
            // that value's price in one call.
            if (productInfo.getSpec().size() == 1 && productInfo.getSpec().get(0).getSpec_value().size() == 1) {
                SpecProduct product = productInfo.getSpec().get(0).getSpec_value().get(0).getSpecProduct();
                DebugLog.logDebug("logN", jsonHelper.toJson(productInfo.getSpec().get(0).getSpec_value().get(0)));
                double unit = productInfo.getSpec().get(0).getSpec_value().get(0).getSpec_price();
                // The double is passed as text, for example 12.5 becomes "12.5", and
                // accumulatePrice only uses it when the value has no SpecProduct.
                accumulatePrice(product, totalCount, unit + "");
            } else {
                for (int i = 0; i < productInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    if (productInfo.getSpec().size() == 1) {
                        int qty = productInfo.getSpec().get(0).getSpec_value().get(i).getSpec_num();
                        SpecProduct product = productInfo.getSpec().get(0).getSpec_value().get(i).getSpecProduct();
                        DebugLog.logDebug("logN", jsonHelper.toJson(productInfo.getSpec().get(0).getSpec_value().get(i)));
                        double unit = productInfo.getSpec().get(0).getSpec_value().get(i).getSpec_price();
                        accumulatePrice(product, qty, unit + "");
                    } else {
                        for (int j = 0; j < productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().size(); j++) {
                            int qty = productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_num();
                            SpecProduct product = productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).getSpecProduct();
                            double unit = productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_price();
                            accumulatePrice(product, qty, unit + "");
                        }
                    }
                }
            }
            // Rebuilt from the accumulated sums; for titles A and B with sums 10.00 and 4.50 this
            // gives "A:10.00, B:4.50, ".
            priceDetail = "";
            DebugLog.logDebug("logN", jsonHelper.toJson(showFields) + "数据展示");
            for (int i = 0; i < showFields.size(); i++) {
                priceDetail = priceDetail + showFields.get(i).getTitle() + ":" + showFields.get(i).getSumprice() + ", ";
            }
        } else if (productInfo.getWholesale_price_way() == 1) {
            // 阶梯价：根据总数获取对应区间的价格，并替换到所有规格项
            DebugLog.logDebug("logN", context.getString(ResourceIds.mall_441) + new Gson().toJson(productInfo.getWholesale_config().getPrice()));
            // Each tier has a min and max count and a fields list whose entry 1 is the unit shown
            // in priceText and whose entry j+1 pairs with show field j, so fields needs at least
            // one more entry than showFields.
            List<WholesaleConfigBean.PriceBean> list = productInfo.getWholesale_config().getPrice();
            for (int i = 0; i < list.size(); i++) {
                int max = list.get(i).getMax_number();
                int min = list.get(i).getMin_number();
                List<WholesaleConfigBean.PriceBean> pb = list.get(i).getFields();
                BigDecimal unit = pb.get(1).getValue();
                // 上限为 0 表示不设上限
                if (max == 0) {
                    // Treats a zero upper bound as 10,000,000, so that tier covers any larger
                    // total.
                    max = 10000000;
                }
                // A tier that misses the total resets the detail to zeros and the loop moves to
                // the next tier; if no tier matches, the detail stays all zeros and priceText
                // shows the last tier's unit.
                if (totalCount < min || totalCount > max) {
                    priceDetail = "";
                    priceText.setText(productInfo.getSymbol_price() + unit);
                    for (int j = 0; j < showFields.size(); j++) {
                        priceDetail = priceDetail + showFields.get(j).getTitle() + ":0.00, ";
                    }
                } else {
                    priceDetail = "";
                    priceText.setText(productInfo.getSymbol_price() + unit);
                    for (int j = 0; j < showFields.size(); j++) {
                        // Each field's amount is the whole count times that field's tier price;
                        // for example tiers 1 to 9 and 10 upward with a count of 12 skip the first
                        // tier and price 12 units in the second.
                        BigDecimal showUnit = new BigDecimal(totalCount).multiply(pb.get(j + 1).getValue());
                        priceDetail = priceDetail + showFields.get(j).getTitle() + ":" + showUnit + ", ";
                    }
                    // Writes the tier unit into every spec value, so buildExtJson later sends the
                    // tier price instead of the SKU's own price.
                    for (int j = 0; j < productInfo.getSpec().get(0).getSpec_value().size(); j++) {
                        if (productInfo.getSpec().size() == 1) {
                            productInfo.getSpec().get(0).getSpec_value().get(j).setSpec_price(unit.doubleValue());
                        } else {
                            for (int k = 0; k < productInfo.getSpec().get(0).getSpec_value().get(j).getSpecValue().size(); k++) {
                                productInfo.getSpec().get(0).getSpec_value().get(j).getSpecValue().get(k).setSpec_price(unit.doubleValue());
                            }
                        }
                    }
                    // Stops at the first matching tier, so overlapping tiers resolve to the
                    // earliest in the list.
                    break;
                }
            }
        }
        sumNumText.setText("" + totalCount);
        // The highlighting only runs when there is some detail text; an empty detail leaves
        // sumPriceText unchanged.
        if (priceDetail.length() > 2) {
            updatePriceSpans();
        }
    }

    /**
     * Adds qty times each show field's price, read by name from the SpecProduct, to that field's
     * running sum, so repeated calls from refreshTotals accumulate across SKUs. priceText ends up
     * showing the last field's unit price. With no SpecProduct, only the first show field is set
     * to unit times qty, and it replaces the current sum rather than adding to it.
     */
    public final void accumulatePrice(SpecProduct product, int qty, String unit) {
        // Nothing to price from, so the sums and price text stay as they are.
        if (product == null && TextUtils.isEmpty(unit)) {
            return;
        }
        if (product != null) {
            for (int j = 0; j < showFields.size(); j++) {
                BigDecimal sum = showFields.get(j).getSumprice();
                BigDecimal unitPrice = readFieldPrice(product, showFields.get(j).getName());
                BigDecimal showUnit = sum.add(new BigDecimal(qty).multiply(unitPrice));
                showFields.get(j).setSumprice(showUnit);
                priceText.setText(productInfo.getSymbol_price() + unitPrice);
            }
        } else if (!TextUtils.isEmpty(unit)) {
            priceText.setText(productInfo.getSymbol_price() + unit);
            showFields.get(0).setSumprice(new BigDecimal(unit).multiply(new BigDecimal(qty)));
        }
    }

    /**
     * Looks up a field declared on the SpecProduct's runtime class whose name equals the show
     * field's name. It parses that field's value text as BigDecimal and rounds it half-up to two
     * places, for example 3.456 becomes 3.46. If no field matches, 0.0 is returned.
     */
    public final BigDecimal readFieldPrice(SpecProduct product, String fieldName) {
        if (product == null) {
            return new BigDecimal("0");
        }
        BigDecimal result = new BigDecimal("0.0");
        Field[] fields = product.getClass().getDeclaredFields();
        for (int j = 0; j < fields.length; j++) {
            if (fields[j].getName().equals(fieldName)) {
                try {
                    // Any exception here, such as from a null value or text that is not a number,
                    // is only logged, and 0.0 is returned.
                    BigDecimal price = new BigDecimal(fields[j].get(product).toString());
                    result = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (Exception e) {
                    DebugLog.logDebug("logN", e.toString());
                }
                break;
            }
        }
        DebugLog.logDebug("logN", result.toString());
        return result;
    }

    /**
     * Builds one entry for each selected value, holding its ext id and count. With two levels each
     * entry also carries the spec_price, which way-1 pricing may have replaced with the tier unit.
     * An empty ext id falls back to the product's ext id, which covers the blank value that
     * bindData creates for products without specs.
     */
    public final String buildExtJson(List<ProductSpecBean> list) {
        Log.d("log", new Gson().toJson(list));
        List<pushExt> data = new ArrayList<pushExt>();
        if (list.size() == 1) {
            for (int i = 0; i < list.get(0).getSpec_value().size(); i++) {
                if (list.get(0).getSpec_value().get(i).getSpec_num() > 0) {
                    pushExt t = new pushExt();
                    String extId = list.get(0).getSpec_value().get(i).getExt_id();
                    if (TextUtils.isEmpty(extId)) {
                        extId = productInfo.getProduct_ext_id();
                    }
                    t.setIds(extId);
                    t.setNum(list.get(0).getSpec_value().get(i).getSpec_num());
                    data.add(t);
                }
            }
        } else if (list.size() > 1) {
            for (int i = 0; i < list.get(0).getSpec_value().size(); i++) {
                for (int j = 0; j < list.get(0).getSpec_value().get(i).getSpecValue().size(); j++) {
                    if (list.get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_num() > 0) {
                        pushExt t = new pushExt();
                        String extId = list.get(0).getSpec_value().get(i).getSpecValue().get(j).getExt_id();
                        if (TextUtils.isEmpty(extId)) {
                            extId = productInfo.getProduct_ext_id();
                        }
                        t.setIds(extId);
                        t.setNum(list.get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_num());
                        t.setPrice(list.get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_price());
                        data.add(t);
                    }
                }
            }
        }
        // Returns an empty string instead of "[]" when nothing has a count above zero.
        if (data.size() > 0) {
            return jsonHelper.toJson(data);
        }
        return "";
    }

    /**
     * Also hides add-to-cart. showPopup makes that button visible again and re-hides it only in
     * the default mode.
     */
    public final void disableBuy() {
        buyDisabled = true;
        addCartButton.setVisibility(View.GONE);
        buyButton.setBackgroundResource(R.drawable.lin_31befe_bg);
    }

    public final void initViews() {
        // 使用 LayoutIds 获取布局文件
        contentView = LayoutInflater.from(context).inflate(R.layout.commditydetails_pifa_pop, null);
        // 使用 ViewIds 绑定视图组件
        topImage = contentView.findViewById(ViewIds.topimg);
        // All clickable children share this class as listener; onClick tells them apart by view
        // id.
        topImage.setOnClickListener(this);
        closeView = contentView.findViewById(ViewIds.product_colse);
        stockText = contentView.findViewById(ViewIds.product_stock);
        priceText = contentView.findViewById(ViewIds.product_price);
        spec1Text = contentView.findViewById(ViewIds.spec_1);
        spec2Text = contentView.findViewById(ViewIds.spec_2);
        attrListOne = contentView.findViewById(ViewIds.product_attr_listone);
        attrListTwo = contentView.findViewById(ViewIds.product_attr_listtwo);
        sumNumText = contentView.findViewById(ViewIds.product_sum_num);
        sumPriceText = contentView.findViewById(ViewIds.product_sum_price);
        topView = contentView.findViewById(ViewIds.top);
        buyButton = contentView.findViewById(ViewIds.goumai);
        buyButton.setOnClickListener(this);
        addCartButton = contentView.findViewById(ViewIds.addgouwuche);
        addCartButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Colors each amount in priceDetail. Each span starts one character past the previous comma
     * plus the title length and colon, and ends at the next comma or at the end of the text. For
     * "A:10.00, " the first span covers positions 2 to 7, which is "10.00".
     */
    public final void updatePriceSpans() {
        SpannableStringBuilder builder = new SpannableStringBuilder(priceDetail);
        int start = 0;
        int end = 0;
        for (int i = 0; i < showFields.size(); i++) {
            start = end + showFields.get(i).getTitle().length() + 1;
            end = priceDetail.indexOf(",", start);
            if (end < 0) {
                end = priceDetail.length();
            }
            ForegroundColorSpan icon1ColorSpan = new ForegroundColorSpan(0xFF28CAF3);
            // 34 is the flag value of Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            builder.setSpan(icon1ColorSpan, start, end, 34);
            // Steps past the comma so the next field's start is measured from after it.
            end += 1;
        }
        sumPriceText.setText(builder);
    }

    /**
     * Merges the per-SKU data from specInfo into productInfo's spec tree, sets up both adapters
     * and wires the list click, quantity and dismiss listeners. It then creates the PopupWindow
     * that showPopup and onClick use.
     */
    public final void bindData() {
        buyButton.setVisibility(View.VISIBLE);
        // A product flagged as not addable to the cart loses the add-to-cart button for the
        // popup's lifetime.
        if (productInfo.getCan_add_cart() == 0) {
            disableBuy();
        }
        if (specInfo == null) {
            specInfo = new SpecInfo();
        }
        if (productInfo != null) {
            ImageLoadUtils.loadImageWithSharedOptions(context, productInfo.getImage(), topImage);
            String showData = "";
            for (int i = 0; i < showFields.size(); i++) {
                showData = showData + showFields.get(i).getTitle() + ":" + showFields.get(i).getValue() + "\n";
            }
            priceText.setText(productInfo.getSymbol_price() + productInfo.getSell_price());
            stock = productInfo.getStock_virtual();
            int k = stock - 1;
            specOneAdapter = new SpeconeAdapter(context);
            // The second-level adapter gets the price way as well as the context.
            specTwoAdapter = new SpectwoAdapter(context, productInfo.getWholesale_price_way());
            attrListOne.setAdapter(specOneAdapter);
            attrListTwo.setAdapter(specTwoAdapter);
            // One spec level: the first list is hidden, and each value gets its stock, ext id,
            // price and SpecProduct by looking up its own name in product_map.
            if (productInfo.getSpec() != null && productInfo.getSpec().size() == 1) {
                attrListOne.setVisibility(View.GONE);
                spec1Text.setVisibility(View.GONE);
                spec2Text.setText(productInfo.getSpec().get(0).getSpec_name());
                for (int i = 0; i < productInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    SpecProduct product = specInfo.getProduct_map().get(productInfo.getSpec().get(0).getSpec_value().get(i).getSpec_value_name());
                    if (product != null) {
                        productInfo.getSpec().get(0).getSpec_value().get(i).setSpec(product.getStock_virtual());
                        productInfo.getSpec().get(0).getSpec_value().get(i).setExt_id(product.getProduct_ext_id());
                        // The BigDecimal sell price is turned into a double by way of its text.
                        productInfo.getSpec().get(0).getSpec_value().get(i).setSpec_price(Double.parseDouble(product.getSell_price().doubleValue() + ""));
                        productInfo.getSpec().get(0).getSpec_value().get(i).setSpecProduct(product);
                    } else {
                        DebugLog.logDebug("log", context.getString(ResourceIds.mall_437));
                    }
                }
                specTwoAdapter.setSpecValues(productInfo.getSpec().get(0).getSpec_value());
                specTwoAdapter.notifyDataSetChanged();
            } else if (productInfo.getSpec() != null && productInfo.getSpec().size() > 1) {
                spec1Text.setText(productInfo.getSpec().get(0).getSpec_name());
                spec2Text.setText(productInfo.getSpec().get(1).getSpec_name());
                specOneAdapter.setSpecValues(productInfo.getSpec().get(0).getSpec_value());
                specOneAdapter.notifyDataSetChanged();
                for (int i = 0; i < productInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    productInfo.getSpec().get(0).getSpec_value().get(i).setIschoose(0);
                    if (i == 0) {
                        productInfo.getSpec().get(0).getSpec_value().get(0).setIschoose(1);
                    }
                    List<ProductSpecBean.SpecValueBean> spList = new ArrayList<ProductSpecBean.SpecValueBean>();
                    for (int j = 0; j < productInfo.getSpec().get(1).getSpec_value().size(); j++) {
                        ProductSpecBean.SpecValueBean value = new ProductSpecBean.SpecValueBean();
                        value.setSpec_value_name(productInfo.getSpec().get(1).getSpec_value().get(j).getSpec_value_name());
                        value.setSpec_value_id(productInfo.getSpec().get(1).getSpec_value().get(j).getSpec_value_id());
                        spList.add(value);
                    }
                    productInfo.getSpec().get(0).getSpec_value().get(i).setSpecValue(spList);
                }
                for (int i = 0; i < productInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    for (int j = 0; j < productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().size(); j++) {
                        // Two-level lookup key, for example "Red,XL" for first value Red and
                        // second value XL; a combination missing from product_map keeps no stock,
                        // ext id or price.
                        String key = productInfo.getSpec().get(0).getSpec_value().get(i).getSpec_value_name() + "," + productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).getSpec_value_name();
                        SpecProduct product = specInfo.getProduct_map().get(key);
                        DebugLog.logDebug("log", jsonHelper.toJson(specInfo.getProduct_map()));
                        if (product != null) {
                            DebugLog.logDebug("log", context.getString(ResourceIds.mall_kucun) + product.getStock_virtual() + context.getString(ResourceIds.mall_439) + product.getProduct_ext_id());
                            productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).setSpec(product.getStock_virtual());
                            productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).setExt_id(product.getProduct_ext_id());
                            productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).setSpec_price(Double.parseDouble(product.getSell_price().doubleValue() + ""));
                            productInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(j).setSpecProduct(product);
                        } else {
                            DebugLog.logDebug("log", context.getString(ResourceIds.mall_440));
                        }
                    }
                }
                // The second list starts on the first value's copies, matching its preselected
                // state and selectedIndex 0.
                specTwoAdapter.setSpecValues(productInfo.getSpec().get(0).getSpec_value().get(0).getSpecValue());
                specTwoAdapter.notifyDataSetChanged();
            } else {
                attrListOne.setVisibility(View.GONE);
                spec1Text.setVisibility(View.GONE);
                List<ProductSpecBean> specs = new ArrayList<ProductSpecBean>();
                ProductSpecBean spec = new ProductSpecBean();
                spec.setSpec_name("");
                spec.setSpec_id("");
                List<ProductSpecBean.SpecValueBean> values = new ArrayList<ProductSpecBean.SpecValueBean>();
                ProductSpecBean.SpecValueBean specValue = new ProductSpecBean.SpecValueBean();
                specValue.setSpec(productInfo.getStock_virtual());
                specValue.setSpec_value_id("");
                specValue.setExt_id("");
                specValue.setSpec_price(Double.parseDouble(productInfo.getSell_price()));
                specValue.setSpec_value_name("");
                values.add(specValue);
                spec.setSpec_value(values);
                specs.add(spec);
                productInfo.setSpec(specs);
                specTwoAdapter.setSpecValues(productInfo.getSpec().get(0).getSpec_value());
                specTwoAdapter.notifyDataSetChanged();
            }
            // The minimum purchase count from the wholesale config, checked in onClick.
            minOrder = productInfo.getWholesale_config().getMoq();
        }

        attrListOne.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the chosen first-level value so later quantity changes go into its own
                // second-level copies.
                selectedIndex = position;
                for (int j = 0; j < productInfo.getSpec().get(0).getSpec_value().size(); j++) {
                    productInfo.getSpec().get(0).getSpec_value().get(j).setIschoose(0);
                }
                productInfo.getSpec().get(0).getSpec_value().get(position).setIschoose(1);
                // Switches the second list to the chosen value's copies; counts already entered
                // under other values stay in the tree and still count in refreshTotals.
                specTwoAdapter.setSpecValues(productInfo.getSpec().get(0).getSpec_value().get(position).getSpecValue());
                specTwoAdapter.notifyDataSetChanged();
                specOneAdapter.notifyDataSetChanged();
            }
        });
        specTwoAdapter.setNumberChangeListener(new SpectwoAdapter.OnNumberChangeListener() {
            @Override
            public void onNumberChanged(int position, int number) {
                // One level: position indexes spec 0's values directly; two levels: it indexes the
                // copies under the selected first-level value.
                if (productInfo.getSpec().size() == 1) {
                    productInfo.getSpec().get(0).getSpec_value().get(position).setSpec_num(number);
                } else {
                    productInfo.getSpec().get(0).getSpec_value().get(selectedIndex).getSpecValue().get(position).setSpec_num(number);
                }
                refreshTotals();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A background drawable is set along with outside-touchable so that a touch outside the
        // window dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The soft keyboard resizes the popup's content instead of covering it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Runs on every dismissal, including the ones after buy and add-to-cart. It serializes the
        // current selection and passes the count text and JSON to the host if it is a
        // CommodityDetails, then gives the listener the whole spec tree.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    if (productInfo != null) {
                        specString = buildExtJson(productInfo.getSpec());
                        if (context instanceof CommodityDetails) {
                            ((CommodityDetails) context).setQuantityAndSpec(sumNumText.getText().toString(), specString);
                        }
                        listener.onSpecSelected(productInfo.getSpec());
                    } else {
                        listener.onSpecSelected(null);
                    }
                }
            }
        });
    }

    /**
     * Each call first resets both buttons to their default colors and visibility, then adapts them
     * to the mode. An empty type shows both buttons, "addcar" shows only add-to-cart as the
     * confirm button, and "buy" shows only buy. Any other string keeps both buttons with whatever
     * text they already had.
     */
    public void showPopup(String type) {
        buyButton.setVisibility(View.VISIBLE);
        addCartButton.setVisibility(View.VISIBLE);
        addCartButton.setTextColor(context.getResources().getColor(R.color.default_button_color));
        addCartButton.setBackgroundResource(R.color.default_top_background_color);
        buyButton.setBackgroundResource(R.color.default_button_color);
        if (TextUtils.isEmpty(type)) {
            addCartButton.setText(ResourceIds.mall_866);
            buyButton.setText(ResourceIds.mall_611);
            if (buyDisabled) {
                buyButton.setBackgroundResource(R.color.default_button_color);
                addCartButton.setVisibility(View.GONE);
            }
        } else if (type.equals("addcar")) {
            addCartButton.setText(ResourceIds.ok);
            addCartButton.setTextColor(context.getResources().getColor(R.color.default_button_text_color));
            addCartButton.setBackgroundResource(R.color.default_button_color);
            buyButton.setVisibility(View.GONE);
        } else if (type.equals("buy")) {
            buyButton.setText(ResourceIds.ok);
            buyButton.setBackgroundResource(R.color.default_button_color);
            addCartButton.setVisibility(View.GONE);
        }
        if (popupWindow != null && contentView != null) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Must be set before the popup is dismissed for the dismiss listener to report the selection.
     */
    public void setListener(OnSpecSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.product_colse) {
            popupWindow.dismiss();
        } else if (id == ViewIds.addgouwuche) {
            if (AppState.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            // Compares against the raw moq; when moq is 0 this passes even with a total of 0.
            if (minOrder > totalCount) {
                Toast.makeText(context, context.getString(ResourceIds.mall_442) + minOrder + context.getString(ResourceIds.mall_443), Toast.LENGTH_SHORT).show();
                return;
            }
            if (productInfo != null) {
                PifaAddCarBean bean = buildCartBean(productInfo.getSpec());
                // With no selected value, for example the single blank value of a product without
                // specs, the product's own ext id is used.
                if (TextUtils.isEmpty(bean.getExtid())) {
                    bean.setExtid(productInfo.getProduct_ext_id());
                }
                ((CommodityDetails) context).addToCart(productInfo.getProduct_id() + "", bean.getNum() + "", bean.getExtid());
                popupWindow.dismiss();
            }
        } else if (id == ViewIds.goumai) {
            if (AppState.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            // Raises minOrder to at least 1, so buying needs at least one unit; the field keeps
            // this value, which also affects later add-to-cart checks.
            if (minOrder <= 0) {
                minOrder = 1;
            }
            if (minOrder > totalCount) {
                Toast.makeText(context, context.getString(ResourceIds.mall_442) + minOrder + context.getString(ResourceIds.mall_443), Toast.LENGTH_SHORT).show();
                return;
            }
            if (productInfo != null) {
                // The JSON of ext ids and counts goes to the order screen together with the total
                // count as text.
                specString = buildExtJson(productInfo.getSpec());
                ((CommodityDetails) context).goConfirmOrderDirect(totalCount + "", specString);
                popupWindow.dismiss();
            }
        } else if (id == ViewIds.topimg) {
            // Opens the Photo activity with the product image as a one-item list at position 0. It
            // also passes the screen position and size of the tapped image view.
            List<String> img = new ArrayList<String>();
            List<LocationBean> imgLocation = new ArrayList<LocationBean>();
            int[] location = new int[2];
            topImage.getLocationOnScreen(location);
            LocationBean bean = new LocationBean();
            bean.setLocationX(location[0]);
            bean.setLocationY(location[1]);
            bean.setWidth(view.getWidth());
            bean.setHeight(view.getHeight());
            imgLocation.add(bean);
            img.add(productInfo.getImage());
            Intent intent = new Intent(context, Photo.class);
            intent.putExtra("images", (ArrayList<String>) img);
            intent.putExtra("position", 0);
            Bundle b = new Bundle();
            b.putSerializable("locationlist", (ArrayList<LocationBean>) imgLocation);
            intent.putExtras(b);
            context.startActivity(intent);
        }
    }

    /**
     * Receives productInfo's spec tree with the counts entered, or null when there is no product
     * info.
     */
    public interface OnSpecSelectedListener {
        void onSpecSelected(List<ProductSpecBean> specs);
    }
}

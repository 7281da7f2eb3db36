/*
 * Binds the products of one shopping-cart group to list rows, one row per product, and turns row
 * taps into cart edits. The constructor takes its rows from the group's first delivery entry. It
 * also keeps the whole group list, so a row's checkbox click can set that group's all-checked
 * flag. getView fills a recycled ViewHolder and wires the click handlers. QuantityClickListener
 * posts the new quantity to the server and writes the count and price back into the model and the
 * row only once the response arrives, and the host hears of each change through Listener.
 */
package app.mall.address.adapter;

import app.common.util.DensityUtils;
import app.common.util.ImageLoadUtils;
import app.common.util.SpanUtils;
import app.common.util.TimeFormatter;

import com.calberel.app.R;
import app.resource.ids.DrawableRes;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import rules.popup.ProductSpecPopup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartBean_products;
import com.shop.app.pojo.ShopingCarChangeBean;

import common.app.base.model.http.config.HttpMethods;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.Web;
import common.app.ui.view.RegionNumberEditText;

import java.util.List;

public class CartProductAdapter extends BaseAdapter {

    /**
     * Rows of this adapter: the product list of the first delivery entry of the group at position.
     * getCount, getItem and every click handler index into it by row position.
     */
    public List<ShoppingCartBean_prdouct_list> products;
    /**
     * Every cart group, but only the entry at position is read or changed here: its group-checked
     * flag, and after quantity changes one product's price and count.
     */
    public List<ShoppingCartBean_products> groups;
    public Context context;
    /**
     * Host callbacks, dereferenced without a null check in click handlers and server responses, so
     * setListener must run before the first click.
     */
    public Listener listener;
    /**
     * Index of this adapter's group within groups, not a row index. Handlers reach it as
     * CartProductAdapter.this.position because getView's own position parameter shadows it.
     */
    public int position;


    /**
     * Requires the group at position to have at least one delivery entry, since get(0) is taken.
     * isEidt is accepted but not stored.
     */
    public CartProductAdapter(Context context, final int position, final boolean isEidt, List<ShoppingCartBean_products> productss) {
        this.position = position;
        this.products = productss.get(position).getDelivery_list().get(0).getProduct_list();

        this.groups = productss;
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids change whenever rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View row;
        // Views are looked up only when a row is first inflated, and recycled rows reuse the
        // holder stored in the tag. Every view value and listener set below must therefore be set
        // again on each bind, not only on inflation.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);

            row = inflater.inflate(R.layout.itemlistview_item, parent, false);

            holder.setTitleView(row.findViewById(ViewIds.title));

            holder.setCheckBox((CheckBox) row.findViewById(ViewIds.xuanze));

            holder.setSpecNameView((TextView) row.findViewById(ViewIds.guige));

            holder.setSpecView((TextView) row.findViewById(ViewIds.guiges));

            holder.setSpecLayout(row.findViewById(ViewIds.xuanzeguige));

            holder.setCountEditText((RegionNumberEditText) row
                    .findViewById(ViewIds.number));
            holder.setMinusButton((row.findViewById(ViewIds.jian)));

            holder.setPlusButton((row.findViewById(ViewIds.jia)));

            holder.setPriceView(row.findViewById(ViewIds.money));

            holder.setOldPriceView(row.findViewById(ViewIds.oldmoney));

            holder.setProductImage((ImageView) row.findViewById(ViewIds.img));

            holder.setDeleteButton((ImageView) row
                    .findViewById(ViewIds.shoping_car_del));

            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            row = convertView;
        }

        // Each handler below captures this product and the row position, so binding a recycled row
        // replaces all of its listeners.
        final ShoppingCartBean_prdouct_list product = products.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage(), holder.getProductImage());
        holder.getProductImage().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Products with no active marker, or marked second, open the native details screen
                // with the product id. All others open a web page built from the id, titled with
                // the product name.
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())) {
                    Intent ii = new Intent(CartProductAdapter.this.getContext(), CommodityDetails.class);
                    ii.putExtra("productId", product.getProduct_id());
                    getContext().startActivity(ii);
                } else {
                    Web.launch(CartProductAdapter.this.getContext(), "https://mall.example/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(), null);
                }
            }
        });
        holder.getTitleView().setText(product.getProduct_name());
        holder.getSpecNameView().setText(product.getSpec_name());
        // Both spec views get the same spec name. The name view is hidden a few lines down,
        // leaving only specView visible.
        holder.getSpecView().setText(product.getSpec_name());

        // Sell type 2 shows a score price. With score 100 and sell price 5.00 the text is the
        // score label, then 100, then " ¥5.00", while a sell price of 0 leaves only the score
        // part. The old price is blanked in this case.
        if (product.getSell_type() == 2) {
            holder.getPriceView().setText(context.getString(ResourceIds.mall_sorce) + product.getScore());
            // sell_price must parse as a number here, or parseDouble throws NumberFormatException.
            if (Double.parseDouble(product.getSell_price()) > 0)
                holder.getPriceView().setText(context.getString(ResourceIds.mall_sorce) + product.getScore() + " ¥" + product.getSell_price());
            holder.getOldPriceView().setText("");
        } else {
            String moneyTxt = "¥" + product.getSell_price();
            // Other sell types style the sell price after a plain ¥ sign. Arguments go in
            // setHighlightedText's declared order, so 20 lands in the parameter that is converted
            // from dp to pixels.
            setHighlightedText("¥", product.getSell_price(), "", holder.getPriceView(), R.color.red_E1503F, 20);
            holder.getOldPriceView().setText("¥" + product.getMarket_price());
        }
        holder.getOldPriceView().getPaint().setAntiAlias(true);// 抗锯齿
        holder.getOldPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间线

        // total_num is a string and is shown as is. The quantity listeners later parse this text
        // back with Integer.parseInt.
        holder.getCountEditText().setText(product.getTotal_num());
        holder.getCheckBox().setChecked(product.isChildIsChecked());
        holder.getSpecNameView().setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the spec area's space when a product has no spec list,
        // so rows keep the same layout.
        if (product.getSpec() != null && product.getSpec().size() > 0) {
            holder.getSpecLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getSpecLayout().setVisibility(View.INVISIBLE);
        }

        holder.getSpecLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The popup gets this product from products by row position. Loading is switched
                // on after the popup is shown and switched off only when the popup reports a spec
                // change.
                ProductSpecPopup specPopup = new ProductSpecPopup(getContext(), products.get(position), null, false, null);
                specPopup.showPopup("addcar");
                specPopup.setListener(new ProductSpecPopup.SpecChangeListener() {
                    @Override
                    public void onSpecChanged(List<ProductSpecBean> specs, String num) {
                        listener.onLoadingChanged(false);
                    }
                });

                listener.onLoadingChanged(true);
            }
        });

        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the product's checked flag, then recounts. The group is marked checked
                // only when every product is, so with 3 products and 2 checked the group flag
                // becomes false.
                if (product.isChildIsChecked()) {
                    product.setChildIsChecked(false);
                } else {
                    product.setChildIsChecked(true);
                }

                int checkNum = 0;
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).isChildIsChecked()) {
                        checkNum++;
                    }
                }
                if (checkNum == products.size()) {
                    groups.get(CartProductAdapter.this.position).setGroupIsChecked(true);
                } else {
                    groups.get(CartProductAdapter.this.position).setGroupIsChecked(false);
                }

                // The host receives the row position after both the product flag and the group
                // flag are updated.
                listener.onItemChanged(position);
            }
        });

        // One listener class serves both buttons and branches on the clicked view's id. The row
        // position is passed as its quantity argument.
        holder.getMinusButton().setOnClickListener(new QuantityClickListener(position, holder, product));
        holder.getPlusButton().setOnClickListener(new QuantityClickListener(position, holder, product));

        // Deleting marks the product checked and then hands its product_ext_id to the host through
        // onMessage. This adapter does not remove the row itself.
        holder.getDeleteButton().setOnClickListener(v -> {
            products.get(position).setChildIsChecked(true);
            listener.onMessage(product.getProduct_ext_id());
        });

        return row;
    }

    /**
     * Callbacks to the host: a loading flag around the spec popup, a row position after a check or
     * quantity change, and a product_ext_id for deletion.
     */
    public interface Listener {
        void onLoadingChanged(boolean isChanged);

        void onItemChanged(int position);

        void onMessage(String productExtId);
    }

    /**
     * Handles both quantity buttons of one row. quantity holds the row position given by getView
     * and is the index used to write results back into the group's product list.
     */
    public class QuantityClickListener
            implements View.OnClickListener {

        public int quantity;
        public ViewHolder holder;
        /**
         * Recreated on each click that sends a request, so every request gets its own client and
         * response listener.
         */
        public OkHttps httpClient;
        public ShoppingCartBean_prdouct_list product;

        public QuantityClickListener(int quantity, ViewHolder holder, ShoppingCartBean_prdouct_list product) {
            this.quantity = quantity;
            this.holder = holder;
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            final int viewId = v.getId();

            if (viewId == ViewIds.jia) {
                // The current count is read from the row's text rather than the model, so that
                // text must hold a plain integer. With count 3 and stock_virtual 5 the request
                // asks for 4. At count 5 nothing is sent and the plus button switches to its grey
                // image.
                int proNum = Integer.parseInt(holder.getCountEditText().getText().toString());
                final int tempnumber = proNum + 1;
                if (proNum < Integer.parseInt(product.getStock_virtual())) {
                    httpClient = new OkHttps(getContext());
                    httpClient.addResponseListener(new BusinessResponse() {

                        @Override
                        public void OnMessageResponse(int responseCode, String responseBody) {
                            Gson gson;
                            // A null body changes nothing: the count text, the model and the host
                            // all stay as they were.
                            if (responseBody != null) {
                                gson = HttpMethods.getInstance().getGson();
                                // The body is read as a JSON array of change beans. Its first
                                // element carries the sell price the server returns for the new
                                // quantity.
                                List<ShopingCarChangeBean> shopingCarChangeBeans = gson.fromJson(responseBody, (new TypeToken<List<ShopingCarChangeBean>>() {
                                }).getType());
                                ShopingCarChangeBean shopingCarChangeBean = shopingCarChangeBeans.get(0);
                                if (null != shopingCarChangeBean) {
                                    // Writes the returned sell price into the model through
                                    // groups, along the same group and first-delivery path the
                                    // constructor used for products, at index quantity. It then
                                    // shows the price as formatted by TimeFormatter.format.
                                    groups.get(CartProductAdapter.this.position).getDelivery_list().get(0).getProduct_list().get(quantity).setSell_price(shopingCarChangeBean.getSell_price());
                                    String realPrice = shopingCarChangeBean.getSell_price();
                                    holder.getPriceView().setText(TimeFormatter.format(realPrice));
                                }

                                // The count text and total_num change only here, after the server
                                // replies, so a null reply leaves the old quantity on screen.
                                holder.getCountEditText().setText(tempnumber + "");
                                groups.get(CartProductAdapter.this.position).getDelivery_list().get(0).getProduct_list().get(quantity).setTotal_num(tempnumber + "");
                                listener.onItemChanged(quantity);
                            }
                        }
                    });
                    // Posts product_ext_id and the intended count as id and num. tempnumber is not
                    // shown until the reply arrives.
                    httpClient.httppost(Common.EDITGOUWUCHE, httpClient.getCanshuPaixu(new String[]{"id", "num"}, new String[]{product.getProduct_ext_id(), tempnumber + ""}), true, 1);
                } else {
                    holder.getPlusButton().setImageResource(DrawableRes.jia_hui);
                }
            } else if (viewId == ViewIds.jian) {
                int proNum = Integer.parseInt(holder.getCountEditText().getText().toString());
                // Decreasing stops at 1. With count 2 the request asks for 1, while at count 1 no
                // request is made and the minus button turns grey instead.
                if (proNum > 1) {
                    final int tempnumber = proNum - 1;
                    httpClient = new OkHttps(CartProductAdapter.this.context);
                    httpClient.addResponseListener(new BusinessResponse() {

                        @Override
                        public void OnMessageResponse(int responseCode, String responseBody) {
                            Gson gson;
                            if (responseBody != null) {
                                gson = HttpMethods.getInstance().getGson();
                                List<ShopingCarChangeBean> shopingCarChangeBeans = gson.fromJson(responseBody, (new TypeToken<List<ShopingCarChangeBean>>() {
                                }).getType());
                                ShopingCarChangeBean shopingCarChangeBean = shopingCarChangeBeans.get(0);
                                if (null != shopingCarChangeBean) {
                                    groups.get(CartProductAdapter.this.position).getDelivery_list().get(0).getProduct_list().get(quantity).setSell_price(shopingCarChangeBean.getSell_price());
                                    String realPrice = shopingCarChangeBean.getSell_price();
                                    holder.getPriceView().setText(TimeFormatter.format(realPrice));
                                }

                                // Same write-back order as the increase path: the price first if a
                                // bean came back, then the count text, the model's total_num and
                                // the host callback.
                                holder.getCountEditText().setText(tempnumber + "");
                                groups.get(CartProductAdapter.this.position).getDelivery_list().get(0).getProduct_list().get(quantity).setTotal_num(tempnumber + "");
                                listener.onItemChanged(quantity);
                            }
                        }
                    });
                    httpClient.httppost(Common.EDITGOUWUCHE, httpClient.getCanshuPaixu(new String[]{"id", "num"}, new String[]{product.getProduct_ext_id(), tempnumber + ""}), true, 1);

                } else {
                    holder.getMinusButton().setImageResource(DrawableRes.jian_hui);
                }
            }
        }
    }

    /**
     * Gives the click handlers and the quantity listener the context passed to the constructor.
     */
    private Context getContext() {
        return context;
    }

    /**
     * Caches one row's views. Each setter stores its view and returns that same view.
     */
    public class ViewHolder {
        public TextView priceView;
        public ImageView minusButton;
        public RegionNumberEditText countEditText;
        public ImageView plusButton;
        public CheckBox checkBox;
        public TextView titleView;
        public TextView specView;
        public TextView specNameView;
        public RelativeLayout specLayout;
        public TextView oldPriceView;
        public ImageView productImage;
        public ImageView deleteButton;

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getOldPriceView() {
            return oldPriceView;
        }

        public TextView setOldPriceView(TextView oldPriceView) {
            this.oldPriceView = oldPriceView;
            return oldPriceView;
        }

        public TextView setTitleView(TextView titleView) {
            this.titleView = titleView;
            return titleView;
        }

        public ImageView setProductImage(ImageView productImage) {
            this.productImage = productImage;
            return productImage;
        }

        public ImageView getProductImage() {
            return productImage;
        }

        public ImageView getDeleteButton() {
            return deleteButton;
        }

        public ImageView setDeleteButton(ImageView deleteButton) {
            this.deleteButton = deleteButton;
            return deleteButton;
        }

        public CheckBox setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
            return checkBox;
        }

        public TextView getSpecNameView() {
            return specNameView;
        }

        public TextView setSpecNameView(TextView specNameView) {
            this.specNameView = specNameView;
            return specNameView;
        }

        public TextView setSpecView(TextView specView) {
            this.specView = specView;
            return specView;
        }

        public TextView getSpecView() {
            return specView;
        }

        public RelativeLayout getSpecLayout() {
            return specLayout;
        }

        public RelativeLayout setSpecLayout(RelativeLayout specLayout) {
            this.specLayout = specLayout;
            return specLayout;
        }

        public RegionNumberEditText setCountEditText(RegionNumberEditText countEditText) {
            this.countEditText = countEditText;
            return countEditText;
        }

        public RegionNumberEditText getCountEditText() {
            return countEditText;
        }

        public ImageView getMinusButton() {
            return minusButton;
        }

        public TextView setPriceView(TextView priceView) {
            this.priceView = priceView;
            return priceView;
        }

        public ImageView getPlusButton() {
            return plusButton;
        }

        public ImageView setMinusButton(ImageView minusButton) {
            this.minusButton = minusButton;
            return minusButton;
        }

        public ImageView setPlusButton(ImageView plusButton) {
            this.plusButton = plusButton;
            return plusButton;
        }

        public TextView getPriceView() {
            return priceView;
        }
    }

    /**
     * Joins before, keyValue and after, and styles only keyValue's span. For example, before "¥",
     * keyValue "12.50" and after "" give "¥12.50" with the range 1 to 6. The color argument is
     * converted from dp to pixels and passed, with maxLength and the "bold" style, to
     * SpanUtils.applyFontStyle.
     */
    public final void setHighlightedText(String before, String keyValue, String after,
                                    TextView tv, int maxLength, int color) {
        keyValue = before + keyValue + after;
        // the middle part, between before and after, is styled
        int mFirstEnd = before.length();
        // Subtracting after's length from the joined length gives the end of the styled span, so
        // an empty after makes the span run to the end of the text.
        int mSecondEnd = keyValue.length() - after.length();
        CharSequence mSpannableString = SpanUtils.applyFontStyle(keyValue, mFirstEnd, mSecondEnd
                , DensityUtils.dpToPx(context, color), maxLength, "bold");
        tv.setText(mSpannableString);

    }
}

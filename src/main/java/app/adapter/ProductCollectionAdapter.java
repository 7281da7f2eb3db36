/*
 * Binds a list of saved products to reusable list rows, keeping each row's views in a holder
 * stored in the row's tag. Each row shows an image, a name, a price, a supplier name and a
 * formatted time, and the price text depends on the sell type. A delete tap sends the row position
 * and product id to the listener given to setClickListener. Image and buy taps share one routing
 * rule: mode 1 opens an offline detail web page, and any other mode lets the active field choose
 * between the native detail screen and a web page.
 */
package app.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.my.beans.Collection1Bean_data;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.my.Web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCollectionAdapter extends BaseAdapter {
    private Context context;
    private DeleteClickListener clickListener;
    /**
     * Only the value 1 takes the offline routing; the default 0 and every other value take the
     * normal routing.
     */
    private int mode; // 1 代表线下页面

    /**
     * Keeps the given list itself, not a copy, so the adapter shows any later change to that list
     * once the view is told the data changed.
     */
    public ProductCollectionAdapter(Context context, List<Collection1Bean_data> products) {
        this.products = products;
        this.context = context;
    }

    /**
     * The delete button calls this listener with no null check, so it must be set before any
     * delete tap.
     */
    public void setClickListener(DeleteClickListener listener) {
        this.clickListener = listener;
    }

    private List<Collection1Bean_data> products;

    public void setMode(int mode) {
        this.mode = mode;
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
        // The id is only the row index, so it does not stay with a product when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ProductViewHolder holder = null;

        if (contentView == null) {
            holder = new ProductViewHolder();

            // Passing false inflates with the parent's layout params without attaching the row,
            // because the list view attaches the returned view itself.
            contentView = LayoutInflater.from(context).inflate(R.layout.collectionfragment1_item, parent, false);

            holder.setImage((ImageView) contentView.findViewById(ViewIds.img));
            holder.setTitle((TextView) contentView.findViewById(ViewIds.title));
            holder.setPrice((TextView) contentView.findViewById(ViewIds.money));
            holder.setDeleteButton((android.widget.Button) contentView.findViewById(ViewIds.delete));
            holder.setBuyButton((android.widget.Button) contentView.findViewById(ViewIds.goumai));
            holder.setSupplyName((TextView) contentView.findViewById(ViewIds.name));
            holder.setTime((TextView) contentView.findViewById(ViewIds.time));

            // A recycled row comes back as contentView, and the else branch takes its holder from
            // this tag instead of calling findViewById again.
            contentView.setTag(holder);
        } else {
            holder = (ProductViewHolder) contentView.getTag();
        }
        // Final so that the click listeners below capture the product bound at this position.
        final Collection1Bean_data item = products.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, item.getImage(), holder.getImage());
        holder.getTitle().setText(item.getProduct_name());

        // For sell type 2 the price is the score label plus the score, and a sell price above 0 is
        // appended. For example, score 100 with sell price "5.00" gives the label then "100¥5.00",
        // while "0" shows only the score. Double.parseDouble throws if the sell price is null or
        // not a number.
        if(item.getSell_type() == 2) {
            holder.getPrice().setText(context.getString(ResourceIds.mall_sorce)+item.getScore());
            if(Double.parseDouble(item.getSell_price())>0){
                holder.getPrice().setText(context.getString(ResourceIds.mall_sorce)+item.getScore()+"¥"+item.getSell_price());
            }
        }else{
            // Every other sell type shows only the money price, for example "¥12.50".
            holder.getPrice().setText("¥" + item.getSell_price());
        }
        holder.getSupplyName().setText(item.getSupply_name());
        holder.getTime().setText(TimeFormatter.formatTime(item.getW_time()));

        // Listeners are set again on every bind because a recycled row still holds listeners that
        // captured the position and product of its earlier bind.
        holder.getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDeleteClick(position, item.getProduct_id());
            }
        });

        holder.getImage().setOnClickListener(new View.OnClickListener() { //图片点击
            @Override
            public void onClick(View view) {
                if (mode == 1) {
                    // The map carries the key "from", set to the offline page key, as extra data
                    // for the web page.
                    Map additionalHeaders = new HashMap<>();
                    additionalHeaders.put("from", PaymentOptions.offlinePageKey);
                    Web.launch(context, HttpMethods.BASE_SITE+"/wap/#/offline/productdetail/" + item.getProduct_id(), item.getProduct_name(), additionalHeaders);
                }else{ //跳转详情


                    // TextUtils.isEmpty is true for both null and "", so a missing active value or
                    // "second" opens the native detail screen. Any other value opens the product
                    // page on the fixed web host.
                    if(TextUtils.isEmpty(item.getActive()) || "second".equals(item.getActive())) {
                        Intent intent = new Intent(context,CommodityDetails.class);
                        intent.putExtra("productId", item.getProduct_id());
                        context.startActivity(intent);
                    }else{
                        Web.launch(context, "https://mall.example/wap/#/product/detail/" + item.getProduct_id(), item.getProduct_name(), null);
                    }
                }
            }
        });

        // Uses the same routing as the image tap, so a change to one branch must be copied into
        // the other to keep the two taps alike.
        holder.getBuyButton().setOnClickListener(new View.OnClickListener() { //购买点击
            @Override
            public void onClick(View view) {
                if (mode == 1) {
                    Map additionalHeaders = new HashMap<>();
                    additionalHeaders.put("from", PaymentOptions.offlinePageKey);
                    Web.launch(context, HttpMethods.BASE_SITE+"/wap/#/offline/productdetail/" + item.getProduct_id() , item.getProduct_name(), additionalHeaders);
                }else{ //跳转详情

                    if(TextUtils.isEmpty(item.getActive()) || "second".equals(item.getActive())) {
                        Intent intent = new Intent(context,CommodityDetails.class);
                        intent.putExtra("productId", item.getProduct_id());
                        context.startActivity(intent);
                    }else{
                        Web.launch(context, "https://mall.example/wap/#/product/detail/" + item.getProduct_id(), item.getProduct_name(), null);
                    }
                }
            }
        });
        return contentView;
    }

    /**
     * Holds the views found in one inflated row. Each setter stores a view and returns it
     * unchanged.
     */
    private class ProductViewHolder {
        private ImageView image;
        private TextView title;
        private TextView price;
        private android.widget.Button deleteButton;
        private android.widget.Button buyButton;
        private TextView supplyName;
        private TextView timeText;

        public Button getBuyButton() {
            return buyButton;
        }


        public ImageView getImage() {
            return image;
        }

        public ImageView setImage(ImageView image) {
            this.image = image;
            return image;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView setTitle(TextView title) {
            this.title = title;

            return title;
        }

        public TextView setPrice(TextView price) {
            this.price = price;

            return price;
        }

        public TextView getPrice() {
            return price;
        }



        public android.widget.Button getDeleteButton() {
            return deleteButton;
        }

        public android.widget.Button setDeleteButton(android.widget.Button deleteButton) {
            this.deleteButton = deleteButton;

            return deleteButton;
        }

        public Button setBuyButton(Button buyButton) {
            this.buyButton = buyButton;

            return buyButton;
        }

        public TextView getSupplyName() {
            return supplyName;
        }

        public TextView setSupplyName(TextView supplyNameText) {
            this.supplyName = supplyNameText;
            return supplyNameText;
        }

        public TextView setTime(TextView timeText) {
            this.timeText = timeText;
            return timeText;
        }

        public TextView getTime() {
            return timeText;
        }
    }

    public interface DeleteClickListener {
        /**
         * Receives the tapped row's position and the product id of the bound item.
         */
        void onDeleteClick(int position, String productId);
    }
}

/*
 * Binds a list of saved shops to reusable list rows: a logo, a name, a five-star rating read from
 * the eva field, a remove icon and a tappable row area. When a row is first inflated, each star's
 * drawable is stored in that star's own tag. Every later bind restores those drawables before it
 * applies the rating, so a recycled row never keeps stars from an earlier shop. A remove tap
 * passes the row position to the listener's onScrollEnd. A row tap opens an offline supplier web
 * page in mode 1 and the native store screen in any other mode.
 */
package app.adapter;

import app.common.util.ImageLoadUtils;

import app.resource.ids.DrawableRes;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import app.listener.CommodityActionListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.mall.StoreDetails;
import com.shop.app.my.beans.Collection2Bean_data;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.my.Web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCollectionAdapter extends BaseAdapter {
    private Context context;
    private CommodityActionListener clickListener;
    /**
     * Only 1 takes the offline web route; the default 0 and all other values open StoreDetails.
     */
    private int mode; // 1 代表线下页面

    public ShopCollectionAdapter(Context context, List<Collection2Bean_data> shops) {

        // Stores the caller's list reference, so getCount and getItem always read the caller's
        // current list.
        this.shops = shops;
        this.context = context;
    }

    /**
     * The remove icon calls this listener with no null check, so it must be set before any remove
     * tap.
     */
    public void setClickListener(CommodityActionListener listener) {
        this.clickListener = listener;
    }

    private List<Collection2Bean_data> shops;
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {

        return shops.size();
    }

    @Override
    public Object getItem(int position) {

        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Returns the position as the id, so ids follow row order and not shops.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ShopViewHolder holder = null;

        if (contentView == null) {
            holder = new ShopViewHolder();

            contentView = LayoutInflater.from(context).inflate(R.layout.collectionfragment2_item, parent, false);

            holder.setLogo((ImageView) contentView.findViewById(ViewIds.img));
            holder.setName((TextView) contentView.findViewById(ViewIds.title));
            holder.setStar1((ImageView) contentView.findViewById(ViewIds.img1));
            holder.setStar2((ImageView) contentView.findViewById(ViewIds.img2));
            holder.setStar3((ImageView) contentView.findViewById(ViewIds.img3));
            holder.setStar4((ImageView) contentView.findViewById(ViewIds.img4));
            holder.setStar5((ImageView) contentView.findViewById(ViewIds.img5));
            // This runs only on a fresh inflate, before any rating changes a star, so each tag
            // holds the layout's own drawable. The reset loop below depends on it, and without it
            // the tags would be null.
            for (ImageView star : holder.getStars()) {
                star.setTag(star.getDrawable());
            }
            holder.setRemoveIcon((ImageView) contentView.findViewById(ViewIds.remone));
            holder.setItemLayout((LinearLayout) contentView.findViewById(ViewIds.item));
            contentView.setTag(holder);
        } else {
            // Recycled rows reuse the holder, and their star tags still hold the drawables saved
            // when the row was inflated.
            holder = (ShopViewHolder) contentView.getTag();
        }
        final Collection2Bean_data item = shops.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, item.getLogo(), holder.getLogo());
        holder.getName().setText(item.getName());

        // Integer.parseInt throws NumberFormatException if eva is null or not a whole number, for
        // example "4.5".
        int eva = Integer.parseInt(item.getEva());

        // Values 1 to 5 switch that many stars, counted from the left, to the pingfen drawable.
        // Every star first goes back to its inflated image, so any other value, such as 0, shows none.
        for (ImageView star : holder.getStars()) {
            // Example: a row that last showed a 5-star shop is reused for a 2-star shop. This loop
            // clears all five stars, then case 2 lights only star1 and star2.
            star.setImageDrawable((Drawable) star.getTag());
        }
        switch (eva) {
            case 1:
                holder.getStar1().setImageResource(DrawableRes.pingfen);
                break;
            case 2:
                holder.getStar1().setImageResource(DrawableRes.pingfen);
                holder.getStar2().setImageResource(DrawableRes.pingfen);
                break;
            case 3:
                holder.getStar1().setImageResource(DrawableRes.pingfen);
                holder.getStar2().setImageResource(DrawableRes.pingfen);
                holder.getStar3().setImageResource(DrawableRes.pingfen);
                break;
            case 4:
                holder.getStar1().setImageResource(DrawableRes.pingfen);
                holder.getStar2().setImageResource(DrawableRes.pingfen);
                holder.getStar3().setImageResource(DrawableRes.pingfen);
                holder.getStar4().setImageResource(DrawableRes.pingfen);
                break;
            case 5:
                holder.getStar1().setImageResource(DrawableRes.pingfen);
                holder.getStar2().setImageResource(DrawableRes.pingfen);
                holder.getStar3().setImageResource(DrawableRes.pingfen);
                holder.getStar4().setImageResource(DrawableRes.pingfen);
                holder.getStar5().setImageResource(DrawableRes.pingfen);
                break;
        }

        // Passes only the position, so the listener must find the shop in its own copy of the
        // list.
        holder.getRemoveIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setClickListener has been called would throw here.
                clickListener.onScrollEnd(position);
            }
        });

        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches identify the shop by its user id, which goes into the URL path or
                // the "shopId" extra.
                if (mode == 1) {
                    Map additionalHeaders = new HashMap<>();
                    // The "from" entry marks the web page as opened from the offline page.
                    additionalHeaders.put("from", PaymentOptions.offlinePageKey);
                    Web.launch(context, HttpMethods.BASE_SITE+"/wap/#/offline/supplydetail/" +  item.getUser_id(), item.getName(), additionalHeaders);
                }else{
                    // The native store screen reads the shop's user id from the "shopId" extra.
                    Intent intent = new Intent(context, StoreDetails.class);
                    intent.putExtra("shopId", item.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        return contentView;
    }

    /**
     * Holds the views of one inflated row. Each setter stores its argument and returns it
     * unchanged.
     */
    private class ShopViewHolder {
        private ImageView logo;
        private TextView name;
        private ImageView star1;
        private ImageView star2;
        private ImageView star3;
        private ImageView star4;
        private ImageView star5;
        private ImageView removeIcon;
        private LinearLayout itemLayout;

        /** The five stars from the left: img1 to img5. */
        public ImageView[] getStars() {
            // Builds a new array on every call from the current fields. getView calls it only
            // after all five star setters have run, so none of the elements is null there.
            return new ImageView[]{star1, star2, star3, star4, star5};
        }

        public ImageView getLogo() {
            return logo;
        }

        public ImageView setLogo(ImageView image) {
            this.logo = image;

            return image;
        }

        public TextView getName() {
            return name;
        }

        public TextView setName(TextView name) {
            this.name = name;

            return name;
        }

        public ImageView setStar1(ImageView star1) {
            this.star1 = star1;

            return star1;
        }

        public ImageView getStar1() {
            return star1;
        }

        public ImageView getStar2() {
            return star2;
        }

        public ImageView setStar2(ImageView star2) {
            this.star2 = star2;

            return star2;
        }

        public ImageView setStar3(ImageView star3) {
            this.star3 = star3;

            return star3;
        }

        public ImageView getStar3() {
            return star3;
        }

        public ImageView getStar4() {
            return star4;
        }

        public ImageView setStar4(ImageView star4) {
            this.star4 = star4;

            return star4;
        }

        public ImageView setStar5(ImageView star5) {
            this.star5 = star5;

            return star5;
        }

        public ImageView getStar5() {
            return star5;
        }

        public ImageView getRemoveIcon() {
            return removeIcon;
        }

        public ImageView setRemoveIcon(ImageView removeIcon) {
            this.removeIcon = removeIcon;

            return removeIcon;
        }

        public LinearLayout setItemLayout(LinearLayout item) {
            this.itemLayout = item;

            return item;
        }

        public LinearLayout getItemLayout() {
            return itemLayout;
        }


    }
}

/*
 * Fills the product list nested inside each order row with one line per product: image, name,
 * spec, price and quantity. MerchantOrdersAdapter creates a new instance for every order it binds,
 * passing that order's product list. Rows are inflated once and reused through a view holder.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.MerchantOrdersProductListBean;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    /**
     * The order bean's product list is used as is; getCount needs it non-null.
     */
    private List<MerchantOrdersProductListBean> products;
    private Context context;

    public ProductAdapter(Context context, List<MerchantOrdersProductListBean> list) {
        this.products = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.merchantfragment_item_item, viewGroup, false);
            holder.image = view.findViewById(R.id.imgImageView);
            holder.nameText = view.findViewById(R.id.nameTextView);
            holder.specText = view.findViewById(R.id.guigeTextView);
            holder.priceText = view.findViewById(R.id.moneyTextView);
            holder.numText = view.findViewById(R.id.numTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MerchantOrdersProductListBean bean = products.get(i);
        // The image is loaded through the shared helper so each bind only starts a load into the
        // recycled ImageView.
        ImageLoadUtils.loadImageWithSharedOptions(context, bean.getImage(),holder.image);
        holder.nameText.setText(bean.getProduct_name());
        holder.specText.setText(bean.getSpec_name());
        holder.priceText.setText(bean.getSell_price());
        // The quantity is shown with an "x" prefix, so a quantity of 3 displays as "x3".
        holder.numText.setText("x" + bean.getProduct_num());
        return view;
    }

    /**
     * Caches the five child views of one product row.
     */
    class ViewHolder {
        ImageView image;
        TextView nameText, specText, priceText, numText;
    }
}

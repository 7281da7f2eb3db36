/*
 * Fills a list view with one row per delivery company bean, showing its name, a logo loaded from
 * the bean's logo value, and a chosen or unchosen marker picked by the bean's select flag. Rows
 * use the view holder pattern: getView inflates the layout and caches its child views in the row's
 * tag only when no recycled row is passed in. It then rebinds every field on each call, so a row
 * reused for another company keeps nothing from the company it showed before.
 */
package app.merchants.adapter;

import app.res.DrawableIds;
import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.DeliverGoodsCompaniesBean;

import app.common.util.ImageLoadUtils;

import java.util.List;

public class DeliverCompanyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference from the constructor, so count and items are read from the caller's list
     * on each call and its later changes show once the list view redraws.
     */
    private List<DeliverGoodsCompaniesBean> companies;

    public DeliverCompanyAdapter(Context context, List<DeliverGoodsCompaniesBean> companies) {
        this.companies = companies;
        this.context = context;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int i) {
        return companies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the company itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means nothing can be recycled, so the row is inflated once and its child
        // lookups are cached in the tag for later reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.companies_item, viewGroup, false);
            holder.nameView = view.findViewById(ResourceIds.nameTextView);
            holder.selectView = view.findViewById(ResourceIds.selectImageView);
            holder.logoView = view.findViewById(ResourceIds.wuliu_logo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DeliverGoodsCompaniesBean bean = companies.get(i);
        // Both branches set an image, so a recycled row that showed a selected company is reset
        // when it shows an unselected one.
        if (bean.isSelect()) {
            holder.selectView.setImageResource(DrawableIds.wuliu_choose);
        } else {
            holder.selectView.setImageResource(DrawableIds.wuliu_unchoose);
        }
        // Set on every bind so the logo view is always visible, whatever state the reused row had.
        holder.logoView.setVisibility(View.VISIBLE);
        holder.nameView.setText(bean.getCom_name());
        ImageLoadUtils.loadImageWithSharedOptions(context, bean.getCom_logo(), holder.logoView);
        return view;
    }

    static class ViewHolder {
        private TextView nameView;
        private ImageView logoView;
        private ImageView selectView;
    }
}

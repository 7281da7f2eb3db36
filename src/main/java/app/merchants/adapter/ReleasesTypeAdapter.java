/*
 * Lists ReleasesPeiZhiTypeBean entries as name rows with a checkbox icon, using the same
 * companies_item layout as the reason list. getView inflates a row only when no recycled one is
 * passed in, caches the name and checkbox views in a ReleasesTypeViewHolder on the tag, and then
 * binds the bean at that position. Selection is stored in the beans and only read here.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiTypeBean;

import app.res.DrawableIds;
import com.calberel.app.R;
import app.res.ResourceIds;

import java.util.List;

public class ReleasesTypeAdapter extends BaseAdapter {
    public List<ReleasesPeiZhiTypeBean> items;
    public Context context;

    public ReleasesTypeAdapter(Context context, List<ReleasesPeiZhiTypeBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a place in the list, not a particular bean.
        return position;
    }

    @Override
    public View getView(int position, View conView, ViewGroup parent) {
        ReleasesTypeViewHolder viewHolder = null;
        if (conView == null) {
            viewHolder = new ReleasesTypeViewHolder();

            conView = LayoutInflater.from(context).inflate(R.layout.companies_item, parent, false);

            viewHolder.setNameView((TextView) conView.findViewById(ResourceIds.nameTextView));
            viewHolder.setSelectView((ImageView) conView.findViewById(ResourceIds.selectImageView));

            conView.setTag(viewHolder);
        } else {
            viewHolder = (ReleasesTypeViewHolder) conView.getTag();
        }
        ReleasesPeiZhiTypeBean bean = items.get(position);
        // A selected bean shows checkbox_yes and any other shows def_choose. Setting the image in
        // both branches keeps a recycled row from showing the previous row's state.
        if (bean.isSelect()) {
            viewHolder.getSelectView().setImageResource(R.drawable.checkbox_yes);
        } else {
            viewHolder.getSelectView().setImageResource(DrawableIds.def_choose);
        }
        viewHolder.getNameView().setText(bean.getName());
        return conView;
    }

    /**
     * Filled once per inflated row. Each setter returns the view it stored.
     */
    public class ReleasesTypeViewHolder {
        public TextView nameView;

        public TextView getNameView() {
            return nameView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }

        public ImageView selectView;

        public ImageView getSelectView() {
            return selectView;
        }

        public ImageView setSelectView(ImageView selectView) {
            this.selectView = selectView;
            return selectView;
        }
    }
}

/*
 * Shows a list of specification beans, each as a name plus an image that reflects the bean's check
 * flag. Tapping a row's body flips that bean's flag and refreshes the whole list, so the image is
 * redrawn from the bean. The flags live only in the beans, and each one is toggled on its own, so
 * any number of specifications can be checked at once.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DrawableIds;
import com.calberel.app.R;
import app.res.ResourceIds;

import com.shop.app.merchants.merchants.beans.CommoditySpecificationChildBean;

import java.util.List;

public class CommoditySpecificationAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference; the check state shown for each row is read from these beans on every
     * bind.
     */
    public List<CommoditySpecificationChildBean> specs;

    public CommoditySpecificationAdapter(Context context, List<CommoditySpecificationChildBean> specs) {
        this.specs = specs;
        this.context = context;
    }


    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int position) {
        return specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made only when a view is inflated; recycled views bring theirs in their
        // tag.
        SpecViewHolder holder = null;

        if (convertView == null) {
            holder = new SpecViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commodityspecifications_item, parent, false);
            SpecViewHolder.setNameView(holder,(TextView)convertView.findViewById(ResourceIds.nameTextView));
            SpecViewHolder.setBodyLayout(holder ,(LinearLayout)convertView.findViewById(ResourceIds.body_lin));
            SpecViewHolder.setChooseImage(holder,(ImageView)convertView.findViewById(ResourceIds.choose_img));
            convertView.setTag(holder);
        } else {
            holder = (SpecViewHolder)convertView.getTag();
        }

        final CommoditySpecificationChildBean spec = specs.get(position);
        SpecViewHolder.getNameView(holder).setText(spec.getName());
        // Both branches set an image, so a recycled view never keeps the previous row's choose
        // state.
        if (spec.isCheck()) {
            SpecViewHolder.getChooseImage(holder).setImageResource(DrawableIds.business_spec_choose);
        } else {
            SpecViewHolder.getChooseImage(holder).setImageResource(DrawableIds.business_spec_unchoose);
        }
        // Only the body layout takes the click, so taps elsewhere in the row do not toggle.
        SpecViewHolder.getBodyLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image is not changed here directly; notifyDataSetChanged rebinds the rows,
                // and the branch above picks the image from the new flag.
                spec.setCheck(!spec.isCheck());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the three child views of a specification row, set once at inflation and read on each
     * bind through the static accessors.
     */
    public class SpecViewHolder {
        public TextView nameView;
        public LinearLayout bodyLayout;
        public ImageView chooseImage;

        public static TextView getNameView(SpecViewHolder me) {
            return me.nameView;
        }

        public static TextView setNameView(SpecViewHolder me, TextView nameView) {
            me.nameView = nameView;
            return nameView;
        }

        public static LinearLayout getBodyLayout(SpecViewHolder me) {
            return me.bodyLayout;
        }

        public static LinearLayout setBodyLayout(SpecViewHolder me, LinearLayout bodyLayout) {
            me.bodyLayout = bodyLayout;
            return bodyLayout;
        }

        public static ImageView setChooseImage(SpecViewHolder me, ImageView chooseImage) {
            me.chooseImage = chooseImage;
            return chooseImage;
        }

        public static ImageView getChooseImage(SpecViewHolder me) {
            return me.chooseImage;
        }

    }
}

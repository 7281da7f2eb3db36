/*
 * Supplies a list widget with one row per classification entry, showing the entry's category name
 * and, in check mode, a checkbox image for that entry. Row views are reused through a holder
 * stored in each view's tag, so getView rebinds text, visibility and click handlers on every call
 * rather than only when a row is first inflated. Check state is kept on each entry rather than in
 * the adapter; toggling it or changing the mode calls notifyDataSetChanged so that every visible
 * row is drawn again. Taps on the title and on the go image are passed to the listener with the
 * row's position.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.listener.CommodityActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.ClassificationBean1;

import java.util.List;

public class ClassificationAdapter extends BaseAdapter {
    public Context context;
    /**
     * The adapter keeps the caller's list reference, so getCount and getView read it directly and
     * any change made by the caller only shows after notifyDataSetChanged.
     */
    public List<ClassificationBean1.ClassificationDataBean> items     = null;
    public CommodityActionListener              listener;
    /**
     * When true, the delete image doubles as a per-row checkbox; when false it is hidden.
     */
    public           boolean                                 showCheck = false;

    public ClassificationAdapter(Context context, List<ClassificationBean1.ClassificationDataBean> list) {
        items = list;
        this.context = context;
    }

    /**
     * Visibility of the checkbox image is decided inside getView, so a full redraw is what makes
     * the new mode appear on rows already on screen.
     */
    public void setShowCheck(boolean show) {
        this.showCheck = show;
        notifyDataSetChanged();
    }

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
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
        // The position doubles as the id, so ids move with the rows when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClassificationHolder classificationHolder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag gives the cached child views without calling findViewById again.
        if (convertView == null) {
            classificationHolder = new ClassificationHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.classification_item, parent, false);
            ClassificationHolder.setTitleText(classificationHolder, (TextView) convertView.findViewById(ResourceIds.titleTextView));
            ClassificationHolder.setGoImage(classificationHolder, (ImageView) convertView.findViewById(ResourceIds.goImageView));
            ClassificationHolder.setDeleteImage(classificationHolder, (ImageView) convertView.findViewById(ResourceIds.deleteImageView));
            convertView.setTag(classificationHolder);
        } else {
            classificationHolder = (ClassificationHolder) convertView.getTag();
        }
        final ClassificationBean1.ClassificationDataBean item = items.get(position);
        // A recycled row may come from either mode, so both branches set visibility explicitly.
        if (showCheck) {
            if (item.isCheck()) {
                ClassificationHolder.getDeleteImage(classificationHolder).setImageResource(R.drawable.checkbox_yes);
            } else {
                ClassificationHolder.getDeleteImage(classificationHolder).setImageResource(R.drawable.checkbox_no);
            }
            ClassificationHolder.getDeleteImage(classificationHolder).setVisibility(View.VISIBLE);
            // The handler flips the entry's own flag and redraws; the next getView then picks the
            // matching checkbox_yes or checkbox_no drawable.
            ClassificationHolder.getDeleteImage(classificationHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setCheck(!item.isCheck());
                    notifyDataSetChanged();
                }
            });
        } else {
            ClassificationHolder.getDeleteImage(classificationHolder).setVisibility(View.GONE);
        }
        ClassificationHolder.getTitleText(classificationHolder).setText(item.getCategory_name());
        // Handlers are replaced on each bind, so a reused row reports its current position, not
        // the one it was first created for.
        ClassificationHolder.getTitleText(classificationHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScrollStart(position);
            }
        });
        ClassificationHolder.getGoImage(classificationHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScrollStep(position);
            }
        });


        return convertView;
    }

    /**
     * Caches the three child views of a row so rebinding avoids repeated view lookups.
     */
    public static class ClassificationHolder {
        public TextView  titleText;
        public ImageView goImage;
        public ImageView deleteImage;

        public static TextView getTitleText(ClassificationHolder holder) {
            return holder.titleText;
        }

        public static TextView setTitleText(ClassificationHolder holder, TextView titleText) {
            holder.titleText = titleText;
            return holder.titleText;
        }

        public static ImageView getGoImage(ClassificationHolder holder) {
            return holder.goImage;
        }

        public static ImageView setGoImage(ClassificationHolder holder, ImageView goImage) {
            holder.goImage = goImage;
            return holder.goImage;
        }

        public static ImageView setDeleteImage(ClassificationHolder holder, ImageView deleteImage) {
            holder.deleteImage = deleteImage;
            return holder.deleteImage;
        }

        public static ImageView getDeleteImage(ClassificationHolder holder) {
            return holder.deleteImage;
        }
    }

}

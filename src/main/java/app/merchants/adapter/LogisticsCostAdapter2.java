/*
 * Shows freight entries as list rows with a title and hint text, and reports row taps, edits and
 * deletes to a host listener by position. Row views are inflated once and reused through a
 * LogisticsCostViewHolder kept in the view tag. On each bind, the editMode flag set through
 * setEditMode decides whether the edit container with its delete and edit icons is visible. The
 * edit icon and the row's edit layout call onScrollStep. A delete tap first opens a confirmation
 * dialog, and only a yes answer calls onScrollEnd.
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

import app.dialog.MessageDialog;
import app.listener.CommodityActionListener;

import com.calberel.app.R;
import app.res.ResourceIds;

import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;

import java.util.List;

/**
 * 运费列表适配器
 */
public class LogisticsCostAdapter2 extends BaseAdapter {

    public List<LogisticsCostListBean> items;
    public Context             context;
    /**
     * Starts false, so rows show no delete or edit icons until setEditMode(true) is called.
     */
    public boolean             editMode = false;
    public CommodityActionListener listener;
    public LogisticsCostAdapter2(Context context, List<LogisticsCostListBean> items) {
        this.items = items;
        this.context = context;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws the rows so the new mode shows on screen, since visibility is only applied
        // inside getView.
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
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogisticsCostViewHolder holder = null;
        if (convertView == null) {
            holder = new LogisticsCostViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.logisticscost_item, parent, false);

            holder.setEditContainer((LinearLayout) convertView.findViewById(ResourceIds.edit));
            holder.setTitleText((TextView) convertView.findViewById(ResourceIds.titleTextView));
            holder.setDetailText((TextView) convertView.findViewById(ResourceIds.detailTextView));
            holder.setDeleteImage((ImageView) convertView.findViewById(ResourceIds.deleteImageView));
            holder.setEditImage((ImageView) convertView.findViewById(ResourceIds.editImageView));
            holder.setEditLayout((LinearLayout) convertView.findViewById(ResourceIds.editLinearLayout));
            convertView.setTag(holder);
        } else {
            holder = (LogisticsCostViewHolder) convertView.getTag();
        }

        // Click handlers are set again on every bind because a recycled row would otherwise keep
        // handlers that hold an earlier row's position and bean.
        final LogisticsCostListBean bean=items.get(position);
        // When edit mode is off, only the container is hidden. Icon handlers from an earlier bind
        // stay attached, but the icons cannot be tapped while the container is gone.
        if(editMode) {
            holder.getEditContainer().setVisibility(View.VISIBLE);
            holder.getDeleteImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(position,bean.getId());
                }
            });
            holder.getEditImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, so every callback checks for null, and a tap with
                    // no listener does nothing.
                    if(listener!=null) {
                        listener.onScrollStep(position);
                    }
                }
            });
        } else {
            holder.getEditContainer().setVisibility(View.GONE);
        }
        // This handler is attached in both modes, so tapping the edit layout reports onScrollStep
        // for the position whether or not edit mode is on.
        holder.getEditLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null) {
                        listener.onScrollStep(position);
                    }
                }
            });
       
        holder.getTitleText().setText(bean.getFreight_name());
        holder.getDetailText().setText(bean.getFreight_type_hint());
        return convertView;
    }
    /**
     * Opens a MessageDialog with the delete prompt and leaves the removal itself to the listener,
     * which receives only the position. Confirming on row 2 calls onScrollEnd(2) and then closes
     * the dialog, while declining just closes it.
     */
    public final void confirmDelete(final int position,String id){
        final MessageDialog dialog=new MessageDialog(context,context.getString(R.string.sure_deletedia));
        dialog.show();
        // The answer handler is attached right after show. Both answers dismiss the dialog, so it
        // never stays open after a choice.
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                if(listener!=null) {
                    listener.onScrollEnd(position);
                }
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });

    }

    /**
     * Holds the six views found in a row layout so they are looked up once per inflated row rather
     * than on every bind.
     */
    public class LogisticsCostViewHolder {

        public LinearLayout editContainer;
        public TextView titleText;
        public TextView detailText;
        public ImageView deleteImage;
        public ImageView editImage;
        public LinearLayout editLayout;

        public LinearLayout getEditContainer() {
            return editContainer;
        }

        public void setEditContainer(LinearLayout editContainer) {
            this.editContainer = editContainer;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public void setTitleText(TextView titleText) {
            this.titleText = titleText;
        }

        public TextView getDetailText() {
            return detailText;
        }

        public void setDetailText(TextView detailText) {
            this.detailText = detailText;
        }

        public ImageView getDeleteImage() {
            return deleteImage;
        }

        public void setDeleteImage(ImageView deleteImage) {
            this.deleteImage = deleteImage;
        }

        public ImageView getEditImage() {
            return editImage;
        }

        public void setEditImage(ImageView editImage) {
            this.editImage = editImage;
        }

        public LinearLayout getEditLayout() {
            return editLayout;
        }

        public void setEditLayout(LinearLayout editLayout) {
            this.editLayout = editLayout;
        }
    }
}

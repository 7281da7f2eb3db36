/*
 * Supplies list rows for business column beans, each showing an image resource, a title and a sum
 * from the bean at that position. getView inflates business_item only when no recycled view is
 * passed, looks up the three child views once, and keeps them in a holder stored as the view's
 * tag. On reuse it reads that holder back before rebinding.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;
import app.res.ResourceIds;

import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;

import java.util.List;

public class BusinessColumnAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference, so the count and rows follow its current contents;
     * changes to it need notifyDataSetChanged before they show.
     */
    private List<BusinessColumnBeans> columns;

    public BusinessColumnAdapter(Context context, List<BusinessColumnBeans> columns) {
        this.columns = columns;
        this.context = context;
    }

    @Override
    public int getCount() {
        return columns.size();
    }

    @Override
    public Object getItem(int i) {
        return columns.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it follows a row's place in the list rather than a
        // particular bean.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BusinessColumnViewHolder holder;
        if (view == null) {
            holder = new BusinessColumnViewHolder();
            // Passing the parent with attachToRoot false applies the layout's own parameters
            // without adding the row to the list yet.
            view = LayoutInflater.from(context).inflate(R.layout.business_item, viewGroup, false);
            holder.setImage((ImageView) view.findViewById(ResourceIds.img));
            holder.setTitle((TextView) view.findViewById(ResourceIds.title));
            holder.setSum((TextView) view.findViewById(ResourceIds.sum));
            view.setTag(holder);
        } else {
            holder = (BusinessColumnViewHolder) view.getTag();
        }

        BusinessColumnBeans column = columns.get(i);

        holder.getTitle().setText(column.getTitle());
        holder.getImage().setImageResource(column.getImg());
        holder.getSum().setText(column.getSum());
        return view;
    }

    class BusinessColumnViewHolder {
        private ImageView image;
        private TextView title;
        private TextView sum;

        public ImageView getImage() {
            return image;
        }

        public void setImage(ImageView image) {
            this.image = image;
        }

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public TextView getSum() {
            return sum;
        }

        public void setSum(TextView sum) {
            this.sum = sum;
        }
    }
}

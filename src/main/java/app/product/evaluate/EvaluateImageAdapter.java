/*
 * Shows a list of image strings in an AdapterView, inflating one item_product_evaluateimg row per
 * entry and loading each row's image through ImageLoadUtils.
 */
package app.product.evaluate;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateImageAdapter extends BaseAdapter {
    public Context context;
    /**
     * The constructor replaces this default with the caller's own list, so later changes to that
     * list show up once the adapter is notified.
     */
    public List<String> images = new ArrayList();

    public long getItemId(int i) {
        return i;
    }

    public EvaluateImageAdapter(Context context, List<String> list) {
        this.images = list;
        this.context = context;
    }

    public int getCount() {
        return this.images.size();
    }

    public Object getItem(int i) {
        return this.images.get(i);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_product_evaluateimg, viewGroup, false);
            viewHolder.imageView = (ImageView) view.findViewById(ViewIds.img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The image is loaded on every bind, because a recycled row still holds the image of the
        // position it showed before.
        ImageLoadUtils.loadImageWithSharedOptions(this.context, this.images.get(i), viewHolder.imageView);
        return view;
    }

    public class ViewHolder {
        public ImageView imageView;

        public ViewHolder() {
        }
    }
}

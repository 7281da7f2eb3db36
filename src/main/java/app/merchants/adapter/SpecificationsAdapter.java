/*
 * Binds a list of specifications, each shown as a title, an open toggle and a grid of its values
 * built by SpecificationsTopAdapter. A closed specification gets a limited grid adapter, and an
 * open one gets an adapter with all values. Tapping the toggle flips the flag and rebinds the
 * list, so a new adapter with the other limit is built. Tapping a value flips its select flag,
 * redraws the grid and reports the value's index to the CommodityActionListener.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.listener.CommodityActionListener;

import com.shop.app.merchants.merchants.beans.SpecificationsBean;

import java.util.List;

public class SpecificationsAdapter extends BaseAdapter {

    private Context mContext;
    private SpecificationsViewHolder mHolder;
    private List<SpecificationsBean> mSpecificationsList;
    /**
     * Supplied through setListener, which must be called before any value is tapped, because the
     * grid click handler calls it without a check.
     */
    private CommodityActionListener listener;

    public SpecificationsAdapter(Context mContext,List<SpecificationsBean> mSpecificationsList) {
        this.mSpecificationsList=mSpecificationsList;
        this.mContext = mContext;
    }
    /**
     * Replaces any earlier listener. The click handlers read this field when clicked, so rows
     * bound earlier also use the new listener.
     */
    public void setListener(CommodityActionListener listener)
    {
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return mSpecificationsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSpecificationsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // New rows inflate the layout and cache the grid, toggle and title in a holder tag;
        // recycled rows take the holder back.
        if(convertView==null)
        {
            mHolder = new SpecificationsViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.specifications_item,parent,false);
            mHolder.setGridView((GridView) view.findViewById(ResourceIds.content_view));
            mHolder.setOpenImage((ImageView) view.findViewById(ResourceIds.open));
            mHolder.setTitleView((TextView) view.findViewById(ResourceIds.titleTextView));
            view.setTag(mHolder);
        }
        else
        {
            mHolder = (SpecificationsViewHolder) convertView.getTag();
            view = convertView;
        }
        final SpecificationsBean specification = mSpecificationsList.get(position);
        mHolder.getTitleView().setText(specification.getName());

        // an open specification shows all of its values, a closed one only the first few
        SpecificationsTopAdapter adapter;
        // Example: a closed specification with nine values gets a limited adapter showing six.
        // Once the toggle opens it, the rebind builds an unlimited adapter showing all nine.
        if(specification.isOpen()==true){
            adapter = new SpecificationsTopAdapter(mContext,specification.getChild(),false);
        }else{
            adapter = new SpecificationsTopAdapter(mContext,specification.getChild(),true);
        }
        // The adapter is copied into a final local so the click handler below can capture it.
        final SpecificationsTopAdapter finalAdapter = adapter;
        mHolder.getGridView().setAdapter(finalAdapter);
        mHolder.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the value's index in the grid and shadows the row position.
                // Only the tapped value changes and the others keep their flags, so several values
                // can be selected at once.
                specification.getChild().get(position).setSelect(!specification.getChild().get(position).isSelect());
                finalAdapter.notifyDataSetChanged();
                listener.onScrollStart(position);
            }
        });

        mHolder.getOpenImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinding the whole list is what applies the new limit, because the grid adapter
                // is rebuilt inside getView.
                specification.setOpen(!specification.isOpen());
                notifyDataSetChanged();
            }
        });

        return view;
    }

    class SpecificationsViewHolder
    {
        private TextView titleView;
        private GridView gridView;
        private ImageView openImage;

        public GridView getGridView() {
            return gridView;
        }

        public void setGridView(GridView gridView) {
            this.gridView = gridView;
        }

        public ImageView getOpenImage() {
            return openImage;
        }

        public void setOpenImage(ImageView openImage) {
            this.openImage = openImage;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }

}

/*
 * Binds a list of regions to rows that each show a title, a select marker, an expand icon and a
 * nested grid of the region's child entries. getView restores each row from the region's select
 * and showChild flags. It then attaches a new child adapter and click handlers that change those
 * flags on the beans and call notifyDataSetChanged, so the list is rebound from the new state.
 * Selection is kept consistent in both directions: checking a region copies its state to every
 * child, and toggling a child marks the region selected only when all children are selected.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.DrawableIds;
import com.calberel.app.R;
import app.res.ResourceIds;

import com.shop.app.merchants.merchants.beans.RegionBean;

import common.app.ui.view.NoScrollGridView;

import java.util.List;

public class RegionAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the row bound most recently and is reassigned on every getView call. The click
     * handlers capture the region and child adapter instead of this field, so they still act on
     * their own row.
     */
    private RegionViewHolder mHolder;
    private List<RegionBean> mRegionList;

    public RegionAdapter(Context mContext,List<RegionBean> mRegionList) {
        this.mRegionList=mRegionList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mRegionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRegionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A null convertView means no recycled row is available. The layout is then inflated, and
        // its child views are looked up once and cached in a holder stored as the view's tag.
        // Recycled rows get the holder back from that tag.
        if(convertView==null)
        {
            mHolder = new RegionViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.regiongroup_new,parent,false);
            mHolder.setGroupIcon((ImageView) view.findViewById(ResourceIds.groupIcon));
            mHolder.setTitleView((TextView) view.findViewById(ResourceIds.titleTextView));
            mHolder.setCheckBox((ImageView) view.findViewById(ResourceIds.cb));
            mHolder.setChildGrid((NoScrollGridView) view.findViewById(ResourceIds.yun_city));
            mHolder.setTopView(view.findViewById(ResourceIds.top_view));
            view.setTag(mHolder);
        }
        else
        {
            mHolder = (RegionViewHolder) convertView.getTag();
            view = convertView;
        }
        // Every visual property below is set in both branches, because a recycled row still shows
        // the region it displayed last.
        final RegionBean region = mRegionList.get(position);
        mHolder.getTitleView().setText(region.getName());

        if(region.isSelect()){
            mHolder.getCheckBox().setImageResource(DrawableIds.business_spec_choose);
        }else{
            mHolder.getCheckBox().setImageResource(DrawableIds.business_spec_unchoose);
        }
        // GONE removes the nested grid from the layout, so a collapsed region takes no space.
        if(region.isShowChild()){
            mHolder.getGroupIcon().setImageResource(DrawableIds.sort_up);
            mHolder.getChildGrid().setVisibility(View.VISIBLE);
        }else{
            mHolder.getGroupIcon().setImageResource(DrawableIds.sort_down);
            mHolder.getChildGrid().setVisibility(View.GONE);
        }

        // Rebuilt on every bind and given the region's own child list, which is the same list the
        // handlers below modify.
        final RegionAdapter2 childAdapter = new RegionAdapter2(mContext,region.getChild());
        mHolder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region is toggled first and its new value is then copied to every child.
                // Checking a region with three children marks all three; with no children, only
                // the region flips.
                region.setSelect(!region.isSelect());

                int totalAmount = region.getChild().size();
                for(int j=0;j<totalAmount;j++){
                    region.getChild().get(j).setSelect(region.isSelect());
                }
                // Both refreshes are needed: the child grid redraws the child markers, and the
                // outer list redraws this row's region marker.
                childAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        mHolder.getChildGrid().setAdapter(childAdapter);
        mHolder.getChildGrid().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the index inside the nested grid; it shadows the outer row
                // position.
                region.getChild().get(position).setSelect(!region.getChild().get(position).isSelect());
                // the region counts as selected only when all of its children are
                boolean judge = true;
                for(int i=0;i<region.getChild().size();i++){
                    if(!region.getChild().get(i).isSelect()){
                        judge = false;
                        break;
                    }
                }
                // Example with children [on, off]: clicking the second child turns it on, judge
                // stays true and the region becomes selected. Clicking it again sets judge to
                // false and deselects the region.
                if(judge){
                    region.setSelect(true);
                }else{
                    region.setSelect(false);
                }

                notifyDataSetChanged();
                childAdapter.notifyDataSetChanged();
            }
        });

        // The header only flips showChild; the rebind then applies the matching icon and grid
        // visibility.
        mHolder.getTopView().setOnClickListener((View v) ->  {
                region.setShowChild(!region.isShowChild());
                notifyDataSetChanged();
            }
        );

        return view;
    }

    class RegionViewHolder
    {
        private ImageView checkBox;
        private ImageView groupIcon;
        private TextView titleView;
        private NoScrollGridView childGrid;
        private View topView;

        public View getTopView() {
            return topView;
        }

        public ImageView getGroupIcon() {
            return groupIcon;
        }

        public void setGroupIcon(ImageView groupIcon) {
            this.groupIcon = groupIcon;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public void setCheckBox(ImageView checkBox) {
            this.checkBox = checkBox;
        }

        public ImageView getCheckBox() {
            return checkBox;
        }

        public NoScrollGridView getChildGrid() {
            return childGrid;
        }

        public void setChildGrid(NoScrollGridView childGrid) {
            this.childGrid = childGrid;
        }

        public void setTopView(View topView) {
            this.topView = topView;
        }
    }

}

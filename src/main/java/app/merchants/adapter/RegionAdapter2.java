/*
 * Shows region names as selectable cells, each a RegionBean carrying a name and a selected flag.
 * New cells are inflated from regiongrid_item, with the name view cached in a RegionViewHolder on
 * the tag. Every call then writes the name and styles the cell by the flag. The adapter reads the
 * caller's list directly and never changes selection itself.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.RegionBean;

import com.calberel.app.R;
import app.res.ResourceIds;

import java.util.List;

/**
 * 选择区域数据适配器2
 */

public class RegionAdapter2  extends BaseAdapter {
    public List<RegionBean> regions;
    public Context context;
    public RegionAdapter2(Context context,List<RegionBean> regions){
        this.regions = regions;
        this.context = context;
    }
    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View conView, ViewGroup parent) {
        RegionViewHolder viewHolder = null;
        if (conView == null) {
            // 获取组件布局
            viewHolder = new RegionViewHolder();
            conView = LayoutInflater.from(context).inflate(R.layout.regiongrid_item, parent, false);
            // 将组件引用，加入到缓冲类
            viewHolder.setNameView((TextView) conView.findViewById(ResourceIds.daquTextView));
            // 设置缓存
            conView.setTag(viewHolder);
        } else {
            // 取出布局
            viewHolder = (RegionViewHolder) conView.getTag();
        }
        viewHolder.getNameView().setText(regions.get(position).getName());
        // Selected cells get the stress colour with the lin_f1f7ff_5_bg background, others get the
        // non-stress colour with lin_f2f2f2_5_bg. Each branch sets both colour and background, so
        // recycled cells never carry the previous cell's look.
        if(regions.get(position).isSelect()){
            viewHolder.getNameView().setTextColor(context.getResources().getColor(R.color.default_stress_color));
            viewHolder.getNameView().setBackgroundResource(R.drawable.lin_f1f7ff_5_bg);
        }else{
            viewHolder.getNameView().setTextColor(context.getResources().getColor(R.color.default_text_nostress_color));
            viewHolder.getNameView().setBackgroundResource(R.drawable.lin_f2f2f2_5_bg);
        }
        return conView;
    }

    /**
     * Holds only the name view, which carries both the text and the selection styling.
     */
    public class RegionViewHolder {
        public TextView nameView;

        public TextView getNameView() {
            return nameView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }

    }
}

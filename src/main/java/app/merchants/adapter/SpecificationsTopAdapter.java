/*
 * Adapts a list of specification values to grid cells, each a title whose text color and
 * background show whether the value is selected. The constructor fixes the count: with the limited
 * flag, the grid shows at most the first six values, otherwise every value. Selection is only read
 * here; callers change the beans and call notifyDataSetChanged to recolor the cells.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calberel.app.R;
import app.res.ResourceIds;

import com.shop.app.merchants.merchants.beans.SpecificationsTopBean;

import java.util.List;

/*规格类头部适配器*/
public class SpecificationsTopAdapter extends BaseAdapter {

    private Context mContext;
    private SpecificationsTopViewHolder mHolder;
    private List<SpecificationsTopBean> mSpecificationsTopList;
    /**
     * The initial 6 is always overwritten in the constructor. The count is fixed there, so growing
     * or shrinking the list later does not change what getCount returns.
     */
    private int num=6;
    /**
     * When limited is true the grid shows at most six values, otherwise all of them; for example, ten
     * values with limited true give a count of 6, and four values give 4.
     */
    public SpecificationsTopAdapter(Context mContext,List<SpecificationsTopBean> mSpecificationsTopList,boolean limited) {
        this.mSpecificationsTopList=mSpecificationsTopList;
        this.mContext = mContext;

        // when limited, at most six items are shown
        if(limited==true){
            if(mSpecificationsTopList.size()>6){
                num = 6;
            }else{
                num=mSpecificationsTopList.size();
            }
        }else{
            num=mSpecificationsTopList.size();
        }
    }

    @Override
    public int getCount() {
        // Since the count can be below the list size, the grid only requests positions 0 to num-1,
        // which limits getItem and getView to the first num values.
        return num;
    }

    @Override
    public Object getItem(int position) {
        return mSpecificationsTopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // New cells inflate the layout and cache the TextView in a holder tag; recycled cells
        // reuse it.
        if(convertView==null)
        {
            mHolder = new SpecificationsTopViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.specifications_s_item,parent,false);
            mHolder.setTextView((TextView) view.findViewById(ResourceIds.title));
            view.setTag(mHolder);
        }
        else
        {
            mHolder = (SpecificationsTopViewHolder) convertView.getTag();
            view = convertView;
        }
        SpecificationsTopBean specifications = mSpecificationsTopList.get(position);
        // Both branches set color and background, so a recycled cell never keeps the look of the
        // value it showed before.
        if(specifications.isSelect()==true){
            mHolder.getTextView().setTextColor(mContext.getResources().getColor(R.color.default_stress_color));
            mHolder.getTextView().setBackgroundResource(R.drawable.lin_f1f7ff_5_bg);
        }else{
            mHolder.getTextView().setTextColor(mContext.getResources().getColor(R.color.default_text_nostress_color));
            mHolder.getTextView().setBackgroundResource(R.drawable.lin_f2f2f2_5_bg);
        }
        mHolder.getTextView().setText(specifications.getName());
        return view;
    }

    class SpecificationsTopViewHolder
    {
        private TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

}

/*
 * Shows a list of strings as labels whose rounded backgrounds are tinted from an integer array
 * resource, one colour per position. The constructor copies the names into the adapter's own list
 * and reads the colours once. getView reuses row views through a holder kept in the view tag, then
 * recolours each label's background through getColor.
 */
package app.skill.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {
    public List<String> colors=new ArrayList<>();
    public Context context;
    public int[] colorValues;
    /**
     * A null or empty list leaves the adapter with zero rows. colorRes must name an integer array
     * resource.
     */
    public ColorAdapter(Context context, List<String> list,int colorRes) {
        this.context=context;
        LayoutInflater.from(context);
        if(list != null && list.size()>0)
            colors.addAll(list);
        colorValues = this.context.getResources().getIntArray(colorRes);
    }

    // 颜色不够时循环使用
    public int getColor(int pos){
        // Positions past the end of the colour array wrap around: with 5 colours, position 7 uses
        // 7 % 5 = 2, the third colour.
        return pos < colorValues.length ? colorValues[pos] : colorValues[pos % colorValues.length];
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorViewHolder viewHodler;
        // A newly inflated row is tagged with its holder, so recycled rows skip the findViewById
        // lookup.
        if(convertView == null){
            viewHodler = new ColorViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.skill_color_item, null);
            viewHodler.nameView = (TextView) convertView.findViewById(R.id.skill_name_tv);
            convertView.setTag(viewHodler);
        }else{
            viewHodler = (ColorViewHolder) convertView.getTag();
        }
        viewHodler.nameView.setText(colors.get(position));
        GradientDrawable gradientDrawable=(GradientDrawable)viewHodler.nameView.getBackground();
        // mutate gives this view its own drawable state, so setting the colour does not tint every
        // label that shares the same background resource.
        if(gradientDrawable != null)
            ((GradientDrawable) gradientDrawable.mutate()).setColor(getColor(position));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ColorViewHolder{
        public TextView nameView;
    }

}

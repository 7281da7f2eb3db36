/*
 * Lists industries and highlights the one whose name equals the name passed in at construction. A
 * matching row shows its choose icon and a stress text color, while every other row hides the icon
 * and uses the plain text color. The selected name is set only in the constructor, so a new
 * selection needs a new adapter in this class. Child views are cached in a holder and reused, and
 * each bind sets both visibility and color to undo whatever the recycled row last showed.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.IndustryDataBean;

import java.util.List;

public class IndustryAdapter extends BaseAdapter {
    private Context context;
    private List<IndustryDataBean> industries;
    /**
     * Must not be null, because getView calls equals on it for every row.
     */
    private String selectedName;

    public IndustryAdapter(Context context, List<IndustryDataBean> industries, String selectedName) {
        this.industries = industries;
        this.context = context;
        this.selectedName=selectedName;
    }

    @Override
    public int getCount() {
        return industries.size();
    }

    @Override
    public Object getItem(int i) {
        return industries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.industry_list_item, viewGroup, false);
            holder.titleView = view.findViewById(ResourceIds.title);
            holder.chooseView = view.findViewById(ResourceIds.industry_choose);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        IndustryDataBean bean = industries.get(i);
        // Exact, case-sensitive match, so "Retail" does not select "retail"; if two industries
        // share the selected name, both rows are highlighted.
        if(selectedName.equals(bean.getName())){
            holder.chooseView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.default_stress_color));
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a row is chosen.
            holder.chooseView.setVisibility(View.INVISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.default_text_nostress_color));
        }

        holder.titleView.setText(bean.getName());
        return view;
    }

    static class ViewHolder {
        private TextView titleView;
        private ImageView chooseView;
    }
}

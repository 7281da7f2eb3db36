/*
 * Feeds a list of report entries into rows, each showing an icon, a title and a number. Rows are
 * inflated once and reused through a view holder, and each bind only copies the entry's three
 * values into the cached views.
 */
package app.merchants.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;

import java.util.ArrayList;
import java.util.List;

public class OperationReportAdapter extends BaseAdapter {
    /**
     * The empty list is replaced in the constructor by the caller's list, which is held by
     * reference.
     */
    private List<BusinessColumnBeans> reports=new ArrayList<>();
    private Context context;

    public OperationReportAdapter(Context context, List<BusinessColumnBeans> list) {
        this.reports = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public Object getItem(int i) {
        return reports.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.operationreport_item, viewGroup, false);
            holder.image = view.findViewById(R.id.img);
            holder.nameText = view.findViewById(R.id.name);
            holder.numText = view.findViewById(R.id.num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BusinessColumnBeans report=reports.get(i);
        holder.nameText.setText(report.getTitle());
        // Appending an empty string turns the sum into text; if the sum were an int passed on its
        // own, setText would take it as a string resource id.
        holder.numText.setText(report.getSum()+"");
        // getImg must return a drawable resource id, since it goes straight to setImageResource.
        holder.image.setImageResource(report.getImg());
        return view;
    }


    class ViewHolder {
        ImageView image;
        TextView nameText, numText;
    }
}

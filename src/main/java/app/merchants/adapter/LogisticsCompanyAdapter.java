/*
 * Backs a list of logistics company names held as plain strings. getCount and getItem read the
 * same list, and getView supplies one row per position from the logisticscompany_item layout,
 * reusing a recycled row when the list passes one in.
 */
package app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司列表适配器
 */
public class LogisticsCompanyAdapter extends BaseAdapter {

    /**
     * The empty default is replaced by whatever list the constructor receives.
     */
    public List<String> companies = new ArrayList<>();
    public Context context;

    public LogisticsCompanyAdapter(Context context, List<String> companies) {
        this.companies = companies;
        this.context = context;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are just positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View conView, ViewGroup parent) {
        LogisticsCompanyViewHolder viewHolder = null;
        if (conView == null) {
            // 获取组件布局
            viewHolder = new LogisticsCompanyViewHolder();
            conView = LayoutInflater.from(context).inflate(R.layout.logisticscompany_item, parent, false);
            // 设置缓存
            conView.setTag(viewHolder);

        } else {
            // 取出布局
            viewHolder = (LogisticsCompanyViewHolder) conView.getTag();
        }

        return conView;
    }

    public class LogisticsCompanyViewHolder {
    }
}

/*
 * Binds refund and return entries to list rows, showing the product image, buyer name, refund
 * status, product name, price, quantity, remaining time and send status. Tapping the buyer name
 * opens a chat page through ActivityRouter, built from the buyer's id and name. Tapping the row's
 * layout calls openAuditing with the row position on the context cast to RetreatList, so the
 * adapter must be created with that activity as its context. Child views are cached in a holder,
 * and listeners and visibilities are reset on every bind so reused rows act on their current
 * entry.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.ui.callback.ResultCallback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.RetreatListBean;
import com.shop.app.merchants.merchants.ui.RetreatList;

import common.app.ActivityRouter;
import common.app.im.event.Chat;

import app.common.util.ImageLoadUtils;

import java.util.List;

public class RetreatListAdapter extends BaseAdapter {
    private Context context;
    private List<RetreatListBean.Data> retreats;

    public RetreatListAdapter(Context context, List<RetreatListBean.Data> retreats) {
        this.retreats = retreats;
        this.context = context;
    }

    @Override
    public int getCount() {
        return retreats.size();
    }

    @Override
    public Object getItem(int i) {
        return retreats.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.retreatlist_item, viewGroup, false);
            holder.nameView = view.findViewById(ResourceIds.nameTextView);
            holder.typeView = view.findViewById(ResourceIds.typeTextView);
            holder.imgView = view.findViewById(ResourceIds.imgImageView);
            holder.titleView = view.findViewById(ResourceIds.titleTextView);
            holder.moneyView = view.findViewById(ResourceIds.moneyTextView);
            holder.numView = view.findViewById(ResourceIds.numTextView);
            holder.timeView = view.findViewById(ResourceIds.timeTextView);
            holder.statusView = view.findViewById(ResourceIds.zhuangtaiTextView);
            holder.layout = view.findViewById(ResourceIds.view);
            holder.shizhongView = view.findViewById(ResourceIds.shizhongImageView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Final so the click listeners below can capture it. New listeners replace the old ones on
        // each bind, so a recycled row never opens the chat of a previous buyer.
        final RetreatListBean.Data retreat = retreats.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, retreat.getImage(), holder.imgView);
        holder.nameView.setText(retreat.getBuyer_name());
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开与买家的聊天页
                ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, retreat.getBuyer_id(), retreat.getBuyer_name(), true));
            }
        });
        // The cast assumes the context is a RetreatList; with any other context the click throws
        // ClassCastException. The captured position is the row index passed to this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RetreatList) context).openAuditing(position);
            }
        });
        holder.typeView.setText(retreat.getRefund_status_cn());
        holder.titleView.setText(retreat.getProduct_name());
        // For example, a sell price of 12.50 and a product count of 3 show as "¥12.50" and "x3".
        holder.moneyView.setText("¥" + retreat.getSell_price());
        holder.numView.setText("x" + retreat.getProduct_num());

        // TextUtils.isEmpty is true for both null and "". The clock icon is removed with GONE
        // while the time text keeps its space with INVISIBLE.
        if (TextUtils.isEmpty(retreat.getFormat_remain_time())) {//如果是空，就不显示
            holder.shizhongView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.INVISIBLE);
        } else {
            // Both views are made visible again because a recycled row may have hidden them for an
            // entry with no remaining time.
            holder.shizhongView.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.VISIBLE);
            // The remaining time is appended straight after the app_string_248 resource text, with
            // no separator added here.
            holder.timeView.setText(context.getString(ResourceIds2.app_string_248) + retreat.getFormat_remain_time());
        }

        // The send status and the refund type are joined by one space, for example "A" and "B"
        // give "A B".
        holder.statusView.setText(retreat.getSend_status_cn() + " " + retreat.getRefund_type());

        return view;
    }

    static class ViewHolder {
        private TextView nameView;
        private TextView typeView;
        private ImageView imgView;
        private TextView titleView;
        private TextView moneyView;
        private TextView numView;
        private TextView timeView;
        private TextView statusView;
        private LinearLayout layout;
        private ImageView shizhongView;
    }

    public void setNoticeListener(ResultCallback callback) {

    }
}

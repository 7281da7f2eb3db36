/*
 * Shows notice titles in a `ViewFlipper`, two titles per page, and opens the full notice list when
 * the flipper is tapped. `bind` rebuilds every page from the given list and starts automatic
 * flipping only when there is more than one page.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.shop.app.mall.GongGaoListActivity;

import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeViewHolder extends ViewItemHolder<List<NoticeBean.DataBean>> {

    public List<NoticeBean.DataBean> notices = new ArrayList<>();
    public ViewFlipper flipper;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        flipper = itemView.findViewById(ViewIds.marquee_view);

        // Relies on the `context` field, which `bind` sets even when it then returns early for an
        // empty list.
        flipper.setOnClickListener(v -> {
            Intent intent = new Intent(context, GongGaoListActivity.class);
            context.startActivity(intent);
        });
    }

    public static NoticeViewHolder create(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_view_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void bind(Context context, List<NoticeBean.DataBean> item) {
        this.context = context;
        // A null or empty list returns before clearing, so pages from the previous bind stay on
        // screen.
        if (item == null || item.size() == 0) return;
        notices.clear();
        notices.addAll(item);
        flipper.removeAllViews();
        // 每页显示两条公告
        for (int i = 0; i < notices.size(); i++) {
            View view = View.inflate(context, R.layout.item_notify, null);
            TextView firstLine = (TextView) view.findViewById(ViewIds.notify);
            firstLine.setText(notices.get(i).getTitle());
            TextView secondLine = (TextView) view.findViewById(ViewIds.notify2);
            // The extra increment consumes the paired notice. With five notices the pages are
            // (0,1), (2,3) and (4), and the last page hides its second line.
            if ((i + 1) < notices.size()) {
                secondLine.setVisibility(View.VISIBLE);
                secondLine.setText(notices.get(i + 1).getTitle());
                i = i + 1;
            } else
                secondLine.setVisibility(View.GONE);

            flipper.addView(view);
        }
        // More than two notices means at least two pages. With one or two notices there is a
        // single page, so flipping is stopped.
        if (notices.size() > 2) {
            flipper.setAutoStart(true);
            flipper.startFlipping();
        } else {
            flipper.setAutoStart(false);
            flipper.stopFlipping();
        }
    }
}

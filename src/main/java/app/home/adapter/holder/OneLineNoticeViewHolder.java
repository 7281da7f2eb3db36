/*
 * Shows notice titles in a `ViewFlipper`, one title per page, and opens the full notice list when
 * tapped. Each `bind` removes the old pages and inflates one view per notice, then automatic
 * flipping is switched on only when more than one page exists. The click target is built in the
 * constructor but depends on the context that `bind` stores.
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

public class OneLineNoticeViewHolder extends ViewItemHolder<List<NoticeBean.DataBean>> {

    public List<NoticeBean.DataBean> notices = new ArrayList<>();
    public ViewFlipper flipper;

    public OneLineNoticeViewHolder(View itemView) {
        super(itemView);
        flipper = itemView.findViewById(ViewIds.marquee_view);

        // Uses the context field set in bind, so a tap before the first bind has no context to
        // start from.
        flipper.setOnClickListener(v -> {
            Intent intent = new Intent(context, GongGaoListActivity.class);
            context.startActivity(intent);
        });
    }

    public static OneLineNoticeViewHolder create(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.one_line_notice_view_item, parent, false);
        return new OneLineNoticeViewHolder(view);
    }

    @Override
    public void bind(Context context, List<NoticeBean.DataBean> item) {
        this.context = context;
        // The context is stored before this check, but a null or empty list returns without
        // clearing, so earlier pages keep showing.
        if (item == null || item.size() == 0) return;
        notices.clear();
        notices.addAll(item);
        flipper.removeAllViews();
        // Unlike the two-line holder, each notice gets its own page, so three notices give three
        // pages.
        for (int i = 0; i < notices.size(); i++) {
            View view = View.inflate(context, R.layout.item_one_notify, null);
            TextView textView = (TextView) view.findViewById(ViewIds.notify);
            textView.setText(notices.get(i).getTitle());
            flipper.addView(view);
        }
        // A single page has nothing to flip to, so flipping stops, which also halts any flipping
        // started by an earlier bind with more notices.
        if (notices.size() > 1) {
            flipper.setAutoStart(true);
            flipper.startFlipping();
        } else {
            flipper.setAutoStart(false);
            flipper.stopFlipping();
        }
    }
}

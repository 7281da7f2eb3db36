/*
 * Shows timed-sale products in a ListView, one recycled row per product, each with a live
 * countdown to the sale's start or end. getView fills a row's image and texts from the product at
 * that position. It then works out how far away the start and end are and, when a row gets a
 * different product, starts a CountdownTimer through updateCountDown. Each holder keeps the
 * product it shows and its current timer. holders keeps every holder created, so releaseTimers can
 * stop all countdowns. The product list belongs to the caller, who changes it and then calls
 * notifyDataSetChanged.
 */
package com.shop.app.mall.groupbuy;

import app.common.util.CountdownTimer;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyAdapter extends BaseAdapter {
    public Context context;
    /**
     * The caller's list is stored by reference and read on every call, so its adds and clears show
     * once the adapter is notified.
     */
    public List<MiaoShaProductBean> productList;
    public LayoutInflater inflater;
    /**
     * Every row made so far, so releaseTimers can reach each row's countdown.
     */
    public List<ViewHolder> holders = new ArrayList<>();

    public GroupBuyAdapter(Context context, List<MiaoShaProductBean> productList) {
        this.context = context;
        this.productList = productList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is reordered or refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A row is inflated only when there is no recycled view to reuse. The holder rides on the
        // view's tag, and holders grows with the number of rows created, not with the number of
        // products.
        if (convertView == null) {
            view = inflater.inflate(R.layout.miaosha_product_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.btnSubmit.setText(context.getString(ResourceIds.shop_string_45));

        MiaoShaProductBean product = productList.get(position);
        // For a null product the row keeps its previous texts, image and running timer.
        if (product != null) {
            ImageLoadUtils.loadImageWithSharedOptions(context, product.img, holder.mImg);

            holder.mTitle.setText(product.title);
            holder.mNewmoney.setText("¥" + product.sell_price);
            holder.mOldmoney.setText("¥" + product.market_price);
            holder.mOldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mBlanceCount.setText(context.getString(ResourceIds.shop_string_46) + product.remain + context.getString(ResourceIds.shop_string_47));

            // Both offsets default to 0. If a subtraction throws (for example on a null time
            // field), that offset and any not yet computed stay 0. Example: begin 1000, current
            // 400, end 5000 gives start 600 and end 4600, which takes the not-started branch.
            long count_down_timestamp = 0;
            long start_timestamp = 0;
            try {
                count_down_timestamp = product.end_time.subtract(product.current_time).longValue();
                start_timestamp = product.begin_time.subtract(product.current_time).longValue();
            } catch (Exception e) {
            }

            // The check is by object identity. The activity's once-a-second notify rebinds the
            // same bean and keeps its timer, but a reloaded list with new bean objects counts as a
            // different product and restarts the countdown.
            boolean sameProduct = holder.boundProduct == product;
            holder.boundProduct = product;
            // The timer of the product the row showed before stops, so it no longer writes here.
            if (!sameProduct && holder.timer != null) {
                holder.timer.release();
            }
            // A row that rebinds its own product skips every branch below, including the ended
            // text.
            if (sameProduct) {
                // The timer started for this product on an earlier bind keeps running.
            } else if (start_timestamp > 0) {//未开始
                updateCountDown(start_timestamp, count_down_timestamp, holder);
            } else if (count_down_timestamp > 0) { //进行中
                updateCountDown(0, count_down_timestamp, holder);
            } else {
                holder.time.setText(context.getString(ResourceIds.activity_end));
            }
        }
        return view;
    }

    public final String padTwoDigits(int data) {
        // Single digits get a leading zero: 7 gives "07", while 12 and 100 stay "12" and "100".
        String result = data + "";

        if (data < 10) {
            result = "0" + data;
        }
        return result;
    }

    /**
     * The countdown runs from startTimestamp when it is non-zero, otherwise from
     * countDownTimestamp. on_step takes that value, so startTimestamp itself stays unchanged for
     * the listener. The listener reads it to tell the before-start phase from the running phase.
     */
    public final void updateCountDown(long startTimestamp, final long countDownTimestamp, final ViewHolder holder) {
        long on_step = startTimestamp;

        if (on_step == 0) {
            on_step = countDownTimestamp;
        }

        CountdownTimer countdownTimer = new CountdownTimer();
        // The timer is stored on the holder before it starts, so a later rebind or releaseTimers
        // can stop it. A timer already in holder.timer is replaced, not released here: getView
        // releases it first, and in onFinish it is the timer that just ended.
        holder.timer = countdownTimer;
        countdownTimer.start(on_step, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(int hourSec, int minute, int second, int milSec) {
                String hour = padTwoDigits(hourSec);
                String minuteSec = padTwoDigits(minute);
                String _second = padTwoDigits(second);
                String miliSec = padTwoDigits(milSec);
                // The format string takes four strings in order: hours, minutes, seconds and the
                // fraction part.
                String timeFormat = String.format(context.getString(ResourceIds.miao_sha_time_count_down), hour, minuteSec, _second, miliSec);
                if (startTimestamp > 0) {
                    timeFormat = String.format(context.getString(ResourceIds.miao_sha_time_begin), hour, minuteSec, _second, miliSec);
                }
                holder.time.setText(timeFormat);
            }

            @Override
            public void onFinish() {
                // When the start countdown ends, restart with start 0 and the end offset less the
                // start offset already waited;
                // when the end countdown ends, show the ended text.
                if (startTimestamp > 0) {
                    // With start 600 and end 4600, the second phase counts 4000, which is end_time
                    // minus begin_time. Its timer replaces holder.timer, so releaseTimers still
                    // reaches it.
                    updateCountDown(0, countDownTimestamp - startTimestamp, holder);
                } else {
                    holder.time.setText(context.getString(ResourceIds.activity_end));
                }
            }
        }, 1000);
    }

    /**
     * Stops the countdown of every row; the screen calls it when it is destroyed.
     */
    public void releaseTimers() {
        // Holders are never removed from the list, so each row's latest timer is released here;
        // earlier timers were released when the row took a new product.
        for (ViewHolder holder : holders) {
            if (holder.timer != null) {
                holder.timer.release();
            }
        }
    }

    /**
     * The constructor fills the view fields from the row through ButterKnife. boundProduct and
     * timer stay null until getView and updateCountDown set them.
     */
    public static class ViewHolder {
        @BindView(R.id.img)
        public ImageView mImg;
        @BindView(R.id.imgtop)
        public ImageView mImgtop;
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.limit_count)
        public TextView mLimitCount;
        @BindView(R.id.blance_count)
        public TextView mBlanceCount;
        @BindView(R.id.newmoney)
        public TextView mNewmoney;
        @BindView(R.id.oldmoney)
        public TextView mOldmoney;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.time_layou)
        public LinearLayout mTimeLayout;
        @BindView(R.id.btnSubmit)
        public TextView btnSubmit;
        public MiaoShaProductBean boundProduct;
        public CountdownTimer timer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

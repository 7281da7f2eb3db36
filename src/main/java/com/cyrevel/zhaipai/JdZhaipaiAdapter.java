/*
 * Displays a list of beans as rows, each with an amount range, a background, an arrow and a colour
 * chosen from the bean's type and remaining days. getView reuses a recycled row through the
 * ViewHolder kept in the row's tag and then styles the row. Rows with a non-zero remain_day get a
 * running CountdownTimer, which is stored in the tag of tvTime. That tag is the shared state: each
 * bind first stops any timer already there, and releaseTimers stops the timers of all rows ever
 * inflated.
 */
package com.cyrevel.zhaipai;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.common.util.CountdownTimer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevel.bean.ZhaipaiBeanAll;
import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;

public class JdZhaipaiAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * Held by reference and read on every call, so it must not be null and its size decides the
     * row count.
     */
    public List<ZhaipaiBeanAll.ZhaipaiBean> mBeans;
    /**
     * Every row made so far, so releaseTimers can reach each row's countdown.
     */
    public List<ViewHolder> holders = new ArrayList<>();

    public JdZhaipaiAdapter(Context context, List<ZhaipaiBeanAll.ZhaipaiBean> beans) {
        this.mContext = context;
        this.mBeans = beans;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when beans are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView != null) {
            // A recycled row brings back its holder, together with any timer that the row's
            // previous bean started in tvTime's tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_jd_zhaipai_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Added only when a row is inflated, so the list holds one entry per row view, not per
            // bean.
            holders.add(holder);
        }
        ZhaipaiBeanAll.ZhaipaiBean bean = mBeans.get(position);
        // For min_num 3 and max_num 8 the text is "3-8万".
        holder.tvMoney1.setText(bean.min_num + "-" + bean.max_num + "万");

        int time = bean.remain_day;
        // A recycled row may still carry a running timer, which would keep writing into tvTime, so
        // it is stopped and the text is blanked.
        if (time == 0) {
//            已讨成
            if (holder.tvTime.getTag() instanceof CountdownTimer) {
                ((CountdownTimer) holder.tvTime.getTag()).release();
            }

            holder.tvTime.setText("");
            holder.tvDangwei1.setTextColor(Color.parseColor("#333333"));
            // The remainder picks one of six styles, for example type 7 gives case 1 and type 12
            // gives case 0. A negative type gives a negative remainder, so no case matches and the
            // row keeps its previous background and arrow.
            switch (bean.type % 6) {
                case 1: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_1);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr1);
                    holder.tvMoney1.setTextColor(Color.parseColor("#E28528"));
                    return convertView;
                }
                case 2: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_2);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr2);
                    holder.tvMoney1.setTextColor(Color.parseColor("#1E7E1D"));
                    return convertView;
                }
                case 3: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_3);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr3);
                    holder.tvMoney1.setTextColor(Color.parseColor("#B9C535"));
                    return convertView;
                }
                case 4: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_4);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr4);
                    holder.tvMoney1.setTextColor(Color.parseColor("#C17D11"));
                    return convertView;
                }

                case 5: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_5);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr5);
                    holder.tvMoney1.setTextColor(Color.parseColor("#B71F24"));
                    return convertView;
                }

                case 0: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_6);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr6);
                    holder.tvMoney1.setTextColor(Color.parseColor("#EB3813"));
                    return convertView;
                }
            }
        } else {
//            进行中的
            startCountdown(time, holder);
            // Both texts turn grey, and every case uses the same grey arrow, so only the
            // background differs by type.
            holder.tvMoney1.setTextColor(Color.parseColor("#ADADAD"));
            holder.tvDangwei1.setTextColor(Color.parseColor("#ADADAD"));
            switch (bean.type % 6) {
                case 1: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_1h);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr_hui);
                    return convertView;
                }
                case 2: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_2h);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr_hui);
                    return convertView;
                }
                case 3: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_3h);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr_hui);
                    return convertView;
                }
                case 4: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_4h);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr_hui);
                    return convertView;
                }
                case 5: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_5h);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr_hui);
                    return convertView;
                }

                case 0: {
                    holder.rlBg.setBackgroundResource(R.mipmap.jd_zhaipai_6h);
                    holder.ivArr.setBackgroundResource(R.mipmap.jd_zhaipai_arr_hui);
                    return convertView;
                }

            }
        }
        // Reached only when no case in the switch matched.
        return convertView;
    }

    /**
     * Pads to two digits, for example 5 gives "05" while 12 stays "12".
     */
    public final String formatTwoDigits(int time) {
        String t = time + "";
        if (time < 10) {
            t = "0" + time;
        }
        return t;
    }

    /**
     * Any earlier timer is released first so a reused row never has two timers writing into the
     * same tvTime.
     */
    public final void startCountdown(long time, ViewHolder holder) {
        if (holder.tvTime.getTag() instanceof CountdownTimer) {
            ((CountdownTimer) holder.tvTime.getTag()).release();
        }
        CountdownTimer countdownTimer = new CountdownTimer();
        countdownTimer.start(time, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(int day, int hour, int minute, int second) {

                String dayString = formatTwoDigits(day);
                String hourString = formatTwoDigits(hour);
                String minuteString = formatTwoDigits(minute);
                String secondString = formatTwoDigits(second);
                // The string resource takes four string arguments in the order day, hour, minute,
                // second.
                String countDown = String.format(mContext.getString(R.string.zhaipai_time_count_down), dayString, hourString, minuteString, secondString);
                // The holder is captured, so this writes to whichever bean the row shows now. The
                // release at the start of startCountdown keeps a stale timer from overwriting it.
                holder.tvTime.setText(countDown);
            }

            @Override
            public void onFinish() {
                // Posts an event to RxBus so that subscribers elsewhere can react when a countdown
                // ends.
                RxBus.getInstance().post(new PopupItem(53));
                holder.tvTime.setText("0:0:0");
            }
        }, 1000L);

        // The timer is stored where the next bind of this row and releaseTimers look for it.
        holder.tvTime.setTag(countdownTimer);
    }

    /**
     * Stops the countdown of every row; the screen calls it when its views are destroyed.
     */
    public void releaseTimers() {
        // Covers every inflated row, including rows not on screen. The tags are left set, so a
        // later bind may call release on the same timer again.
        for (ViewHolder holder : holders) {
            if (holder.tvTime.getTag() instanceof CountdownTimer) {
                ((CountdownTimer) holder.tvTime.getTag()).release();
            }
        }
    }

    /**
     * Its fields are filled at construction by the generated
     * JdZhaipaiAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_money1)
        public TextView tvMoney1;
        @BindView(R.id.tv_dangwei1)
        public TextView tvDangwei1;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.iv_arr)
        public ImageView ivArr;
        @BindView(R.id.rl_bg)
        public RelativeLayout rlBg;

        public ViewHolder(View view) {
            // The returned Unbinder is not kept, so the fields stay set for the holder's whole
            // life.
            ButterKnife.bind(this, view);
        }
    }

}

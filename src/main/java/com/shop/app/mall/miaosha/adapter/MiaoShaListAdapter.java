/*
 * Turns the shared product list into flash-sale rows showing image, title, prices, remaining stock
 * and a countdown. getView reuses rows through a ViewHolder stored as the view's tag, then
 * computes seconds until start and until end from the product's time fields and hands the matching
 * case to updateTime for formatting. Each bind adds one to the product's current_time, so the
 * activity's once-a-second redraw moves each visible countdown forward. FormatToString pads each
 * time part to two digits.
 */
package com.shop.app.mall.miaosha.adapter;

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

import java.math.BigDecimal;
import java.util.List;

public class MiaoShaListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference, so changes the activity makes to its list show up after
     * notifyDataSetChanged.
     */
    public List<MiaoShaProductBean> productList;
    public LayoutInflater inflater;

    public MiaoShaListAdapter(Context mContext, List<MiaoShaProductBean> list) {
        context = mContext;
        this.productList = list;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and tagged with its holder; a recycled row gives its holder back
        // through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.miaosha_product_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.btnSubmit.setText(context.getString(ResourceIds.qumiaosha));
        MiaoShaProductBean productBean = productList.get(position);
        if (null != productBean) {
            ImageLoadUtils.loadImageWithSharedOptions(context, productBean.img, viewHolder.mImg);
            viewHolder.mTitle.setText(productBean.title);
            viewHolder.mNewmoney.setText("¥" + productBean.sell_price);
            viewHolder.mOldmoney.setText("¥" + productBean.market_price);
            // setFlags replaces all paint flags on the old price with the strike-through flag
            // alone.
            viewHolder.mOldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mBlanceCount.setText(context.getString(ResourceIds.xiaoshoujian, ""+productBean.remain));

            long remainTime = 0;
            long beginTime = 0;
            try {
               // Both gaps are treated as seconds; if a time field is null the exception is caught
               // and whichever value was not yet assigned stays 0.
               remainTime = productBean.end_time.subtract(productBean.current_time).longValue();
               beginTime = productBean.begin_time.subtract(productBean.current_time).longValue();
            } catch (Exception e) {
                // beginTime stays 0
            }
            // A sale not yet begun counts down to its start, a running sale counts down to its
            // end, otherwise the ended text is shown. Example: start 100 s ahead gives
            // updateTime(100, 100); start passed and end 50 s ahead gives updateTime(0, 50).
            if(beginTime>0){
                // Advancing current_time by one is what makes the next redraw show one second
                // less.
                productBean.current_time = productBean.current_time.add(new BigDecimal("1"));
                updateTime(beginTime, beginTime, viewHolder);
            }else if(remainTime>0){
                productBean.current_time = productBean.current_time.add(new BigDecimal("1"));
                updateTime(0, remainTime, viewHolder);
            }else{
                viewHolder.time.setText(context.getString(ResourceIds.activity_end));
            }
        }
        return convertView;
    }


    /**
     * Splits remainTime into days, hours, minutes and seconds and fills one of two format strings;
     * beginTime only selects the not-yet-started text. Example: 90061 gives 1 day, 1 hour, 1
     * minute, 1 second, printed as 01, 01, 01, 01.
     */
    public final void updateTime(long beginTime, long remainTime, ViewHolder viewHolder){
        int totalSeconds=Long.valueOf(remainTime).intValue();
        int second =0;//秒
        int minute=0;//分
        int hour=0;//时
        int day=0;//天
        String day_str="";
        String hour_str="";
        String minute_str="";
        String second_str="";
        // Under a minute the whole value is seconds and the other parts stay 0.
        if(totalSeconds>=60){
            second=totalSeconds%60;
            minute=totalSeconds/60;

            if(minute>=60){
                hour=minute/60;
                minute=minute%60;
                if(hour>=24){
                    day=hour/24;
                    hour=hour%24;
                }

            }
        }else{
            second=totalSeconds;
        }
        day_str= FormatToString(day);
        hour_str=FormatToString(hour);
        minute_str=FormatToString(minute);
        second_str=FormatToString(second);
        String limitStr = context.getString(ResourceIds.miao_sha_time_count_down);
        String timeStr = String.format(limitStr,day_str, hour_str, minute_str, second_str);
        if(beginTime>0){
            //倒计时
            String beginStr = context.getString(ResourceIds.miao_sha_time_begin);
            timeStr = String.format(beginStr, day_str, hour_str, minute_str, second_str);
        }
        viewHolder.time.setText(timeStr);
    }


    /**
     * Pads values below 10 with one leading zero: 7 becomes 07, while 12 stays 12.
     */
    public final String FormatToString(int time){
        String time_str=""+time;
        if(time<10){
            time_str="0"+time;
        }
        return time_str;
    }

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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Binds OTC order records to list rows. convert fills each row's status label, formatted time,
 * amount and username from an OtcListInfoBean. It then attaches a click handler that opens a
 * detail screen chosen by the record's status string. The isCw value given at construction is
 * passed on only to the pending-review screen.
 */
package com.app.otc.adapter;

import app.common.util.DateFormatter;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.otc.activity.OtcCompleteActivity;
import com.app.otc.activity.OtcWaitPassActivity;
import com.app.otc.bean.OtcListInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.app.R;

import java.util.List;

/**
 * otc订单内部
 */
public class OtcChildAdapter extends BaseQuickAdapter<OtcListInfoBean, BaseViewHolder> {

    /**
     * Passed unchanged as the "is_cw" extra when a pending row is tapped; no other branch reads
     * it.
     */
    public String isCw;

    public OtcChildAdapter(int layoutResId, List<OtcListInfoBean> data, String isCw) {
        super(layoutResId, data);
        this.isCw = isCw;
    }

    @Override
    public void convert(BaseViewHolder helper, OtcListInfoBean item) {

        LinearLayout rootView = helper.getView(R.id.rootView);
        TextView title = helper.getView(R.id.title);
        TextView status = helper.getView(R.id.status);
        TextView time = helper.getView(R.id.time);
        TextView amount = helper.getView(R.id.amount);
        TextView userNum = helper.getView(R.id.userNum);
        TextView nickName = helper.getView(R.id.nickName);

        // Status codes map to labels: "0" pending review, "1" completed, "2" rejected, "3"
        // revoked. Any other value shows "--".
        switch (item.getStatus()) {
            case "0":
                status.setText("待审核");
                break;
            case "1":
                status.setText("已完成");
                break;
            case "2":
                status.setText("已拒绝");
                break;
            case "3":
                status.setText("已撤销");
                break;
            default:
                status.setText("--");
        }

        // The record's time is multiplied by 1000L, so the formatter gets milliseconds computed in
        // long arithmetic; for example, 1500 becomes 1,500,000.
        time.setText(DateFormatter.formatDateTimeSeconds(item.getW_time() * 1000L));
        amount.setText(item.getMoney());
        userNum.setText(item.getUsername());

        // Only statuses "0", "1" and "3" open a screen; a rejected ("2") or unknown row ignores
        // taps. Completed and revoked rows both open OtcCompleteActivity and pass their status
        // along with the id.
        rootView.setOnClickListener(v -> {
            //待审核的
            if ("0".equals(item.getStatus())) {
                Intent intent = new Intent(mContext, OtcWaitPassActivity.class);
                intent.putExtra("itemId",item.getId());
                intent.putExtra("is_cw",isCw);
                mContext.startActivity(intent);
            } else if ("1".equals(item.getStatus())) {
                //已完成的
                Intent intent = new Intent(mContext, OtcCompleteActivity.class);
                intent.putExtra("itemId",item.getId());
                intent.putExtra("status",item.getStatus());
                mContext.startActivity(intent);
            } else if ("3".equals(item.getStatus())) {
                //已撤销
                Intent intent = new Intent(mContext, OtcCompleteActivity.class);
                intent.putExtra("itemId",item.getId());
                intent.putExtra("status",item.getStatus());
                mContext.startActivity(intent);
            }
        });
    }
}

/*
 * Lists recharge payment methods, each row showing a name, a memo and a logo. The logo is loaded
 * from the item's URL when one is present; when the URL is null or empty, a bundled icon is picked
 * from the item's type string instead. Rows are built as in the other adapters here: inflate once,
 * cache three views in a PayWayHolder tag, and rebind from the item at the position on every call.
 */
package app.ui.adapter2;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.pojo.RechargeWay;

import java.util.List;

/**
 * 充值方式适配器
 */
public class PayWayAdapter extends BaseAdapter {

    /**
     * getCount, getItem and getView read this list directly, and it is kept by reference.
     */
    public List<RechargeWay.PayWal> payWays;
    public Context context;

    public PayWayAdapter(Context context,List<RechargeWay.PayWal> payWays) {
        this.payWays = payWays;
        this.context = context;
    }

    @Override
    public int getCount() {
        return payWays.size();
    }

    @Override
    public Object getItem(int position) {
        return payWays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayWayHolder h = null;
        // Inflates and looks up the three views only when there is no row to reuse.
        if (convertView == null) {
            h = new PayWayHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhifu_item,parent,false);
            h.setNameView((TextView)convertView.findViewById(R.id.name));
            h.setMemoView((TextView)convertView.findViewById(R.id.memo));
            h.setLogoView((ImageView)convertView.findViewById(R.id.logo));
            convertView.setTag(h);
        }else {
            h = (PayWayHolder)convertView.getTag();
        }
        // Reads the public fields of the item directly rather than through getters.
        RechargeWay.PayWal payWal = payWays.get(position);
        String logoURL = payWal.logo;
        h.getNameView().setText(payWal.name);
        h.getMemoView().setText(payWal.memo);
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls through to the
        // local icons.
        if (TextUtils.isEmpty(logoURL)) { //如果logo图片URL为空,则根据支付方式类型显示本地图标
            String type = payWal.type;
            // The three prefixes differ from each other and bankPay must match exactly, so at most
            // one icon is loaded for a row. For example, "WeiXinH5" loads the weixin icon,
            // "bankPay" loads jd_bank_img, and "bankPayX" matches none of them.
            if (type.startsWith("WeiXin")) { //微信支付
                ImageLoadUtils.loadResourceImage(context,R.mipmap.weixin,h.getLogoView());
            }
            if (type.startsWith("ZhiFuBao")) { //支付宝支付
                ImageLoadUtils.loadResourceImage(context,R.mipmap.alipay,h.getLogoView());
            }
            if (type.startsWith("UnionPay")) { //银联支付
                ImageLoadUtils.loadResourceImage(context,R.mipmap.unionpay,h.getLogoView());
            }
            if ("bankPay".equals(type)) { //银行支付
                ImageLoadUtils.loadResourceImage(context,R.mipmap.jd_bank_img,h.getLogoView());
            }
        }else {
            // A non-empty URL always wins over the type-based icon.
            ImageLoadUtils.loadImage(context,logoURL,h.getLogoView());
        }
        return convertView;
    }


    /**
     * Caches the logo, name and memo views for reused rows.
     */
    public class PayWayHolder{
        public ImageView logoView;
        public TextView nameView;
        public TextView memoView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getMemoView() {
            return memoView;
        }

        public void setMemoView(TextView memoView) {
            this.memoView = memoView;
        }

        public ImageView getLogoView() {
            return logoView;
        }

        public void setLogoView(ImageView logoView) {
            this.logoView = logoView;
        }
    }

}

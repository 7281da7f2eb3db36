/*
 * Binds a list of BankCard.Card entries to rows showing bank name, holder, a masked card number,
 * the bank image and a default icon. An edit mode, switched with setEditMode, shows each row's
 * edit area. Its set-default button reports the position through listener.onScrollStep, and its
 * delete button through listener.onScrollEnd. The adapter itself never changes the card list; the
 * listener decides what those actions do.
 */
package app.ui.adapter2;

import app.listener.CommodityActionListener;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.pojo.BankCard;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts false, so rows show no edit area until setEditMode(true) is called.
     */
    public boolean editMode;
    public CommodityActionListener listener;
    public List<BankCard.Card> cards = null;

    public class BankCardViewHolder {
        public LinearLayout editLayout;//编辑
        public TextView bankNameView;//银行卡名称
        public TextView bankUserView;//名字
        public TextView bankCardView;//银行卡

        public ImageView bankImageView;//银行卡图片
        public TextView setDefaultView;//设置默认
        public TextView deleteView;// 删除
        public ImageView defaultImageView;

    }

    public BankCardAdapter(Context context, List<BankCard.Card> cards) {
        this.cards = cards;
        this.context = context;
    }

    /**
     * Refreshes every row because the edit area's visibility is decided only in getView.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankCardViewHolder mViewHolder;

        if (convertView == null) {
            mViewHolder = new BankCardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bindbank_item, parent, false);
            mViewHolder.bankNameView = (TextView) convertView.findViewById(R.id.bankname);
            // 银行卡名字
            mViewHolder.bankUserView = (TextView) convertView.findViewById(R.id.bankuser);
            // 卡号
            mViewHolder.bankCardView = (TextView) convertView.findViewById(R.id.bankcard);
            // 银行卡图
            mViewHolder.bankImageView = (ImageView) convertView.findViewById(R.id.bankimg);
            //编辑
            mViewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.edit);
            //设置默认
            mViewHolder.setDefaultView = (TextView) convertView.findViewById(R.id.setdefault);
            //删除
            mViewHolder.deleteView = (TextView) convertView.findViewById(R.id.delete);
            //默认icon
            mViewHolder.defaultImageView = (ImageView) convertView.findViewById(R.id.morenimg);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (BankCardViewHolder) convertView.getTag();
        }
        // is_default is compared as the string "1"; null or any other value hides the icon, and
        // calling equals on the literal means a null flag does not throw.
        if ("1".equals(cards.get(position).getIs_default())){
            mViewHolder.defaultImageView.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.defaultImageView.setVisibility(View.GONE);
        }
       // Click listeners are attached only in edit mode; outside it the edit area is gone, so
       // listeners left on recycled rows cannot be tapped.
       if(editMode){
           mViewHolder.editLayout.setVisibility(View.VISIBLE);
           mViewHolder.setDefaultView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The listener is called without a null check, so setListener must come before
                   // edit mode is turned on.
                   listener.onScrollStep(position);
               }
           });
           mViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   listener.onScrollEnd(position);
               }
           });
        }else{
           mViewHolder.editLayout.setVisibility(View.GONE);
       }

        mViewHolder.bankNameView.setText(cards.get(position).getName());
        // Only the last four characters are kept after a fixed mask. For example,
        // "6222020012345678" shows as "**** **** **** 5678".
        if (cards.get(position).getBankcard()!=null&&cards.get(position).getBankcard().length()>4){
            mViewHolder.bankCardView.setText("**** **** **** "+cards.get(position).getBankcard().substring(cards.get(position).getBankcard().length()-4,cards.get(position).getBankcard().length()));
        }else{
            // Values of four characters or fewer are shown in full after the mask, so "123" shows
            // as "**** **** **** 123". A null number is joined as the text "null".
            mViewHolder.bankCardView.setText("**** **** **** "+cards.get(position).getBankcard());
        }
        mViewHolder.bankUserView.setText(cards.get(position).getBankuser());
        String imageurl = cards.get(position).getImage();
        // The image is loaded by URL on every bind, so a recycled row gets the current card's
        // picture.
        ImageLoadUtils.loadImageWithSharedOptions(context,imageurl,mViewHolder.bankImageView);
        return convertView;
    }
}

/*
 * Feeds a list of bank cards to an AdapterView, one row per card showing the card's image, bank
 * name and card number. getView inflates the row layout only when no recycled view is passed in,
 * caches the three child views in a BankCardHolder stored as the view's tag, and on every call
 * rebinds those views from the card at the given position. The list is kept by reference rather
 * than copied, so the caller and the adapter share it.
 */
package app.ui.adapter2;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.pojo.BankCard;

import java.util.List;

/**
 * 银行卡适配器
 */
public class BankCardAdapter2 extends BaseAdapter{

    /**
     * getCount, getItem and getView all read this list directly, so it has to be set before the
     * adapter is attached.
     */
    public List<BankCard.Card> cards;
    public Context context;

    public BankCardAdapter2(Context context, List<BankCard.Card> cards) {
        this.cards = cards;
        this.context = context;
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
        // The id is just the position, so an id follows the slot, not the card, when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankCardHolder h = null;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its children looked up once; a reused row takes the holder saved in its tag instead.
        if (convertView == null) {
            h = new BankCardHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yinhangka_item,parent,false);
            h.setImageView((ImageView)convertView.findViewById(R.id.img));
            h.setBankNameView((TextView)convertView.findViewById(R.id.bankname));
            h.setCardNoView((TextView)convertView.findViewById(R.id.cardno));
            convertView.setTag(h);
        }else {
            h = (BankCardHolder)convertView.getTag();
        }
        // All three fields are written on every call because a reused row still shows the previous
        // card's image and text.
        String imageURL = cards.get(position).getImage();
        ImageLoadUtils.loadImage(context,imageURL,h.getImageView());
        h.getBankNameView().setText(cards.get(position).getName());
        h.getCardNoView().setText(cards.get(position).getBankcard());
        return convertView;
    }


    /**
     * Holds the row's child views so rebinding a reused row skips findViewById.
     */
    public class BankCardHolder{
        public ImageView imageView;
        public TextView bankNameView;
        public TextView cardNoView;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public TextView getBankNameView() {
            return bankNameView;
        }

        public void setBankNameView(TextView bankNameView) {
            this.bankNameView = bankNameView;
        }

        public TextView getCardNoView() {
            return cardNoView;
        }

        public void setCardNoView(TextView cardNoView) {
            this.cardNoView = cardNoView;
        }
    }

}

/*
 * Lists a product's spec values as rows, each with a name, a stock line, an optional price and an
 * editable quantity with minus and plus buttons. getView reuses rows through the ViewHolder kept
 * in the view tag. It points the holder at the current position and spec, and it detaches the
 * holder's text watcher while writing the stored quantity. Typed quantities above the spec's
 * getSpec value are clamped to it. Typed or button changes are passed to numberChangeListener with
 * the row position and the new quantity.
 */
package com.shop.app.mall.adapter;

import app.common.util.DebugLog;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ProductSpecBean;

import common.app.ui.view.RegionNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class SpectwoAdapter extends BaseAdapter {
    public Context context;
    /**
     * getSpec on each entry is used both as the upper bound for the quantity and as the number
     * shown in the kucun line, while getSpec_num supplies the starting quantity.
     */
    public List<ProductSpecBean.SpecValueBean> specValues = new ArrayList<>();
    /**
     * A value of 1 hides the price line and 2 shows it. Any other value leaves jiage with whatever
     * visibility the inflated or recycled row already had.
     */
    public int priceMode = 0;

    public SpectwoAdapter(Context ctx, int priceMode) {
        this.context = ctx;
        this.priceMode = priceMode;
    }

    public static OnNumberChangeListener getNumberChangeListener(SpectwoAdapter adapter) {
        return adapter.numberChangeListener;
    }

    /**
     * The caller's list reference is stored as given, and notifyDataSetChanged is not called here.
     */
    public void setSpecValues(List<ProductSpecBean.SpecValueBean> values) {
        this.specValues = values;
    }

    public OnNumberChangeListener numberChangeListener;

    /**
     * The click handlers call this listener without a null check, so it must be set before the
     * user can press minus or plus.
     */
    public void setNumberChangeListener(OnNumberChangeListener listener) {
        this.numberChangeListener = listener;
    }
    @Override
    public int getCount() {
        return specValues.size();
    }

    @Override
    public Object getItem(int position) {
        return specValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across list replacement.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spectwo, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        ProductSpecBean.SpecValueBean spec = specValues.get(position);
        // The watcher and both click handlers read position and spec from the holder, so these
        // fields must be refreshed on every bind or a recycled row would report changes against
        // its previous item.
        vh.position = position;
        vh.spec = spec;
        vh.name.setText(spec.getSpec_value_name());
        // The watcher is detached before the stored quantity is written so that this programmatic
        // setText is not reported to the listener or clamped as if the user had typed it.
        try {
            vh.number.removeTextChangedListener(vh.textWatcher);
        } catch (Exception e) {

        }
        vh.number.setText("" + spec.getSpec_num());
        if (priceMode == 1) {
            vh.jiage.setVisibility(View.GONE);
        } else if (priceMode == 2) {
            vh.jiage.setText(context.getString(ResourceIds.mall_441) + ":\u00a5 " + spec.getSpec_price()); // 价格
            vh.jiage.setVisibility(View.VISIBLE);
        }
        vh.kucun.setText(context.getString(ResourceIds.mall_kucun) + ": "+ spec.getSpec()); // 库存
        // The watcher is reattached only after all text is set, so from here on only user edits
        // and the buttons' setText calls reach it.
        vh.number.addTextChangedListener(vh.textWatcher);
        return view;
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(int position, int number);
    }

    public class ViewHolder {
        public int position;
        public ProductSpecBean.SpecValueBean spec;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.jian)
        public ImageView jian;
        @BindView(R.id.number)
        public RegionNumberEditText number;
        @BindView(R.id.jia)
        public ImageView jia;
        @BindView(R.id.kucun)
        public TextView kucun;
        @BindView(R.id.jiage)
        public TextView jiage;
        /**
         * One watcher is created per holder and reused across binds, which lets getView remove and
         * add that exact instance.
         */
        public TextWatcher textWatcher;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    try {
                        // Empty or non-numeric text throws NumberFormatException, which the catch
                        // below swallows, so nothing is reported. Any exception raised by the
                        // listener is also swallowed there.
                        int mcount = Integer.parseInt(number.getText().toString());
                        DebugLog.logDebug("log", mcount + "");
                        // Example: with stock 5, typing 8 rewrites the text to 5. Because this
                        // watcher is still attached, that setText re-enters onTextChanged, which
                        // reports 5, and then this call reports 5 as well.
                        if (mcount > spec.getSpec()) {
                            mcount = spec.getSpec();
                            number.setText(mcount + "");
                        }
                        numberChangeListener.onNumberChanged(position, mcount);
                    } catch (Exception e) {

                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty or non-numeric text leaves the click without effect.
                    int mcount;
                    try {
                        mcount = Integer.parseInt(number.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Minus stops at 0. For example, text 3 becomes 2; the attached watcher
                    // reports 2, and the next line reports 2 again.
                    if(mcount > 0){
                        mcount--;
                        number.setText(mcount+"");
                        numberChangeListener.onNumberChanged(position, mcount);
                    }
                }
            });
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int mcount;
                    try {
                        mcount = Integer.parseInt(number.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Plus stops at the stock value. For example, with stock 4 and text 4, the
                    // click does nothing.
                    if(mcount < spec.getSpec()){
                        mcount++;
                        number.setText(mcount+"");
                        numberChangeListener.onNumberChanged(position, mcount);
                    }

                }
            });
        }
    }
}

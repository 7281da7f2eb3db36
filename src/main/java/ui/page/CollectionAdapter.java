/*
 * Adapter that renders collected product entries as list rows with image, title, prices, coupon
 * text and an estimated-earnings line. getView inflates a row only when no convertView is supplied
 * and caches its child views in a ViewHolder stored as the tag. It then rebinds every displayed
 * field from the entry at that position. The constructor keeps the caller's list by reference, so
 * the owner changes that list and calls notifyDataSetChanged to refresh.
 */
package ui.page;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ImageLoadUtils;
import com.calberel.app.R;
import app.res.ids.ViewIds;

import com.shop.app.taobaoke.tbkbasemall.model.Collection1Bean_data;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {
	
    private Context context;
	private List<Collection1Bean_data> items;

	public CollectionAdapter(Context context, List<Collection1Bean_data> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable across removals.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.collectionfragment1_item_tbk, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Collection1Bean_data varity = items.get(position);
			// Forced visible on every bind, including recycled rows.
			holder.productLayout.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadImageWithSharedOptions(context, varity.getPict_url(),holder.productImage);
			holder.nameView.setText(varity.getTitle());
			// Shown with a currency sign and struck through; for example, a price of 19.9 displays
			// as ￥19.9 with a line across it.
			holder.strikePriceView.setText("￥"+varity.getZk_final_price());
			// The empty-string prefix converts the value to text before setText.
			holder.priceView.setText(""+varity.getCoupon_final_price());
			holder.strikePriceView.getPaint().setAntiAlias(true);
			holder.strikePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.shopView.setText(varity.getCoupon());
			holder.shareView.setText("推广可得通证预估："+varity.getProfit());
		return convertView;
	}
	
	private class ViewHolder {
		
		private ImageView productImage; //图片
		private TextView nameView; //名称
		private TextView priceView; //价格
		private TextView strikePriceView; //划线价格
		private TextView shopView; //商品标签
		private TextView shareView; //分享赚
		private LinearLayout productLayout; //商品布局
		private LinearLayout couponLayout; //优惠券布局
		
		/**
		 * Looks up the child views once per inflated row so later binds skip findViewById.
		 */
		public ViewHolder(View convertView){
			productImage = (ImageView) convertView.findViewById(ViewIds.product_img);

			nameView = (TextView) convertView.findViewById(ViewIds.product_name);
			priceView = (TextView) convertView.findViewById(ViewIds.product_price);
			strikePriceView = (TextView) convertView.findViewById(ViewIds.huaxian);
			shopView = (TextView) convertView.findViewById(ViewIds.product_shop);
			productLayout = (LinearLayout) convertView.findViewById(ViewIds.chanpin);
			shareView = (TextView) convertView.findViewById(ViewIds.fenxiangTextView);
			couponLayout = (LinearLayout) convertView.findViewById(ViewIds.quanLinearLayout);
		}
	}
}

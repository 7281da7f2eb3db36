/*
 * Renders a shopping cart grouped by supplier: each row shows a supplier name, a group checkbox
 * and a nested product list driven by a fresh CartProductAdapter. Group and product events are
 * funnelled into one CartListener that the host registers with setListener, and checking a group
 * writes the new state into the product beans of its first delivery entry before asking the host
 * to refresh. Tapping the supplier name opens StoreDetails with that supplier's id under the
 * shopId extra.
 */
package app.mall.address.adapter;

import app.common.util.BugSubmitLauncher;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.app.mall.StoreDetails;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartBean_products;

import common.app.ui.view.NoScrollListView;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
	public Context context;
	public List<ShoppingCartBean_products> carts;
	public interface CartListener {
		public void onCheckedChanged(boolean byHand);
		public void onDataChanged();
		public void onValueChanged(String value);
	}
	public CartListener listener;

	public ShoppingCartAdapter(Context context, List<ShoppingCartBean_products> carts) {
		this.context = context;
		this.carts = carts;
	}

	
	/**
	 * 联系商家
	 */
	public void dialSupplier(ShoppingCartBean_products mCartGroup){
		// Reads the phone number from the first product of the first delivery entry, so the group
		// must hold at least one of each or get(0) throws.
		ShoppingCartBean_prdouct_list mProduct = mCartGroup.getDelivery_list().get(0).getProduct_list().get(0);
		String mobile = mProduct.getTel();
		BugSubmitLauncher.startBugSubmit(context,mobile,null);
	}
	
	
	
	@Override
	public int getCount() {
		return carts.size();
	}

	@Override
	public Object getItem(int position) {
		return carts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_item, parent, false);
			holder.productList = (NoScrollListView) convertView.findViewById(ViewIds.itemlistview);
			holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.xuanze);
			holder.supplierName = (TextView) convertView.findViewById(ViewIds.title);
			holder.chatText = (TextView) convertView.findViewById(ViewIds.tochat_business);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the anonymous handlers below can capture this row's bean; they are replaced on
		// each bind, so a recycled row acts on its current position.
		final ShoppingCartBean_products product = carts.get(position);
		holder.checkBox.setChecked(product.isGroupIsChecked());
		holder.supplierName.setText(product.getSup_name());
		holder.supplierName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, StoreDetails.class);
				intent.putExtra("shopId", product.getSupply_id());
				context.startActivity(intent);
			}
		});
		

		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle reads the bean's group flag, not the CheckBox, and pushes the new
				// value down to every product of the first delivery entry; e.g. a checked group of
				// 3 products leaves all 3 unchecked and the group unchecked. setListener must have
				// been called first, since onDataChanged is invoked on the field directly.
				if (product.isGroupIsChecked()) {
					for (int i = 0; i < product.getDelivery_list().get(0).getProduct_list().size(); i++) {
						product.getDelivery_list().get(0).getProduct_list().get(i).setChildIsChecked(false);
					}
					product.setGroupIsChecked(false);
				} else {
					for (int i = 0; i < product.getDelivery_list().get(0).getProduct_list().size(); i++) {
						product.getDelivery_list().get(0).getProduct_list().get(i).setChildIsChecked(true);
					}
					product.setGroupIsChecked(true);
				}
				listener.onDataChanged();
			}
		});
		// A new child adapter per bind gets the group position, its edit flag and the whole cart
		// list, so a reused row reflects the current group.
		final CartProductAdapter adapter = new CartProductAdapter(context, position, product.isGroupIsEdit(), carts);
		holder.productList.setAdapter(adapter);
		adapter.setListener(new CartProductAdapter.Listener() {
			@Override
			public void onLoadingChanged(boolean byHand) {
				listener.onCheckedChanged(byHand);
			}
			@Override
			public void onItemChanged(int position) {
				listener.onDataChanged();
			}

			@Override
			public void onMessage(String msg) {
				listener.onValueChanged(msg);
			}
		});
		holder.chatText.setVisibility(View.GONE);
		holder.chatText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialSupplier(product);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public CheckBox checkBox;
		public NoScrollListView productList;
		public TextView supplierName;
		public TextView chatText;
	}

	public void setListener(CartListener listener) {
		this.listener = listener;
	}

}

/*
 * Binds a list of browsing-history entries to rows, where each entry is shown either as a product
 * (type "0") or as a store. Rows are recycled through a holder kept in the row's tag, so every
 * bind sets each view's visibility, text and click handlers again. Consecutive entries with equal
 * W_time form a group, and only the first row of each group shows the group header. In edit mode,
 * the check flags are stored on the entries themselves. Each change redraws the list and then
 * notifies the optional CheckedListener.
 */
package app.adapter;

import app.common.util.ImageLoadUtils;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.my.beans.HistoryproductsBean_data;

import common.app.my.Web;

import java.util.List;

public class HistoryAdapter extends BaseAdapter{
	private Context context;
	/**
	 * The caller owns this list and it is not copied. Check state lives on these entries, so it
	 * survives row recycling, and the caller reads it back from the same list.
	 */
	private List<HistoryproductsBean_data> items;
	/**
	 * Changing this does not redraw anything; the caller must call notifyDataSetChanged for
	 * visible rows to show or hide their checkboxes.
	 */
	private boolean editMode = false;
	
	public HistoryAdapter(Context context,List<HistoryproductsBean_data> items){
		this.items = items;
		this.context = context;
	}
	
	public void setEditMode(boolean editMode) {
		this.editMode =  editMode;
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
		// The id is just the position, so ids do not stay attached to an entry when the list
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		HistoryViewHolder holder;
		// Only a newly inflated row looks up its subviews; a recycled row gets the holder back
		// from its tag.
		if(view == null){
			holder = new HistoryViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.history_item, parent,false);
			holder.setOldMoneyView((TextView) view.findViewById(ViewIds.oldmoney));
			holder.setTimeView((TextView) view.findViewById(ViewIds.time));
			holder.setSelectBox((CheckBox) view.findViewById(ViewIds.xuanze));
			holder.setImageView((ImageView) view.findViewById(ViewIds.img));
			holder.setTitleView((TextView) view.findViewById(ViewIds.title));
			holder.setContextView((TextView) view.findViewById(ViewIds.context));
			holder.setNewMoneyView((TextView) view.findViewById(ViewIds.newmoney));
			holder.setGoButton((Button) view.findViewById(ViewIds.go));
			holder.setTopImageView((ImageView) view.findViewById(ViewIds.imgtop));
			holder.setAllLayout((LinearLayout) view.findViewById(ViewIds.allon));
			holder.setTitleLayout((LinearLayout) view.findViewById(ViewIds.titleLinearLayout));
			holder.setGroupCheckBox((CheckBox) view.findViewById(ViewIds.groupCheckBox));
			view.setTag(holder);
		}else{
			holder = (HistoryViewHolder) view.getTag();
		}
		
		final HistoryproductsBean_data item = items.get(position);
		
		// "0".equals also handles a null type, so null and any other value take the store branch.
		if("0".equals(item.getType())){
			ImageLoadUtils.loadImageWithSharedOptions(context, item.getProduct_image(), holder.getImageView());
			holder.getTopImageView().setImageResource(R.drawable.topchanpin);
			holder.getTitleView().setText(item.getProduct_name());
			holder.getContextView().setText(item.getProduct_supply_name());
			holder.getContextView().setVisibility(View.VISIBLE);
			holder.getNewMoneyView().setVisibility(View.VISIBLE);
			holder.getNewMoneyView().setText("¥"+item.getProduct_price());
			holder.getOldMoneyView().setVisibility(View.VISIBLE);
			holder.getOldMoneyView().getPaint().setAntiAlias(true);//抗锯齿
			holder.getOldMoneyView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.getOldMoneyView().setText("¥"+item.getProduct_market_price());
			
			// The button and the whole row lead to the same place. An empty or "second" active
			// value opens the native detail screen with productId; any other value opens the web
			// detail page titled with the product name.
			holder.getGoButton().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(TextUtils.isEmpty(item.getActive()) || "second".equals(item.getActive())){
						Intent intent = new Intent(context,CommodityDetails.class);
						intent.putExtra("productId", item.getData_id());
						context.startActivity(intent);
					}else{
						Web.launch(context,
								"https://shop.example/wap/#/product/detail/"+ 
								item.getData_id(), item.getProduct_name(), null);
					}
				}
			});
			holder.getAllLayout().setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(TextUtils.isEmpty(item.getActive()) || "second".equals(item.getActive())){
						Intent intent = new Intent(context,CommodityDetails.class);
						intent.putExtra("productId", item.getData_id());
						context.startActivity(intent);
					}else{
						Web.launch(context, 
								"https://shop.example/wap/#/product/detail/"+ 
								item.getData_id(), item.getProduct_name(), null);
					}
				}
			});
		}else{
			// The old price is INVISIBLE rather than GONE, so it keeps its space, while the
			// description and new price collapse.
			ImageLoadUtils.loadImageWithSharedOptions(context, item.getSupply_logo(), holder.getImageView());
			holder.getTopImageView().setImageResource(R.drawable.topdianpu);
			holder.getTitleView().setText(item.getSupply_name());
			holder.getContextView().setVisibility(View.GONE);
			holder.getNewMoneyView().setVisibility(View.GONE);
			holder.getOldMoneyView().setVisibility(View.INVISIBLE);
			
			holder.getGoButton().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(context,StoreDetails.class);
	        		i.putExtra("shopId",item.getSupply_id());
	        		context.startActivity(i);
				}
			});
			holder.getAllLayout().setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i = new Intent(context,StoreDetails.class);
	        		i.putExtra("shopId",item.getSupply_id());
	        		context.startActivity(i);
				}
			});
		}
		
		if(editMode){
			holder.getGroupCheckBox().setVisibility(View.VISIBLE);
			// Flips the clicked entry, then copies its new state to every entry with an equal
			// W_time, itself included, so the whole group ends in one state. For example, with
			// W_time "x","x","y" and nothing checked, clicking the group box on row 0 checks rows
			// 0 and 1 and leaves row 2 alone.
			holder.getGroupCheckBox().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					items.get(position).setCheck(!items.get(position).isCheck());
					int l = items.size();
					for (int i=0; i<l; i++) {
						HistoryproductsBean_data other = items.get(i);
						if (items.get(position).getW_time().equals(other.getW_time())) {//如果组头与其余子头相同时 也做相同选择处理
							other.setCheck(items.get(position).isCheck());
						}
					}
					// Redrawing lets other rows of the group show the new state, and the listener
					// runs afterwards so it sees the updated flags.
					notifyDataSetChanged();
					//是否已选择
					if(listener != null){
						listener.onCheckedChanged();
					}
					
				}
			});
			
			holder.getSelectBox().setVisibility(View.VISIBLE);
			// Both boxes show the entry's own flag, so a group box reflects only its row's entry,
			// not the whole group.
			holder.getSelectBox().setChecked(item.isCheck());
			holder.getGroupCheckBox().setChecked(item.isCheck());
			holder.getSelectBox().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Toggles only this entry, with no spread to the rest of its group.
					items.get(position).setCheck(!item.isCheck());
					notifyDataSetChanged();
					//是否已选择
					if(listener != null){
						listener.onCheckedChanged();
					}
				}
			});
		}else{
			// Leaving edit mode only hides the boxes; flags already set on entries stay set.
			holder.getGroupCheckBox().setVisibility(View.GONE);
			holder.getSelectBox().setVisibility(View.GONE);
		}
		
		// The header shows on row 0 and wherever W_time differs from the previous row; with
		// "x","x","y" headers appear on rows 0 and 2. Hiding it explicitly matters because a
		// recycled row may still have a visible header.
		if(position == 0){
			holder.getTitleLayout().setVisibility(View.VISIBLE);
			holder.getTimeView().setText(item.getW_time());
		}else if(position < getCount()){//不为第一条数据时
			if(!item.getW_time().equals(items.get(position - 1).getW_time())){
				holder.getTitleLayout().setVisibility(View.VISIBLE);
				holder.getTimeView().setText(item.getW_time());
			}else{
				holder.getTitleLayout().setVisibility(View.GONE);
			}
		}else{
			holder.getTitleLayout().setVisibility(View.GONE);
		}
		
		return view;
	}
	
	/**
	 * Holds one row's subviews so lookups run once per inflated row; each setter stores and
	 * returns its argument.
	 */
	private class HistoryViewHolder{
		private LinearLayout titleLayout,allLayout;
		private ImageView topImageView;
		private TextView titleView,timeView;
		private CheckBox selectBox;//选择框
		private ImageView imageView;//商品或店铺图片
		private TextView contextView;
		private TextView newMoneyView;
		private TextView oldMoneyView;
		private Button goButton;
		private CheckBox groupCheckBox;//大组选择框
		
		public TextView getTimeView() {
			return timeView;
		}
		public TextView getOldMoneyView() {
			return oldMoneyView;
		}
		public LinearLayout getAllLayout() {
			return allLayout;
		}
		public LinearLayout setAllLayout(LinearLayout allLayout) {
			this.allLayout = allLayout;
			return allLayout;
		}
		public TextView setOldMoneyView(TextView oldMoneyView) {
			this.oldMoneyView = oldMoneyView;
			return oldMoneyView;
		}
		public LinearLayout setTitleLayout(LinearLayout titleLayout) {
			this.titleLayout = titleLayout;
			return titleLayout;
		}
		public LinearLayout getTitleLayout() {
			return titleLayout;
		}
		public CheckBox getGroupCheckBox() {
			return groupCheckBox;
		}
		public CheckBox setGroupCheckBox(CheckBox groupCheckBox) {
			this.groupCheckBox = groupCheckBox;
			return groupCheckBox;
		}
		public TextView setTimeView(TextView timeView) {
			this.timeView = timeView;
			return timeView;
		}
		public CheckBox getSelectBox() {
			return selectBox;
		}
		public CheckBox setSelectBox(CheckBox selectBox) {
			this.selectBox = selectBox;
			return selectBox;
		}
		public ImageView setImageView(ImageView imageView) {
			this.imageView = imageView;
			return imageView;
		}
		public ImageView getImageView() {
			return imageView;
		}
		public TextView getTitleView() {
			return titleView;
		}
		public TextView setTitleView(TextView titleView) {
			this.titleView = titleView;
			return titleView;
		}
		public TextView setContextView(TextView contextView) {
			this.contextView = contextView;
			return contextView;
		}
		public TextView getContextView() {
			return contextView;
		}
		public TextView getNewMoneyView() {
			return newMoneyView;
		}
		public ImageView setTopImageView(ImageView topImageView) {
			this.topImageView = topImageView;
			return topImageView;
		}
		public Button getGoButton() {
			return goButton;
		}
		public TextView setNewMoneyView(TextView newMoneyView) {
			this.newMoneyView = newMoneyView;
			return newMoneyView;
		}
		public Button setGoButton(Button goButton) {
			this.goButton = goButton;
			return goButton;
		}
		public ImageView getTopImageView() {
			return topImageView;
		}	
	}
	
	/**
	 * Receives no arguments, so an implementation must scan the entries' check flags to learn the
	 * current selection.
	 */
	public interface CheckedListener{
		public void onCheckedChanged();
	}
	
	/**
	 * May stay null; every call site checks before notifying.
	 */
	private CheckedListener listener;
	public void setCheckedListener(CheckedListener listener){
		this.listener = listener;
	}
}

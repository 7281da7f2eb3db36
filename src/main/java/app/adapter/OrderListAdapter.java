/*
 * Binds a list of orders to list rows, one row per order, with a nested list of that order's
 * products inside each row. getView reuses a recycled row when one is given; otherwise it inflates
 * a new row and caches its child views in a ViewHolder stored as the row's tag. It then fills the
 * shop name, status, totals, invoice button and one freshly inflated child view per product. Most
 * action buttons, the product list layout and the checkbox carry the row position as their tag and
 * share the single click listener passed to the constructor. hideAllButtons runs before the status
 * switch so that a recycled row never keeps buttons from the order it showed before. Per-product
 * evaluation clicks go to the optional OnProductEvaluateListener instead.
 */
package app.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;

import androidx.core.content.ContextCompat;

import com.shop.app.mall.StoreDetails;
import com.shop.app.pojo.Order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, so getCount, getItem and getView always read whatever the
	 * list currently holds.
	 */
	public List<Order.OrderInfo> orders;

	/**
	 * List mode, compared in getView: 1 shows the pay checkbox for unpaid orders, and -1 or 6
	 * shows the per-product evaluation label when the order's is_eval is non-zero.
	 */
	public int type;

	/**
	 * May stay null; the per-product click checks for null before calling it.
	 */
	public OnProductEvaluateListener evaluateListener;

	/**
	 * Hides ten action buttons. It leaves the contact-seller button, the invoice button and the
	 * checkbox alone: getView handles the checkbox and invoice button separately, and contact
	 * seller is made visible only once, when the row is created.
	 */
	public final void hideAllButtons(ViewHolder holder) {
		ViewHolder.getCancelOrderButton(holder).setVisibility(View.GONE);
		ViewHolder.getPayButton(holder).setVisibility(View.GONE);
		ViewHolder.getRefundButton(holder).setVisibility(View.GONE);
		ViewHolder.getConfirmButton(holder).setVisibility(View.GONE);
		ViewHolder.getLookEmailButton(holder).setVisibility(View.GONE);
		ViewHolder.getReturnGoodsButton(holder).setVisibility(View.GONE);
		ViewHolder.getRateButton(holder).setVisibility(View.GONE);
		ViewHolder.getNoticeSendButton(holder).setVisibility(View.GONE);
		ViewHolder.getReEvaluateButton(holder).setVisibility(View.GONE);
		ViewHolder.getDiffPriceButton(holder).setVisibility(View.GONE);
	}

	public void setEvaluateListener(OnProductEvaluateListener l) {
		evaluateListener = l;
	}

	public Context context;

	public View.OnClickListener clickListener;

	/**
	 * context is used for inflating rows, reading strings and colors, and starting the store
	 * screen; onClickListener receives clicks from every tagged view in every row.
	 */
	public OrderListAdapter(Context context, List<Order.OrderInfo> orders, int type,
							View.OnClickListener onClickListener) {
		this.orders = orders;
		this.context = context;
		this.type = type;
		this.clickListener = onClickListener;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow the position, not the order, so an id points at a different order once the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View v = null;
		// With no recycled row, inflate one with attachToRoot false, because the list view adds
		// the returned row itself; parent only supplies layout params.
		if (convertView == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.ordersallfragment_item,
					parent, false);
			ViewHolder.setContactSellerButton(holder, (Button)v.findViewById(ViewIds.contact_seller_btn));
			// The call needs the setter on the line above to run first, or the holder field is
			// still null.
			ViewHolder.getContactSellerButton(holder).setVisibility(View.VISIBLE);
			ViewHolder.setPayButton(holder, (Button)v.findViewById(ViewIds.pay_btn));
			ViewHolder.setRefundButton(holder, (Button)v.findViewById(ViewIds.refund_btn));
			ViewHolder.setConfirmButton(holder, (Button)v.findViewById(ViewIds.get_confirm_btn));
			ViewHolder.setRateButton(holder, (Button)v.findViewById(ViewIds.rate_btn));
			ViewHolder.setCancelOrderButton(holder, (Button)v.findViewById(ViewIds.cancel_order_btn));
			ViewHolder.setLookEmailButton(holder, (Button)v.findViewById(ViewIds.look_email_btn));
			ViewHolder.setReturnGoodsButton(holder, (Button)v.findViewById(ViewIds.return_goods_btn));
			ViewHolder.setProductListLayout(holder, (LinearLayout)v.findViewById(ViewIds.ll_product_list));
			ViewHolder.setDiffPriceButton(holder, (Button)v.findViewById(ViewIds.diff_price_btn));
			ViewHolder.setInvoiceButton(holder, (Button)v.findViewById(ViewIds.invoice_btn));
			ViewHolder.setNoticeSendButton(holder, (Button)v.findViewById(ViewIds.notice_send_btn));
			ViewHolder.setShopNameText(holder, (TextView)v.findViewById(ViewIds.shopname));
			ViewHolder.setStatusText(holder, (TextView)v.findViewById(ViewIds.status));
			ViewHolder.setCheckPayBox(holder, (CheckBox)v.findViewById(ViewIds.checkpay));
			ViewHolder.setReEvaluateButton(holder, (Button)v.findViewById(ViewIds.re_evluate_btn));
			ViewHolder.setProductNumInfoText(holder, (TextView)v.findViewById(ViewIds.product_num_info));
			ViewHolder.setProductPriceInfoText(holder, (TextView)v.findViewById(ViewIds.product_price_info));
			ViewHolder.setProductEmailInfoText(holder, (TextView)v.findViewById(ViewIds.product_email_info));
			// Stores the holder on the row so the reuse branch below can skip the findViewById
			// lookups.
			v.setTag(holder);
		} else {
			v = convertView;
			// Assumes every recycled row came from this adapter, since only those rows carry a
			// ViewHolder tag.
			holder = (ViewHolder) v.getTag();
		}
		Order.OrderInfo orderInfo = orders.get(position);
		ViewHolder.getShopNameText(holder).setText(orderInfo.supplyName);
		ViewHolder.getStatusText(holder).setText(orderInfo.statusname);

		// The lambda captures this bind's orderInfo, and the listener is replaced on every bind,
		// so a recycled row opens the store of the order it shows now.
		ViewHolder.getShopNameText(holder).setOnClickListener((view) -> {
			// 跳转到相应的店铺
			Intent intent = new Intent(context, StoreDetails.class);
			intent.putExtra("shopId", orderInfo.supplyId);
			context.startActivity(intent);
		});

		ViewHolder.getProductNumInfoText(holder).setText(String.format(context.getString(ResourceIds.order_product_num),
				orderInfo.numberTotal));

		// Double.parseDouble throws if scoreTotal is null or not numeric. Example: scoreTotal "10"
		// with sellPriceTotal "0" shows the mall_373 text followed by "10"; with sellPriceTotal
		// "5.5" the second setText replaces it with the pay-total format of "5.5".
		if (Double.parseDouble(orderInfo.scoreTotal) > 0) {
			ViewHolder.getProductPriceInfoText(holder)
					.setText(context.getString(ResourceIds.mall_373) + orderInfo.scoreTotal);
			if (Double.parseDouble(orderInfo.sellPriceTotal) > 0) {
				ViewHolder.getProductPriceInfoText(holder)
						.setText(String.format(context.getString(ResourceIds.order_pay_total),
								orderInfo.sellPriceTotal));
			}
		} else {
			ViewHolder.getProductPriceInfoText(holder)
					.setText(String.format(context.getString(ResourceIds.order_pay_total),
							orderInfo.sellPriceTotal));
		}

		ViewHolder.getProductEmailInfoText(holder)
				.setText(String.format(context.getString(ResourceIds.order_email_pay), orderInfo.yunfei));

		// Each tag is the boxed row position, which lets the shared listener find the order for
		// whichever view was clicked.
		ViewHolder.getCancelOrderButton(holder).setTag(position);
		ViewHolder.getCancelOrderButton(holder).setOnClickListener(clickListener);

		ViewHolder.getPayButton(holder).setTag(position);
		ViewHolder.getPayButton(holder).setOnClickListener(clickListener);

		ViewHolder.getRefundButton(holder).setTag(position);
		ViewHolder.getRefundButton(holder).setOnClickListener(clickListener);

		ViewHolder.getConfirmButton(holder).setTag(position);
		ViewHolder.getConfirmButton(holder).setOnClickListener(clickListener);

		ViewHolder.getLookEmailButton(holder).setTag(position);
		ViewHolder.getLookEmailButton(holder).setOnClickListener(clickListener);

		ViewHolder.getReturnGoodsButton(holder).setTag(position);
		ViewHolder.getReturnGoodsButton(holder).setOnClickListener(clickListener);

		ViewHolder.getRateButton(holder).setTag(position);
		ViewHolder.getRateButton(holder).setOnClickListener(clickListener);

		ViewHolder.getContactSellerButton(holder).setTag(position);
		ViewHolder.getContactSellerButton(holder).setOnClickListener(clickListener);

		ViewHolder.getProductListLayout(holder).setTag(position);
		ViewHolder.getProductListLayout(holder).setOnClickListener(clickListener);

		ViewHolder.getReEvaluateButton(holder).setTag(position);
		ViewHolder.getReEvaluateButton(holder).setOnClickListener(clickListener);

		ViewHolder.getDiffPriceButton(holder).setTag(position);
		ViewHolder.getDiffPriceButton(holder).setOnClickListener(clickListener);

		ViewHolder.getNoticeSendButton(holder).setTag(position);
		ViewHolder.getNoticeSendButton(holder).setOnClickListener(clickListener);

		ViewHolder.getCheckPayBox(holder).setTag(position);
		ViewHolder.getCheckPayBox(holder).setOnClickListener(clickListener);

		// Both branches are needed: a recycled checkbox keeps the checked state of its previous
		// order unless it is set explicitly.
		if (orderInfo.isChecked) {
			ViewHolder.getCheckPayBox(holder).setChecked(true);
		} else {
			ViewHolder.getCheckPayBox(holder).setChecked(false);
		}

		// 根据发票状态显示发票按钮，其他状态不改动按钮
		switch (orderInfo.is_open_invoice) {
			case 0:
				ViewHolder.getInvoiceButton(holder).setVisibility(View.VISIBLE);
				ViewHolder.getInvoiceButton(holder).setText(ResourceIds.kkfp);
				break;
			case 1:
				ViewHolder.getInvoiceButton(holder).setVisibility(View.VISIBLE);
				ViewHolder.getInvoiceButton(holder).setText(ResourceIds.ckfp);
				break;
			case 2:
				ViewHolder.getInvoiceButton(holder).setVisibility(View.VISIBLE);
				ViewHolder.getInvoiceButton(holder).setText(ResourceIds.ckfp);
				break;
			case -1:
				ViewHolder.getInvoiceButton(holder).setVisibility(View.VISIBLE);
				ViewHolder.getInvoiceButton(holder).setText(ResourceIds.kfp);
				break;
			case -2:
				ViewHolder.getInvoiceButton(holder).setVisibility(View.GONE);
				break;
		}
		// The tag and listener are set even when the button is hidden, so they stay current if a
		// later bind shows it.
		ViewHolder.getInvoiceButton(holder).setTag(position);
		ViewHolder.getInvoiceButton(holder).setOnClickListener(clickListener);

		// The layout may still hold the previous order's product views; without clearing it,
		// products from both orders would pile up.
		ViewHolder.getProductListLayout(holder).removeAllViews();

		View child = null;

		// Iterates the same order as orderInfo, read again from the list. An empty ext leaves the
		// product area empty.
		for (Order.OrderProduct orderProduct : orders.get(position).ext) {
			// Product views are inflated on every bind and never cached, so nothing set on them
			// carries over from an earlier order.
			child = LayoutInflater.from(context).inflate(R.layout.order_product_item,
					ViewHolder.getProductListLayout(holder), false);
			TextView productName = (TextView)child.findViewById(ViewIds.product_name);
			TextView productAttri = (TextView)child.findViewById(ViewIds.product_attri);
			TextView productScore = (TextView)child.findViewById(ViewIds.product_price);
			TextView productNum = (TextView)child.findViewById(ViewIds.product_num);
			ImageView imageView = (ImageView)child.findViewById(ViewIds.product_img);
			TextView evaluateText = (TextView)child.findViewById(ViewIds.evluate_btn);

			productName.setText(orderProduct.productName);
			productAttri.setText(orderProduct.specName);
			productNum.setText(
					String.format(context.getString(ResourceIds.order_product_num_info), orderProduct.productNum));
			child.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));

			// Mirrors the order-level price rule but tests the totals and shows the unit values: a
			// positive scoreTotal shows the score label plus score, and it is replaced by "¥" plus
			// sellPrice when sellPriceTotal is also positive.
			if (Double.parseDouble(orderProduct.scoreTotal) > 0) {
				productScore.setText(context.getString(ResourceIds.mall_sorce) + orderProduct.score);
				if (Double.parseDouble(orderProduct.sellPriceTotal) > 0) {
					productScore.setText("¥" + orderProduct.sellPrice);
				}
			} else {
				productScore.setText(
						String.format(context.getString(ResourceIds.order_product_price), orderProduct.sellPrice));
			}

			String imgUrl = orderProduct.image;
			ImageLoadUtils.loadImageWithSharedOptions(context, imgUrl, imageView);

			// Added before the evaluate label is configured. This still works because evaluateText
			// references a view inside child, so later changes show in the added view.
			ViewHolder.getProductListLayout(holder).addView(child);

			// In the else branches no click listener is set. None is needed, because the child
			// view is new on every bind.
			if ((type == -1 || type == 6) && orderInfo.is_eval != 0) {
				if (orderProduct.isCanReEvluate()) {
					evaluateText.setText(context.getString(ResourceIds.mall_375));
					evaluateText.setVisibility(View.VISIBLE);
					evaluateText.setTextColor(ContextCompat.getColor(context, R.color.red));
					// The lambda captures this product and sends it alone, as a one-element list.
					evaluateText.setOnClickListener((view) -> {
						ArrayList<Order.OrderProduct> temp = new ArrayList<Order.OrderProduct>();
						temp.add(orderProduct);
						if (evaluateListener != null) {
							evaluateListener.onEvaluate(temp);
						}
					});
				} else {
					evaluateText.setText(context.getString(ResourceIds.mall_376));
					evaluateText.setTextColor(ContextCompat.getColor(context, R.color.default_text_two_color));
					evaluateText.setVisibility(View.VISIBLE);
				}
			} else {
				evaluateText.setVisibility(View.GONE);
			}

		}

		// All status-driven controls are reset here first, and the checkbox is hidden separately
		// because hideAllButtons does not touch it.
		hideAllButtons(holder);
		ViewHolder.getCheckPayBox(holder).setVisibility(View.GONE);
		// Status values not listed show none of the status buttons. Contact seller and the invoice
		// button keep the visibility set earlier.
		switch (orderInfo.status) {
			case 0:
				if (type == 1) {
					ViewHolder.getCheckPayBox(holder).setVisibility(View.VISIBLE);
				}
				ViewHolder.getCancelOrderButton(holder).setVisibility(View.VISIBLE);
				ViewHolder.getPayButton(holder).setVisibility(View.VISIBLE);
				break;
			case 1:
				// The refund button appears only when isRefund is exactly 1; the notice button is
				// shown for every status 1 order, and only its text depends on is_remind.
				if (orderInfo.isRefund == 1) {
					ViewHolder.getRefundButton(holder).setVisibility(View.VISIBLE);
				}
				ViewHolder.getNoticeSendButton(holder).setVisibility(View.VISIBLE);
				if (orderInfo.is_remind == 0) {
					ViewHolder.getNoticeSendButton(holder).setText(context.getString(ResourceIds.mall_985));
				} else {
					ViewHolder.getNoticeSendButton(holder).setText(context.getString(ResourceIds.mall_tixing));
				}
				if (orderInfo.fill_price_difference_status == 1) {
					ViewHolder.getDiffPriceButton(holder).setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				ViewHolder.getConfirmButton(holder).setVisibility(View.VISIBLE);
				ViewHolder.getLookEmailButton(holder).setVisibility(View.VISIBLE);
				break;
			case 3:
				// When is_eval is non-zero, the GONE call repeats what hideAllButtons already did.
				if (orderInfo.is_eval == 0) {
					ViewHolder.getRateButton(holder).setVisibility(View.VISIBLE);
					ViewHolder.getLookEmailButton(holder).setVisibility(View.VISIBLE);
				} else {
					ViewHolder.getRateButton(holder).setVisibility(View.GONE);
				}

				// The null check comes first, so the size call never runs on a null list. The
				// look-email button can be shown by either branch of the previous if, and by this
				// one.
				if (orderInfo.getCanReEvulateProduct() != null && orderInfo.getCanReEvulateProduct().size() > 0) {
					ViewHolder.getReEvaluateButton(holder).setVisibility(View.VISIBLE);
					ViewHolder.getLookEmailButton(holder).setVisibility(View.VISIBLE);
				} else {
					ViewHolder.getReEvaluateButton(holder).setVisibility(View.GONE);
				}
		}

		return v;
	}

	/**
	 * Caches one row's child views. All fields are public and are reached through static getter
	 * and setter pairs that take the holder as their first argument; each setter stores the view
	 * and returns the same view.
	 */
	public static class ViewHolder {
        /** 店铺名字. */
		public TextView shopNameText;
        /** 订单状态. */
		public TextView statusText;
        /** 联系卖家按钮. */
		public Button contactSellerButton;
        /** 取消按钮. */
		public Button cancelOrderButton;
        /** 支付按钮. */
		public Button payButton;
		/** 退款按钮. */
		public Button refundButton;
		/** 发票按钮. */
		public Button invoiceButton;
        /** 再次评论. */
		public Button reEvaluateButton;
        /** 确认收货按钮. */
		public Button confirmButton;
        /** 评价按钮. */
		public Button rateButton;
        /** 退换货按钮. */
		public Button returnGoodsButton;
        /** 查看物流按钮. */
		public Button lookEmailButton;
        /** 知会卖家发货按钮. */
		public Button noticeSendButton;
        /** 订单中商品列表的基本布局. */
		public LinearLayout productListLayout;
        /** 支付页面的复选框. */
		public CheckBox checkPayBox;
        /** 商品总的件数. */
		public TextView productNumInfoText;
        /** 商品总的金额和积分信息. */
		public TextView productPriceInfoText;
        /** 总的邮费信息. */
		public TextView productEmailInfoText;
        /** 补差价按钮. */
		public Button diffPriceButton;

		/**
		 * Like the other setters in this holder, it returns its argument unchanged.
		 */
		public static CheckBox setCheckPayBox(ViewHolder holder, CheckBox checkPayBox) {
			holder.checkPayBox = checkPayBox;
			return checkPayBox;
		}

		public static CheckBox getCheckPayBox(ViewHolder holder) {
			return holder.checkPayBox;
		}

		public static Button getReEvaluateButton(ViewHolder holder) {
			return holder.reEvaluateButton;
		}

		public static Button setReEvaluateButton(ViewHolder holder, Button reEvaluateButton) {
			holder.reEvaluateButton = reEvaluateButton;
			return reEvaluateButton;
		}

		public static TextView setProductNumInfoText(ViewHolder holder, TextView productNumInfoText) {
			holder.productNumInfoText = productNumInfoText;
			return productNumInfoText;
		}

		public static TextView getShopNameText(ViewHolder holder) {
			return holder.shopNameText;
		}

		public static Button getContactSellerButton(ViewHolder holder) {
			return holder.contactSellerButton;
		}

		public static TextView getProductNumInfoText(ViewHolder holder) {
			return holder.productNumInfoText;
		}

		public static TextView getProductPriceInfoText(ViewHolder holder) {
			return holder.productPriceInfoText;
		}

		public static Button setPayButton(ViewHolder holder, Button payButton) {
			holder.payButton = payButton;
			return payButton;
		}

		public static TextView getProductEmailInfoText(ViewHolder holder) {
			return holder.productEmailInfoText;
		}

		public static TextView setProductPriceInfoText(ViewHolder holder, TextView productPriceInfoText) {
			holder.productPriceInfoText = productPriceInfoText;
			return productPriceInfoText;
		}

		public static TextView setProductEmailInfoText(ViewHolder holder, TextView productEmailInfoText) {
			holder.productEmailInfoText = productEmailInfoText;
			return productEmailInfoText;
		}

		public static Button getPayButton(ViewHolder holder) {
			return holder.payButton;
		}

		public static Button setRefundButton(ViewHolder holder, Button refundButton) {
			holder.refundButton = refundButton;
			return refundButton;
		}

		public static Button getRefundButton(ViewHolder holder) {
			return holder.refundButton;
		}

		public static Button getConfirmButton(ViewHolder holder) {
			return holder.confirmButton;
		}

		public static Button getRateButton(ViewHolder holder) {
			return holder.rateButton;
		}

		public static Button setConfirmButton(ViewHolder holder, Button confirmButton) {
			holder.confirmButton = confirmButton;
			return confirmButton;
		}

		public static Button setRateButton(ViewHolder holder, Button rateButton) {
			holder.rateButton = rateButton;
			return rateButton;
		}

		public static Button getCancelOrderButton(ViewHolder holder) {
			return holder.cancelOrderButton;
		}

		public static Button getReturnGoodsButton(ViewHolder holder) {
			return holder.returnGoodsButton;
		}

		public static Button setCancelOrderButton(ViewHolder holder, Button cancelOrderButton) {
			holder.cancelOrderButton = cancelOrderButton;
			return cancelOrderButton;
		}

		public static Button getLookEmailButton(ViewHolder holder) {
			return holder.lookEmailButton;
		}

		public static Button setLookEmailButton(ViewHolder holder, Button lookEmailButton) {
			holder.lookEmailButton = lookEmailButton;
			return lookEmailButton;
		}

		public static Button setReturnGoodsButton(ViewHolder holder, Button returnGoodsButton) {
			holder.returnGoodsButton = returnGoodsButton;
			return returnGoodsButton;
		}

		public static LinearLayout getProductListLayout(ViewHolder holder) {
			return holder.productListLayout;
		}

		public static LinearLayout setProductListLayout(ViewHolder holder, LinearLayout productListLayout) {
			holder.productListLayout = productListLayout;
			return productListLayout;
		}

		public static Button getDiffPriceButton(ViewHolder holder) {
			return holder.diffPriceButton;
		}

		public static Button setDiffPriceButton(ViewHolder holder, Button diffPriceButton) {
			holder.diffPriceButton = diffPriceButton;
			return diffPriceButton;
		}


		public static Button setContactSellerButton(ViewHolder holder, Button contactSellerButton) {
			holder.contactSellerButton = contactSellerButton;
			return contactSellerButton;
		}

		public static Button setInvoiceButton(ViewHolder holder, Button invoiceButton) {
			holder.invoiceButton = invoiceButton;
			return invoiceButton;
		}

		public static Button getInvoiceButton(ViewHolder holder) {
			return holder.invoiceButton;
		}

		public static Button getNoticeSendButton(ViewHolder holder) {
			return holder.noticeSendButton;
		}

		public static Button setNoticeSendButton(ViewHolder holder, Button noticeSendButton) {
			holder.noticeSendButton = noticeSendButton;
			return noticeSendButton;
		}

		public static TextView setShopNameText(ViewHolder holder, TextView shopNameText) {
			holder.shopNameText = shopNameText;
			return shopNameText;
		}

		public static TextView getStatusText(ViewHolder holder) {
			return holder.statusText;
		}

		public static TextView setStatusText(ViewHolder holder, TextView statusText) {
			holder.statusText = statusText;
			return statusText;
		}
	}

	/**
	 * Receives the products chosen for evaluation; the click in getView always sends a list with
	 * one product.
	 */
	public static interface OnProductEvaluateListener {
		public void onEvaluate(ArrayList<Order.OrderProduct> needToEvaluateProducts);
	}
}

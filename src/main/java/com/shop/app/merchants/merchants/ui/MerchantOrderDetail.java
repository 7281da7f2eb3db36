/*
 * Shows one order to the seller: the order number, buyer account, time, receiver, product list,
 * totals and remark. onCreate reads the order id from the launching intent and closes the screen
 * when it is empty. initData registers this activity as the response listener and posts a request
 * tagged 1. OnMessageResponse parses the reply into deliverGoods, and bindData copies its fields
 * into the views. The contact button offers a chat with the receiver or a phone call, and both
 * read deliverGoods.
 */
package com.shop.app.merchants.merchants.ui;

import app.dialog.ListPopup;
import app.common.util.TimeFormatter;
import app.merchants.adapter.ProductAdapter;
import app.merchants.supply.api.ApiUrls;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.DeliverGoodsBean;

import common.app.ActivityRouter;
import common.app.im.event.Chat;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MerchantOrderDetail extends BaseActivity implements View.OnClickListener, BusinessResponse {
	public TitleBarView titleBar;// 通用标题
	public TextView orderNoText;//订单号
	public TextView accountText;//下单账户
	public TextView timeText;//下单时间	
	public NoScrollListView goodsListView;//产品清单
	public TextView numText;//共x件产品
	public TextView moneyText;//实付
	public TextView freightText;//邮费
	public LinearLayout topLayout;//头部
	public OkHttps okHttps;
	public String orderId;
	/**
	 * Stays null until a non-null reply to request 1 is parsed; bindData and both popup actions
	 * read it.
	 */
	public DeliverGoodsBean deliverGoods;

	public TextView receiverNameText;//收货人名字
	public TextView mobileText;// 收货人电话
	public TextView addressText;// 收货地址

	public TextView remarkText;//备注
	@Override
	public void OnMessageResponse(int id, String json) {
		// Case 1 matches the tag passed by requestOrderDetail, and other ids are ignored.
		switch (id) {
			case 1:
				// A null reply skips parsing, so the views keep whatever the layout shows.
				if (json!=null) {
					// The anonymous TypeToken subclass captures the target type that Gson needs
					// for deserialization.
					Type dataType=new TypeToken<DeliverGoodsBean>(){}.getType();							
					deliverGoods=okHttps.getGson().fromJson(json, dataType);
					bindData();
				}
			break;
			default:
			break;
		}
	}
	@Override
	public void initViews() {
		super.initViews();
		titleBar=(TitleBarView) findViewById(ResourceIds.title_bar);
		topLayout=(LinearLayout) findViewById(ResourceIds.top);
		orderNoText=(TextView) findViewById(ResourceIds.order_noTextView);
		accountText=(TextView) findViewById(ResourceIds.xiadanzhanghuTextView);
		timeText=(TextView) findViewById(ResourceIds.timeTextView);
		numText=(TextView) findViewById(ResourceIds.numTextView);
		moneyText=(TextView) findViewById(ResourceIds.moneyTextView);
		freightText=(TextView) findViewById(ResourceIds.youfeiTextView);
		goodsListView=(NoScrollListView) findViewById(ResourceIds.listview);
		addressText=(TextView) findViewById(ResourceIds.rec_addr);
		mobileText=(TextView) findViewById(ResourceIds.rec_mobile);
		receiverNameText=(TextView) findViewById(ResourceIds.rec_nameTextView);
		remarkText=(TextView) findViewById(ResourceIds.order_remark);
		
		findViewById(ResourceIds.contact_seller).setOnClickListener(this);
		}
	/**
	 * 请求订单数据
	 */
	public final void requestOrderDetail() {
		// Keys and values pair up by index, so the request sends id=orderId and supply="1".
		String[] keys={"id","supply"};
		String[] values={orderId, "1"};
		// The final argument 1 is the id that comes back to OnMessageResponse and selects the
		// parse branch.
		okHttps.httppost(ApiUrls.buyerOrderViewUrl, okHttps.getCanshuPaixu(keys, values), true, 1);
	}
	public final void bindData(){
		orderNoText.setText(deliverGoods.getOrder().getOrder_no());
		accountText.setText(deliverGoods.getOrder().getUsername());
		timeText.setText(TimeFormatter.formatTime(deliverGoods.getOrder().getW_time()));
		receiverNameText.setText(deliverGoods.getLogistics().getRec_name());
		mobileText.setText(deliverGoods.getLogistics().getRec_tel());
		addressText.setText(deliverGoods.getLogistics().getRec_addr());
		ProductAdapter adapter=new ProductAdapter(this, deliverGoods.getOrder_list());
		goodsListView.setAdapter(adapter);
		// The label joins a string resource, the item total and a literal suffix, so a total of 3
		// reads as the prefix, then "3件商品，实付".
		numText.setText(getString(ResourceIds2.app_string_313)+deliverGoods.getOrder().getNumber_total()+"件商品，实付");
		// The amount paid is the goods total plus freight. For example, 100.0 + 12.5 gives 112.5,
		// shown as "¥112.5". Because both are doubles, whole amounts show a trailing ".0".
		double money=deliverGoods.getOrder().getSell_price_total()+deliverGoods.getOrder().getYunfei();
		moneyText.setText("¥"+money);
		freightText.setText("（邮费：¥"+deliverGoods.getOrder().getYunfei()+"）");
		remarkText.setText(deliverGoods.getOrder().getDesc());
	}
	@Override
	public void initData() {
		super.initData();
			titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
				
				@Override
				public void onRightClick() {
					
				}
				
				@Override
				public void onBackClick() {
					finish();
				}
			});		
			okHttps=new OkHttps(this);
			okHttps.addResponseListener(this);
			requestOrderDetail();
		}

	@Override
	public void onClick(View v) {
		// Only the contact_seller view has this listener, and it is set in initViews.
		if (v.getId()==ResourceIds.contact_seller) {
			List<String> ds=new ArrayList<String>();
			ds.add(getString(ResourceIds2.app_string_311));
			ds.add(getString(ResourceIds2.app_string_312));
			final ListPopup popup=new ListPopup(this, ds, true);
			popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Positions follow the order of ds: 0 opens a conversation screen for the
					// logistics user id and receiver name, and 1 opens the dialer.
					switch (position) {
					case 0:
						popup.dismiss();
						
						ActivityRouter.startPContentActivity(MerchantOrderDetail.this, "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, deliverGoods.getLogistics().getUser_id(), deliverGoods.getLogistics().getRec_name(), true));
						break;
					case 1:
						popup.dismiss();
						// ACTION_DIAL only fills the dialer with the receiver's number; the user
						// still has to place the call.
						dialIntent = new Intent(Intent.ACTION_DIAL,(Uri.parse("tel:" +deliverGoods.getLogistics().getRec_tel())));
						dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(dialIntent);
						break;
					default:
						break;
					}		
				}
			});
		}
	}
	public Intent dialIntent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order id arrives as the "id" string extra.
		orderId=getIntent().getStringExtra("id");

		// A null or empty id finishes the activity before initLayout, so the screen is never built
		// and no request is made.
		if (TextUtils.isEmpty(orderId)) {
			finish();
			return;
		}
		initLayout(R.layout.activity_merchantorderdetail);
	}
}

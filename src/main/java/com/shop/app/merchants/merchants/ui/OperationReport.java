/*
 * Shows a seller's operation report. initData takes the avatar URL and name from the intent
 * extras, sets up the grid adapter and chart colours, and posts the report request.
 * OnMessageResponse parses the reply into an OperationReportBean. It writes today's income and
 * order count into text views, plots the weekly income map on the line chart and rebuilds the
 * seven grid tiles. The columns and pageViews lists are shared with the adapter and the chart and
 * are refilled in place on each reply.
 */
package com.shop.app.merchants.merchants.ui;

import app.common.util.ImageLoadUtils;
import app.merchants.adapter.OperationReportAdapter;
import app.merchants.supply.api.ApiUrls;
import app.res.DrawableIds;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;
import com.shop.app.merchants.merchants.beans.OperationReportBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.CircularImage;
import common.app.pojo.PageViewData;
import common.app.ui.view.LineChartView;
import common.app.ui.view.TitleBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OperationReport extends BaseActivity implements View.OnClickListener,BusinessResponse {
	public TitleBarView titleBar;// 通用标题
	public GridView gridView;//功能视图
	/**
	 * This is the same list instance given to reportAdapter, so it is mutated in place rather than
	 * replaced.
	 */
	public List<BusinessColumnBeans> columns;
	public OperationReportAdapter reportAdapter;
	public CircularImage headImage;
	public TextView nameText,incomeText,orderText;
	public	Intent intent;
	public OkHttps okHttps;
	public LineChartView lineChart;
	public List<PageViewData> pageViews;
	@Override
	public void initViews() {
		super.initViews();
		titleBar=(TitleBarView) findViewById(ResourceIds.title_bar);
		gridView=(GridView) findViewById(ResourceIds.content_view);
		lineChart=(LineChartView) findViewById(ResourceIds.line_chart_view);
		headImage=(CircularImage) findViewById(ResourceIds.headimg);
		nameText=(TextView) findViewById(ResourceIds.nameTextView);
		incomeText=(TextView) findViewById(ResourceIds.jineTextView);
		orderText=(TextView) findViewById(ResourceIds.dingdanTextView);
	}
	public final void fillColumns(OperationReportBean bean){
		// Clearing first means a repeated reply replaces the tiles instead of appending a second
		// set of seven.
		columns.clear();
		// Each tile takes an empty first argument, a label, an icon and the numeric value turned
		// into text with +"".
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_314), DrawableIds.yunyingbaobiao1,bean.getBrowse_product_today()+""));
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_315), DrawableIds.yunyingbaobiao2,bean.getFavorite_today()+""));
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_316), DrawableIds.yunyingbaobiao3,bean.getCart_today()+""));
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_317), DrawableIds.yunyingbaobiao5,bean.getWait_pay()+""));
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_318), DrawableIds.yunyingbaobiao6,bean.getWait_send()+""));
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_319), DrawableIds.yunyingbaobiao7,bean.getIncome_yestoday()+""));
		columns.add(new BusinessColumnBeans("", getString(ResourceIds2.app_string_320), DrawableIds.yunyingbaobiao8,bean.getIncome_today()+""));
		reportAdapter.notifyDataSetChanged();
	}
	/**
	 * 请求运营报表数据
	 */
	public final void requestReport() {
		// The request is tagged 1, but OnMessageResponse does not check the id.
		okHttps.httppost(ApiUrls.supplyReportUrl, okHttps.getCanshuPaixu(), true, 1);
	}
	@Override
	public void OnMessageResponse(int id, String json) {
		// Every non-null reply is treated as a report, whatever its id.
		if (json!=null) {
			Type dataType=new TypeToken<OperationReportBean>(){}.getType();							
			OperationReportBean bean=okHttps.getGson().fromJson(json, dataType);
			incomeText.setText(bean.getIncome_today()+"");
			orderText.setText(bean.getOrder_today()+"");
			fillChart(bean.getIncome_week());
			fillColumns(bean);
		}
	}
	public final void fillChart(Map<String, String> income_week){
		pageViews.clear();
		// Points are added in the map's iteration order, and the chart receives them in that
		// order.
		Iterator iter = income_week.keySet().iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			String date=key.toString();
			System.out.println("key:"+date);
			System.out.println(income_week.get(key).toString());
			// Each value string is parsed as a float, so "128.50" becomes 128.5f, with the key as
			// the label. A non-numeric value throws NumberFormatException.
			pageViews.add(new PageViewData(0, Float.parseFloat(income_week.get(key).toString()), date));
		}
		lineChart.setDataTotal(pageViews);
	}
	@Override
	public void initData() {
		super.initData();
		intent=getIntent();
		// The avatar URL comes from the "img" extra and the shop name from "name"; neither comes
		// from the report reply.
		ImageLoadUtils.loadImageWithSharedOptions(this, intent.getStringExtra("img"), headImage);
		nameText.setText(intent.getStringExtra("name"));
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			
			@Override
			public void onRightClick() {
				
			}
			
			@Override
			public void onBackClick() {
				finish();
			}
		});
		// The list and adapter exist before the request is sent, so fillColumns always has a
		// target to fill and notify.
		columns=new ArrayList<BusinessColumnBeans>();
		reportAdapter=new OperationReportAdapter(this, columns);
		gridView.setAdapter(reportAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
		okHttps=new OkHttps(this);
		okHttps.addResponseListener(this);
		requestReport();
		pageViews=new ArrayList<PageViewData>();
		// Eight opaque colours (alpha 255) are passed in the order LineChartView.setColors
		// expects.
		lineChart.setColors(Color.argb(255, 225, 250, 250), Color.argb(255, 234, 234, 250), Color.argb(255, 74, 208, 204), Color.argb(255, 105, 210, 249),Color.argb(255, 203, 203, 203),Color.argb(255, 255, 255, 255), Color.argb(255, 105, 210, 249), Color.argb(255, 105, 210, 249));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_operationreport);
	}

	@Override
	public void onClick(View view) {

	}

}

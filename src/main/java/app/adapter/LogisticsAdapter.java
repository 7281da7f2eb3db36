/*
 * Fills a timeline of logistics tracking entries, one row per entry, in list order. A day label
 * (baseTime) appears only on a row whose baseTime differs from the previous row. Each row shows
 * its own hour and minute, taken from a seconds timestamp. The first row gets a highlighted color
 * and drawable set, and every other row gets a muted set. Rows are recycled through a holder kept
 * in the row's tag, so both styles are applied in full on every bind.
 */
package app.adapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.pojo.LogisticsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogisticsAdapter extends BaseAdapter{

	private Context context;
	private List<LogisticsBean.Info> infos;
	/**
	 * Reassigned on every getView call, so it only refers to the row being bound during that call.
	 */
	private LogisticsViewHolder viewHolder = null;
	/**
	 * HH gives a 24-hour clock in the device's default time zone; one formatter is shared by all
	 * rows.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	public LogisticsAdapter(Context context,List<LogisticsBean.Info> infos){
		this.infos = infos;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		// Only a newly inflated row looks up its subviews; a recycled row reuses the holder from
		// its tag.
		if(view == null){
			viewHolder = new LogisticsViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.logistics_item, parent,false);
			viewHolder.setTimeView((TextView) view.findViewById(ViewIds.time)) ;
			viewHolder.setLineView( view.findViewById(ViewIds.xian));
			viewHolder.setCircleView( (ImageView) view.findViewById(ViewIds.yuan));
			viewHolder.setTriangleView( (ImageView) view.findViewById(ViewIds.sanjiao));
			viewHolder.setTextBgLayout( (LinearLayout) view.findViewById(ViewIds.textbg));
			viewHolder.setContextTimeView( (TextView) view.findViewById(ViewIds.context_time));
			viewHolder.setContextView((TextView) view.findViewById(ViewIds.context));
			view.setTag(viewHolder);
		}else{
			viewHolder = (LogisticsViewHolder) view.getTag();
		}
		
		LogisticsBean.Info info = infos.get(position);
		// With baseTime "a","a","b", the label shows on rows 0 and 2 and is hidden on row 1.
		if(position == 0){
			viewHolder.getTimeView().setVisibility(View.VISIBLE);
			viewHolder.getTimeView().setText(info.baseTime);
		}else if(position < getCount()){
			//与上一条的baseTime相同就不显示
			if(info.baseTime.equals(infos.get(position - 1).baseTime)){
				viewHolder.getTimeView().setVisibility(View.GONE);
			}else{
				viewHolder.getTimeView().setVisibility(View.VISIBLE);
				viewHolder.getTimeView().setText(info.baseTime);
			}
		}else{
			viewHolder.getTimeView().setVisibility(View.GONE);
		}
		
		// The long literal makes the product long, so it cannot wrap at int range; for example,
		// 3600 seconds gives 3,600,000 ms, shown as "01:00" when the default zone is UTC.
		Date date = new Date(info.time*1000L);//乘以1000变成毫秒
		viewHolder.getContextTimeView().setText(timeFormat.format(date));
		viewHolder.getContextView().setText(info.context);
		
		// Row 0 is the highlighted step. The else branch sets every color and drawable back, which
		// a recycled former first row needs.
		if(position == 0){
			viewHolder.getTimeView().setTextColor(context.getResources().getColor(R.color.default_theme_color));
			viewHolder.getContextTimeView().setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.getContextView().setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.getLineView().setBackgroundResource(R.color.default_stress_color);
			viewHolder.getCircleView().setImageResource(R.drawable.lanyuan);
			viewHolder.getTriangleView().setImageResource(R.drawable.lansanjiao);
			viewHolder.getTextBgLayout().setBackgroundResource(R.drawable.bt_bg);
		}else{
			viewHolder.getTimeView().setTextColor(context.getResources().getColor(R.color.default_text_two_color));
			viewHolder.getContextTimeView().setTextColor(context.getResources().getColor(R.color.default_text_two_color));
			viewHolder.getContextView().setTextColor(context.getResources().getColor(R.color.default_text_two_color));
			viewHolder.getLineView().setBackgroundResource(R.color.default_dividing_line);
			viewHolder.getCircleView().setImageResource(R.drawable.huiyuan);
			viewHolder.getTriangleView().setImageResource(R.drawable.baisanjiao);
			viewHolder.getTextBgLayout().setBackgroundResource(R.drawable.white_r_bg);
		}
		
		return view;
	}
	
	/**
	 * Holds one row's subviews; each setter stores and returns its argument.
	 */
	private class LogisticsViewHolder{
		private TextView timeView,contextTimeView,contextView;//时间textview与物流信息view
		private View lineView;//线条
		private ImageView circleView,triangleView;//圆和三角形
		private LinearLayout textBgLayout;//文本背景

		public LinearLayout getTextBgLayout() {
			return textBgLayout;
		}

		public TextView getTimeView() {
			return timeView;
		}

		public TextView setTimeView(TextView timeView) {
			this.timeView = timeView;
			return timeView;
		}

		public View getLineView() {
			return lineView;
		}

		public View setLineView(View lineView) {
			this.lineView = lineView;
			return lineView;
		}

		public ImageView setCircleView(ImageView circleView) {
			this.circleView = circleView;
			return circleView;
		}

		public ImageView getCircleView() {
			return circleView;
		}

		public ImageView setTriangleView(ImageView triangleView) {
			this.triangleView = triangleView;
			return triangleView;
		}

		public ImageView getTriangleView() {
			return triangleView;
		}

		public LinearLayout setTextBgLayout(LinearLayout textBgLayout) {
			this.textBgLayout = textBgLayout;
			return textBgLayout;
		}

		public TextView setContextTimeView(TextView contextTimeView) {
			this.contextTimeView = contextTimeView;
			return contextTimeView;
		}

		public TextView getContextTimeView() {
			return contextTimeView;
		}

		public TextView setContextView(TextView contextView) {
			this.contextView = contextView;
			return contextView;
		}

		public TextView getContextView() {
			return contextView;
		}
	}

}

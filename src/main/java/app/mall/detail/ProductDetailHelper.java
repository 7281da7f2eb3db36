/*
 * Gathers product-detail page logic in one process-wide singleton: a promotion countdown,
 * wholesale price groups, the image and video banner, spec selection, WebView setup and HTML
 * loading, and the contact-supplier action. Methods store the views and Context they receive in
 * fields, and later timer callbacks read those fields, so the views from the most recent call are
 * the ones that get updated. showPromotion must run before the countdown starts, because the
 * countdown uses its layouts and text view. initBanner must run before stopVideo, and
 * cancelCountDown releases any running timer.
 */
package app.mall.detail;

import app.common.util.BugSubmitLauncher;
import app.common.util.CountdownTimer;
import app.core.AppState;
import app.banner.preview.AdvertBannerAdapter;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.PromotionBean;
import com.shop.app.mall.bean.WholesaleConfigBean;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.lg4e.entity.Account;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 提供工具方法解决ProductDetailBean转化为自定义实体等问题
 * */
public class ProductDetailHelper {
	/**
	 * Created lazily by getInstance; the synchronized method makes the null check and the creation
	 * happen together across threads.
	 */
	private static ProductDetailHelper instance;
	/**倒计时*/
	private CountdownTimer countDownTimer;
	/**促销功能*/
	private LinearLayout timeLayout;
	private LinearLayout endLayout;
	private TextView countDownText;
	private Context context;
	private AdvertBannerAdapter bannerController;
	public static synchronized ProductDetailHelper getInstance(){
		if(instance==null){
			instance=new ProductDetailHelper();
		}
		return instance;
	}

	//根据促销时间显示倒计时或结束状态
	public void showPromotion(Context activity, PromotionBean beans, final LinearLayout timeLayout,
							  final LinearLayout endLayout,final TextView countDownText,TextView endTimeText){
		this.timeLayout=timeLayout;
		this.endLayout=endLayout;
		this.countDownText=countDownText;
		// Both values start at 0, and the catch keeps 0 for any time that cannot be read.
		// remainingTime is computed first, so a missing begin time can still lead to the
		// in-progress branch.
		long remainingTime=0,beginTime=0;
		try {
			remainingTime = (beans.getEnd_time().subtract(beans.getCurrent_time())).longValue();//活动结束剩余时间
			beginTime = (beans.getBegin_time().subtract(beans.getCurrent_time())).longValue();//活动还没开始
		} catch (Exception e) {

		}
		// Example: with begin 100, end 200 and current 90, beginTime is 10, so the not-started
		// layout shows. With begin 80 and current 90, beginTime is -10 and remainingTime is 110,
		// so a countdown from 110 starts.
		if(beginTime>0){//表示活动还没开始
			timeLayout.setVisibility(View.GONE);
			endLayout.setVisibility(View.VISIBLE);
		}else if(remainingTime>0){//在活动进行中
			((CommodityDetails)activity).setBuyButtonDisabled();
			// Adds 1 to the bean's stored current time. remainingTime was already taken, so this
			// only affects later reads of the bean.
			beans.setCurrent_time(beans.getCurrent_time().add(new BigDecimal("1")));
			// A beginTime of 0 makes startCountDown count only the remaining time and then switch
			// to the ended layout.
			startCountDown(0,remainingTime);//当前计时
		}else{//在此活动结束
			countDownText.setText(activity.getString(ResourceIds.activity_end));
			timeLayout.setVisibility(View.GONE);
			endTimeText.setVisibility(View.VISIBLE);
			endLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Pads single-digit values: 5 becomes "05" and 12 stays "12".
	 */
	private String formatTime(int time) {//补0
		String str = time + "";
		if (time < 10) {
			str = "0" + str;
		}
		return str;
	}
	/**
	 * Returns price groups for the wholesale table and, as a side effect, rewrites values in
	 * productDetailBean's showfield list and removes entries from it. With wholesale_price_way 2,
	 * it returns one group: a minimum-order label followed by the config price entries whose names
	 * match showfields. Otherwise it returns one group per price tier, each headed by a quantity
	 * label.
	 */
	public List<WholesaleConfigBean.PriceBean> buildWholesalePrices(Context context, ProductDetailBean productDetailBean){
		this.context=context;
		List<WholesaleConfigBean.PriceBean> list =new ArrayList<WholesaleConfigBean.PriceBean>();
		ProductDetailBean.ProductInfoBean productInfoBean=productDetailBean.getProductInfo();
		if(productInfoBean.getWholesale_price_way()==2) {
			WholesaleConfigBean.PriceBean priceBean=new WholesaleConfigBean.PriceBean();
			List<WholesaleConfigBean.PriceBean> beans=new ArrayList<WholesaleConfigBean.PriceBean>();
			// The moq row is added only when wholesale_config is non-null.
			int m=1;
			if (productInfoBean.getWholesale_config() != null) {
				WholesaleConfigBean.PriceBean labelBean=new WholesaleConfigBean.PriceBean(productInfoBean.getWholesale_config().getMoq()+productInfoBean.getWholesale_unit()+this.context.getString(ResourceIds.mall_155));
				beans.add(labelBean);
				for (int i = 0; i < productDetailBean.getShowfield().size(); i++) {
					// A null or empty price list matches nothing, so the check below removes every
					// showfield.
					if (productInfoBean.getWholesale_config().getPrice() != null && productInfoBean.getWholesale_config().getPrice().size() > 0) {
						for (int j = 0; j < productInfoBean.getWholesale_config().getPrice().size(); j++) {
							// Matching is by name, and only the first matching price entry is
							// used. The showfield's value becomes "min-max", for example 3-5 gives
							// "3-5".
							if (productDetailBean.getShowfield().get(i).getName().equals(productInfoBean.getWholesale_config().getPrice().get(j).getName())) {
								beans.add(productInfoBean.getWholesale_config().getPrice().get(j));
								productDetailBean.getShowfield().get(i)
										.setValue(productInfoBean.getWholesale_config().getPrice().get(j).getMin_price() +
												"-" +
												productInfoBean.getWholesale_config().getPrice().get(j).getMax_price());
								break;
							}
						}

					}
					// At the start of each pass, m equals beans.size() (the label plus the matches
					// so far). If showfield i added nothing, the field is removed and i steps back
					// to the element that shifted into its place, while m ends unchanged. Example:
					// showfields [Red, Blue] and prices [Blue] remove Red, then keep Blue with m =
					// 2.
					if (beans.size() <=m) {
						productDetailBean.getShowfield().remove(i);
						i--;
						m--;
					}
					m++;
				}
			}
			priceBean.setFields(beans);
			list.add(priceBean);
		}else{

			// This branch reads wholesale_config without a null check, so the config must be
			// present when the price way is not 2.
			if (productInfoBean.getWholesale_config().getPrice() != null && productInfoBean.getWholesale_config().getPrice().size() > 0) {
				for (int j = 0; j < productInfoBean.getWholesale_config().getPrice().size(); j++) {

					//商品属性 分组转换
					WholesaleConfigBean.PriceBean priceBean=new WholesaleConfigBean.PriceBean();
					priceBean.setMin_number(productInfoBean.getWholesale_config().getPrice().get(j).getMin_number());
					priceBean.setMax_number(productInfoBean.getWholesale_config().getPrice().get(j).getMax_number());
					List<WholesaleConfigBean.PriceBean> beans=new ArrayList<WholesaleConfigBean.PriceBean>();
					// A positive max_number gives a range label, for example 10, 50 and unit "pcs"
					// give "10-50pcs". Otherwise the label is the minimum, the unit and the
					// mall_156 text.
					if(productInfoBean.getWholesale_config().getPrice().get(j).getMax_number()>0){
						WholesaleConfigBean.PriceBean labelBean=new WholesaleConfigBean.PriceBean(productInfoBean.getWholesale_config().getPrice().get(j).getMin_number() +
								"-" +
								productInfoBean.getWholesale_config().getPrice().get(j).getMax_number()+productInfoBean.getWholesale_unit() );
						beans.add(labelBean);
					}else{
						WholesaleConfigBean.PriceBean labelBean=new WholesaleConfigBean.PriceBean(productInfoBean.getWholesale_config().getPrice().get(j).getMin_number()+productInfoBean.getWholesale_unit()+this.context.getString(ResourceIds.mall_156) );
						beans.add(labelBean);
					}
					int m=1;
					// Each tier prunes showfields it does not match, so a field that survives
					// every tier matched all of them. Its value ends up as the last tier's value.
					for (int i = 0; i < productDetailBean.getShowfield().size(); i++) {
						if (productInfoBean.getWholesale_config().getPrice() != null) {
							for (int k = 0; k < productInfoBean.getWholesale_config().getPrice().get(j).getFields().size(); k++) {
								if (productDetailBean.getShowfield().get(i).getName().equals(productInfoBean.getWholesale_config().getPrice().get(j).getFields().get(k).getName())) {
									beans.add(productInfoBean.getWholesale_config().getPrice().get(j).getFields().get(k));
									// Appending "" turns the field's value into its string form.
									productDetailBean.getShowfield().get((i)).setValue(productInfoBean.getWholesale_config().getPrice().get(j).getFields().get(k).getValue() + "");
									break;
								}
							}

						}
						if (beans.size() <=m) {
							productDetailBean.getShowfield().remove(i);
							i--;
							m--;
						}
						m++;
					}
					priceBean.setFields(beans);
					list.add(priceBean);
				}
			}
		}
		return list;
	}

	public void initBanner(Context context, ImageVideoBannerView bannerView,
						   ProductDetailBean.ProductInfoBean productInfoBean, final VideoCallback callback){
		this.context=context;
		List<View> views = new ArrayList<>();
		List<String> imgList = new ArrayList<>();
		// Images are split on commas. An empty image_list still yields one empty entry.
		String[] images = productInfoBean.getImage_list().split(",");
		List<AdvertEntity> advertList = new ArrayList<>();
		//banner 图片
		if (!TextUtils.isEmpty(productInfoBean.getVideo())){
			//视频
			AdvertEntity advert = new AdvertEntity();
			// The video entry has an empty image and uses the video address as both video and url.
			// It always comes first, ahead of the images, in both lists.
			advert.setImage("");
			advert.setVideo(productInfoBean.getVideo());
			advert.setName(productInfoBean.getProduct_name());
			advert.setUrl(productInfoBean.getVideo());
			advertList.add(advert);
			imgList.add(productInfoBean.getVideo());
		}
		for (int i = 0; i < images.length; i++) {
			AdvertEntity advert = new AdvertEntity();
			advert.setImage(images[i]);
			advert.setName(productInfoBean.getProduct_name());
			advert.setUrl(images[i]);
			advertList.add(advert);
			imgList.add(images[i]);
		}
		bannerController =  new AdvertBannerAdapter(this.context,
				bannerView,advertList,images,imgList);
		// Player events are forwarded only when a video exists, and each forward skips a null
		// callback. Player start is reported as callback.onComplete.
		if (!TextUtils.isEmpty(productInfoBean.getVideo())) {
			bannerController.setCallback(new AdvertBannerAdapter.PlayerCallback() {
				@Override
				public void onStart() {
					if (callback != null) {
						callback.onComplete();
					}
				}

				@Override
				public void setProgress(int progress) {
					if (callback != null) {
						callback.setProgress(progress);
					}
				}

				@Override
				public void stop() {
					if (callback != null) {
						callback.stop();
					}
				}
			});
		}
		bannerView.setItems(advertList,bannerController,null);
	}
	/**处理选择规格后的若干属性*/
	public String selectSpecs(ProductDetailBean.ProductInfoBean beans, TextView textView){
		String[] attr=beans.getSpec_value().split(";");
		String spec="";
		String european="";
		for (int i = 0; i <beans.getSpec().size(); i++) {
			String[] a=attr[i].split(":");
			spec+=beans.getSpec().get(i).getSpec_name()+",";
			int m=beans.getSpec().get(i).getSpec_value().size();
			for (int j = 0; j <m; j++) {
				// Every value is reset to 0 first, so only the value whose id matches ends at 1.
				beans.getSpec().get(i).getSpec_value().get(j).setIschoose(0);
				if(String.valueOf(beans.getSpec().get(i).getSpec_value().get(j).getSpec_value_id()).equals(a[1])){
					beans.getSpec().get(i).getSpec_value().get(j).setIschoose(1);
					european+=beans.getSpec().get(i).getSpec_value().get(j).getSpec_value_id()+",";
				}
			}
		}
		// Both strings are built with a trailing comma, and these checks drop it. An empty string
		// stays empty.
		if(spec.length()>0){
			spec=spec.substring(0, spec.length()-1);
		}
		textView.setText(spec);
		if(european.length()>0){
			european=european.substring(0, european.length()-1);
		}
		return european;
	}
	/**初始化webView的默认设置*/
	public void setupWebView(WebView web){
		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lollipop is the API level where setMixedContentMode exists.
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// LOAD_NO_CACHE makes every load come from the network instead of the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		web.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling the handler stops the load on any certificate error.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	public boolean isLoggedIn(){
		Account user = AppState.getInstance().getAccount();
		// A user counts as logged in only when an account exists and its userName is non-empty.
		return (user!=null && !TextUtils.isEmpty(user.userName));
	}

	/**同步webView内容*/
	public void loadDetailHtml(WebView web, String data) {
		if (web != null) {
			// Unlike the description fragment's rule, this one also forces tables and divs to full
			// width with !important, so wide layouts wrap to the view.
			String styledHtml = "<style type=\"text/css\">\n" +
					"img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} \n" +
					"</style>\n" + data;
			web.loadDataWithBaseURL("", styledHtml, "text/html", "utf-8", null);
		}
	}
	public void stopVideo() {
		// Uses the adapter created by initBanner, which must have run first.
		bannerController.releasePlayer();
	}
	public void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.release();
		}
	}
	public interface VideoCallback {
		void onComplete();
		void setProgress(int progress);
		void stop();
	}

	public void callSupplier(Context context, ProductDetailBean.SupplyInfoBean suppliersBean,
							 ProductDetailBean.ProductInfoBean productInfoBean) {
		this.context=context;
		boolean isLoggedIn=isLoggedIn();
		// When logged in with no supplier info, the method returns and does nothing. When logged
		// out, it opens the login fragment by class name instead of contacting the supplier.
		if (isLoggedIn) {
			if(suppliersBean==null){
				return;
			};
			String phone=suppliersBean.getTel();
			BugSubmitLauncher.startBugSubmit(context, phone, null);
		}else {
			ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
		}
	}

	/**
	 * With beginTime 0, it counts down remainingTime and then shows the ended layout. With a
	 * positive beginTime, it counts that first and then chains a second countdown for
	 * remainingTime.
	 */
	private void startCountDown(long beginTime, final long remainingTime) {
		//当不是报名时间段改属性为结束时间，否则为开始时间。计算方法一致
		final long endTime = beginTime == 0 ? remainingTime : beginTime;

		// Releases any previous timer first, so only one countdown updates the views.
		cancelCountDown();
		countDownTimer = new CountdownTimer();
		countDownTimer.start(endTime, new CountdownTimer.CountdownListener() {
			@Override
			public void onFinish() {
				//结束后，判断是否是报名时间到开始时间的倒计时，是在进行开始时间到结束事件的倒计时，否则为界面处理
				if (beginTime > 0) {
					startCountDown( 0,remainingTime);
				} else {
					// The ended text is read through the context field, which only
					// buildWholesalePrices, initBanner and callSupplier assign; showPromotion does
					// not.
					timeLayout.setVisibility(View.GONE);
					endLayout.setVisibility(View.VISIBLE);
					countDownText.setText(context.getString(ResourceIds.activity_end));
				}
			}

			@Override
			public void onTick(int day, int hour, int minute, int second) {
				// Each part is zero-padded before filling the template's four placeholders in
				// order: day, hour, minute and second.
				String daystr = formatTime(day);
				String hourstr = formatTime(hour);
				String minutestr = formatTime(minute);
				String secondstr = formatTime(second);
				String textRemaining = String.format(context.getString(ResourceIds.miao_sha_time_count_down),
						daystr, hourstr, minutestr, secondstr);
				// The begin template is used while counting to the start, and the remaining-time
				// template otherwise.
				String text = beginTime > 0 ?
						String.format(context.getString(ResourceIds.miao_sha_time_begin), daystr, hourstr, minutestr, secondstr) :
						textRemaining;
				countDownText.setText(text);
			}
		}, 1000);

	}

}

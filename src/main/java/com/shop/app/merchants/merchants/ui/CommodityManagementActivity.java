/*
 * Runs a three-page product management screen: a ViewPager holds an off-shelf list on page 0, a
 * management list on page 1 and an on-shelf list on page 2, with a sliding cursor and three tab
 * labels above it. The title bar's right button toggles a shared edit mode, kept in selectMode and
 * in which of two button bars is visible, and any page change turns edit mode off on every page.
 * Batch actions (select all, delete, shelf change, category move) go to whichever fragment is on
 * the current page, and delete, shelf change and category move first pass through confirmAction's
 * dialog. A category is picked in Classification, opened for a result with request code 7, and the
 * result returns through onActivityResult into confirmAction. initData uses the views found by
 * initViews and the tabWidth set by initCursor.
 */
package com.shop.app.merchants.merchants.ui;

import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.common.util.DensityUtils;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.adapter.MainPagerAdapter;
import app.merchant.commodity.management.CommodityOffShelfFragment;
import app.merchant.commodity.management.CommodityOnShelfFragment;
import app.merchant.commodity.management.CommodityManagementFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

/**
 * 类说明：商品管理
 *
 */
public class CommodityManagementActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {

	public TitleBarView titleBar;
	
	/** 顶部产品和分类布局 **/
	public LinearLayout topProductLayout;
	
	/**
	 * Indicator under the tabs, slid by one tabWidth per page in onPageSelected.
	 */
	public View cursor;
	
	/**
	 * Labels are not in page order: tabText1 stands for page 0, tabText3 for page 1 and tabText2
	 * for page 2. The click listeners, highlightTab and the setSelectAllViews/setSelectViews calls
	 * all keep this mapping.
	 */
	public TextView tabText1, tabText2, tabText3;
	
	/** tab的当前索引 */
	public int lastPosition;
	/** tab的单个TextView的宽度 */
	public int tabWidth;
	/** 初始化一个偏移量0 */
	public int startOffset = 0;

	
	public LazyViewPager viewPager;
	/**
	 * Page order is set by the add order in initData: firstTabFragment is page 0,
	 * secondTabFragment page 1 and thirdTabFragment page 2, despite what the field names suggest.
	 */
	public ArrayList<Fragment> fragments;
	public CommodityOnShelfFragment thirdTabFragment;
	public CommodityManagementFragment secondTabFragment;
	public CommodityOffShelfFragment firstTabFragment;
	
	/**
	 * Reused for every screen launched from this activity, so it only holds the latest intent.
	 */
	public Intent pendingIntent;
	/** 编辑按钮 */
	public LinearLayout editLayout;
	/** 编辑相关按钮 */
	public LinearLayout editsLayout;
	/**是否为选择*/
	public boolean selectMode = true;
	/**
	 * Shared by all three pages: each fragment receives it in initData, and clicks on it go to the
	 * current page's fragment.
	 */
	public CheckBox allSelectCheckBox;
	/** 下架 */
	public Button offShelfButton;
	/**
	 * Registered with this activity as its response listener.
	 */
	public OkHttps okHttps;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_commoditymanagement);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
		topProductLayout = (LinearLayout) findViewById(ResourceIds.top_product);
		tabText1 = (TextView) findViewById(ResourceIds.tv_guid1);
		tabText2 = (TextView) findViewById(ResourceIds.tv_guid2);
		tabText3 = (TextView) findViewById(ResourceIds.tv_guid3);
		viewPager = (LazyViewPager) findViewById(ResourceIds.viewpager);
		cursor = findViewById(ResourceIds.cursor);
		// These buttons, and the select-all box wired in initData, all share onClick, which tells
		// them apart by view id.
		findViewById(ResourceIds.add).setOnClickListener(this);
		findViewById(ResourceIds.fenlei).setOnClickListener(this);
		editLayout = (LinearLayout) findViewById(ResourceIds.edit);
		editsLayout = (LinearLayout) findViewById(ResourceIds.edits);
		allSelectCheckBox = (CheckBox) this.findViewById(ResourceIds.allselectCheckBox);
		findViewById(ResourceIds.deleteButton).setOnClickListener(this);
		offShelfButton = (Button) findViewById(ResourceIds.xiajiaButton);
		offShelfButton.setOnClickListener(this);
		findViewById(ResourceIds.fenleiButton).setOnClickListener(this);
	}
	/**
	 * 确认操作<br/>
	 * 操作类型:<br/>
	 * 1.删除
	 * 2.上下架
	 * 3.分类
	 */
	public final void confirmAction(final int action, String title, final String parId)
	{
		final MessageDialog dialog = new MessageDialog(this, title);
		dialog.show();
		dialog.setListener(new MessageDialog.MessageListener() {
			
			@Override
			public void onYes() {
				dialog.dismiss();
				// Action 1 deletes, 2 changes shelf state and 3 moves goods to category parId. The
				// page index is read inside onYes, so the action hits the page current when the
				// user confirms.
				switch (action)
				{
				// 删除
				case 1:{
					int index = viewPager.getCurrentItem();
					switch (index)
					{
					case 0:
						firstTabFragment.deleteSelected();
						break;
					case 1:
						secondTabFragment.deleteSelected();
						break;
					case 2:
						thirdTabFragment.deleteSelected();
						break;
					}
				}break;
				// 上下架
				case 2:{
					int index = viewPager.getCurrentItem();
					switch (index)
					{
					// Pages 0 and 1 take selected goods off the shelf while page 2 puts them on,
					// matching the titles onClick picks for the same pages.
					case 0:
						firstTabFragment.takeOffShelf();
						break;
					case 1:
						secondTabFragment.takeOffShelf();
						break;
					case 2:
						thirdTabFragment.putOnShelf();
						break;
					}
				}		
				break;
				// 分类
				case 3:{
					int index = viewPager.getCurrentItem();
					switch (index)
					{
					case 0:
						// Page 1 uses moveToCategory, the others changeCategory; parId comes from
						// the Classification result.
						firstTabFragment.changeCategory(parId);
						break;
					case 1:
						secondTabFragment.moveToCategory(parId);
						break;
					case 2:
						thirdTabFragment.changeCategory(parId);
						break;
					}
				}break;
				}
			}

			@Override
			public void onNo() {
				dialog.dismiss();
			}
		});
	}
	
	@Override
	public void onEventReceived(Object event) {
		if(event instanceof PopupItem)
		{
			PopupItem pi = (PopupItem) event;
			// Only PopupItem events with code 14 act; others are ignored. The refreshed fragment
			// is not the one showing: from page 0 or 1 the on-shelf page refreshes, and from page
			// 2 the off-shelf page refreshes and page 1 reloads its first page.
			if(pi.code == 14)
			{
				int index = viewPager.getCurrentItem();
				switch (index)
				{
				case 0:
					thirdTabFragment.refreshData();
					break;
				case 1:
					thirdTabFragment.refreshData();
					break;
				case 2:
					firstTabFragment.refreshData();
					secondTabFragment.reloadFirstPage();
					break;
				}
			}
		}
	}
	
	/** 初始化游标 */
	public final void initCursor()
	{
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a 1080px screen at density 3 gives (1080 − 72) / 3 = 336px per tab, the step
		// the cursor slides per page. The cursor itself is sized to 28dp by 2dp, not to the tab
		// width.
		int widthPixels = (dm.widthPixels - DensityUtils.dp2px(this, 24.0F)) / 3;
		tabWidth = widthPixels;
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		params.width = DensityUtils.dp2px(this, 28.0F);
		params.height = DensityUtils.dp2px(this, 2.0F);
		cursor.setLayoutParams(params);
	}
	
	//改变tab颜色
		public final void highlightTab(int position)
		{
			// Colours are built in page order and then assigned through the tab-to-page mapping,
			// so position 1 highlights tabText3 and position 2 highlights tabText2.
			int[] tarray = new int[3];
			for (int i = 0; i < 3; i++)
			{
				if(i==position)
					tarray[i] = this.getResources().getColor(R.color.default_stress_color);
				else
					tarray[i] = this.getResources().getColor(R.color.default_text_three_color);
			}
			tabText1.setTextColor(tarray[0]);
			tabText2.setTextColor(tarray[2]);
			tabText3.setTextColor(tarray[1]);
		}
	
	@Override
	public void initData() {
		super.initData();
		initCursor();
		titleBar.setRightTextColor(this.getResources().getColor(R.color.default_stress_color));
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			
			@Override
			public void onRightClick() {
				// 切换编辑模式
				offShelfButton.setVisibility(View.VISIBLE);
				// Only the current page's fragment is switched here; the other pages keep their
				// state until a page change resets them. selectMode true means not editing: the
				// current value goes to the fragment before it is flipped, so the first tap passes
				// true and leaves selectMode false with the edit buttons showing. Page 1's adapter
				// gets the negated value, and page 1 hides the shelf button.
				int index = viewPager.getCurrentItem();
				switch (index)
				{
				case 0:
					offShelfButton.setText(getString(R.string.app_string_1154));
					firstTabFragment.setEditMode(selectMode);
					break;
				case 1:
					offShelfButton.setText(getString(R.string.app_string_1154));
					offShelfButton.setVisibility(View.GONE);
					secondTabFragment.adapter.setSelectMode(!selectMode);
					break;
				case 2:
					// Page 2 gets its own label; there the same button runs putOnShelf through
					// confirmAction.
					offShelfButton.setText(getString(R.string.app_string_305));
					thirdTabFragment.setEditMode(selectMode);
					break;
				}
				if (selectMode)
				{
					selectMode = false;
					editLayout.setVisibility(View.GONE);
					editsLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					selectMode = true;
					editsLayout.setVisibility(View.GONE);
					editLayout.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void onBackClick() {
				finish();
			}
		});
		tabText1.setOnClickListener(new TabClickListener(0));
		tabText2.setOnClickListener(new TabClickListener(2));
		tabText3.setOnClickListener(new TabClickListener(1));
		// The PageChangeListener is created after initCursor has run, so its step width reads the
		// computed tabWidth.
		fragments = new ArrayList<Fragment>();
		firstTabFragment = new CommodityOffShelfFragment();
		thirdTabFragment = new CommodityOnShelfFragment();
		secondTabFragment = new CommodityManagementFragment();
		fragments.add(firstTabFragment);
		fragments.add(secondTabFragment);
		fragments.add(thirdTabFragment);
		MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(new PageChangeListener());
		allSelectCheckBox.setOnClickListener(this);
		firstTabFragment.setSelectAllViews(allSelectCheckBox, tabText1);
		thirdTabFragment.setSelectAllViews(allSelectCheckBox, tabText2);
		secondTabFragment.setSelectViews(allSelectCheckBox, tabText3);
		okHttps = new OkHttps(this);
		okHttps.addResponseListener(this);
		// A limit of 3 with only three pages keeps every fragment alive, so the switches can call
		// any of them whatever page is visible.
		viewPager.setOffscreenPageLimit(3);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The tab fragments' own requests (editing a product) are handed on to them.
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 7 comes from fenleiButton. The "name" extra builds the question, and
		// "parent_id" is passed on as parId for action 3.
		if(7 == requestCode && RESULT_OK == resultCode)
		{
			Bundle bundle = data.getExtras();
			confirmAction(3, getString(R.string.app_string_306) +  bundle.getString("name") + "?", bundle.getString("parent_id"));
		}
	}
	
	//tab点击监听
	public class TabClickListener implements View.OnClickListener{
		/**
		 * Holds a page index, not the label's position on screen.
		 */
		public int tabIndex = 0;
		public TabClickListener(int i){
			this.tabIndex = i;
		}
		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(this.tabIndex);
			highlightTab(tabIndex);
		}
	}
	
	//定义ViewPager监听器
		public class PageChangeListener implements ViewPager.OnPageChangeListener{
				
			/**
			 * Evaluated once, when the listener is built; with startOffset 0 it equals tabWidth.
			 * Example: going from page 0 to 2 slides the cursor from 0 to 672px with the 336px tab
			 * width.
			 */
			public int one = startOffset * 2 + tabWidth;
				
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int index) {
				// Leaving a page while editing turns edit mode off on all three fragments and
				// shows the edit button bar again; page 1's adapter again receives the negated
				// flag.
				if (!selectMode)
				{
					firstTabFragment.setEditMode(selectMode);
					secondTabFragment.adapter.setSelectMode(!selectMode);
					thirdTabFragment.setEditMode(selectMode);
					selectMode = true;
					editsLayout.setVisibility(View.GONE);
					editLayout.setVisibility(View.VISIBLE);
				}
				// The start offset comes from lastPosition rather than the cursor's current place;
				// fillAfter keeps the cursor at each animation's end, so both agree. lastPosition
				// must change only after the animation is built.
				Animation animation = new TranslateAnimation(one * lastPosition, one * index, 0.0f, 0.0f);
				lastPosition = index;
				animation.setFillAfter(true);
				animation.setDuration(200);
				cursor.startAnimation(animation);
				int oldIndex = lastPosition;
				highlightTab(index);
			}
		}
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == ResourceIds.add)
			{
				// Confirming opens Releases and finishes this activity, so this screen leaves the
				// back stack.
				final MessageDialog dialog = new MessageDialog(this, "确定添加新产品？");
				dialog.setListener(new MessageDialog.MessageListener() {
					
					@Override
					public void onYes() {
						dialog.dismiss();
						pendingIntent = new Intent(CommodityManagementActivity.this, Releases.class);
						startActivity(pendingIntent);
						finish();
					}
					
					@Override
					public void onNo() {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
			// 分类
			else if (id == ResourceIds.fenlei)
			{
				// Opens Classification without the "pd" extra and not for a result, unlike
				// fenleiButton.
				pendingIntent = new Intent(this, Classification.class);
				startActivity(pendingIntent);
			}
				// 全选
			else if (id == ResourceIds.allselectCheckBox)
			{
				// The box's new checked state goes to the current page: page 1 through selectAll,
				// the others through setAllSelected.
				int pos = viewPager.getCurrentItem();
				switch (pos)
				{
				case 0:
					firstTabFragment.setAllSelected(this.allSelectCheckBox.isChecked());
					break;
				case 1:
					secondTabFragment.selectAll(this.allSelectCheckBox.isChecked());
					break;
				case 2:
					thirdTabFragment.setAllSelected(this.allSelectCheckBox.isChecked());
					break;
				}
			}
				// 删除
			else if (id == ResourceIds.deleteButton)
			{
				confirmAction(1, "确认删除选中商品?", "");
			}
				// 上下架
			else if (id == ResourceIds.xiajiaButton)
			{
				// Pages 0 and 1 both ask to take goods off the shelf; only page 2 asks to put them
				// on.
				if (viewPager.getCurrentItem() == 0)
				{
					confirmAction(2, "确认下架选中商品?", "");
				}
				else if (1 == viewPager.getCurrentItem())
				{
					confirmAction(2, "确认下架选中商品?", "");
				}
				else
				{
					confirmAction(2, "确认上架选中商品?", "");
				}
			}
				// 分类
			else if (id == ResourceIds.fenleiButton)
			{
				pendingIntent = new Intent(this, Classification.class);
				// The "pd" extra and request code 7 bring the chosen category back to
				// onActivityResult.
				pendingIntent.putExtra("pd", true);
				this.startActivityForResult(pendingIntent, 7);
			}
		}
		@Override
		public void OnMessageResponse(int what, String json) {

		}
		
}

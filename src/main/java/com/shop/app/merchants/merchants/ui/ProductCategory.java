/*
 * Lets a merchant pick a product category by searching for it on the server and returning the
 * chosen category's id and name to the activity that opened this one. The search text comes from
 * the edit box, a tapped history entry or a tapped recommended entry, and each path goes through
 * searchCategory. The reply arrives asynchronously in OnMessageResponse and refills the shared
 * categories list that the list adapter displays. Typed searches are appended to a JSON array kept
 * in CacheStore under "historyProductCategory", and the history grid is built from that array
 * once, in initData.
 */
package com.shop.app.merchants.merchants.ui;

import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.HistoryCategoryAdapter;
import app.merchants.adapter.ProductCategoryAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shop.app.merchants.merchants.beans.ProductCategoryBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import app.common.util.CacheStore;
import org.json.JSONArray;
import org.json.JSONException;

/**商品分类
 */
public class ProductCategory extends BaseActivity implements View.OnClickListener , BusinessResponse{

	public OkHttps http;
	public TitleBarView titleBar;
	public  ListView categoryList;
	/**
	 * The adapter is built over this same list instance, so responses must clear and refill it
	 * rather than assign a new list, or the adapter keeps showing stale data.
	 */
	public List<ProductCategoryBean> categories = new ArrayList<>();

	public ProductCategoryAdapter categoryAdapter;
	public EditText searchEdit;
	public  CacheStore store;
	public  LinearLayout historyLayout;
	/**
	 * Holds every typed search this session, including earlier entries loaded from the cache. It
	 * is rewritten to the cache in full after each append.
	 */
	public  JSONArray historyArray = new JSONArray();
	public NoScrollGridView historyGridView;
	public NoScrollGridView recommendGridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_productcategory);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		titleBar  = (TitleBarView) this.findViewById(R.id.title_bar);
		categoryList = (ListView) this.findViewById(R.id.listview);
		searchEdit = (EditText) this.findViewById(R.id.leimuEditText);
		findViewById(R.id.searchButton).setOnClickListener(this);

		recommendGridView = (NoScrollGridView) this.findViewById(R.id.tuijianNoScrollGridView);
		historyGridView = (NoScrollGridView) this.findViewById(R.id.historyNoScrollGridView);
		historyLayout = (LinearLayout) this.findViewById(R.id.historyLinearLayout);
		findViewById(R.id.shanchuImageView).setOnClickListener(this);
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
		http = new OkHttps(this);
		http.addResponseListener(this);

		categoryAdapter = new ProductCategoryAdapter(this,categories);
		categoryList.setAdapter(categoryAdapter);
		
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long itemId) {
				Intent it =new Intent(ProductCategory.this, Releases.class);
				// The tapped row's cid and cname go back to the caller as the "id" and "name"
				// extras, and the activity closes at once.
				it.putExtra("id", categories.get(position).getCid());
				it.putExtra("name", categories.get(position).getCname());
				setResult(RESULT_OK, it);
				finish();
			}
		});
		//读取搜索历史
		store = CacheStore.get(this);
		JSONArray array = store.getJSONArray("historyProductCategory");
		// With no saved history the history section keeps its layout-defined visibility and gets
		// no adapter.
		if(array  != null){
			historyLayout.setVisibility(View.VISIBLE);
			historyArray = array;
			final List<String> his = new ArrayList<>();
			// Copies the history into a plain string list for the grid adapter. Later searches are
			// not added to this list, so the grid shows only what was saved before the screen
			// opened.
			for(int i = 0,j=historyArray.length() ; i<j;i++){
				try {
					his.add(historyArray.get(i).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			HistoryCategoryAdapter  adapter = new HistoryCategoryAdapter(this, his);
			historyGridView.setAdapter(adapter);
			historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long itemId) {
					searchEdit.setText(his.get(position));
					// Hides the history panel once an entry is picked, matching what a typed
					// search does.
					historyLayout.setVisibility(View.GONE);
					searchCategory(his.get(position));
				}
			});
		}

		//推荐类目
		final List<String> recommend = new ArrayList<>();
		recommend.add(getString(R.string.app_string_321));
		recommend.add(getString(R.string.app_string_322));
		recommend.add(getString(R.string.app_string_323));
		recommend.add(getString(R.string.app_string_324));
		recommend.add(getString(R.string.app_string_325));
		recommend.add(getString(R.string.app_string_326));
		recommend.add(getString(R.string.app_string_327));
		recommend.add(getString(R.string.app_string_328));
		HistoryCategoryAdapter  adapter = new HistoryCategoryAdapter(this, recommend);
		recommendGridView.setAdapter(adapter);
		recommendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long itemId) {
				searchEdit.setText(recommend.get(position));
				searchCategory(recommend.get(position));
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.searchButton) {
			String content = searchEdit.getText().toString().trim();
			if(!TextUtils.isEmpty(content)){
				historyLayout.setVisibility(View.GONE);
				// The query is appended even if it is already present, so searching "shoes" twice
				// stores two entries.
				historyArray.put(content);
				store.putJSONArray("historyProductCategory", historyArray);
				searchCategory(content);
			}else{
				showMessage("请输入行业信息！");
			}
		} else if (id == R.id.shanchuImageView) {
			historyLayout.setVisibility(View.GONE);
			// Replaces the cached value with an empty string and resets the in-memory array, so
			// the next typed search starts a fresh history.
			store.putString("historyProductCategory", "");
			historyArray = new JSONArray();
		}
	}
	
	public final void searchCategory(String content) {
		String[] rule = {"cname"};
		String val[] = {content};
		// The request carries one parameter, cname, set to the query text. OnMessageResponse
		// ignores the request id, so every reply replaces the list.
		http.httppost(ApiUrls.productCategoryLowerUrl, http.getCanshuPaixu(rule,val), true,1);
	}

	@Override
	public void OnMessageResponse(int id, String json) {
		if (json != null){
			List<ProductCategoryBean>  dataBeans = http.getGson()
					.fromJson(json,new TypeToken<List<ProductCategoryBean>>(){}.getType());
			// A null body leaves the current list untouched. A parsed empty array clears it and
			// shows the "no such category" message.
			categories.clear();
			categories.addAll(dataBeans);
			if(categories.size() == 0){
				showMessage("暂无此类目！");
			}
			categoryAdapter.notifyDataSetChanged();
		}
	}
	
}

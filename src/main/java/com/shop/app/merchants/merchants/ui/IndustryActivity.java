/*
 * Lets the user pick an industry from a server list requested with limit 100, with a search box
 * that filters by name, and returns the choice as an OK result. loadIndustries posts the request;
 * OnMessageResponse fills industries with the full list and filterIndustries with the same
 * entries, and builds the adapter over filterIndustries. The search TextWatcher rebuilds
 * filterIndustries from industries on every change, so industries stays the unfiltered source.
 * Tapping a row puts the chosen id and name into a result Intent and finishes.
 */
package com.shop.app.merchants.merchants.ui;

import com.google.gson.reflect.TypeToken;
import app.merchants.adapter.IndustryAdapter;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.supply.api.ApiUrls;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.shop.app.merchants.merchants.beans.IndustryBean;
import com.shop.app.merchants.merchants.beans.IndustryDataBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class IndustryActivity extends BaseActivity implements BusinessResponse {
    public TitleBarView titleBar;
    public ListView listView;
    public GridView gridView;
    public EditText searchEdit;//搜索条件输入框
    public List<IndustryDataBean> industries=new ArrayList<IndustryDataBean>();//行业列表
    public List<IndustryDataBean> filterIndustries=new ArrayList<IndustryDataBean>();//符合搜索条件的列表
    public IndustryAdapter adapter;
    /**
     * Starts as the launching intent, whose "name" extra is handed to the adapter; a row tap
     * replaces it with the result intent.
     */
    public Intent resultIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_industry);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        gridView = (GridView) findViewById(ResourceIds.gridview);
        listView = (ListView) findViewById(ResourceIds.listview);
        searchEdit = (EditText) findViewById(ResourceIds.seach);
        searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				String key=searchEdit.getText().toString();
				// Filtering only happens once industries holds at least one entry; before the
				// first response, typing has no effect.
				if(industries!=null&&industries.size()>=1){
					filterIndustries.clear();
					// An empty key restores the full list; otherwise names are kept when they
					// contain the key as a case-sensitive substring, e.g. key "Foo" keeps "Food"
					// but not "food".
					if(TextUtils.isEmpty(key)){
						filterIndustries.addAll(industries);
						adapter.notifyDataSetChanged();
					}else{
						for(int i=0;i<industries.size();i++){
							if(industries.get(i).getName().contains(key)){
								filterIndustries.add(industries.get(i));
							}
						}
						adapter.notifyDataSetChanged();
					}
				
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
    }

    @Override
    public void initData() {
        super.initData();
        resultIntent=getIntent();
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
       
        loadIndustries();
    }

    public OkHttps okHttps;
  
  
  /**
   * 加载行业
   */
   public final void loadIndustries(){
	   // Sends the limit parameter set to 100, tagged with flag 1.
	   String[] ids={"limit"};
	   String[] content={"100"};
	   okHttps.httppost(ApiUrls.industryListUrl, okHttps.getCanshuPaixu(ids, content), true, 1);
	   
	   
   }
    
    @Override
    public void OnMessageResponse(int flag, String result) {
        // Any non-null response is treated as the industry list without checking the flag, since
        // this screen sends only the one request.
        if(result!=null){
            //加载行业类型
            IndustryBean bean=okHttps.getGson().fromJson(result, new TypeToken<IndustryBean>(){}.getType());
            // Both lists are cleared and refilled, so any filter typed before this response is
            // dropped and the full list shows.
            industries.clear();
            filterIndustries.clear();
            industries.addAll(bean.getData());
            filterIndustries.addAll(bean.getData());
            // A new adapter is built on each response; the search watcher notifies whichever
            // adapter is current.
            adapter=new IndustryAdapter(this, filterIndustries,resultIntent.getStringExtra("name"));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Replacing resultIntent here means its "name" extra now carries the chosen
					// industry.
					resultIntent=new Intent(IndustryActivity.this,ApplicationStoreActivity.class);
					// position indexes filterIndustries, the list the adapter shows, so the pick
					// is correct even while a search filter is active.
					resultIntent.putExtra("id", filterIndustries.get(position).getId());
					resultIntent.putExtra("name", filterIndustries.get(position).getName());
					setResult(RESULT_OK, resultIntent);
					finish();
				}
			});
        }
    }


}

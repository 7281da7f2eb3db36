/*
 * Lets a user enter a specification name and its values in a list and posts them for the item
 * whose id arrives in the launching intent. The values list starts with two empty entries and is
 * shared with SpecificationAdapter; index 0 is the name and the rest are values. The add button
 * appends empty rows, and the title bar's right button checks that every row is filled before
 * submitSpecs posts. Any non-null reply closes the screen with RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.SpecificationAdapter;
import app.update.util.ToastUtil;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class AddCommoditySpecification extends BaseActivity implements View.OnClickListener,BusinessResponse{
public TitleBarView titleBar;
public ListView listView;
public SpecificationAdapter adapter;
/**
 * Backing list shared with the adapter: index 0 is the specification name, later indexes are the
 * values.
 */
public List<String>values=new ArrayList<>();
public OkHttps httpClient;
/**
 * Item id read from the "id" extra and sent as "cid".
 */
public String id;
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout. activity_addcommodityspecification);
        }

@Override
public void initViews() {
        super.initViews();
        titleBar=findViewById(ResourceIds. title_bar);
        listView=findViewById(ResourceIds. listview);
        findViewById(ResourceIds. zengjiaButton).setOnClickListener(this);
        }

@Override
public void initData() {
        super.initData();
        id=getIntent().getStringExtra("id");
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
@Override
public void onBackClick() {
        finish();
        }

@Override
public void onRightClick() {
        if (allValuesFilled()){
        submitSpecs();
        }else {
        showMessage("不能为空！");
        }
        }
        });
        // Starts with one name row and one value row.
        values.add("");
        values.add("");
        adapter=new SpecificationAdapter(this,values);
        listView.setAdapter(adapter);

        httpClient=new OkHttps(this);
        httpClient.addResponseListener(this);
        }

@Override
public void onClick(View view) {
        int id=view.getId();
        if (id==ResourceIds. zengjiaButton){
        // The check runs before adding, so the list can reach 11 rows (one name plus ten values);
        // at size 11 the toast is shown and nothing is added.
        if (values.size()>10){
        ToastUtil.showDebounced("最多增加10个规格值");
        return;
        }
        values.add("");
        adapter.notifyDataSetChanged();
        }
        }
public final void submitSpecs(){
        // 第一项为规格名，其余项拼接为规格值
        List<String>list=new ArrayList<>();
        list.addAll(values);
        // Drops the name row so only values are joined.
        list.remove(0);
        String data=list.toString();
        // List.toString gives "[red, blue]"; stripping the brackets leaves "red, blue", joined by
        // a comma and a space.
        data=data.substring(1,data.length()-1);
        String[]key={"spec_name","spec_value_data","cid"};
        String[]value={values.get(0),data,id};
        httpClient.httppost(ApiUrls. productInsertSpecUrl,httpClient.getCanshuPaixu(key,value),true,1);

        }
public final boolean allValuesFilled(){
        // Stops at the first empty or null row, so one blank value blocks submission.
        for (int i=0;i<values.size();i++){
        if (TextUtils.isEmpty(values.get(i)))
        return false;
        }
        return true;
        }
@Override
public void OnMessageResponse(int taskId, String json) {
        // Any non-null reply counts as success; its content is not checked.
        if (json!=null){
        showMessage("操作成功！");
        setResult(RESULT_OK);
        finish();

        }
        }
}

/*
 * Shows one level of a category tree, loaded by parent id, and lets the user add, rename, delete
 * or open child categories, or, in picker mode, choose one. It starts at root "0" unless a
 * "parent_id" extra is given, then posts categoryList. OnMessageResponse tells the replies apart
 * by task id: 1 fills the list, while 2, 3 and 4 (insert, delete, update) reload it when the reply
 * is "true". Child levels open as new instances of this screen with request code 7. In picker mode
 * a chosen category is returned through every open level back to the first caller.
 */
package com.shop.app.merchants.merchants.ui;

import app.dialog.InputDialog;
import app.dialog.MessageDialog;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.ClassificationAdapter;
import app.listener.CommodityActionListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.merchants.beans.ClassificationBean1;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class Classification extends BaseActivity implements View.OnClickListener,BusinessResponse {
public TitleBarView titleBar;
public ListView listView;
public ClassificationAdapter adapter;
public Intent intent;
public List<ClassificationBean1.ClassificationDataBean>list=new ArrayList<>();
/**
 * Toggle for edit mode; true means the check boxes are hidden and the next isEditShow call will
 * show them.
 */
public boolean isEdit=true;
public LinearLayout edit;
public Button ok;
public OkHttps httpClient;
/**
 * Parent whose children are listed; "0" when no parent_id extra was given.
 */
public String category_id="0";
public NoDataView noData;
/**
 * Depth of the listed items, read from the first item after each load; it decides whether tapping
 * can open a deeper level.
 */
public  int level=0;
/**
 * Picker mode, read from the "pd" extra and passed down to every child level.
 */
public boolean isAdd=false;
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout. activity_classification);
        }

@Override
public void initViews() {
        super.initViews();
        titleBar=findViewById(ResourceIds. title_bar);
        listView=findViewById(ResourceIds. list_view);

        ok=findViewById(ResourceIds. ok);
        edit=findViewById(ResourceIds. edit);

        findViewById(ResourceIds. add).setOnClickListener(this);
        findViewById(ResourceIds. fenlei).setOnClickListener(this);
        noData=findViewById(ResourceIds. no);
        }
/**
 * 分类列表显示、id=0
 */
@Override
public void initData() {
        super.initData();
        intent=getIntent();
        isAdd=intent.getBooleanExtra("pd",false);
        if (!TextUtils.isEmpty(intent.getStringExtra("parent_id"))){
        category_id=intent.getStringExtra("parent_id");
        titleBar.setText(intent.getStringExtra("title"));
        }

        ok.setOnClickListener(this);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
@Override
public void onBackClick() {
        finish();
        }

@Override
public void onRightClick() {

        }
        });


        adapter=new ClassificationAdapter(this,list);
        adapter.setListener(new CommodityActionListener() {
@Override
public void onScrollStart(int p) {
        // In picker mode a tap returns the item's id and name to the caller; otherwise it opens
        // the rename dialog.
        if (isAdd){
        intent=new Intent();
        intent.putExtra("parent_id",list.get(p).getCategory_id());
        intent.putExtra("name",list.get(p).getCategory_name());
        setResult(RESULT_OK,intent);
        finish();
        }else {
        showTextDialog(p);
        }
        }

@Override
public void onScrollStep(int p) {
//        在此处跳转下一级分类列表界面
        switch (level){
        case 0:
        intent=new Intent(Classification.this, Classification.class);
        intent.putExtra("parent_id",list.get(p).getCategory_id());
        intent.putExtra("title",list.get(p).getCategory_name());
        intent.putExtra("pd",isAdd);
        // Request code 7 is matched in onActivityResult so a pick made deeper in the tree is
        // passed back up.
        startActivityForResult(intent,7);
        break;
        case 1:
        intent=new Intent(Classification.this, Classification.class);
        intent.putExtra("parent_id",list.get(p).getCategory_id());
        intent.putExtra("title",list.get(p).getCategory_name());
        intent.putExtra("pd",isAdd);
        startActivityForResult(intent,7);
        break;
default:
break;
        }
        }

@Override
public void onScrollEnd(int p) {

        }
        });
        listView.setAdapter(adapter);
        httpClient=new OkHttps(this);
        httpClient.addResponseListener(this);
        // Shows the no-data view until the first list reply arrives.
        txShow(false);
        categoryList();

        }

/**
 * 新增分类
 */
public final void addCategory(String name){
        String[]key={"category_name","parent_id"};
        String[]value={name,category_id};
        httpClient.httppost(ApiUrls. categoryInsertUrl,httpClient.getCanshuPaixu(key,value),true,2);
        }

@Override
public void onClick(View view) {
        int id=view.getId();
        if (id== ResourceIds. add){//添加分类
        addText();
        }else if (id== ResourceIds. fenlei){//编辑
        isEditShow();
        }else if (id==ResourceIds. ok){//确认删除
        // Builds a comma list of checked ids: checked 3 and 5 give "3,5," and the trailing comma
        // is cut to "3,5".
        String ids="";
        for (int i=0;i<list.size();i++){
        if (list.get(i).isCheck()){
        ids = ids+list.get(i).getCategory_id()+",";
        }
        }

        if (ids.length()>0){
        ids=ids.substring(0,ids.length()-1);
        showDeleteDialog(ids);
        }else {
        // With nothing checked, confirm just leaves edit mode.
        isEditShow();
        }
        }
        }
/**
 * 新增分类对话框
 */
public final void addText(){
        InputDialog dialog=new InputDialog(this,getString( ResourceIds2. app_string_301));
        dialog.show();
        dialog.setOnNegativeClick(new View.OnClickListener() {
@Override
public void onClick(View view) {
        dialog.dismiss();
        }
        });
        dialog.setOnPositiveClick(new View.OnClickListener() {
@Override
public void onClick(View view) {
        dialog.dismiss();
        addCategory(dialog.getText());
        }
        });
        }
/**
 * 删除分类对话时
 */
public final void showDeleteDialog(String id){
final MessageDialog dialog=new MessageDialog(this,"确认删除?");
        dialog.show();
        dialog.setListener(new MessageDialog.MessageListener() {
@Override
public void onYes() {
        dialog.dismiss();
        // Leaves edit mode before posting, so the check boxes hide whatever the reply.
        isEditShow();
        String[]k={"id"};
        String[]v={id};
        httpClient.httppost(ApiUrls. categoryDeleteUrl,httpClient.getCanshuPaixu(k,v),true,3);
        }

@Override
public void onNo() {
        dialog.dismiss();
        }
        });
        }
/**
 * 编辑修改分类
 */
public final void showTextDialog(int p){
final InputDialog dialog=new InputDialog(this,getString(ResourceIds2. app_string_302));
        dialog.show();
        dialog.setOnNegativeClick(new View.OnClickListener() {
@Override
public void onClick(View view) {
        dialog.dismiss();
        }
        });
        dialog.setOnPositiveClick(new View.OnClickListener() {
@Override
public void onClick(View view) {
        dialog.dismiss();
        String[]k={"id","category_name"};
        // The item is read by position when the user confirms, so it is looked up in the list as
        // it stands then.
        String[]v={list.get(p).getCategory_id(),dialog.getText()};
        httpClient.httppost(ApiUrls. categoryUpdateUrl,httpClient.getCanshuPaixu(k,v),true,4);
        }
        });
        }
/**
 * 显示正在编辑布局或编辑布局
 */
public final void isEditShow(){
        // Passes the state before the flip: when isEdit is true the check boxes appear, the
        // confirm button shows, and isEdit becomes false.
        adapter.setShowCheck(isEdit);
        if (isEdit){
        ok.setVisibility(View.VISIBLE);
        edit.setVisibility(View.GONE);
        isEdit=false;
        }else {
        edit.setVisibility(View.VISIBLE);
        ok.setVisibility(View.GONE);
        isEdit=true;
        }

        }
/**
 * 网络请求分类列表
 */
public final void categoryList(){
        String[]key={"parent_id","tree"};
        // "tree" is "no", so only the direct children of category_id are requested.
        String[]value={category_id,"no"};
        httpClient.httppost(ApiUrls. categoryListUrl,
        httpClient.getCanshuPaixu(key, value), true, 1);
        }
/**
 * 显示空布局或图文
 */
public final void txShow(boolean isS){
//        isS为真显示图文，否则显示空布局
        if (isS){
        listView.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        }else {
        listView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        }
        }

@Override
public void OnMessageResponse(int taskId, String json) {
        // Empty or null replies are ignored for every task.
        if (!TextUtils.isEmpty(json)){
        switch (taskId){
        case 1:
        Gson g=httpClient.getGson();
        ClassificationBean1 bean=g.fromJson(json,new TypeToken< ClassificationBean1 >(){}.getType());
        list.clear();
        list.addAll(bean.getData());
        // An empty result shows the no-data view and keeps the previous level.
        if (list.size()==0){
        txShow(false);

        }else {
        level=list.get(0).getCeng();
        txShow(true);
        }

        adapter.notifyDataSetChanged();
        break;

        case 2:
        // A reload happens only when the reply is exactly "true".
        if ("true".equals(json)){
        categoryList();
        }
        break;
        case 3:
        if ("true".equals(json)){
        categoryList();
        }

        break;
        case 4:
        if ("true".equals(json)){
        categoryList();
        }
        break;

        }
        }
        }

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a child level's pick up to this screen's caller and closes this level, so nested
        // screens unwind in turn.
        if (requestCode==7){
        if (RESULT_OK==resultCode){
        if (data!=null){
        setResult(resultCode,data);
        finish();
        }
        }
        }
        }
}

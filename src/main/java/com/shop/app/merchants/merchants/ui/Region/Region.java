/*
 * Screen for picking delivery regions that hands the choice back to its caller. A grid shows an
 * "all" entry followed by the top-level regions the view model delivers. Tapping a top-level entry
 * fills a list below it with that region's child regions. Regions are requested at the end of
 * afterInit, and each update rebuilds the grid after its first entry. When the save button is
 * tapped, getCode turns the current selection into a comma-separated code string and a display
 * name, and both are returned with RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui.Region;

import androidx.lifecycle.Observer;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.adapter.RegionAdapter;
import app.merchants.adapter.RegionAdapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.shop.app.merchants.merchants.beans.RegionBean;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;

import app.merchant.region.viewmodel.RegionViewModel;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择可配送地区
 */

public class Region extends BaseActivity<RegionViewModel> implements View.OnClickListener {
    public TitleBarView titleBar;
    public GridView content_view;
    public NoScrollListView explistview;
    /**
     * Top-level regions as last delivered by the view model; all.get(i) matches grid entry i + 1.
     */
    public List<RegionBean> all = new ArrayList<>();
    /**
     * Grid items: index 0 is the "all" entry, which is created selected in afterInit, followed by
     * new beans holding only the name and code of each top-level region, so grid selection flags
     * live here and not in all.
     */
    public List<RegionBean> content = new ArrayList<>();
    /**
     * Child regions of the top-level region last tapped in the grid; emptied when the "all" entry
     * is tapped.
     */
    public List<RegionBean> countries = new ArrayList<>();
    public RegionAdapter2 adapter;
    /**
     * Display name set as a side effect of getCode and returned with the codes.
     */
    public String ui_name= "";

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        titleBar = findViewById(ResourceIds.title_bar);
        content_view = findViewById(ResourceIds.content_view);
        explistview = findViewById(ResourceIds.explistview);
        findViewById(ResourceIds.preservationButton).setOnClickListener(this);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        content.add(new RegionBean(true,getString(ResourceIds2.app_string_329),"all"));
        adapter = new RegionAdapter2(this,content);
        content_view.setAdapter(adapter);
        content_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "all" entry, which has no children; any other position is
                // shifted down by one to index into all.
                if(position==0){
                    countries.clear();
                    countryAdapter.notifyDataSetChanged();
                }else {
                    loadChildRegion(position-1);
                }
                // Every flag is cleared before the toggle, so the tapped entry always ends up
                // selected and only one grid entry is selected at a time.
                int count = content.size();
                for (int i = 0; i < count; i++) {
                    content.get(i).setSelect(false);
                }
                content.get(position).setSelect(!content.get(position).isSelect());
                adapter.notifyDataSetChanged();

            }
        });
        countryAdapter = new RegionAdapter(this,countries);

        explistview.setAdapter(countryAdapter);

        getViewModel().observe(getViewModel().regions,new Observer<List<RegionBean>>(){
            @Override
            public void onChanged(List<RegionBean> regions) {
                if(regions!=null){
                        all.clear();
                        all.addAll(regions);
                        // Keeps index 0; when only the "all" entry exists, subList(1, 1) is empty
                        // and nothing is removed.
                        content.subList(1, content.size()).clear();
                        int count3 = all.size();
                        for (int i = 0; i < count3; i++) {
                            RegionBean countryBean = all.get(i);
                            // Entries replace those after the "all" entry, which stays at index 0
                            // so grid positions keep matching all.get(position - 1).
                            content.add(new RegionBean(false, countryBean.getName(),countryBean.getCode()));
                        }
                        adapter.notifyDataSetChanged();
                }
            }
        });


        requestRegions();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_region;
    }





    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceIds.preservationButton){
            if(all == null){
                return;
            }
            // getCode must run before ui_name is read, because it fills that field; the code
            // string goes out under "name".
            String code = getCode();
            Intent intent = new Intent(this, AddLogisticsCost.class);
            intent.putExtra("name",code);
            intent.putExtra("uiname",ui_name);
            setResult(RESULT_OK,intent);
            finish();

        }
    }


    public RegionAdapter countryAdapter;

    // 拼接选中地区的编码（逗号分隔），同时更新显示名称 ui_name
    public final String getCode() {
        String codes = "";
        if (!content.get(0).isSelect()) {
            // Starts from the first selected grid entry with no trailing comma; the endsWith
            // checks below use this to tell the top-level value apart from collected child values.
            for (int i = 0; i < content.size(); i++) {
                if (content.get(i).isSelect()) {
                    ui_name = content.get(i).getName();
                    codes = content.get(i).getCode();
                    break;
                }
            }
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).isSelect()) {
                    // The first selected child or grandchild discards the top-level name and code,
                    // so selected children replace the parent instead of being added to it.
                    if (!ui_name.endsWith(",")) {
                        codes = "";
                        ui_name = "";
                    }
                    ui_name += countries.get(i).getName() + ",";
                    codes += countries.get(i).getCode() + ",";
                } else {
                    // A child's own children are checked only when that child is not itself
                    // selected.
                    for (int j = 0; j < countries.get(i).getChild().size(); j++) {

                        if (countries.get(i).getChild().get(j).isSelect()) {
                            if (!ui_name.endsWith(",")) {
                                codes = "";
                                ui_name = "";
                            }
                            ui_name += countries.get(i).getChild().get(j).getName() + ",";
                            codes += countries.get(i).getChild().get(j).getCode() + ",";
                        }
                    }
                }

            }
            // Example: with top-level 10 selected, child 11 selected and grandchild 13 selected
            // under an unselected child, this strips "11,13," to 11,13; with nothing selected
            // below the parent, codes stays 10.
            if (ui_name.endsWith(",")) {
                ui_name = ui_name.substring(0, ui_name.length() - 1);
                codes = codes.substring(0, codes.length() - 1);
            }
        }else {
            codes = "all";
            ui_name = getString(ResourceIds2.app_string_330);
        }
        return codes;
    }

    /**
     * The result arrives through the observer on regions that afterInit registers.
     */
    public final void requestRegions() {
        getViewModel().loadRegions();
    }

    /**
     * position indexes all, not the grid, so the grid listener passes its position minus one.
     */
    public final void loadChildRegion(int position){
        countries.clear();
        RegionBean bean = all.get(position);
        int count = bean.getChild().size();
        for (int i = 0; i < count; i++) {
            RegionBean countryBean = bean.getChild().get(i);
            countries.add(countryBean);
        }
        countryAdapter.notifyDataSetChanged();
    }
}

/*
 * Lets the user pick a city and hands the choice back to the caller as an activity result.
 * initView reads the located city from the launch intent and wires three grids and the
 * current-city label. It then fills the letter grid from a fixed array and asks the view model for
 * hot cities, which arrive through an observer. Each pick path puts the name under "cityName" and
 * the code as a string under "cityId", sets RESULT_OK and finishes. A letter pick swaps cityList
 * for the cities matching that letter, and city clicks index into whichever list is current.
 */
package com.shop.app.mall;

import androidx.lifecycle.Observer;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.viewmodel.MallViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.mall.adapter.CityListAdapter;
import com.shop.app.mall.adapter.LetterAdapter;

import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChooseCityActivity extends BaseActivity<MallViewModel> {
    public TitleBarView titleBar;
    public TextView currentCityView;
    public TextView chooseLetterView;
    public LinearLayout chooseLetterLayout;
    public NoScrollGridView hotCityGridView;
    // 城市列表
    public NoScrollGridView cityListGridView;
    // 字母
    public NoScrollGridView letterGridView;
    public LetterAdapter letterAdapter;
    /**
     * Both adapters share one type but are fed separately: hotCityAdapter from the view model,
     * cityAdapter from letter lookups.
     */
    public CityListAdapter hotCityAdapter;
    public CityListAdapter cityAdapter;
    // 热门城市对象
    public List<City> hotCities = new ArrayList<>();
    // 字母集合
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X",
            "Y", "Z"};

    // 城市集合
    public List<City> cityList = new ArrayList<>();
    // 字母集合
    public List<String> letterList = new ArrayList<>();
    //定位城市信息
    public String locationCity = "";
    /**
     * Both location fields are overwritten in initView by getStringExtra, which yields null when
     * the launching intent lacks the extra, so these empty defaults only hold before initView
     * runs.
     */
    public String locationCityId = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The extras are read once here; the current-city click handler below sends these fields
        // back, not the intent's values.
        locationCity = getIntent().getStringExtra("LocationCity");
        locationCityId = getIntent().getStringExtra("LocationCityId");

        titleBar = findViewById(ViewIds.title_bar);
        currentCityView = findViewById(ViewIds.current_city);
        chooseLetterView = findViewById(ViewIds.choose_letter);
        chooseLetterLayout = findViewById(ViewIds.choose_letter_lin);

        hotCityGridView = findViewById(ViewIds.hot_city_list);
        letterGridView = findViewById(ViewIds.letter_list);
        cityListGridView = findViewById(ViewIds.city_list);

        hotCityAdapter = new CityListAdapter(this);
        cityAdapter = new CityListAdapter(this);

        letterAdapter = new LetterAdapter(this);

        hotCityGridView.setAdapter(hotCityAdapter);
        cityListGridView.setAdapter(cityAdapter);
        letterGridView.setAdapter(letterAdapter);
        currentCityView.setText(locationCity);
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChooseCityActivity.this, ShopList.class);
                intent.putExtra("cityName", locationCity);
                intent.putExtra("cityId", locationCityId);
                // The caller reads the chosen city from the "cityName" and "cityId" extras, the
                // same keys every selection path uses.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //热门城市
        hotCityGridView.setOnItemClickListener(new NoScrollGridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                Intent intent = new Intent(ChooseCityActivity.this, ShopList.class);
                // position indexes hotCities, the same list the observer handed to hotCityAdapter,
                // so the click resolves to the row shown.
                intent.putExtra("cityName", hotCities.get(position).getName());
                // Appending the code to an empty string makes "cityId" a String extra, the same
                // type the current-city path sends.
                intent.putExtra("cityId", hotCities.get(position).getCode() + "");
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        /**
         * cityList城市列表的监听事件
         */
        cityListGridView.setOnItemClickListener(new NoScrollGridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                Intent intent = new Intent(ChooseCityActivity.this, ShopList.class);
                // cityList holds the result of the latest letter lookup, the same list last given
                // to cityAdapter, so position maps to the tapped row.
                intent.putExtra("cityName", cityList.get(position).getName());
                intent.putExtra("cityId", cityList.get(position).getCode() + "");

                setResult(RESULT_OK, intent);
                finish();
            }
        });
        /**
         * 字母列表的监听事件
         */
        letterGridView.setOnItemClickListener(new NoScrollGridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                CityImpl city = new CityImpl();
                // The field is reassigned rather than refilled, so the adapter and the city click
                // handler both see the new list; for example, tapping position 2 reads "C" from
                // letterList and queries cities under "C".
                cityList = city.queryCityKey(letterList.get(position));//通过字母查询相应的城市名称
                cityAdapter.setCityList(cityList);
                cityAdapter.notifyDataSetChanged();
                chooseLetterView.setText(letterList.get(position));
                // Shows the chosen-letter header; nothing in this class hides it again.
                chooseLetterLayout.setVisibility(View.VISIBLE);
            }
        });


        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Copies the 23 letters in order, so letter grid position i maps to letters[i], which the
        // letter click handler relies on through letterList.
        for (int i = 0; i < letters.length; i++) {
            letterList.add(letters[i]);
        }
        letterAdapter.setLetters(letterList);
        letterAdapter.notifyDataSetChanged();

        // The observer is registered before loadCities is called below. hideLoading runs on every
        // emission, even a null one, which leaves the previous hot cities and adapter contents in
        // place.
        getViewModel().observe(getViewModel().cities, new Observer<List<City>>() {
            @Override
            public void onChanged(List<City> cities) {
                hideLoading();
                if (cities != null) {
                    // Keeps the emitted list itself, so hot-city clicks read exactly the rows the
                    // adapter shows.
                    hotCities = cities;
                    hotCityAdapter.setCityList(hotCities);
                    hotCityAdapter.notifyDataSetChanged();
                }
            }
        });

        // Requests hot cities with an empty parameter map; the result reaches this screen only
        // through the observer above.
        viewModel.loadCities(new TreeMap<>());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}

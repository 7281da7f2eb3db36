/*
 * Shows a full-screen, dimmed popup with two lists, used to choose an area. The left list is
 * filled by loadProvinces. Tapping a left row of type 1 fills the right list from that row's own
 * children. Tapping any other left row fetches child areas through loadCities, which puts an "all"
 * row first. Tapping a right row stores either parentCode or cityId, highlights the row and
 * reports the whole choice to the OnSelectListener. The id and name fields keep their values from
 * one tap to the next, so the order of taps decides what gets reported.
 */
package app.popup.mall;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.util.DebugLog;

import app.mall.net.MallRepository2;

import app.net.rx.ApiObserver;

import android.widget.PopupWindow;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import com.google.gson.Gson;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.shop.app.mall.bean.POPBean;
import com.shop.app.zenmelix.businesslist.screencitypop.ValuePOPAdapter;

import common.app.im.model.base.ResponseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityFilterPopup extends PopupWindow {
    public Context context;
    public View contentView;
    public ListView provinceList;
    public PopAdapter provinceAdapter;
    public ListView cityList;
    public ValuePOPAdapter cityAdapter;
    /**
     * Holds the id of a type 1 right-list row that was tapped, or empty; it is passed to the
     * listener as its first argument, "type".
     */
    public String parentCode = "";
    public String provinceId = "";
    public String cityId = "";
    public String selectedName = "";

    public MallRepository2 cityApi = new MallRepository2();
    public Gson gson = new Gson();

    public List<POPBean> provinces = new ArrayList<> ( );
    /**
     * Changed in place and handed to cityAdapter, so the adapter and the click handlers read the
     * same list by index.
     */
    public List<POPBean> cities = new ArrayList<> ( );
    public OnSelectListener itemListener;

    public interface OnSelectListener{
        void onSelected(String type, String provinceId, String cityId, String provinceName, String cityName);
    }

    public CityFilterPopup(Context context) {
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_screen_city, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.POPAnimationPreview);
        // The alpha byte 0x66 makes this a translucent black that dims whatever lies behind the
        // popup.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        provinceList = (ListView) contentView.findViewById(ViewIds.name);
        cityList = (ListView) contentView.findViewById(ViewIds.value);
        provinceAdapter = new PopAdapter(context);
        cityAdapter = new ValuePOPAdapter(context);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 rows carry their children, so no request is made and both ids are
                // cleared.
                if (provinces.get(position).getType() == 1) {
                    provinceId = "";
                    cityId = "";
                    cities.clear();
                    cities.addAll(provinces.get(position).get_child());
                    cityAdapter.setItems(cities);
                    cityAdapter.notifyDataSetChanged();
                } else {
                    // For other rows the id is kept as text and the children are loaded
                    // asynchronously; the right list shows its old rows until the response
                    // arrives.
                    parentCode = "";
                    provinceId = provinces.get(position).getId() + "";
                    cityId = "";
                    loadCities(provinceId);
                }
                // Set in both branches and later reported to the listener as provinceName.
                selectedName = provinces.get(position).getName();
                // Single selection: every flag is cleared and only the tapped row is set, e.g.
                // tapping position 2 of 4 rows gives flags 0,0,1,0.
                for (int i = 0; i < provinces.size(); i++) {
                    provinces.get(i).setChose(0);
                    if (i == position) {
                        provinces.get(position).setChose(1);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After this branch at most one of parentCode and cityId is non-empty.
                if (cities.get(position).getType() == 1) {
                    parentCode = cities.get(position).getId() + "";
                    cityId = "";
                } else {
                    parentCode = "";
                    cityId = cities.get(position).getId() + "";
                }
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setChose(0);
                    if (i == position) {
                        cities.get(position).setChose(1);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                String cityName = cities.get(position).getName();
                DebugLog.logDebug("logN", CityFilterPopup.this.context.getString(ResourceIds.mall_516) + cities.get(position).getId() + "||" + cityName);
                // the first entry of a fetched list is the "all" option, reported without a name;
                // a type 1 group (distances) has no such entry
                if (position == 0 && cities.get(position).getType() != 1) {
                    cityName = null;
                }
                // provinceId still holds the value from the last left-row tap, and it is empty if
                // that row was type 1.
                itemListener.onSelected(parentCode, provinceId, cityId, selectedName, cityName);
            }
        });
        // Taps on the root view outside the lists close the popup.
        contentView.setOnClickListener ( v -> dismiss() );
    }

    /**
     * Null or empty input is ignored. Otherwise the right list is seeded with the first entry's
     * children and selectedName with its name, but no row is marked chosen.
     */
    public void loadProvinces(List<POPBean> provinces, String parentCode) {
        if (provinces == null || provinces.size() <= 0) {
            return;
        }
        DebugLog.logDebug("logN", context.getString(ResourceIds.mall_515));
        this.provinces = provinces;
        this.parentCode = parentCode;
        cities.addAll(provinces.get(0).get_child());
        selectedName = this.provinces.get(0).getName();
        cityAdapter.setItems(cities);
        cityAdapter.notifyDataSetChanged();
        provinceAdapter.setItems(provinces);
        provinceAdapter.notifyDataSetChanged();
    }

    public void loadCities(String code) {
        // A TreeMap keeps the keys in sorted order, code then level; the level is always "4".
        Map<String, Object> params = new TreeMap<>();
        params.put("code", code);
        params.put("level", "4");
        cityApi.getChildAreas(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<List<POPBean>>>(context,null) {
                    @Override
                    public void handleResult(ResponseBody<List<POPBean>> response) {
                        // If the response is not ok, the right list stays as it was.
                        if (response.isOk()) {
                            gson.toJson(response.getData());
                            cities.clear();
                            // This synthetic row has an empty id and sits at index 0. Tapping it
                            // makes cityId "" and the reported city name null.
                            POPBean p = new POPBean();
                            p.setChose(0);
                            p.setId("");
                            p.setName(context.getString(ResourceIds.me_corder_all));
                            cities.add(p);
                            final List<POPBean> data = response.getData();
                            cities.addAll(data);
                            if (cities != null) {
                                cityAdapter.setItems(cities);
                                cityAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Works as a toggle: a second call while the popup is shown closes it.
     */
    public void showDropDown(View v) {
        if (!this.isShowing()) {
            this.showAsDropDown(v);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.showAsDropDown(v);
            } else {
                // The top edge is placed just under the anchor, e.g. an anchor at screen y 300
                // with height 120 puts the popup at y 420, x 0.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                this.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
                this.update();
            }
        } else {
            this.dismiss();
        }
    }


    /**
     * Must be set before any right-list row is tapped, since the click handler calls the listener
     * without a null check.
     */
    public void setItemListener(OnSelectListener itemListener) {
        this.itemListener = itemListener;
    }

}

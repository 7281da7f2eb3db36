/*
 * Lets the user type a place keyword, runs a POI search through MapHelper on every edit, lists the
 * hits, and returns the tapped place's coordinates, name and city to the caller as the activity
 * result. The text watcher feeds searchPoi, whose callback refills the shared pois list behind the
 * adapter, and the click handler reads the same list by position. The city comes from the
 * "cityName" intent extra, or a string resource on the first search if that extra is absent. Views
 * must be bound before initViews attaches listeners to them.
 */
package common.app.mall;

import com.calberel.app.R;
import app.core.StringIds;
import poi.PoiSearchAdapter;
import app.common.util.DebugLog;
import app.common.util.MapHelper;
import com.google.gson.Gson;
import app.update.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;

import common.app.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatMapSeachActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    //地图搜索
    @BindView(R.id.main_search_address)
    public EditText mainSearchAddress;
    @BindView(R.id.search)
    public LinearLayout search;
    @BindView(R.id.group_search_parent)
    public LinearLayout groupSearchParent;
    @BindView(R.id.main_search_pois)
    public ListView mainSearchPois;


    //poi信息
    public List<PoiInfo> pois = new ArrayList<>();
    //poi 搜索的适配器
    public PoiSearchAdapter adapter;
    //选中的poi
    public PoiInfo selectedPoi;
    public String cityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK is initialized with the application context before the layout is
        // inflated and before any search can run.
        SDKInitializer.initialize(getApplicationContext());
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chat_seach_map);
        // Binding must come before initViews, which dereferences the bound view fields.
        ButterKnife.bind(this);
        try {
            // May be null when the caller sends no city; searchPoi supplies a fallback in that
            // case.
            cityName = getIntent().getStringExtra("cityName");
            initViews();
        } catch (Exception e) {
        }
    }

    public final void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMapSeachActivity.this.finish();
            }
        });

        adapter = new PoiSearchAdapter(this, pois);
        mainSearchPois.setAdapter(adapter);

        mainSearchPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes pois directly, so the list must match what the adapter
                // displays.
                selectedPoi = pois.get(position);

                Intent intent = new Intent();
                DebugLog.logDebug("shop", getString(StringIds.common_3_7_string_47) + new Gson().toJson(selectedPoi));
                intent.putExtra("latitude", selectedPoi.location.latitude);
                intent.putExtra("longitude", selectedPoi.location.longitude);
                // String concatenation turns a null name or city into the text "null", so these
                // extras are never null.
                intent.putExtra("address", selectedPoi.name + "");
                intent.putExtra("city", selectedPoi.city + "");
                // The caller receives the keys latitude and longitude as doubles, plus address and
                // city as strings.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mainSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current field text, so every keystroke, including a deletion,
                // starts a new search.
                String keyword = mainSearchAddress.getText().toString();
                searchPoi(keyword);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 收起软键盘
     */
    public final void hideKeyboard() {
        // peekDecorView returns null if the window's decor view was never created, and the guard
        // skips the hide call in that case.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * poi
     *
     * @param keyword 关键字
     */
    public final void searchPoi(final String keyword) {
        // A cleared field triggers no search, so the previous results stay listed.
        if (keyword == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        if (cityName == null) {
            // The fallback is stored in the field, so later searches and the no-result toast reuse
            // it.
            cityName = getString(StringIds.common_3_7_string_48);
        }
        MapHelper.searchPoi(new MapHelper.PoiCallback() {
            @Override
            public void onResult(List<PoiInfo> poiResults) {
                // Only a non-empty result replaces the list; a null or empty one keeps the old
                // entries and shows a debounced toast with the city and keyword.
                if (poiResults != null && poiResults.size() > 0) {
                    // The list is cleared and refilled in place rather than reassigned, so the
                    // click handler indexes the latest results.
                    pois.clear();
                    pois.addAll(poiResults);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showDebounced("很抱歉,在" + cityName + getString(StringIds.common_3_7_string_49) + keyword + getString(StringIds.common_3_7_string_50));
                }
            }
        }, cityName, keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

}

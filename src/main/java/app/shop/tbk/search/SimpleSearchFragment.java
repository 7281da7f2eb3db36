/*
 * Offers a plain keyword search with a category picker and no history or hot-word lists. It still
 * loads, updates and saves the keyword history under the same "seachHistory" key in the default
 * shared preferences that SearchFragment uses, so both screens share one history. Category entries
 * come from an OkHttps request tagged 2 and reach OnMessageResponse. The type view opens a popup
 * over them, and a selection sets the category id and title sent with the search. search() moves
 * the keyword to the end of the history, keeps at most 20 entries and opens CommodityListTbk.
 */
package app.shop.tbk.search;

import app.base.mvvm.popup.NavPopupWindow;
import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.MySearch;

import common.app.base.fragment.mall.model.NavBean;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;

import java.util.ArrayList;
import java.util.List;

public class SimpleSearchFragment
		extends
		Fragment
		implements BaseFragmentPagerAdapter.Laziable, View.OnClickListener, BusinessResponse {

  private
  EditText searchEdit;

  private
  Gson jsonUtil;
  /**
   * Saved keywords, oldest first; the parsed saved list replaces this empty one in initData.
   */
  private
  List<String> history=new ArrayList<>();

  private
  SharedPreferences preferences;
  private
  Intent intent;
  private
  TextView typeView;

  private
  String title="";
  /**
   * Category id from the chosen popup entry; it is empty if none was picked.
   */
  private
  String cid="";//类别 ID

  private
  OkHttps http;
  private
  List<NavBean> navList;
  private
  NavPopupWindow popup;

  @Override
  public
  View onCreateView(LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.searchfragment1_tbk, container, false);
    // Views are looked up before initData, which uses typeView through the popup listener.
    initViews(view);
    initData();
    return view;
  }

  private
  void initViews(View v) {
    typeView=(TextView) v.findViewById(ViewIds.seact_type);
    searchEdit=(EditText) v.findViewById(ViewIds.seach_edit);
    typeView.setOnClickListener(this);
    v.findViewById(ViewIds.search).setOnClickListener(this);
    // The host activity must be MySearch; its keyword, if present, fills the box in advance.
    if (!TextUtils.isEmpty(((MySearch) getActivity()).keyword)) {
      searchEdit.setText(((MySearch) getActivity()).keyword);
    }
  }

  private
  void initData() {
    jsonUtil=new Gson();

    preferences=PreferenceManager.getDefaultSharedPreferences(getActivity());
    String his = preferences.getString("seachHistory", "");
    // A blank or missing value skips parsing and keeps the empty list.
    if (his != null && his.trim().length() > 0) {
      history=jsonUtil.fromJson(his, new TypeToken<List<String>>() {
      }.getType());
    }

    popup=new NavPopupWindow(getActivity());
    popup.setItemListener(new NavPopupWindow.OnNavSelectListener() {

      @Override
      public
      void onItemSelected(int position) {
        popup.dismiss();
        // The second part after '=' becomes the id, for example "cid=12" gives "12".
        String[] strings = navList.get(position).getLink_objid().split("=");
        cid=strings[1];
        title=navList.get(position).getName();
        typeView.setText(navList.get(position).getName());
      }

    });
    http=new OkHttps(getActivity());
    http.addResponseListener(this);
    // The nav list is requested only after the listener is registered, so its reply reaches
    // OnMessageResponse.
    loadNavList();
  }

  @Override
  public
  void OnMessageResponse(int what,
                         String jo) {
    // Only replies tagged 2 are handled; an empty body keeps the previous nav list.
    switch (what) {
      case 2:
        if (!TextUtils.isEmpty(jo)) {
          navList=http.getGson().fromJson(jo,
                                                 new TypeToken<List<NavBean>>(){}
                                                         .getType());
        }
        break;
    }
  }

  @Override
  public
  void onClick(View v) {
    int id = v.getId();
    if (id == ViewIds.search) {
      search();
    } else if (id == ViewIds.seact_type) {
      // While the nav list is still null, a tap on the type view does nothing.
      if (navList == null)
        return;
      popup.show(typeView, navList);
    }
  }

  private
  void loadNavList() {
    String[] k = new String[]{"type"};
    String[] v = new String[]{"mobile_tbk_index"};
    // The final 2 is the tag matched in OnMessageResponse.
    http.httppost(Common.NAV_LIST, http.getCanshuPaixu(k, v), false, 2);
  }

  private
  void search() {
    String keyword = searchEdit.getText().toString().trim();

    if (!TextUtils.isEmpty(keyword)) {

      // The i-- re-checks the shifted index, so all copies go; ["a","b","a"] plus "a" becomes
      // ["b","a"].
      for (int i=0; i < history.size(); i++) {
        if (history.get(i).equals(keyword)) {
          history.remove(i);
          i--;
        }
      }
      history.add(keyword);
      // One entry is added per call, so removing the oldest once keeps the size at 20 or less.
      if (history.size() > 20) {
        history.remove(0);
      }
      // Writes asynchronously under the key SearchFragment reads, so its history list shows this
      // search.
      preferences.edit().putString("seachHistory", jsonUtil.toJson(history)).apply();
      intent=new Intent(getActivity(), CommodityListTbk.class);
      intent.putExtra("fromActivity", "keyword");
      intent.putExtra("keyword", keyword);
      intent.putExtra("cid", cid);
      intent.putExtra("title", title);
      intent.putExtra("isToSearch", true);
      startActivity(intent);
    } else {
      // Shown when the trimmed keyword is empty.
      ToastUtil.showDebounced(getString(StringResIds.tbkmal_string_67));
    }

  }

}

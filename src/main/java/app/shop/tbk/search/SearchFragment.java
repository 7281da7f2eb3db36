/*
 * Shows a search screen whose history, hot words and category picker all feed a single doSearch
 * path. Past searches are read as a JSON string list from the default shared preferences under
 * "seachHistory" and listed newest first. The category list comes back from an OkHttps request
 * tagged 2, and OnMessageResponse sorts replies by that tag. A tap on a hot word or a history row
 * fills the edit box and runs doSearch. doSearch moves the keyword to the end of the history,
 * keeps at most 20 entries, saves them and opens CommodityListTbk with the keyword and the chosen
 * category.
 */
package app.shop.tbk.search;

import app.base.mvvm.popup.NavPopupWindow;
import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;
import ui.listener.ItemClickListener;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.taobaoke.commt.adapter.CustomListView;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.MySearch;
import com.shop.app.taobaoke.malltab.adapter.SeachHistoryListAdapter;
import com.shop.app.taobaoke.malltab.adapter.SeachHotListAdapter;

import common.app.base.fragment.mall.model.NavBean;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing BusinessResponse lets the OkHttps instance created in initData deliver its replies
 * to OnMessageResponse on this fragment.
 */
public class SearchFragment
		extends
		Fragment
		implements BaseFragmentPagerAdapter.Laziable, BusinessResponse, View.OnClickListener {

  private
  EditText searchEdit;
  private
  ListView historyList;
  private
  CustomListView hotList;

  private
  Gson jsonUtil;
  /**
   * Saved keywords, oldest first; initData replaces this list with the parsed one when saved
   * history exists, otherwise this empty list is kept.
   */
  private
  List<String> history=new ArrayList<>();
  /**
   * The history in reverse order, newest first, bound to the history list; it is filled only in
   * initData and emptied by the clear button.
   */
  private
  List<String> historyShown=new ArrayList<>();
  private
  List<String> hotWords=new ArrayList<>();

  private
  SeachHistoryListAdapter historyAdapter;
  private
  SeachHotListAdapter hotAdapter;
  private
  SharedPreferences preferences;
  private
  Intent intent;
  private
  TextView typeView;

  private
  String title="";
  /**
   * Category id sent with every search; it stays empty until the user picks an entry in the type
   * popup.
   */
  private
  String cid="";//类别 ID

  private
  OkHttps http;
  /**
   * Stays null until the reply tagged 2 arrives, and the type view ignores taps until then.
   */
  private
  List<NavBean> navList;
  private
  NavPopupWindow popup;

  @Override
  public
  View onCreateView(LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.searchfragment_tbk, container, false);
    // initViews must run first, because initData uses the views and lists it looks up.
    initViews(view);
    initData();
    return view;
  }

  private
  void initData() {
    preferences=PreferenceManager.getDefaultSharedPreferences(getActivity());
    jsonUtil=new Gson();

    popup=new NavPopupWindow(getActivity());
    popup.setItemListener(new NavPopupWindow.OnNavSelectListener() {

      @Override
      public
      void onItemSelected(int position) {
        popup.dismiss();
        // The nav link is split on '=' and its second part becomes the category id, so "cid=12"
        // gives "12".
        String[] strings = navList.get(position).getLink_objid().split("=");
        cid=strings[1];
        title=navList.get(position).getName();
        typeView.setText(navList.get(position).getName());
      }

    });
    // Both gaps between hot words are 10 dp turned into pixels for this device.
    hotList.setDividerHeight(TimeFormatter.dip2px(getActivity(), 10.0F));
    hotList.setDividerWidth(TimeFormatter.dip2px(getActivity(), 10.0F));
    // Seeds the list with one empty word; a reply tagged 1 replaces the whole list.
    hotWords.add("");
    hotAdapter=new SeachHotListAdapter(getActivity(), hotWords);
    hotList.setAdapter(hotAdapter);
    historyAdapter=new SeachHistoryListAdapter(getActivity());
    historyList.setAdapter(historyAdapter);
    hotList.setOnItemClickListener(new ItemClickListener() {

      @Override
      public
      void onItemClick(AdapterView<?> parent,
                       View view,
                       int position,
                       long id) {
        searchEdit.setText(hotWords.get(position));
        doSearch();
      }

    });
    // An empty default means nothing was saved; a blank value skips parsing and keeps the empty
    // history lists.
    String seachHis = preferences.getString("seachHistory", "");
    historyShown.clear();
    if (seachHis != null && seachHis.trim().length() > 0) {
      history=jsonUtil.fromJson(seachHis, new TypeToken<List<String>>() {
      }.getType());
      // Walks backwards so that a saved ["a","b","c"] is shown as c, b, a.
      for (int i=history.size() - 1; i >= 0; i--) {
        historyShown.add(history.get(i));
      }
      historyAdapter.setHistoryList(historyShown);
      historyAdapter.notifyDataSetChanged();
    }
    historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public
      void onItemClick(AdapterView<?> parent,
                       View view,
                       int position,
                       long id) {
        searchEdit.setText(historyShown.get(position));
        doSearch();
      }

    });
    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

      @Override
      public
      boolean onEditorAction(TextView v,
                             int actionId,
                             KeyEvent event) {
        switch (actionId) {
          // Only IME_ACTION_UNSPECIFIED starts a search, but returning true consumes every editor
          // action, including those that trigger nothing.
          case EditorInfo.IME_ACTION_UNSPECIFIED:
            doSearch();
            break;
        }
        return true;
      }

    });
    http=new OkHttps(getActivity());
    http.addResponseListener(this);
    // Posts type=mobile_tbk_index; the final 2 tags the call so its reply reaches case 2 of
    // OnMessageResponse.
    http.httppost(Common.NAV_LIST, http.getCanshuPaixu(new String[]{"type"}, new String[]{"mobile_tbk_index"}), false, 2);
  }

  private
  void initViews(View view) {
    historyList=(ListView) view.findViewById(ViewIds.seach_history_list);
    hotList=(CustomListView) view.findViewById(ViewIds.seach_hot_list);
    view.findViewById(ViewIds.clean_history).setOnClickListener(this);
    typeView=(TextView) view.findViewById(ViewIds.seact_type);
    typeView.setOnClickListener(this);
    searchEdit=(EditText) view.findViewById(ViewIds.seach_edit);
    view.findViewById(ViewIds.search).setOnClickListener(this);
    // The cast requires the host activity to be MySearch; its keyword, if present, fills the box
    // in advance.
    if (!TextUtils.isEmpty(((MySearch) getActivity()).keyword)) {
      searchEdit.setText(((MySearch) getActivity()).keyword);
    }
  }

  @Override
  public
  void OnMessageResponse(int what,
                         String jo) {
    // An empty reply body leaves the current hot words or nav list as they were.
    switch (what) {
      case 1:
        if (!TextUtils.isEmpty(jo)) {
          List<String> list=http.getGson().fromJson(jo,
                                                            new TypeToken<List<String>>(){}
                                                                    .getType());
          // The list is refilled in place because hotAdapter was built on this same list object.
          hotWords.clear();
          hotWords.addAll(list);
          hotAdapter.bindCurrentListView();
        }
        break;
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
      doSearch();
    } else if (id == ViewIds.clean_history) {
      // Empties both lists and saves the JSON of an empty list, so the cleared history survives a
      // restart.
      history.clear();
      historyShown.clear();
      historyAdapter.notifyDataSetChanged();
      preferences.edit().putString("seachHistory", jsonUtil.toJson(history)).apply();
    } else if (id == ViewIds.seact_type) {
      if (navList == null)
        return;
      popup.show(typeView, navList);
    }
  }

  private
  void doSearch() {
    // Trimmed first, so a box holding only spaces counts as empty and shows the toast.
    String keyword = searchEdit.getText().toString().trim();

    if (!TextUtils.isEmpty(keyword)) {

      // The i-- checks the same index again after a removal, so adjacent duplicates are also
      // caught; for example, ["a","b","a"] with keyword "a" becomes ["b"], then ["b","a"].
      for (int i=0; i < history.size(); i++) {
        if (history.get(i).equals(keyword)) {
          history.remove(i);
          i--;
        }
      }
      history.add(keyword);

      // Each call adds exactly one entry, so a single removal of the oldest at index 0 keeps the
      // size at 20 or less.
      if (history.size() > 20) {
        history.remove(0);
      }
      preferences.edit().putString("seachHistory", jsonUtil.toJson(history)).apply();
      // The keyword, category id and title go to CommodityListTbk together with the fromActivity
      // and isToSearch markers.
      intent=new Intent(getActivity(), CommodityListTbk.class);
      intent.putExtra("fromActivity", "keyword");
      intent.putExtra("keyword", keyword);
      intent.putExtra("cid", cid);
      intent.putExtra("title", title);
      intent.putExtra("isToSearch", true);
      startActivity(intent);
    } else {
      ToastUtil.showDebounced(getString(StringResIds.tbkmal_string_66));
    }

  }

}

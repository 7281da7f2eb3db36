/*
 * Binds the twenty-one @BindView fields of SearchTihuoActivity to views found under source, and
 * nulls them again on unbind. The constructor assigns every field before returning, so a missing
 * id or a view of the wrong class fails when the layout is bound rather than when the activity
 * first uses the field. The activity's initView and afterInit use several of these fields
 * directly, so binding has to happen before those run.
 */
package com.cyrevel.tihuozhuanqusearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;

public class SearchTihuoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, so any later call throws.
   */
  public SearchTihuoActivity target;

  public SearchTihuoActivity_ViewBinding(SearchTihuoActivity target, View source) {
    this.target = target;

    // FlowLayout is not imported, so it is this package's own class; a view of a different
    // FlowLayout class fails the type check.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'flKeyword'", FlowLayout.class);
    target.edSeach = Utils.findRequiredViewAsType(source, R.id.ed_seach, "field 'edSeach'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.linRedtag = Utils.findRequiredViewAsType(source, R.id.lin_redtag, "field 'linRedtag'", LinearLayout.class);
    // bg is declared as a plain View, so no type check is needed and the untyped lookup is used.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.pullIcon = Utils.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
    target.refreshingIcon = Utils.findRequiredViewAsType(source, R.id.refreshing_icon, "field 'refreshingIcon'", ImageView.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollGridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    // refreshView drives paging: afterInit registers the load-more listener on it, and
    // renderProducts ends its refresh and load-more states.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchTihuoActivity target = this.target;
    // A second unbind throws instead of quietly repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after target is detached, so the activity no longer holds the view
    // hierarchy through them.
    target.flKeyword = null;
    target.edSeach = null;
    target.search = null;
    target.tvSearch = null;
    target.linRedtag = null;
    target.bg = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.stateIv = null;
    target.stateTv = null;
    target.headView = null;
    target.gridView = null;
    target.title = null;
    target.nodata = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateIv = null;
    target.ivBack = null;
    target.loadstateTv = null;
    target.loadmoreView = null;
    target.refreshView = null;
  }
}

/*
 * Connects ChatMapActivity's view fields to the views of a layout. The constructor looks up each
 * field by id under source and checks its type, and unbind clears those fields again.
 */
package common.app.mall;

import app.core.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class ChatMapActivity_ViewBinding implements Unbinder {
  public ChatMapActivity activity;

  public ChatMapActivity_ViewBinding(ChatMapActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails, naming the quoted field, if the id is not found or the view
    // has another type.
    activity.mMapView = Utils.findRequiredViewAsType(source, ViewIds.main_bdmap, "field 'mMapView'", MapView.class);
    activity.imgMap = Utils.findRequiredViewAsType(source, ViewIds.img_map, "field 'imgMap'", ImageView.class);
    activity.mainTopRL = Utils.findRequiredViewAsType(source, ViewIds.main_top_RL, "field 'mainTopRL'", RelativeLayout.class);
    activity.poisLL = Utils.findRequiredViewAsType(source, ViewIds.main_pois, "field 'poisLL'", ListView.class);
    activity.imgBack = Utils.findRequiredViewAsType(source, ViewIds.img_back, "field 'imgBack'", ImageView.class);
    activity.search = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'search'", ImageView.class);
    activity.groupSearchParent = Utils.findRequiredViewAsType(source, ViewIds.group_search_parent, "field 'groupSearchParent'", LinearLayout.class);
    activity.tvSend = Utils.findRequiredViewAsType(source, ViewIds.tv_send, "field 'tvSend'", TextView.class);
    activity.dingwei = Utils.findRequiredViewAsType(source, ViewIds.dingwei, "field 'dingwei'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMapActivity activity = this.activity;
    // A second unbind throws, because the first call clears the activity reference; clearing it
    // first also drops this object's hold on the activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Each view field set by the constructor is nulled, so the activity no longer holds its views.
    activity.mMapView = null;
    activity.imgMap = null;
    activity.mainTopRL = null;
    activity.poisLL = null;
    activity.imgBack = null;
    activity.search = null;
    activity.groupSearchParent = null;
    activity.tvSend = null;
    activity.dingwei = null;
  }
}

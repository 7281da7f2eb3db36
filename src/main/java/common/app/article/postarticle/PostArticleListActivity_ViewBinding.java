/*
 * Binds PostArticleListActivity's title, action text, list, empty placeholder and refresh layout,
 * and connects three clickable views to its onViewClicked. Every view must exist in the source
 * layout with the expected type, or the constructor throws. unbind nulls the activity fields and
 * detaches the listeners, and it throws if called a second time.
 */
package common.app.article.postarticle;

import app.core.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;

public class PostArticleListActivity_ViewBinding implements Unbinder {
  public PostArticleListActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the back and post_article views have no
   * field on the activity.
   */
  public View tvActionView;

  public View tvBackView;

  public View postArticleView;

  public PostArticleListActivity_ViewBinding(final PostArticleListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, ViewIds.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ListView is looked up under the content_view id and the PullToRefreshLayout under
    // refresh_view, so field names and ids differ here.
    target.assetsList = Utils.findRequiredViewAsType(source, ViewIds.content_view, "field 'assetsList'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, ViewIds.nodata, "field 'nodata'", LinearLayout.class);
    target.pullView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'pullView'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, ViewIds.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The post_article view is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, ViewIds.post_article, "method 'onViewClicked'");
    postArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostArticleListActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAction = null;
    target.assetsList = null;
    target.nodata = null;
    target.pullView = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    postArticleView.setOnClickListener(null);
    postArticleView = null;
  }
}

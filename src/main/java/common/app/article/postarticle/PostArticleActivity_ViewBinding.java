/*
 * Looks up the views of a PostArticleActivity layout, stores the typed ones in the activity's
 * fields and routes clicks on six of them to the activity's single onViewClicked handler, which
 * tells them apart by the view passed in. The constructor does all binding at once, so the source
 * view must already contain every id. A missing or wrongly typed view makes the Butter Knife
 * lookup throw, with the description string naming the field or method. The clickable views are
 * also kept in this object, so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package common.app.article.postarticle;

import app.core.ViewIds;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class PostArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  public PostArticleActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners; contentViewView and
   * tvBackView have no matching field on the activity.
   */
  public View contentViewView;

  public View tvBackView;

  public View tvActionView;

  public View articleContentView;

  public View delImgView;

  public View articleLogoView;

  public PostArticleActivity_ViewBinding(final PostArticleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.article_logo, "field 'articleLogo' and method 'onViewClicked'");
    target.articleLogo = Utils.castView(view, ViewIds.article_logo, "field 'articleLogo'", RoundImageView.class);
    articleLogoView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable field follows the same three steps: find the view, cast it for the field,
    // then keep the raw view for unbind.
    view = Utils.findRequiredView(source, ViewIds.del_img, "field 'delImg' and method 'onViewClicked'");
    target.delImg = Utils.castView(view, ViewIds.del_img, "field 'delImg'", ImageView.class);
    delImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.articleLogoRel = Utils.findRequiredViewAsType(source, ViewIds.article_logo_rel, "field 'articleLogoRel'", RelativeLayout.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, ViewIds.article_title, "field 'articleTitle'", EditText.class);
    view = Utils.findRequiredView(source, ViewIds.article_content, "field 'articleContent' and method 'onViewClicked'");
    target.articleContent = Utils.castView(view, ViewIds.article_content, "field 'articleContent'", TextView.class);
    articleContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, ViewIds.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, ViewIds.content, "field 'content'", WebView.class);
    // tv_back and content_view are bound only for clicks, so the activity has no field for them
    // and only this object holds them.
    view = Utils.findRequiredView(source, ViewIds.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.content_view, "method 'onViewClicked'");
    contentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostArticleActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already cleared references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.articleLogo = null;
    target.delImg = null;
    target.articleLogoRel = null;
    target.articleTitle = null;
    target.articleContent = null;
    target.tvAction = null;
    target.content = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which capture the
    // activity.
    articleLogoView.setOnClickListener(null);
    articleLogoView = null;
    delImgView.setOnClickListener(null);
    delImgView = null;
    articleContentView.setOnClickListener(null);
    articleContentView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    contentViewView.setOnClickListener(null);
    contentViewView = null;
  }
}

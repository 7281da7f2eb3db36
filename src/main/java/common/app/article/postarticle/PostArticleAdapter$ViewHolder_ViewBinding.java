/*
 * Fills the seven TextView fields of a PostArticleAdapter row holder from its row view and nulls
 * them again on unbind. Unlike the activity bindings, it attaches no click listeners, because the
 * adapter sets those itself in getView.
 */
package common.app.article.postarticle;

import app.core.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PostArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PostArticleAdapter.ViewHolder target;

  public PostArticleAdapter$ViewHolder_ViewBinding(PostArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a layout
    // change shows up on the first inflated row.
    target.articleTitle = Utils.findRequiredViewAsType(source, ViewIds.article_title, "field 'articleTitle'", TextView.class);
    target.articleContent = Utils.findRequiredViewAsType(source, ViewIds.article_content, "field 'articleContent'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, ViewIds.creat_time, "field 'creatTime'", TextView.class);
    target.editTime = Utils.findRequiredViewAsType(source, ViewIds.edit_time, "field 'editTime'", TextView.class);
    target.changeArticle = Utils.findRequiredViewAsType(source, ViewIds.change_article, "field 'changeArticle'", TextView.class);
    target.delArticle = Utils.findRequiredViewAsType(source, ViewIds.del_article, "field 'delArticle'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, ViewIds.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PostArticleAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
    target.articleContent = null;
    target.creatTime = null;
    target.editTime = null;
    target.changeArticle = null;
    target.delArticle = null;
    target.status = null;
  }
}

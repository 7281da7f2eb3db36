/*
 * Binds the five view fields of an article row holder to views in the inflated row, looking each
 * up by id and failing on a missing or mistyped view. unbind clears the holder reference, then
 * nulls every field; a second call throws because the reference is already gone.
 */
package com.shop.app.base.fragment.mall.adapter.article;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class ArticleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ArticleListAdapter.ViewHolder holder;

  public ArticleListAdapter$ViewHolder_ViewBinding(ArticleListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.mImage = Utils.findRequiredViewAsType(source, ViewIds.image, "field 'mImage'", RoundImageView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'mTitle'", TextView.class);
    holder.mPublishTime = Utils.findRequiredViewAsType(source, ViewIds.publish_time, "field 'mPublishTime'", TextView.class);
    holder.mReadCount = Utils.findRequiredViewAsType(source, ViewIds.read_count, "field 'mReadCount'", TextView.class);
    holder.rtlayout_article = Utils.findRequiredViewAsType(source, ViewIds.rtlayout_article, "field 'rtlayout_article'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mImage = null;
    holder.mTitle = null;
    holder.mPublishTime = null;
    holder.mReadCount = null;
    holder.rtlayout_article = null;
  }
}

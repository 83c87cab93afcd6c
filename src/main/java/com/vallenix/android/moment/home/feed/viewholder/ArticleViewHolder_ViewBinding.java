/*
 * Assigns the three part views of an ArticleViewHolder by id lookup in a source view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ArticleViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
    // Each part must exist under its id with the matching custom view type; otherwise this lookup
    // fails and names the field.
    target.articleUserinfoView = Utils.findRequiredViewAsType(source, R.id.article_userinfo_view, "field 'articleUserinfoView'", ArticleUserInfoView.class);
    target.articleContentView = Utils.findRequiredViewAsType(source, R.id.article_content_view, "field 'articleContentView'", ArticleContentView.class);
    target.articleActionsView = Utils.findRequiredViewAsType(source, R.id.article_actions_view, "field 'articleActionsView'", ArticleActionsView.class);
  }

  /**
   * No target is stored, so unbind has nothing to clear and leaves the fields set.
   */
  @Override
  public void unbind() {
  }
}

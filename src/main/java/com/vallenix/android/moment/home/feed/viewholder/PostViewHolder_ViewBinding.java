/*
 * Generated ButterKnife binding for PostViewHolder that fills the three child-view fields from the
 * item view by id. Each lookup throws if the id is missing or the view has another type, and
 * unbind leaves the fields as they are.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class PostViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    target.postUserInfoView = Utils.findRequiredViewAsType(source, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentView.class);
    target.postActionsView = Utils.findRequiredViewAsType(source, R.id.post_actions_view, "field 'postActionsView'", PostActionsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

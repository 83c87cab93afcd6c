/*
 * Assigns the five header-row view fields of an ArticleUserInfoView by id lookup in a source view,
 * and nulls them all on unbind.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import butterknife.internal.Utils;

public class ArticleUserInfoView_ViewBinding implements Unbinder {
  public ArticleUserInfoView target;

  @UiThread
  public ArticleUserInfoView_ViewBinding(ArticleUserInfoView target, View source) {
    this.target = target;

    // Each lookup casts to the stated type, including the app's FollowButton. A missing id or a
    // mismatched type fails here, and the error names the field.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.enrollStatus = Utils.findRequiredViewAsType(source, R.id.enroll_status, "field 'enrollStatus'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated unbind throws
    // IllegalStateException instead of silently succeeding. The view fields are then cleared
    // through the local.
    ArticleUserInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.enrollStatus = null;
    target.followButton = null;
    target.feedbackView = null;
  }
}

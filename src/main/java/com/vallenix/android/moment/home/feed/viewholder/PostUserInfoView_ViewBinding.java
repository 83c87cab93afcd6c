/*
 * Generated ButterKnife binding for PostUserInfoView. The constructor looks up each child by id in
 * the source view and stores it, cast, in the target's field, and unbind nulls those fields once.
 * ButterKnife.bind(this) in PostUserInfoView reaches this class by its name.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import butterknife.internal.Utils;

public class PostUserInfoView_ViewBinding implements Unbinder {
  public PostUserInfoView target;

  @UiThread
  public PostUserInfoView_ViewBinding(PostUserInfoView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the source or the
    // view has another type, so layout ids and field types must stay in step.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.feedbackView = Utils.findRequiredView(source, R.id.feedback, "field 'feedbackView'");
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
    target.one2oneBookingView = Utils.findRequiredView(source, R.id.one2one_booking, "field 'one2oneBookingView'");
    target.authListView = Utils.findRequiredViewAsType(source, R.id.auth_list, "field 'authListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostUserInfoView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.vipIcon = null;
    target.nameView = null;
    target.feedbackView = null;
    target.timeView = null;
    target.followButton = null;
    target.one2oneBookingView = null;
    target.authListView = null;
  }
}

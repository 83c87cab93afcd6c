/*
 * Looks up FollowButton's icon, text and container views by id in the source view and assigns them
 * to the target's fields. unbind nulls those fields and drops the reference to the target.
 */
package com.vallenix.android.moment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class FollowButton_ViewBinding implements Unbinder {
  public FollowButton target;

  @UiThread
  public FollowButton_ViewBinding(FollowButton target, View source) {
    this.target = target;

    target.followIconView = Utils.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIconView'", ImageView.class);
    target.followTextView = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followTextView'", TextView.class);
    // The container is stored as a plain View, with no type check against a subclass.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowButton target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followIconView = null;
    target.followTextView = null;
    target.container = null;
  }
}

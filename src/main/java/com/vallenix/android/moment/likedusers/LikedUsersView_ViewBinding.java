/*
 * Fills the recycler and like-count fields of a LikedUsersView from a source view and nulls them
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.vallenix.android.moment.likedusers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class LikedUsersView_ViewBinding implements Unbinder {
  public LikedUsersView target;

  @UiThread
  public LikedUsersView_ViewBinding(LikedUsersView target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so a layout mismatch
    // surfaces when the binding is built.
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", RecyclerView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikedUsersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.users = null;
    target.likeCountView = null;
  }
}

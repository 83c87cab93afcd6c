/*
 * Butter Knife binder that finds the required users RecyclerView in the given view and stores it
 * on the activity.
 */
package com.vallenix.android.module.zixi.playback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;

import butterknife.internal.Utils;

public class RecitePlaybackActivity_ViewBinding implements Unbinder {
  public RecitePlaybackActivity target;

  @UiThread
  public RecitePlaybackActivity_ViewBinding(RecitePlaybackActivity target, View source) {
    this.target = target;

    target.usersView = Utils.findRequiredViewAsType(source, R.id.users, "field 'usersView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecitePlaybackActivity target = this.target;
    // Unbinding twice throws, because the first call clears target; the activity's usersView is
    // cleared too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersView = null;
  }
}

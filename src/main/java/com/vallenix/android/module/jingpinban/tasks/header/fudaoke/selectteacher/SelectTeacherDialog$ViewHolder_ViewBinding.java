/*
 * Fills the avatar ImageView and the name and subject TextViews of a teacher row holder in the
 * selection dialog by required id lookup, with a type check for each.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.selectteacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class SelectTeacherDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SelectTeacherDialog$ViewHolder_ViewBinding(SelectTeacherDialog.ViewHolder target, View source) {
    // A missing id or a wrong view type here throws when the row holder is constructed, naming the
    // field concerned.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
  }

  /**
   * Keeps no target reference, so there is nothing to clear.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

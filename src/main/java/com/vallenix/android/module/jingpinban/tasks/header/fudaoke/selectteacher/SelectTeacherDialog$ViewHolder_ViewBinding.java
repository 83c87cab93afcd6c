package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.selectteacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import unnamed.ViewFinder;

/**
 * Looks up the teacher row views by id when ButterKnife.bind runs.
 */
public class SelectTeacherDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SelectTeacherDialog$ViewHolder_ViewBinding(SelectTeacherDialog.ViewHolder target, View source) {
    // A missing id in the item layout fails here, and the message names the field.
    target.avatar = ViewFinder.findRequiredView(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = ViewFinder.findRequiredView(source, R.id.name, "field 'name'", TextView.class);
    target.subject = ViewFinder.findRequiredView(source, R.id.subject, "field 'subject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

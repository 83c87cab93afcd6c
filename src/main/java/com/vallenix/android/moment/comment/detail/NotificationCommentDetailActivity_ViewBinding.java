/*
 * Sets the three @BindView fields of the activity (pull-refresh container, list and input) by
 * finding each id under source and casting it to the field's type. Butter Knife's
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * name appears in that error.
 */
package com.vallenix.android.moment.comment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class NotificationCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were set; unbind leaves those fields as they are.
   */
  public NotificationCommentDetailActivity target;

  @UiThread
  public NotificationCommentDetailActivity_ViewBinding(NotificationCommentDetailActivity target,
      View source) {
    this.target = target;
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

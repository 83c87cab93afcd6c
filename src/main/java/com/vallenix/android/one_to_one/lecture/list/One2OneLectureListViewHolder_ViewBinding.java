/*
 * Binds the list row holder's eight views: the constructor looks up each view id in the row view
 * and assigns it to the matching holder field. The binding keeps no reference to the holder.
 */
package com.vallenix.android.one_to_one.lecture.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;
import butterknife.internal.Utils;

public class One2OneLectureListViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public One2OneLectureListViewHolder_ViewBinding(One2OneLectureListViewHolder target,
      View source) {
    // Each lookup fails with the quoted field name if the row layout lacks the id or the view has
    // a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.expireTimeView = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTimeView'", TextView.class);
    target.learnView = Utils.findRequiredViewAsType(source, R.id.learn, "field 'learnView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", TextView.class);
    target.evaluateContainer = Utils.findRequiredViewAsType(source, R.id.evaluate_container, "field 'evaluateContainer'", ViewGroup.class);
    target.evaluateStatusView = Utils.findRequiredViewAsType(source, R.id.evaluate_status, "field 'evaluateStatusView'", TextView.class);
    target.evaluateActionView = Utils.findRequiredViewAsType(source, R.id.evaluate_action, "field 'evaluateActionView'", TextView.class);
    target.evaluateActionIconView = Utils.findRequiredViewAsType(source, R.id.evaluate_action_icon, "field 'evaluateActionIconView'", ImageView.class);
  }

  /**
   * With no stored target, unbind has nothing to clear, and the holder's view fields stay
   * assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

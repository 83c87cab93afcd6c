/*
 * Assigns the label, value and unit views of UserReportExerciseStatItemView from a source view,
 * and clears them again on unbind.
 */
package com.vallenix.android.ti.userreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class UserReportExerciseStatItemView_ViewBinding implements Unbinder {
  public UserReportExerciseStatItemView target;

  @UiThread
  public UserReportExerciseStatItemView_ViewBinding(UserReportExerciseStatItemView target,
      View source) {
    this.target = target;

    // Each view is required, so a missing id or a wrong view type fails here with the field name
    // in the message.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'contentView'", MagicIntView.class);
    target.unitView = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'unitView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportExerciseStatItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.labelView = null;
    target.contentView = null;
    target.unitView = null;
  }
}

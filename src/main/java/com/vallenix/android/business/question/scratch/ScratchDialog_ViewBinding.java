package com.vallenix.android.business.question.scratch;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.R;

import butterknife.internal.Utils;

/**
 * Sets ScratchDialog.barView to the scratch_bar view and clears it again. Construction fails if
 * that view is missing, and unbind may run only once; a second call throws IllegalStateException.
 */
public class ScratchDialog_ViewBinding implements Unbinder {
  public ScratchDialog target;

  @UiThread
  public ScratchDialog_ViewBinding(ScratchDialog target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredView(source, R.id.scratch_bar, "field 'barView'");
  }

  @Override
  public void unbind() {
    ScratchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
  }
}

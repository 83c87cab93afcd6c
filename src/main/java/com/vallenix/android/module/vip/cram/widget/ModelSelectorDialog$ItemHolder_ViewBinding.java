/*
 * Fills the name field of a ModelSelectorDialog.ItemHolder with the TextView found by id in the
 * row view. unbind does nothing, so the field stays set after it.
 */
package com.vallenix.android.module.vip.cram.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public final class ModelSelectorDialog$ItemHolder_ViewBinding implements Unbinder {
  @UiThread
  public ModelSelectorDialog$ItemHolder_ViewBinding(ModelSelectorDialog.ItemHolder target,
      View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

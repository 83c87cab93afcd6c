/*
 * Finds the edit background, edit field, clear view and cancel view in a source view for
 * SearchBar's fields, and nulls them on unbind.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;

import butterknife.internal.Utils;

public class SearchBar_ViewBinding implements Unbinder {
  public SearchBar target;

  @UiThread
  public SearchBar_ViewBinding(SearchBar target, View source) {
    this.target = target;

    target.editBgView = Utils.findRequiredView(source, R.id.search_bar_edit_bg, "field 'editBgView'");
    // The edit field must be an EditText; a missing id or another type fails with an exception
    // naming the field.
    target.editView = Utils.findRequiredViewAsType(source, R.id.search_bar_edit, "field 'editView'", EditText.class);
    target.deleteView = Utils.findRequiredView(source, R.id.search_bar_edit_delete, "field 'deleteView'");
    target.cancelView = Utils.findRequiredView(source, R.id.search_bar_cancel, "field 'cancelView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBar target = this.target;
    // Unbinding twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBgView = null;
    target.editView = null;
    target.deleteView = null;
    target.cancelView = null;
  }
}

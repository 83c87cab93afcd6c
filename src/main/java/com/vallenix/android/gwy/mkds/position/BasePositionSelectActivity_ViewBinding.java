/*
 * Connects the four shared views of the position picker by id and releases them on unbind. Each
 * typed lookup fails while binding if its view is missing or has another type. unbind is marked
 * @CallSuper, so a subclass binding that releases its own fields must still call this one to
 * release these four views.
 */
package com.vallenix.android.gwy.mkds.position;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.gwy.mkds.R;

public class BasePositionSelectActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind call throws.
   */
  public BasePositionSelectActivity target;

  @UiThread
  public BasePositionSelectActivity_ViewBinding(BasePositionSelectActivity target, View source) {
    this.target = target;

    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
    target.spinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'spinnerContainer'", ViewGroup.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmButton'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePositionSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    target.scrollContainer = null;
    target.spinnerContainer = null;
    target.confirmButton = null;
    target.titleText = null;
  }
}

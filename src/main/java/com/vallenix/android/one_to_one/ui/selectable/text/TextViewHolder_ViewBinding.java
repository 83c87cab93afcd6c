/*
 * Connects TextViewHolder's titleView to the R.id.title view inside a source view, and unbind
 * clears it again. findRequiredViewAsType throws when that view is missing or is not a TextView.
 * Because the first unbind nulls target, a second unbind throws.
 */
package com.vallenix.android.one_to_one.ui.selectable.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;
import butterknife.internal.Utils;

public class TextViewHolder_ViewBinding implements Unbinder {
  protected TextViewHolder target;

  @UiThread
  public TextViewHolder_ViewBinding(TextViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}

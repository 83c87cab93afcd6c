/*
 * Binds the expandable text view's content TextView and expand view by id from the source view,
 * and unbind nulls both fields and drops the target. Both lookups are required, so a layout
 * without either id fails at binding.
 */
package com.vallenix.android.moment.ui.expandable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class AbstractExpandableTextView_ViewBinding implements Unbinder {
  public AbstractExpandableTextView target;

  @UiThread
  public AbstractExpandableTextView_ViewBinding(AbstractExpandableTextView target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    // The expand view is stored as a plain View, so subclasses check its type before using it as a
    // TextView.
    target.expandView = Utils.findRequiredView(source, R.id.expand_view, "field 'expandView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractExpandableTextView target = this.target;
    // After the first unbind the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.expandView = null;
  }
}

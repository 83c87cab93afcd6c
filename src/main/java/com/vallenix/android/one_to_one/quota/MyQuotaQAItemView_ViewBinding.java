/*
 * Connects MyQuotaQAItemView's sequence and content text views to its inflated layout. The
 * constructor fails if either id is missing or is not a TextView. unbind nulls both fields and may
 * run only once.
 */
package com.vallenix.android.one_to_one.quota;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class MyQuotaQAItemView_ViewBinding implements Unbinder {
  public MyQuotaQAItemView target;

  @UiThread
  public MyQuotaQAItemView_ViewBinding(MyQuotaQAItemView target, View source) {
    this.target = target;

    target.sequenceNumView = Utils.findRequiredViewAsType(source, R.id.sequence_num, "field 'sequenceNumView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQuotaQAItemView target = this.target;
    // target is checked and then cleared before the fields are nulled, so a repeat unbind throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sequenceNumView = null;
    target.contentView = null;
  }
}

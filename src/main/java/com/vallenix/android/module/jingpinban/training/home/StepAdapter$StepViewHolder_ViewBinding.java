/*
 * Assigns a step row's title and step number views, which must exist and be TextViews. The divider
 * view is looked up without that check and may be null. unbind does nothing.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class StepAdapter$StepViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public StepAdapter$StepViewHolder_ViewBinding(StepAdapter.StepViewHolder target, View source) {
    target.stepTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'stepTitle'", TextView.class);
    target.divideLive = source.findViewById(R.id.divide_line);
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Assigns the holder's three view fields by id from the row view; findRequiredViewAsType throws if
 * a view is missing or has the wrong type.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class KaoTiQuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public KaoTiQuestionViewHolder_ViewBinding(KaoTiQuestionViewHolder target, View source) {
    target.switchMaterial = Utils.findRequiredViewAsType(source, R.id.switch_material, "field 'switchMaterial'", TextView.class);
    target.switchQuestion = Utils.findRequiredViewAsType(source, R.id.switch_question, "field 'switchQuestion'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  /**
   * Does nothing: no target is kept, so the holder's fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}

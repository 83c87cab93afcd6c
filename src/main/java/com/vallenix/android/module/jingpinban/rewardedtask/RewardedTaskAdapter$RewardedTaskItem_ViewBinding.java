/*
 * Connects a RewardedTaskItem holder to its task card. It fills every view field that
 * RewardedTaskItem.bind and its click and animation handlers use, looking each one up by id in the
 * source view.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class RewardedTaskAdapter$RewardedTaskItem_ViewBinding implements Unbinder {
  @UiThread
  public RewardedTaskAdapter$RewardedTaskItem_ViewBinding(
      RewardedTaskAdapter.RewardedTaskItem target, View source) {
    // These lookups run before the holder's constructor sets its listeners, and that setup
    // dereferences rule, action and receiveAward.
    target.cardBg = Utils.findRequiredView(source, R.id.card_bg, "field 'cardBg'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    // The step view is typed as StepProgressView, so the card layout must use that class for the
    // step id.
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", StepProgressView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // The SVGAImageView plays the claim animation, and its finish callback drives the reload of
    // points.
    target.receiveAward = Utils.findRequiredViewAsType(source, R.id.receive_award, "field 'receiveAward'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Wires BaseActivity's view fields to views found by resource id under a source view, and clears
 * them again on unbind. The constructor assigns each field through ButterKnife's Utils lookups,
 * which fail straight away if an id is missing or a view has the wrong type. The field name in
 * each call goes into that error message. Use is one bind and then one unbind: a second unbind
 * throws.
 */
package com.vallenix.android.module.interview_jams.interview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  public BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.teacherVideoArea = Utils.findRequiredViewAsType(source, R.id.teacher_video_area, "field 'teacherVideoArea'", LinearLayout.class);
    target.studentVideoArea = Utils.findRequiredViewAsType(source, R.id.student_video_area, "field 'studentVideoArea'", ViewGroup.class);
    // Bound as a plain View with no type check, like micCountdownMaskView, messageBtn and
    // messageRedDotView below.
    target.questionBtn = Utils.findRequiredView(source, R.id.question_btn_bg, "field 'questionBtn'");
    target.questionBtnImage = Utils.findRequiredViewAsType(source, R.id.question_btn_image, "field 'questionBtnImage'", ImageView.class);
    target.mineMicBtn = Utils.findRequiredViewAsType(source, R.id.mine_mic_btn, "field 'mineMicBtn'", ImageView.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainer'", ViewGroup.class);
    // A ConstraintLayout Group, so setting its visibility affects every view it references
    // together.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_group, "field 'coverView'", Group.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar_container, "field 'topBar'", ViewGroup.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar_container, "field 'bottomBar'", ViewGroup.class);
    target.micCountdownGroup = Utils.findRequiredViewAsType(source, R.id.mic_countdown_group, "field 'micCountdownGroup'", Group.class);
    target.micCountdownMaskView = Utils.findRequiredView(source, R.id.mic_countdown_mask, "field 'micCountdownMaskView'");
    target.micCountdownTextView = Utils.findRequiredViewAsType(source, R.id.mic_countdown_text, "field 'micCountdownTextView'", TextView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
    target.messageInputContainer = Utils.findRequiredViewAsType(source, R.id.message_input_container, "field 'messageInputContainer'", ViewGroup.class);
    target.topMessageView = Utils.findRequiredViewAsType(source, R.id.message_top, "field 'topMessageView'", TextView.class);
    target.messageBtn = Utils.findRequiredView(source, R.id.message_btn_bg, "field 'messageBtn'");
    target.messageRedDotView = Utils.findRequiredView(source, R.id.message_red_dot, "field 'messageRedDotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing after this.target is
    // nulled.
    BaseActivity target = this.target;
    // Makes a second unbind fail rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no view
    // references after unbind.
    target.rootView = null;
    target.teacherVideoArea = null;
    target.studentVideoArea = null;
    target.questionBtn = null;
    target.questionBtnImage = null;
    target.mineMicBtn = null;
    target.questionContainer = null;
    target.coverView = null;
    target.topBar = null;
    target.bottomBar = null;
    target.micCountdownGroup = null;
    target.micCountdownMaskView = null;
    target.micCountdownTextView = null;
    target.messageContainer = null;
    target.messageInputContainer = null;
    target.topMessageView = null;
    target.messageBtn = null;
    target.messageRedDotView = null;
  }
}

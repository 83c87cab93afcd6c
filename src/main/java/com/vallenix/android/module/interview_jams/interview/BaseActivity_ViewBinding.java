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

import unnamed.ViewFinder;

/**
 * Binds BaseActivity's view fields to ids in its layout; every view here is required.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or of the wrong type, so a
    // layout lacking any of these views cannot bind.
    target.rootView = ViewFinder.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.teacherVideoArea = ViewFinder.findRequiredViewAsType(source, R.id.teacher_video_area, "field 'teacherVideoArea'", LinearLayout.class);
    target.studentVideoArea = ViewFinder.findRequiredViewAsType(source, R.id.student_video_area, "field 'studentVideoArea'", ViewGroup.class);
    // questionBtn, micCountdownMaskView, messageBtn and messageRedDotView are found as plain View,
    // so their layout type may change freely.
    target.questionBtn = ViewFinder.findRequiredView(source, R.id.question_btn_bg, "field 'questionBtn'");
    target.questionBtnImage = ViewFinder.findRequiredViewAsType(source, R.id.question_btn_image, "field 'questionBtnImage'", ImageView.class);
    target.mineMicBtn = ViewFinder.findRequiredViewAsType(source, R.id.mine_mic_btn, "field 'mineMicBtn'", ImageView.class);
    target.questionContainer = ViewFinder.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainer'", ViewGroup.class);
    // coverView and micCountdownGroup are ConstraintLayout Groups, so the root must be a
    // ConstraintLayout for them to take effect.
    target.coverView = ViewFinder.findRequiredViewAsType(source, R.id.cover_group, "field 'coverView'", Group.class);
    target.topBar = ViewFinder.findRequiredViewAsType(source, R.id.top_bar_container, "field 'topBar'", ViewGroup.class);
    target.bottomBar = ViewFinder.findRequiredViewAsType(source, R.id.bottom_bar_container, "field 'bottomBar'", ViewGroup.class);
    target.micCountdownGroup = ViewFinder.findRequiredViewAsType(source, R.id.mic_countdown_group, "field 'micCountdownGroup'", Group.class);
    target.micCountdownMaskView = ViewFinder.findRequiredView(source, R.id.mic_countdown_mask, "field 'micCountdownMaskView'");
    target.micCountdownTextView = ViewFinder.findRequiredViewAsType(source, R.id.mic_countdown_text, "field 'micCountdownTextView'", TextView.class);
    target.messageContainer = ViewFinder.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
    target.messageInputContainer = ViewFinder.findRequiredViewAsType(source, R.id.message_input_container, "field 'messageInputContainer'", ViewGroup.class);
    target.topMessageView = ViewFinder.findRequiredViewAsType(source, R.id.message_top, "field 'topMessageView'", TextView.class);
    target.messageBtn = ViewFinder.findRequiredView(source, R.id.message_btn_bg, "field 'messageBtn'");
    target.messageRedDotView = ViewFinder.findRequiredView(source, R.id.message_red_dot, "field 'messageRedDotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a re-entrant call also fails the check above.
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbind; a new
    // field added above must be cleared here too.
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

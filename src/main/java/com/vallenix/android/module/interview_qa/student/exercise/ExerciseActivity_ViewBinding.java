/*
 * Butter Knife binder for ExerciseActivity that assigns its twelve view fields from the layout by
 * resource id, and sets all of them back to null on unbind. Views are looked up as required, so a
 * missing id or a wrong view type fails at bind time rather than causing a later null dereference.
 * The binder keeps the only reference to the activity in target until unbind clears it.
 */
package com.vallenix.android.module.interview_qa.student.exercise;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoView;

import butterknife.internal.Utils;

public class ExerciseActivity_ViewBinding implements Unbinder {
  public ExerciseActivity target;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target, View view) {
    this.target = target;

    target.bgVideoView = Utils.findRequiredViewAsType(view, R.id.bg_video, "field 'bgVideoView'", FbVideoView.class);
    // Stored as a plain View with no cast, because findRequiredView returns the view uncast.
    target.backView = Utils.findRequiredView(view, R.id.back, "field 'backView'");
    target.nextQuestionView = Utils.findRequiredViewAsType(view, R.id.next_question, "field 'nextQuestionView'", TextView.class);
    target.questionIndexView = Utils.findRequiredViewAsType(view, R.id.question_index, "field 'questionIndexView'", TextView.class);
    target.exerciseTimeView = Utils.findRequiredViewAsType(view, R.id.exercise_time, "field 'exerciseTimeView'", TextView.class);
    target.questionStatusView = Utils.findRequiredViewAsType(view, R.id.question_status, "field 'questionStatusView'", TextView.class);
    // The field name and the layout id differ: surfaceView is bound to R.id.student_video.
    target.surfaceView = Utils.findRequiredViewAsType(view, R.id.student_video, "field 'surfaceView'", SurfaceView.class);
    // These three floating-panel fields are also plain Views, bound without a type check.
    target.floatBg = Utils.findRequiredView(view, R.id.question_float_bg, "field 'floatBg'");
    target.openQuestionView = Utils.findRequiredView(view, R.id.open_question_detail, "field 'openQuestionView'");
    target.descFloatArea = Utils.findRequiredView(view, R.id.question_float_area, "field 'descFloatArea'");
    // The question text is bound as a UbbView rather than a TextView, matching the type declared
    // here.
    target.questionDescView = Utils.findRequiredViewAsType(view, R.id.question_float_desc, "field 'questionDescView'", UbbView.class);
    target.bigImageView = Utils.findRequiredViewAsType(view, R.id.big_image, "field 'bigImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so nothing here still refers to the activity once the fields
    // are nulled.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, so the view tree can be
    // collected after unbind.
    target.bgVideoView = null;
    target.backView = null;
    target.nextQuestionView = null;
    target.questionIndexView = null;
    target.exerciseTimeView = null;
    target.questionStatusView = null;
    target.surfaceView = null;
    target.floatBg = null;
    target.openQuestionView = null;
    target.descFloatArea = null;
    target.questionDescView = null;
    target.bigImageView = null;
  }
}

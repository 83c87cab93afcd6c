/*
 * Links the three TextViews of the description screen to the activity's fields by id, looking them
 * up in the given root view. unbind clears those fields again.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;
import butterknife.internal.Utils;

public class VIPLectureEvaluationDescActivity_ViewBinding implements Unbinder {
  public VIPLectureEvaluationDescActivity target;

  @UiThread
  public VIPLectureEvaluationDescActivity_ViewBinding(VIPLectureEvaluationDescActivity target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, so the layout
    // must contain all three views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmView'", TextView.class);
  }

  @Override
  public void unbind() {
    VIPLectureEvaluationDescActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.titleView = null;
    target.descView = null;
    target.confirmView = null;
  }
}

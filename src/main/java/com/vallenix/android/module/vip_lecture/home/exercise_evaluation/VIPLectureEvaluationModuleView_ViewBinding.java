/*
 * Links the card's part label, title, count text and module grid to the view's fields, looking
 * them up in the given root view. Keeps the target so that unbind can clear those fields later.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;
import butterknife.internal.Utils;

public class VIPLectureEvaluationModuleView_ViewBinding implements Unbinder {
  public VIPLectureEvaluationModuleView target;

  @UiThread
  public VIPLectureEvaluationModuleView_ViewBinding(VIPLectureEvaluationModuleView target,
      View source) {
    // The target is stored so that unbind can clear its fields, and unbind also uses it to detect
    // a second call.
    this.target = target;

    // Required lookups throw when the id is absent or the view has another type, so the card
    // layout must contain all four views.
    target.modulePartView = Utils.findRequiredViewAsType(source, R.id.module_part, "field 'modulePartView'", TextView.class);
    target.moduleTitleView = Utils.findRequiredViewAsType(source, R.id.module_title, "field 'moduleTitleView'", TextView.class);
    target.moduleCountView = Utils.findRequiredViewAsType(source, R.id.module_count, "field 'moduleCountView'", TextView.class);
    target.moduleListView = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'moduleListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VIPLectureEvaluationModuleView target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are cleared, so code that uses them after unbind gets null.
    target.modulePartView = null;
    target.moduleTitleView = null;
    target.moduleCountView = null;
    target.moduleListView = null;
  }
}

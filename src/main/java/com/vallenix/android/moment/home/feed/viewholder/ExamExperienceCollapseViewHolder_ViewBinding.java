/*
 * Assigns the entry image field of an ExamExperienceCollapseViewHolder by id lookup in a source
 * view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ExamExperienceCollapseViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ExamExperienceCollapseViewHolder_ViewBinding(ExamExperienceCollapseViewHolder target,
                                                      View source) {
    // Fails if the layout lacks this id or if the view found is not an ImageView.
    target.examView = Utils.findRequiredViewAsType(source, R.id.exam_view, "field 'examView'", ImageView.class);
  }

  /**
   * No target is kept, so unbind has nothing to clear.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Assigns all twelve view fields of ZhaokaoView from the inflated source by id. Each lookup is a
 * required one, which throws when the id is missing or the view has the wrong type, so the layout
 * must contain every listed id.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ZhaokaoView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can drop this reference. The view fields on the target are not cleared.
   */
  public ZhaokaoView target;

  @UiThread
  public ZhaokaoView_ViewBinding(ZhaokaoView target, View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.enrollStatus = Utils.findRequiredViewAsType(source, R.id.enroll_status, "field 'enrollStatus'", TextView.class);
    target.regionView = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionView'", TextView.class);
    target.regionSpaceView = Utils.findRequiredView(source, R.id.region_space, "field 'regionSpaceView'");
    target.courseView = Utils.findRequiredViewAsType(source, R.id.course, "field 'courseView'", TextView.class);
    target.courseSpaceView = Utils.findRequiredView(source, R.id.course_space, "field 'courseSpaceView'");
    target.properJobView = Utils.findRequiredViewAsType(source, R.id.proper_job, "field 'properJobView'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.dividerLightView = Utils.findRequiredView(source, R.id.divider_light, "field 'dividerLightView'");
  }

  @Override
  public void unbind() {
    // After this call the binding holds no reference to the view. Calling it again changes
    // nothing.
    target = null;
  }

}

/*
 * Assigns StudentVideosView's four tile fields from its layout and nulls them on unbind; each
 * lookup throws if its id is missing or the view is not a SpeakerVideoView.
 */
package com.vallenix.android.module.interview_jams.leader_less.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class StudentVideosView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the view; it is null after the first unbind.
   */
  public StudentVideosView target;

  @UiThread
  public StudentVideosView_ViewBinding(StudentVideosView target, View source) {
    this.target = target;

    target.studentSpeakerVideoView1 = Utils.findRequiredViewAsType(source, R.id.student_video_1, "field 'studentSpeakerVideoView1'", SpeakerVideoView.class);
    target.studentSpeakerVideoView2 = Utils.findRequiredViewAsType(source, R.id.student_video_2, "field 'studentSpeakerVideoView2'", SpeakerVideoView.class);
    target.studentSpeakerVideoView3 = Utils.findRequiredViewAsType(source, R.id.student_video_3, "field 'studentSpeakerVideoView3'", SpeakerVideoView.class);
    target.studentSpeakerVideoView4 = Utils.findRequiredViewAsType(source, R.id.student_video_4, "field 'studentSpeakerVideoView4'", SpeakerVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentVideosView target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields are cleared; the speakerVideoViews list built in initLayout still holds
    // the tiles.
    target.studentSpeakerVideoView1 = null;
    target.studentSpeakerVideoView2 = null;
    target.studentSpeakerVideoView3 = null;
    target.studentSpeakerVideoView4 = null;
  }
}

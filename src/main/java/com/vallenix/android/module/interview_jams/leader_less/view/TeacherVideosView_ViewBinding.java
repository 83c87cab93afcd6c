/*
 * Assigns TeacherVideosView's main tile field and four extra tile fields from its layout, and
 * nulls them on unbind. Each lookup throws if its id is missing or the view has another type.
 */
package com.vallenix.android.module.interview_jams.leader_less.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.interview.view.FakeTeacherView;

import butterknife.internal.Utils;

public class TeacherVideosView_ViewBinding implements Unbinder {
  /**
   * Held until the first unbind, which sets it to null.
   */
  public TeacherVideosView target;

  @UiThread
  public TeacherVideosView_ViewBinding(TeacherVideosView target, View source) {
    this.target = target;

    target.mainTeacherVideoView = Utils.findRequiredViewAsType(source, R.id.teacher_video, "field 'mainTeacherVideoView'", SpeakerVideoView.class);
    target.fakeTeacherVideoView1 = Utils.findRequiredViewAsType(source, R.id.fake_teacher_video_1, "field 'fakeTeacherVideoView1'", FakeTeacherView.class);
    target.fakeTeacherVideoView2 = Utils.findRequiredViewAsType(source, R.id.fake_teacher_video_2, "field 'fakeTeacherVideoView2'", FakeTeacherView.class);
    target.fakeTeacherVideoView3 = Utils.findRequiredViewAsType(source, R.id.fake_teacher_video_3, "field 'fakeTeacherVideoView3'", FakeTeacherView.class);
    target.fakeTeacherVideoView4 = Utils.findRequiredViewAsType(source, R.id.fake_teacher_video_4, "field 'fakeTeacherVideoView4'", FakeTeacherView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherVideosView target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the fakeTeacherViews list built in initLayout still refers
    // to the four extra tiles.
    target.mainTeacherVideoView = null;
    target.fakeTeacherVideoView1 = null;
    target.fakeTeacherVideoView2 = null;
    target.fakeTeacherVideoView3 = null;
    target.fakeTeacherVideoView4 = null;
  }
}

/*
 * Fills RoomMainView's eight bound fields by looking up each id under the source view and casting
 * it to the declared type: the teacher group, name and avatar, the mic action button, the speaker
 * group, name and volume meter, and the lesson state text. The lookups run once, in the
 * constructor, and must run on the UI thread.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.zixi.bszx.R;

import butterknife.internal.Utils;

public class RoomMainView_ViewBinding implements Unbinder {
  @UiThread
  public RoomMainView_ViewBinding(RoomMainView target, View source) {
    // Each lookup passes a field description that ButterKnife reports in its error when the id is
    // absent from the layout or the view has a different type, so a renamed layout id shows up
    // here.
    target.teacherArea = Utils.findRequiredViewAsType(source, R.id.room_teacher_area, "field 'teacherArea'", Group.class);
    target.teacherNameView = Utils.findRequiredViewAsType(source, R.id.room_teacher_name, "field 'teacherNameView'", TextView.class);
    target.teacherAvatarView = Utils.findRequiredViewAsType(source, R.id.room_teacher_avatar, "field 'teacherAvatarView'", ImageView.class);
    target.micActionBtn = Utils.findRequiredViewAsType(source, R.id.mic_action_btn, "field 'micActionBtn'", TextView.class);
    target.micArea = Utils.findRequiredViewAsType(source, R.id.mic_user_area, "field 'micArea'", Group.class);
    target.micNameView = Utils.findRequiredViewAsType(source, R.id.mic_user_name, "field 'micNameView'", TextView.class);
    target.micVolumeView = Utils.findRequiredViewAsType(source, R.id.mic_user_volume, "field 'micVolumeView'", AudioVolumeView.class);
    target.lessonStateView = Utils.findRequiredViewAsType(source, R.id.room_lesson_not_start, "field 'lessonStateView'", TextView.class);
  }

  /**
   * Unbinding does nothing, so the fields keep their view references after this call.
   */
  @Override
  public void unbind() {
  }
}

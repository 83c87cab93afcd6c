/*
 * Binds the public view fields of TeacherCorrectionView by looking up each id under source and
 * casting it to the field's type. Each lookup uses ButterKnife's required-view helper, which
 * throws when the id is missing or the view has another type, so the layout must contain all nine
 * ids.
 */
package com.vallenix.android.module.interview_qa.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;

import butterknife.internal.Utils;

public class TeacherCorrectionView_ViewBinding implements Unbinder {
  @UiThread
  public TeacherCorrectionView_ViewBinding(TeacherCorrectionView target, View source) {
    // The quoted field names appear only in the message of the exception that a failed lookup
    // raises.
    target.teacherContainer = Utils.findRequiredViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ConstraintLayout.class);
    target.teacherAvatarView = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherDescView = Utils.findRequiredViewAsType(source, R.id.teacher_desc, "field 'teacherDescView'", TextView.class);
    target.correctTimeView = Utils.findRequiredViewAsType(source, R.id.correct_time, "field 'correctTimeView'", TextView.class);
    target.audioContainer = Utils.findRequiredViewAsType(source, R.id.audio_container, "field 'audioContainer'", LinearLayout.class);
    target.correctionCommentView = Utils.findRequiredViewAsType(source, R.id.correction_comment, "field 'correctionCommentView'", TextView.class);
    target.imagesRecycler = Utils.findRequiredViewAsType(source, R.id.images_recycler, "field 'imagesRecycler'", RecyclerView.class);
    target.correctionContentContainer = Utils.findRequiredViewAsType(source, R.id.correction_content_container, "field 'correctionContentContainer'", ConstraintLayout.class);
  }

  /**
   * Does nothing, so every bound field keeps its view reference after unbind.
   */
  @Override
  public void unbind() {

  }
}

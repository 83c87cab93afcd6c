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

import unnamed.ViewFinder;

/**
 * Copies views found under source into the target's fields by id. Each lookup is checked against
 * the expected view type.
 */
public class TeacherCorrectionView_ViewBinding implements Unbinder {
  @UiThread
  public TeacherCorrectionView_ViewBinding(TeacherCorrectionView target, View source) {
    target.teacherContainer = ViewFinder.findViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ConstraintLayout.class);
    target.teacherAvatarView = ViewFinder.findViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", ImageView.class);
    target.teacherName = ViewFinder.findViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherDescView = ViewFinder.findViewAsType(source, R.id.teacher_desc, "field 'teacherDescView'", TextView.class);
    target.correctTimeView = ViewFinder.findViewAsType(source, R.id.correct_time, "field 'correctTimeView'", TextView.class);
    target.audioContainer = ViewFinder.findViewAsType(source, R.id.audio_container, "field 'audioContainer'", LinearLayout.class);
    target.correctionCommentView = ViewFinder.findViewAsType(source, R.id.correction_comment, "field 'correctionCommentView'", TextView.class);
    target.imagesRecycler = ViewFinder.findViewAsType(source, R.id.images_recycler, "field 'imagesRecycler'", RecyclerView.class);
    target.correctionContentContainer = ViewFinder.findViewAsType(source, R.id.correction_content_container, "field 'correctionContentContainer'", ConstraintLayout.class);
  }
}

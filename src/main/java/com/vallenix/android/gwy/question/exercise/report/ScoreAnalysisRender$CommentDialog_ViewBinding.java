/*
 * Looks up the comment dialog's three views by id in the source view and stores them on the
 * dialog's fields, so the dialog's content view must already be set when this runs.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class ScoreAnalysisRender$CommentDialog_ViewBinding implements Unbinder {
  public ScoreAnalysisRender.CommentDialog target;

  @UiThread
  public ScoreAnalysisRender$CommentDialog_ViewBinding(ScoreAnalysisRender.CommentDialog target,
      View source) {
    this.target = target;

    target.sceneRoot = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'sceneRoot'", ViewGroup.class);
    target.contentGroup = Utils.findRequiredViewAsType(source, R.id.content_group, "field 'contentGroup'", ConstraintLayout.class);
    target.ubbView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'ubbView'", UbbView.class);
  }

  /**
   * unbind clears nothing, so the dialog keeps its view references and the binding keeps its
   * target after this is called.
   */
  @Override
  public void unbind() {
  }

}

/*
 * Binds the seven annotated views of EssayExerciseAnswerEditPage by id into its public fields, and
 * clears them again on unbind.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;

import butterknife.internal.Utils;

public class EssayExerciseAnswerEditPage_ViewBinding implements Unbinder {
    /**
     * Holds the page whose fields were filled. It is null after unbind.
     */
    public EssayExerciseAnswerEditPage target;

    @UiThread
    public EssayExerciseAnswerEditPage_ViewBinding(EssayExerciseAnswerEditPage target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view is of another type, so
        // the inflated layout must contain all seven views.
        target.editContainer = Utils.findRequiredViewAsType(source, R.id.edit_container, "field 'editContainer'", ViewGroup.class);
        target.questionNumberView = Utils.findRequiredViewAsType(source, R.id.question_number_view, "field 'questionNumberView'", TextView.class);
        target.saveDraftView = Utils.findRequiredViewAsType(source, R.id.save_draft_view, "field 'saveDraftView'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.textCountView = Utils.findRequiredViewAsType(source, R.id.text_count_view, "field 'textCountView'", TextView.class);
        target.cameraTipsContainer = Utils.findRequiredViewAsType(source, R.id.camera_tips_container, "field 'cameraTipsContainer'", ViewGroup.class);
        target.cameraTipsCountdownView = Utils.findRequiredViewAsType(source, R.id.camera_tips_countdown, "field 'cameraTipsCountdownView'", TextView.class);
    }

    @Override
    public void unbind() {
        EssayExerciseAnswerEditPage target = this.target;
        // A second unbind throws rather than doing nothing, because target was cleared by the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the page's references to the views. The page must not touch
        // them afterwards.
        target.editContainer = null;
        target.questionNumberView = null;
        target.saveDraftView = null;
        target.editText = null;
        target.textCountView = null;
        target.cameraTipsContainer = null;
        target.cameraTipsCountdownView = null;
    }
}

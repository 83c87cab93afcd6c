/*
 * Connects the exam-entry row's holder to its layout: six views cast to TextView and two plain
 * views that are only shown or hidden. The holder's constructor attaches click listeners to two of
 * these fields straight after this runs, so every id must exist or construction throws.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import butterknife.internal.Utils;

public class PrepareListAdapter$EntryExamViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PrepareListAdapter$EntryExamViewHolder_ViewBinding(PrepareListAdapter.EntryExamViewHolder entryExamViewHolder, View view) {
        entryExamViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        entryExamViewHolder.viewQuestionsTime = Utils.findRequiredViewAsType(view, R.id.view_question_time, "field 'viewQuestionsTime'", TextView.class);
        entryExamViewHolder.examTime = Utils.findRequiredViewAsType(view, R.id.exam_time, "field 'examTime'", TextView.class);
        entryExamViewHolder.viewExamination = Utils.findRequiredViewAsType(view, R.id.view_examination, "field 'viewExamination'", TextView.class);
        entryExamViewHolder.examEntry = Utils.findRequiredViewAsType(view, R.id.exam_entry, "field 'examEntry'", TextView.class);
        entryExamViewHolder.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        // findRequiredView does no type check, since the wrapper and the icon only have their
        // visibility changed.
        entryExamViewHolder.viewExaminationWrapper = Utils.findRequiredView(view, R.id.question_views_wrapper, "field 'viewExaminationWrapper'");
        entryExamViewHolder.hintIcon = Utils.findRequiredView(view, R.id.hint_icon, "field 'hintIcon'");
    }

    @Override
    public void unbind() {
    }
}

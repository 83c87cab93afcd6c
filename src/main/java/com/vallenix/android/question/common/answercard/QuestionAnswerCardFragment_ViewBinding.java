/*
 * Binds QuestionAnswerCardFragment's recycler, submit text, scene root and content group from the
 * inflated view by id.
 */
package com.vallenix.android.question.common.answercard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class QuestionAnswerCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public QuestionAnswerCardFragment_ViewBinding(QuestionAnswerCardFragment target, View source) {
        // Each lookup is required: a missing view or one of another type fails here, so the
        // fragment never sees these fields as null after binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recyclerView'", RecyclerView.class);
        target.submitView = Utils.findRequiredViewAsType(source, R.id.answer_card_submit, "field 'submitView'", TextView.class);
        target.sceneRoot = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'sceneRoot'", ViewGroup.class);
        target.contentGroup = Utils.findRequiredViewAsType(source, R.id.content_group, "field 'contentGroup'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {

    }
}

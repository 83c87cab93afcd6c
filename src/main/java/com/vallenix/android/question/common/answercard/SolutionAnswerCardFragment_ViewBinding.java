/*
 * Binds SolutionAnswerCardFragment's recycler, scene root and content group from the inflated view
 * by id.
 */
package com.vallenix.android.question.common.answercard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class SolutionAnswerCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public SolutionAnswerCardFragment_ViewBinding(SolutionAnswerCardFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recyclerView'", RecyclerView.class);
        target.sceneRoot = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'sceneRoot'", ViewGroup.class);
        // The content group is bound as a plain View since the fragment uses it only for
        // visibility and animation; the lookup still fails if the id is missing.
        target.contentGroup = Utils.findRequiredView(source, R.id.content_group, "field 'contentGroup'");
    }

    @Override
    public void unbind() {

    }
}

/*
 * Connects PartItemVH's ten bound fields to views in its row layout. The constructor looks up each
 * id in source and assigns the view to the field on target. If an id is missing, the Utils lookup
 * fails and the error names the quoted field, so the layout must contain all five container ids
 * and all five button ids. Containers are assigned as plain Views, while the buttons are
 * type-checked.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class PartItemVH_ViewBinding implements Unbinder {
    @UiThread
    public PartItemVH_ViewBinding(PartItemVH target, View source) {

        // Any View type is accepted for the containers, since bindQuestions only changes their
        // visibility.
        target.questionContainer1 = Utils.findRequiredView(source, R.id.question_container1, "field 'questionContainer1'");

        target.questionContainer2 = Utils.findRequiredView(source, R.id.question_container2, "field 'questionContainer2'");

        target.questionContainer3 = Utils.findRequiredView(source, R.id.question_container3, "field 'questionContainer3'");

        target.questionContainer4 = Utils.findRequiredView(source, R.id.question_container4, "field 'questionContainer4'");

        target.questionContainer5 = Utils.findRequiredView(source, R.id.question_container5, "field 'questionContainer5'");

        // Each button must be a RoundCornerButton in the layout, because bindButton calls
        // withBackgroundColor on it; another type fails here.
        target.question1 = Utils.findRequiredViewAsType(source, R.id.question1, "field 'question1'", RoundCornerButton.class);

        target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", RoundCornerButton.class);

        target.question3 = Utils.findRequiredViewAsType(source, R.id.question3, "field 'question3'", RoundCornerButton.class);

        target.question4 = Utils.findRequiredViewAsType(source, R.id.question4, "field 'question4'", RoundCornerButton.class);

        target.question5 = Utils.findRequiredViewAsType(source, R.id.question5, "field 'question5'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}

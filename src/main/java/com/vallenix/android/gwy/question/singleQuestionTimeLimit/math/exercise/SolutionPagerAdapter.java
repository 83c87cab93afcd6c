package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The solution pages of a math exercise report: all questions, or with onlyError only those not
 * answered right.
 */
public class SolutionPagerAdapter extends QuestionPagerAdapter {

    public final boolean onlyError;

    public SolutionPagerAdapter(@NonNull FragmentManager fm, int mode, boolean onlyError) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mode);
        this.onlyError = onlyError;
    }

    /** Takes the questions of the report set last, filtered by onlyError, and redraws the pages. */
    public void refresh() {
        if (report != null && onlyError) {
            questions = report.getAnswerWrongQuestions();
        } else if (report != null && report.questions != null) {
            questions = report.questions;
        } else {
            questions = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
}

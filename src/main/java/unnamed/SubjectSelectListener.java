/*
 * Extends the click listener so a tapped subject goes to onSubjectSelected by default. onSaved
 * turns a nullable Boolean save result into onSaveFinished, treating null or false as failure.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.module.course.subject.Subject;

/**
 * The host of the subject pages: told what the user picks on each page, when a save ends and
 * when a page asks to go back.
 */
public interface SubjectSelectListener extends SubjectClickListener {

    String getPageId();

    void onSubjectSelected(View view, Subject subject);

    @Override
    default void onSubjectClick(View view, Subject subject) {
        onSubjectSelected(view, subject);
    }

    void onCourseSetSelected(View view, Subject subject);

    /**
     * quiz is null for a course set without quizzes.
     */
    void onQuizSelected(Subject subject, Quiz quiz);

    void onSaveFinished(boolean success);

    void onBack();

    default void onSaved(Boolean saved) {
        onSaveFinished(saved != null && saved);
    }
}

/*
 * A single callback given the tapped name view and its Subject.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.course.subject.Subject;

/**
 * Told which subject of the candidate grid was tapped; view is the subject's name view.
 */
public interface SubjectClickListener {

    void onSubjectClick(View view, Subject subject);
}

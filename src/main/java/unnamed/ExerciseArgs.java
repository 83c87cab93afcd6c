/*
 * Gives question pages their host's controller, course and question ids. Pages also read the pager
 * position and write it back through setCurrentPosition.
 */
package unnamed;

import java.util.List;

/**
 * A host (activity or fragment) of question pages: it owns the exercise controller and the pager
 * position.
 */
public interface ExerciseArgs {
    ExerciseController getExerciseController();

    String getTiCourse();

    List<Long> getQuestionIds();

    int getCurrentPosition();

    void setCurrentPosition(int position);
}

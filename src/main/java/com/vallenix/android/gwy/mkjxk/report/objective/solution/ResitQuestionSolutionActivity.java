/*
 * Reuses the exercise solution screen, but getQuestionIds returns the list of IDs sent in the
 * route request instead of the base class's own list.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.solution;

import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

@Route({"/{tiCourse}/exercise/{exerciseId}/resit_question_solution"})
public class ResitQuestionSolutionActivity extends ExerciseSolutionActivity {
    // The router fills this from the request parameter of the same name.
    @RequestParam
    public List<Long> questionIds;

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }
}

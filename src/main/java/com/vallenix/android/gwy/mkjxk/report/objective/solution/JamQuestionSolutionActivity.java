/*
 * Reuses the mkds solution screen but limits its pages to the question IDs sent in the route
 * request; the route only matches a numeric mkdsId segment.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.solution;

import com.vallenix.android.gwy.mkds.solution.SolutionActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

@Route({"/{tiCourse}/mkds/{mkdsId:\\d+}/jam_question_solution"})
public class JamQuestionSolutionActivity extends SolutionActivity {
    // The router fills this from the request parameter, and getPageQuestionIds returns it
    // unchanged.
    @RequestParam
    public List<Long> questionIds;

    @Override
    public List<Long> getPageQuestionIds() {
        return questionIds;
    }
}

/*
 * Registers three training camp routes under a leading {tiCourse}, all as activities with
 * Integer.MAX_VALUE, in a new list on each call. The QuestionActivity imported here comes from the
 * trainingcamp package, not the punch clock one.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.shenlun.trainingcamp.question.QuestionActivity;
import com.vallenix.android.shenlun.trainingcamp.report.ShenlunCampReportActivity;
import com.vallenix.android.shenlun.trainingcamp.solution.SolutionActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_shenlun_training_camp implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/{tiCourse}/exercise/mix/{exerciseId}", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // The report path carries two ids, {productId} then {exerciseId}, unlike the two exercise
        // paths, which carry only {exerciseId}.
        list.add(new RouteMeta("/{tiCourse}/mix/report/{productId}/{exerciseId}", Integer.MAX_VALUE, ShenlunCampReportActivity.class, RouteMeta.Type.ACTIVITY));
        // This pattern is the exercise path above with "/solution" appended. Both share {tiCourse}
        // and {exerciseId} but open different activities.
        list.add(new RouteMeta("/{tiCourse}/exercise/mix/{exerciseId}/solution", Integer.MAX_VALUE, SolutionActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

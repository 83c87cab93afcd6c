/*
 * Lists the gufen module's pages for the router. routeList returns a new list of six RouteMeta
 * entries, each of ACTIVITY type and each passing Integer.MAX_VALUE as the second argument. Most
 * templates begin with a {tiCourse} placeholder that has no pattern, and the exercise and report
 * pages also carry an mkdsId segment.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gufen.enroll.GufenEnrollActivity;
import com.vallenix.android.gufen.history.GufenHistoryActivity;
import com.vallenix.android.gufen.question.GufenExerciseActivity;
import com.vallenix.android.gufen.report.GufenReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_gufen implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> rets = new ArrayList<>();
        rets.add(new RouteMeta("/{tiCourse}/gufen/{mkdsId}/exercise", Integer.MAX_VALUE, GufenExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/gufen/{mkdsId}/report", Integer.MAX_VALUE, GufenReportActivity.class, RouteMeta.Type.ACTIVITY));
        // GufenReportActivity also answers this path, which has no mkdsId segment.
        rets.add(new RouteMeta("/{tiCourse}/report/forecast", Integer.MAX_VALUE, GufenReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/gufen/home", Integer.MAX_VALUE, GufenEnrollActivity.class, RouteMeta.Type.ACTIVITY));
        // The enroll page is registered both with and without a leading tiCourse segment.
        rets.add(new RouteMeta("/gufen/home", Integer.MAX_VALUE, GufenEnrollActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/gufen/history", Integer.MAX_VALUE, GufenHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        return rets;
    }
}

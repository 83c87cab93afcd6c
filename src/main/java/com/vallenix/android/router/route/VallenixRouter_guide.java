/*
 * Maps the new-user guide paths to their three activities: routeList returns a new list of
 * RouteMeta entries, each with Integer.MAX_VALUE and the ACTIVITY type, and none of the templates
 * has a placeholder.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.gwy.guide.exercise.ExerciseGuideActivity;
import com.vallenix.android.module.gwy.guide.exercise.SubjectSummaryActivity;
import com.vallenix.android.module.gwy.guide.paper.PaperCourseSelectActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_guide implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> rets = new ArrayList<>();
        // The longer summary path is added before its /newUserGuide/exercise prefix, and both are
        // plain literal paths.
        rets.add(new RouteMeta("/newUserGuide/exercise/summary", Integer.MAX_VALUE, SubjectSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/newUserGuide/exercise", Integer.MAX_VALUE, ExerciseGuideActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/newUserGuide/paper", Integer.MAX_VALUE, PaperCourseSelectActivity.class, RouteMeta.Type.ACTIVITY));
        return rets;
    }
}

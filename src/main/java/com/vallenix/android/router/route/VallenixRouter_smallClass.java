/*
 * Supplies three routes for small-class screens of a lecture. Each call to routeList returns a new
 * list of ACTIVITY entries with Integer.MAX_VALUE. Every pattern starts with the same
 * /{kePrefix}/lecture/{lectureId}/smallclass prefix, so each one names kePrefix and lectureId.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.smallClass.activity.ExerciseHistoryActivity;
import com.vallenix.android.smallClass.activity.ExerciseStateActivity;
import com.vallenix.android.smallClass.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_smallClass implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/smallclass/home",
                Integer.MAX_VALUE, HomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The list and history patterns differ only in their last segment under the shared
        // exercise segment.
        ret.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/smallclass/exercise/list",
                Integer.MAX_VALUE, ExerciseStateActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/smallclass/exercise/history",
                Integer.MAX_VALUE, ExerciseHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}

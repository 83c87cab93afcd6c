/*
 * Registers the smart-pen exercise pages: routeList returns a new list of two RouteMeta entries
 * sharing the /smartpen/exercise/{tiCourse}/{exerciseId} prefix, with tiCourse limited to \\w+ and
 * exerciseId to digits.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.smartpen.exercise.EntryActivity;
import com.vallenix.android.smartpen.exercise.ExerciseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_exercise implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> rets = new ArrayList<>();
        rets.add(new RouteMeta("/smartpen/exercise/{tiCourse:\\w+}/{exerciseId:\\d+}", Integer.MAX_VALUE, ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // The trailing /entry segment is the only difference from the template above, and it
        // selects EntryActivity instead of ExerciseActivity.
        rets.add(new RouteMeta("/smartpen/exercise/{tiCourse:\\w+}/{exerciseId:\\d+}/entry", Integer.MAX_VALUE, EntryActivity.class, RouteMeta.Type.ACTIVITY));
        return rets;
    }
}

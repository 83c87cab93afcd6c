/*
 * Builds the route table for the shuatiban screens. Each call to routeList creates a fresh
 * ArrayList, appends one RouteMeta per path pattern and returns it, so a caller that edits the
 * list does not change what later calls return. Every entry has type ACTIVITY. Most pass
 * Integer.MAX_VALUE as the int argument, but the two sale-center paths pass 1. Curly-brace
 * segments name path values such as id, taskId or episodeId.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.shuatiban.buy.STBPayActivity;
import com.vallenix.android.module.shuatiban.buy.STBSaleCentersActivity;
import com.vallenix.android.module.shuatiban.home.STBHomeActivity;
import com.vallenix.android.module.shuatiban.report.STBExercisesActivity;
import com.vallenix.android.module.shuatiban.report.STBReportActivity;
import com.vallenix.android.module.shuatiban.room.STBLiveActivity;
import com.vallenix.android.module.shuatiban.room.STBLiveRouter;
import com.vallenix.android.module.shuatiban.room.STBOfflineActivity;
import com.vallenix.android.module.shuatiban.room.STBQuestionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_shuatiban implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/shuatiban/pay",
                Integer.MAX_VALUE, STBPayActivity.class, RouteMeta.Type.ACTIVITY));
        // The buy path and the primeshuati sale-guide path below both open STBSaleCentersActivity
        // and both pass 1 instead of Integer.MAX_VALUE, so editing one entry without the other
        // makes them differ.
        ret.add(new RouteMeta("/shuatiban/buy",
                1, STBSaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/sale/guide/center/primeshuati",
                1, STBSaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        // The doubled backslash is Java string escaping, so the stored pattern reads {id:\d+}.
        // That pairs the name id with the regular expression for one or more digits.
        ret.add(new RouteMeta("/shuatiban/study/report/{id:\\d+}",
                Integer.MAX_VALUE, STBReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Both placeholders carry the \d+ suffix, so the id and taskId segments are written with
        // the same digit-only expression as the report id above.
        ret.add(new RouteMeta("/shuatiban/{id:\\d+}/{taskId:\\d+}/exercises",
                Integer.MAX_VALUE, STBExercisesActivity.class, RouteMeta.Type.ACTIVITY));
        // The outer live path goes to STBLiveRouter, and the inner path further down goes to
        // STBLiveActivity. Both take the course and episodeId segments.
        ret.add(new RouteMeta("/shuatiban/live/{keCourse}/{episodeId}",
                Integer.MAX_VALUE, STBLiveRouter.class, RouteMeta.Type.ACTIVITY));
        // The offline inner pattern names its segments kePrefix and episodeId, the same names the
        // live inner pattern uses further down.
        ret.add(new RouteMeta("/shuatiban/offline/inner/{kePrefix}/{episodeId}",
                Integer.MAX_VALUE, STBOfflineActivity.class, RouteMeta.Type.ACTIVITY));
        // The literal text create has no digits, so it does not satisfy the \d+ given for
        // exerciseId here. That keeps this pattern distinct from the create pattern on the next
        // entry, even though both open STBQuestionActivity.
        ret.add(new RouteMeta("/shuatiban/{tiCourse}/exercise/{exerciseId:\\d+}",
                Integer.MAX_VALUE, STBQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/shuatiban/{tiCourse}/exercise/create",
                Integer.MAX_VALUE, STBQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/shuatiban/live/inner/{kePrefix}/{episodeId}",
                Integer.MAX_VALUE, STBLiveActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/shuatiban/home",
                Integer.MAX_VALUE, STBHomeActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}

/*
 * Adds three recite routes to a new list on each routeList call, each opening an activity with
 * Integer.MAX_VALUE. Two of them key on a single id, {subjectId} or {materialId}.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.recite.home.ReciteBooksActivity;
import com.vallenix.android.module.recite.keypoints.KeyPointsActivity;
import com.vallenix.android.module.recite.keypoints.ReciteStudyRoomActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_recite implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/recite/subject/{subjectId}", Integer.MAX_VALUE, KeyPointsActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/recite/study/room/{materialId}", Integer.MAX_VALUE, ReciteStudyRoomActivity.class, RouteMeta.Type.ACTIVITY));
        // Only this recite path starts with a braced {tiCourse} segment. The other two start with
        // the literal "/recite".
        list.add(new RouteMeta("/{tiCourse}/recite/books", Integer.MAX_VALUE, ReciteBooksActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

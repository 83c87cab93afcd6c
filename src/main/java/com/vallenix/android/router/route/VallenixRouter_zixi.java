/*
 * Supplies the router with the zixi module's table of path templates, each tied to the activity it
 * opens. routeList builds a new list on every call, so a caller can keep or change it without
 * affecting later calls. Several templates share one activity: two sale paths open
 * ZixiSaleCenterActivity, three home and detail paths open ZixiHomeActivity, and the room paths
 * with and without a trailing segment both open RoomWrapperActivity.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zixi.buy.ZixiSaleCenterActivity;
import com.vallenix.android.module.zixi.gridroom.RoomWrapperActivity;
import com.vallenix.android.module.zixi.home.ZixiHomeActivity;
import com.vallenix.android.module.zixi.playback.RecitePlaybackActivity;
import com.vallenix.android.module.zixi.playback.ZixiPlaybackActivity;
import com.vallenix.android.module.zixi.qa.LiveQaActivity;
import com.vallenix.android.module.zixi.roomlist.DrillRoomListActivity;
import com.vallenix.android.module.zixi.studyroom.StudyRoomActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zixi implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // "/studyroom/pay" (ZixiPayActivity) is left out: VallenixRouter_studyroomphysical already
        // serves that path.
        List<RouteMeta> routeTable = new ArrayList<>();
        // Both sale paths open the same screen. They are the only entries built with 1 as the
        // second argument; every other entry passes Integer.MAX_VALUE.
        routeTable.add(new RouteMeta("/studyroom/buy", 1, ZixiSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/sale/guide/center/primestudyroom", 1, ZixiSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/zixi/qa/{kePrefix}/{episodeId}", Integer.MAX_VALUE, LiveQaActivity.class, RouteMeta.Type.ACTIVITY));
        // The recite playback template is the plain playback template below with a leading recite
        // segment, and each one opens its own playback activity.
        routeTable.add(new RouteMeta("/recite/studyroom/playback/{zixiId}/{lessonId}", Integer.MAX_VALUE, RecitePlaybackActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/studyroom/playback/{zixiId}/{lessonId}", Integer.MAX_VALUE, ZixiPlaybackActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/zixi/room/{zixiId}/{lessonId}", Integer.MAX_VALUE, RoomWrapperActivity.class, RouteMeta.Type.ACTIVITY));
        // Opens the same activity as the line above; this template only adds a third variable
        // segment after the lesson id.
        routeTable.add(new RouteMeta("/zixi/room/{zixiId}/{lessonId}/{playback}", Integer.MAX_VALUE, RoomWrapperActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/studyroom/home", Integer.MAX_VALUE, ZixiHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The course-prefixed home path, the plain home path and the room detail path all open
        // ZixiHomeActivity.
        routeTable.add(new RouteMeta("/{tiCourse}/studyroom/home", Integer.MAX_VALUE, ZixiHomeActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/studyroom/detail/{roomId}", Integer.MAX_VALUE, ZixiHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The studyroom/room path opens StudyRoomActivity, while the zixi/room paths with the same
        // two variables open RoomWrapperActivity.
        routeTable.add(new RouteMeta("/studyroom/room/{zixiId}/{lessonId}", Integer.MAX_VALUE, StudyRoomActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/zixi/room/list", Integer.MAX_VALUE, DrillRoomListActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

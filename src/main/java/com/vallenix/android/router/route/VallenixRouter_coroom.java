/*
 * Builds, on each call, a new list of four literal co-study-room routes typed ACTIVITY with
 * priority Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;
import com.vallenix.android.module.coroom.history.StudyHistoryActivity;
import com.vallenix.android.module.coroom.report.ReportActivity;
import com.vallenix.android.module.coroom.roomlist.RoomListActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_coroom implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/costudyroom/user/report", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/costudyroom/history", Integer.MAX_VALUE, StudyHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/costudyroom/list", Integer.MAX_VALUE, RoomListActivity.class, RouteMeta.Type.ACTIVITY));
        // The bare "/costudyroom" matches only itself because matching needs the whole path. It
        // therefore does not catch the longer "/costudyroom/..." paths listed above.
        routeTable.add(new RouteMeta("/costudyroom", Integer.MAX_VALUE, CoStudyRoomActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

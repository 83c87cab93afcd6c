/*
 * Supplies one route to BszxRoomActivity whose two variable segments are captured, so
 * "/bszx/room/8/21" yields zixiId=8 and lessonId=21.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zixi.bszx.room.BszxRoomActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_bszx implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/bszx/room/{zixiId}/{lessonId}", Integer.MAX_VALUE, BszxRoomActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

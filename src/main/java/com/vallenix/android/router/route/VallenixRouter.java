/*
 * Supplies a single route that sends the literal path "/home" to HomeActivity as an activity, with
 * priority Integer.MAX_VALUE, building a new list on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.home.HomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/home", Integer.MAX_VALUE, HomeActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

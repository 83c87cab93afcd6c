/*
 * Builds, on each call, a new list of three literal smart-pen routes typed ACTIVITY with priority
 * Integer.MAX_VALUE. Matching uses the whole path, so "/smartpen/config" and
 * "/smartpen/config/name" never match each other's requests.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.smartpen.config.PenConfigActivity;
import com.vallenix.android.smartpen.config.PenNameActivity;
import com.vallenix.android.smartpen.pair.PairActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_common implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/smartpen/pair", Integer.MAX_VALUE, PairActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/smartpen/config", Integer.MAX_VALUE, PenConfigActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/smartpen/config/name", Integer.MAX_VALUE, PenNameActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

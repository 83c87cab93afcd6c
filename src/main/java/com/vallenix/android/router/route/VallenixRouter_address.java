/*
 * Builds, on each call, a new list of three literal routes to address editing, address listing and
 * logistics detail activities, each typed ACTIVITY with priority Integer.MAX_VALUE. None has a
 * variable segment, so each matches only its exact path and contributes no path parameters.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.address.activity.AddressEditActivity;
import com.vallenix.android.module.address.activity.AddressListActivity;
import com.vallenix.android.module.address.logistics.LogisticsDetailActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_address implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/user/address/edit", Integer.MAX_VALUE, AddressEditActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/user/address/list", Integer.MAX_VALUE, AddressListActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/logistics/detail", Integer.MAX_VALUE, LogisticsDetailActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

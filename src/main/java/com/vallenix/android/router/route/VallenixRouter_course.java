/*
 * Supplies one literal route, "/subject/select", to SubjectSelectActivity with priority 1, where
 * the other providers here use Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.course.subject.SubjectSelectActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_course implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/subject/select", 1, SubjectSelectActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

/*
 * Registers a single route, "/complain/{bizType}", which opens ComplainActivity as an activity
 * with Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_share implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/complain/{bizType}", Integer.MAX_VALUE, ComplainActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

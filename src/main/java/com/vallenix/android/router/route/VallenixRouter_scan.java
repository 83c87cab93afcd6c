/*
 * Registers the scanner path and its help page as two activity routes, both with
 * Integer.MAX_VALUE, in a new list on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.scan.ScanHelpActivity;
import com.vallenix.android.module.scan.zxing.ZXingScanActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_scan implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/scan", Integer.MAX_VALUE, ZXingScanActivity.class, RouteMeta.Type.ACTIVITY));
        // "/scan/help" extends "/scan" by one segment, and the two are kept as separate entries.
        list.add(new RouteMeta("/scan/help", Integer.MAX_VALUE, ScanHelpActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

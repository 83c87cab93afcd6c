/*
 * Registers one fixed route, /pdf/view, to PdfViewActivity. Each call to routeList returns a new
 * one-element list with Integer.MAX_VALUE and type ACTIVITY.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pdf.viewer.PdfViewActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_viewer implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/pdf/view",
                Integer.MAX_VALUE, PdfViewActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}

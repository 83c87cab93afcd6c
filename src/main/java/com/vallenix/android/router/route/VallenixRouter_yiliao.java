/*
 * Route table for three screens, built fresh on each call. Each path maps to an activity at the
 * highest int priority, and only the chapter detail path has a placeholder segment.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.yiliao.keypoint.analysis.KeypointAnalysisActivity;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetailActivity;
import com.vallenix.android.module.yiliao.keypoint.home.KeypointBookActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_yiliao implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        // {chapterId} is the one captured segment in this table; the other two paths are fixed.
        routeTable.add(new RouteMeta("/yiliao/chapter/detail/{chapterId}", Integer.MAX_VALUE, ChapterDetailActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/yiliao/keypointanalysis/home", Integer.MAX_VALUE, KeypointBookActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/yiliao/keypoint/analysis", Integer.MAX_VALUE, KeypointAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

/*
 * Declares the minimk module's seven routes to activities. Five of them begin with the {tiCourse}
 * placeholder and two with the literal shenlun segment. Two templates lead to the question page:
 * one takes an id written with the \\d+ digit pattern, the other has the literal segment create.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.minimk.MiniMkQuestionActivity;
import com.vallenix.android.gwy.minimk.MiniMkdsInfoActivity;
import com.vallenix.android.gwy.minimk.report.MiniMkdsReportActivity;
import com.vallenix.android.gwy.minimk.report.ShenlunMiniMkReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * minimk module的路由声明
 */
public class VallenixRouter_minimk implements RouteProvider {

    /**
     * Each report activity is registered twice, once with an {exerciseId} tail and once without.
     * The two shenlun entries pass 2 as the integer, where the other five pass Integer.MAX_VALUE.
     */
    @Override
    public List<RouteMeta> routeList() {
        // Built fresh on every call, so callers may edit the result.
        List<RouteMeta> routeMetaList = new ArrayList<>();

        // mini模考题目页
        // url /{prefix}/minimk/{exerciseId}
        routeMetaList.add(new RouteMeta("/{tiCourse}/minimk/{exerciseId:\\d+}",
                Integer.MAX_VALUE, MiniMkQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // 创建mini模考练习
        // url /{prefix}/minimk/create
        routeMetaList.add(new RouteMeta("/{tiCourse}/minimk/create",
                Integer.MAX_VALUE, MiniMkQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // mini模考报告页
        // url /{tiCourse}/report/minimkds/{exerciseId}
        routeMetaList.add(new RouteMeta("/{tiCourse}/report/minimkds/{exerciseId}",
                Integer.MAX_VALUE, MiniMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        // mini模考报告页
        // url /{tiCourse}/report/minimkds
        routeMetaList.add(new RouteMeta("/{tiCourse}/report/minimkds",
                Integer.MAX_VALUE, MiniMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 申论mini模考报告页
        // url /shenlun/report/minimkds/{exerciseId}
        routeMetaList.add(new RouteMeta("/shenlun/report/minimkds/{exerciseId}",
                2, ShenlunMiniMkReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 申论mini模考报告页
        // url /shenlun/report/minimkds
        routeMetaList.add(new RouteMeta("/shenlun/report/minimkds",
                2, ShenlunMiniMkReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 最新的mini模考信息页
        // url /{prefix}/miniJam/latest
        routeMetaList.add(new RouteMeta("/{tiCourse}/miniJam/latest",
                Integer.MAX_VALUE, MiniMkdsInfoActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetaList;
    }
}

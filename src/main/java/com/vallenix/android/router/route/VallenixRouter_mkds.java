/*
 * Declares the mkds module's fourteen activity routes. Most begin with {tiCourse}; the shenlun
 * report routes and the bare /mkds/home route do not. Two classes share the simple name
 * ReportActivity, which a Java file cannot import together. So the shenlun one is imported and the
 * normal one is written out with its full package name in both of its entries.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.mkds.enroll.EnrollActivity;
import com.vallenix.android.gwy.mkds.history.HistoryActivity;
import com.vallenix.android.gwy.mkds.position.MkdsPositionSelectActivity;
import com.vallenix.android.gwy.mkds.question.QuestionActivity;
import com.vallenix.android.gwy.mkds.report.shenlun.ReportActivity;
import com.vallenix.android.gwy.mkds.report.union.UnionMkdsReportActivity;
import com.vallenix.android.gwy.mkds.router.ExternalExerciseRouter;
import com.vallenix.android.gwy.mkds.solution.SolutionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * mkds module的路由声明
 */
public class VallenixRouter_mkds implements RouteProvider {

    /**
     * The question and solution templates constrain {mkdsId} with the \\d+ digit pattern. The
     * report templates leave it bare. The two shenlun report entries pass 1 as the integer, and
     * every other entry passes Integer.MAX_VALUE.
     */
    @Override
    public List<RouteMeta> routeList() {
        // EnrollActivity is reached from three templates: /{tiCourse}/mkds/enroll/list,
        // /{tiCourse}/mkds/home and /mkds/home without a prefix. ExternalExerciseRouter is
        // registered with the same ACTIVITY type as the screens.
        List<RouteMeta> routeMetaList = new ArrayList<>();

        // 答题页
        // url /{prefix}/mkds/{mkdsId}/question
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId:\\d+}/question",
                Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // 申论模考报告
        routeMetaList.add(new RouteMeta("/shenlun/mkds/{mkdsId}/report",
                1, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 申论模考报告页
        // url /shenlun/report/mkds
        routeMetaList.add(new RouteMeta("/shenlun/report/mkds",
                1, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 联合模考测试报告
        // url /{tiCourse}/mkds/union/{mkdsId}/report
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/union/{mkdsId}/report",
                Integer.MAX_VALUE, UnionMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 联合模考测试报告页
        // url /{tiCourse}/report/unionMkds
        routeMetaList.add(new RouteMeta("/{tiCourse}/report/unionMkds",
                Integer.MAX_VALUE, UnionMkdsReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 模考测试报告
        // url /{prefix}/mkds/{mkdsId}/report
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId}/report",
                Integer.MAX_VALUE, com.vallenix.android.gwy.mkds.report.normal.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 模考报告页
        // url /{tiCourse}/report/mkds
        routeMetaList.add(new RouteMeta("/{tiCourse}/report/mkds",
                Integer.MAX_VALUE, com.vallenix.android.gwy.mkds.report.normal.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 解析页
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId:\\d+}/solution",
                Integer.MAX_VALUE, SolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // mkds岗位选择页
        // url /{prefix}/mkds/position/select
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/position/select",
                Integer.MAX_VALUE, MkdsPositionSelectActivity.class, RouteMeta.Type.ACTIVITY));
        // url /{prefix}/mkds/enroll/list
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/enroll/list",
                Integer.MAX_VALUE, EnrollActivity.class, RouteMeta.Type.ACTIVITY));
        // 模考大赛入口
        // url /{tiCourse}/mkds/home
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/home",
                Integer.MAX_VALUE, EnrollActivity.class, RouteMeta.Type.ACTIVITY));
        // 模考大赛入口 /mkds/home
        routeMetaList.add(new RouteMeta("/mkds/home",
                Integer.MAX_VALUE, EnrollActivity.class, RouteMeta.Type.ACTIVITY));
        // 外部练习跳转
        // url /{prefix}/mkds/external/exercise
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/external/exercise",
                Integer.MAX_VALUE, ExternalExerciseRouter.class, RouteMeta.Type.ACTIVITY));
        // 模考历史列表
        // url /{tiCourse}/mkds/history
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/history",
                Integer.MAX_VALUE, HistoryActivity.class, RouteMeta.Type.ACTIVITY));
        // Returns the caller's own ArrayList, a new one per call.
        return routeMetaList;
    }
}

/*
 * Registers two article training routes, each opening an activity with Integer.MAX_VALUE and
 * RouteMeta.Type.ACTIVITY, in a list built fresh on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.prime_article.home.ArticleTrainingHomeActivity;
import com.vallenix.android.module.prime_article.report.ArticleTrainingMixReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_prime_article implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/{tiCourse}/articleTraining/exercise/{exerciseId}/report", Integer.MAX_VALUE, ArticleTrainingMixReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Unlike the report path above, this path fixes its leading segment as the literal
        // "shenlun" rather than a braced one, leaving only {taskId} variable.
        list.add(new RouteMeta("/shenlun/articleTraining/task/{taskId}", Integer.MAX_VALUE, ArticleTrainingHomeActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

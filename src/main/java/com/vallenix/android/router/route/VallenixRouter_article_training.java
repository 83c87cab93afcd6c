/*
 * Builds, on each call, a new list of six training routes typed ACTIVITY with priority
 * Integer.MAX_VALUE. Two of them lead to TrainingHomeActivity: one literal path, and one carrying
 * four path variables.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.article_training.buy.ArticleTrainingPayActivity;
import com.vallenix.android.module.article_training.buy.ArticleTrainingSaleCenterActivity;
import com.vallenix.android.module.article_training.home.TrainingHomeActivity;
import com.vallenix.android.module.article_training.home.notice.TrainingNoticesActivity;
import com.vallenix.android.module.article_training.home.phase.task.DisplayTextVideoActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_article_training implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/articleTraining/pay", Integer.MAX_VALUE, ArticleTrainingPayActivity.class, RouteMeta.Type.ACTIVITY));
        // This literal path also fits the single-segment "{bizName}" template in the payment
        // provider, which captures "articletraining" as bizName.
        routeTable.add(new RouteMeta("/sale/guide/center/articletraining", Integer.MAX_VALUE, ArticleTrainingSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/articleTraining/notices", Integer.MAX_VALUE, TrainingNoticesActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/articleTraining/home", Integer.MAX_VALUE, TrainingHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // The four variables are recorded in order, so "/articleTraining/stepCard/3/1/5/2" yields
        // userTrainingId=3, targetPhaseId=1, targetTaskId=5 and targetStepId=2. Every segment must
        // be non-empty for the route to match.
        routeTable.add(new RouteMeta("/articleTraining/stepCard/{userTrainingId}/{targetPhaseId}/{targetTaskId}/{targetStepId}", Integer.MAX_VALUE, TrainingHomeActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/articleTraining/displayTextVideo", Integer.MAX_VALUE, DisplayTextVideoActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}

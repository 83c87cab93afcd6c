/*
 * Lists six shenlun routes, all fixed paths under "/shenlun" with no braced segment, in a new list
 * on each routeList call. Every entry uses RouteMeta.Type.ACTIVITY, but the integer argument
 * varies between 1 and Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.shenlun.correct_count.ShenlunCorrectCountActivity;
import com.vallenix.android.module.shenlun.correct_count.pay.ShenlunPayActivity;
import com.vallenix.android.module.shenlun.exercise.history.ShenlunExerciseHistoryActivity;
import com.vallenix.android.module.shenlun.papers.ShenlunPapersActivity;
import com.vallenix.android.module.shenlun.papers.paperlist.ShenlunLabelPapersActivity;
import com.vallenix.android.module.shenlun.questions.ShenlunQuestionListActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_shenlun implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/shenlun/question/list", Integer.MAX_VALUE, ShenlunQuestionListActivity.class, RouteMeta.Type.ACTIVITY));
        // Three of the six entries, paper group, label paper list and exercise history, pass 1 as
        // the integer argument. The question list, correct count and pay paths pass
        // Integer.MAX_VALUE.
        list.add(new RouteMeta("/shenlun/paper/group", 1, ShenlunPapersActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/shenlun/label/paper/list", 1, ShenlunLabelPapersActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/shenlun/correct/count", Integer.MAX_VALUE, ShenlunCorrectCountActivity.class, RouteMeta.Type.ACTIVITY));
        // The pay path is "/shenlun/pay", which differs from the count path above it only in its
        // last segment.
        list.add(new RouteMeta("/shenlun/pay", Integer.MAX_VALUE, ShenlunPayActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/shenlun/exercise/history", 1, ShenlunExerciseHistoryActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

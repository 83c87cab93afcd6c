/*
 * Builds the route table for the pk and quest screens. Each call to routeList creates a new
 * ArrayList and adds fifteen RouteMeta entries, so a caller can change the returned list without
 * affecting later calls. Every entry passes Integer.MAX_VALUE as its integer argument and
 * RouteMeta.Type.ACTIVITY as its type, and pairs a path pattern with the activity class it opens.
 * The leading braced segment is named {prefix}, {course}, {tiCourse} or {tiPrefix} depending on
 * the entry, and each path must be kept exactly as spelled.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.pk.activity.PKHistoryActivity;
import com.vallenix.android.module.pk.activity.PKHomeActivity;
import com.vallenix.android.module.pk.activity.PKMatchActivity;
import com.vallenix.android.module.pk.activity.PKPositionSelectActivity;
import com.vallenix.android.module.pk.activity.PKRankActivity;
import com.vallenix.android.module.pk.activity.result.PKResultActivity;
import com.vallenix.android.module.pk.quest.history.QuestBonusActivity;
import com.vallenix.android.module.pk.quest.history.QuestHistoriesActivity;
import com.vallenix.android.module.pk.quest.home.QuestHomeActivity;
import com.vallenix.android.module.pk.quest.pk.QuestMatchActivity;
import com.vallenix.android.module.pk.quest.pk.QuestResultActivity;
import com.vallenix.android.module.pk.quest.rank.QuestRankActivity;
import com.vallenix.android.module.pk.question.PkQuestionActivity;
import com.vallenix.android.module.pk.question.QuestQuestionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * The class holds no fields, so routeList rebuilds the same entries in the same order on every
 * call.
 */
public class VallenixRouter_pk implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        // The two question paths differ only by the "/quest" segment: "/{prefix}/pk/question"
        // opens PkQuestionActivity, while "/{prefix}/quest/pk/question" opens
        // QuestQuestionActivity.
        list.add(new RouteMeta("/{prefix}/pk/question", Integer.MAX_VALUE, PkQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{prefix}/quest/pk/question", Integer.MAX_VALUE, QuestQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/pk/position/select", Integer.MAX_VALUE, PKPositionSelectActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/pk/rank", Integer.MAX_VALUE, PKRankActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/pk/result", Integer.MAX_VALUE, PKResultActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/pk/home", Integer.MAX_VALUE, PKHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // PKHomeActivity is registered twice, once under a braced leading segment and once as the
        // bare "/pk/home". Removing either entry drops only that path form, not the activity.
        list.add(new RouteMeta("/pk/home", Integer.MAX_VALUE, PKHomeActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/pk/history", Integer.MAX_VALUE, PKHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/pk/match", Integer.MAX_VALUE, PKMatchActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the only pk path with a second braced segment, {questId}, placed between "quest"
        // and "pk".
        list.add(new RouteMeta("/{course}/quest/{questId}/pk/match", Integer.MAX_VALUE, QuestMatchActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/quest/pk/result", Integer.MAX_VALUE, QuestResultActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{course}/quest/rank", Integer.MAX_VALUE, QuestRankActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiPrefix}/quest/pk/histories", Integer.MAX_VALUE, QuestHistoriesActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiPrefix}/quest/pk/bonus", Integer.MAX_VALUE, QuestBonusActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiPrefix}/quest/home/{productId}", Integer.MAX_VALUE, QuestHomeActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

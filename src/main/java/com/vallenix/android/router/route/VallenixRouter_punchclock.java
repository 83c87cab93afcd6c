/*
 * Registers twelve punch clock routes, all as activities with Integer.MAX_VALUE, in a list created
 * anew on each routeList call. Most paths start with "/member/punch_clock" and carry {activityId},
 * and some also carry {taskId}. Three paths depart from that layout: the report path starts with
 * {tiCourse}, the question path starts with "/member/punch/exercise", and the detail path starts
 * with "/userMember/punchClock". The QuestionActivity imported here is the punch clock exercise
 * class.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.vip.punchclock.award.PeriodAwardRecordsActivity;
import com.vallenix.android.module.vip.punchclock.award.PunchAwardsActivity;
import com.vallenix.android.module.vip.punchclock.award.RankAwardRecordsActivity;
import com.vallenix.android.module.vip.punchclock.callendar.PunchCalendarActivity;
import com.vallenix.android.module.vip.punchclock.exercise.QuestionActivity;
import com.vallenix.android.module.vip.punchclock.home.PunchClockDetailActivity;
import com.vallenix.android.module.vip.punchclock.newsummary.NewsSummaryActivity;
import com.vallenix.android.module.vip.punchclock.punchhistory.PunchHistoryActivity;
import com.vallenix.android.module.vip.punchclock.rank.AwardDesActivity;
import com.vallenix.android.module.vip.punchclock.rank.PunchRankActivity;
import com.vallenix.android.module.vip.punchclock.rank.awardrecords.HistoryActiveListActivity;
import com.vallenix.android.module.vip.punchclock.report.ReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_punchclock implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/member/punch_clock/punch_history/{activityId}", Integer.MAX_VALUE, PunchHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/news_summary/{activityId}/{taskId}", Integer.MAX_VALUE, NewsSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        // The report path takes three braced ids after a leading {tiCourse}, in the order
        // activityId, taskId, exerciseId.
        list.add(new RouteMeta("/{tiCourse}/punchclock/report/{activityId}/{taskId}/{exerciseId}", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/punch_calendar/{activityId}", Integer.MAX_VALUE, PunchCalendarActivity.class, RouteMeta.Type.ACTIVITY));
        // This path and the period award records path carry no braced segment, unlike the other
        // "/member/punch_clock" entries.
        list.add(new RouteMeta("/member/punch_clock/history_active_list", Integer.MAX_VALUE, HistoryActiveListActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/punch_rank/{activityId}", Integer.MAX_VALUE, PunchRankActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/award_des/{activityId}/{taskId}", Integer.MAX_VALUE, AwardDesActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/punch_awards/{activityId}", Integer.MAX_VALUE, PunchAwardsActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/rank_award_records/{activityId}", Integer.MAX_VALUE, RankAwardRecordsActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/member/punch_clock/period_award_records", Integer.MAX_VALUE, PeriodAwardRecordsActivity.class, RouteMeta.Type.ACTIVITY));
        // Here {tiCourse} comes after four literal segments instead of first, and three more
        // braced segments follow it, so this pattern holds four variables in all.
        list.add(new RouteMeta("/member/punch/exercise/question/{tiCourse}/{exerciseId}/{activityId}/{taskId}", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // This path is written in camel case ("userMember", "punchClock") and has no braced
        // segment. It must be called exactly as spelled.
        list.add(new RouteMeta("/userMember/punchClock/detail", Integer.MAX_VALUE, PunchClockDetailActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}

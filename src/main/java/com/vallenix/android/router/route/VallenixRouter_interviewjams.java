/*
 * Supplies the route table for the interview_jams module, where each RouteMeta pairs a path
 * template with a target class, an int value and the RouteMeta.Type.ACTIVITY kind. routeList
 * builds this table again on every call and keeps no state between calls.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.interview_jams.JpbInterviewJamRouter;
import com.vallenix.android.module.interview_jams.buy.JAMPayActivity;
import com.vallenix.android.module.interview_jams.buy.JAMSaleCenterActivity;
import com.vallenix.android.module.interview_jams.buy.JAMSaleCenterRouter;
import com.vallenix.android.module.interview_jams.interview.LiveActivity;
import com.vallenix.android.module.interview_jams.interview.OfflineActivity;
import com.vallenix.android.module.interview_jams.prepare.InterviewPrepareActivity;
import com.vallenix.android.module.interview_jams.rank.RankActivity;
import com.vallenix.android.module.interview_jams.report.InterviewReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_interviewjams implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // Each call builds a fresh ArrayList, so a caller that adds or removes entries in the
        // returned list does not change what later calls return.
        List<RouteMeta> meta_list = new ArrayList<>();
        meta_list.add(new RouteMeta("/interview/mock/live/{episodeId}", Integer.MAX_VALUE, LiveActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview/mock/offline/{episodeId}", Integer.MAX_VALUE, OfflineActivity.class, RouteMeta.Type.ACTIVITY));
        // The leader_less classes have the same simple names as the LiveActivity and
        // OfflineActivity imported above. They are written with full package names so these two
        // paths reach the other pair of classes.
        meta_list.add(new RouteMeta("/leader_less_group/live/{episodeId}", Integer.MAX_VALUE, com.vallenix.android.module.interview_jams.leader_less.LiveActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/leader_less_group/offline/{episodeId}", Integer.MAX_VALUE, com.vallenix.android.module.interview_jams.leader_less.OfflineActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview_mock/pay", Integer.MAX_VALUE, JAMPayActivity.class, RouteMeta.Type.ACTIVITY));
        // This entry and the next one pass 1 instead of Integer.MAX_VALUE, and both resolve to
        // JAMSaleCenterRouter. The /interview_mock/buy/local path goes straight to
        // JAMSaleCenterActivity instead.
        meta_list.add(new RouteMeta("/interview_mock/buy", 1, JAMSaleCenterRouter.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/sale/guide/center/interviewjam", 1, JAMSaleCenterRouter.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview_mock/buy/local", Integer.MAX_VALUE, JAMSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview_mock/exam_report", Integer.MAX_VALUE, InterviewReportActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview_mock/rank", Integer.MAX_VALUE, RankActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview_mock/prepare", Integer.MAX_VALUE, InterviewPrepareActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/interviewJam/{userInterviewJamId}", Integer.MAX_VALUE, JpbInterviewJamRouter.class, RouteMeta.Type.ACTIVITY));
        return meta_list;
    }

}

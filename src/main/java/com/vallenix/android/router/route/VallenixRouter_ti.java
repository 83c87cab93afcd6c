/*
 * Builds the route list for nineteen screens. Each call to routeList makes a new ArrayList and
 * adds ACTIVITY entries in order. Most patterns begin with a {tiCourse} placeholder, and the rest
 * are fixed paths under /ti, /browser, /essay and /shenlun. All entries pass Integer.MAX_VALUE
 * except the weekly report, which passes 1.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.home.ti.keypoint.shenlun.EssayPdpgKeyPointActivity;
import com.vallenix.android.home.ti.keypoint.shenlun.EssaySingleKeyPointActivity;
import com.vallenix.android.home.ti.secondfloor.SecondFloorWebActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.ti.exercise.history.ExerciseHistoryActivity;
import com.vallenix.android.ti.giant.GiantsActivity;
import com.vallenix.android.ti.keypointtree.HistoryDetailActivity;
import com.vallenix.android.ti.paperlist.PapersGroupActivity;
import com.vallenix.android.ti.paperlist.label.LabelsActivity;
import com.vallenix.android.ti.paperlist.list.PapersActivity;
import com.vallenix.android.ti.pdf.DownloadPdfListActivity;
import com.vallenix.android.ti.questionlist.QuestionListActivity;
import com.vallenix.android.ti.search.feedback.PicSearchFeedbackActivity;
import com.vallenix.android.ti.search.home.SearchActivity;
import com.vallenix.android.ti.search.picClip.PicSearchClipActivity;
import com.vallenix.android.ti.search.picSearchResult.PicSearchResultActivity;
import com.vallenix.android.ti.smartpaper.TemplatePracticeGuideActivity;
import com.vallenix.android.ti.userreport.UserReportActivity;
import com.vallenix.android.ti.weeklyreport.activity.MemberWeeklyReportsActivity;
import com.vallenix.android.ti.weeklyreport.activity.WeeklyReportActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_ti implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/{tiCourse}/user/report",
                Integer.MAX_VALUE, UserReportActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/member/weekly-reports",
                Integer.MAX_VALUE, MemberWeeklyReportsActivity.class, RouteMeta.Type.ACTIVITY));
        // The weekly report is the only entry in this list whose int argument is 1 instead of
        // Integer.MAX_VALUE.
        ret.add(new RouteMeta("/{tiCourse}/weekly/report",
                1, WeeklyReportActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/label/paper/list",
                Integer.MAX_VALUE, PapersActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/paper/group",
                Integer.MAX_VALUE, PapersGroupActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/paper/labels",
                Integer.MAX_VALUE, LabelsActivity.class, RouteMeta.Type.ACTIVITY));
        // keypointId sits between two fixed segments and has no :pattern suffix, unlike the \d+
        // ids written in the shuatiban and trainingcamp routes.
        ret.add(new RouteMeta("/{tiCourse}/keypoint/{keypointId}/question/list",
                Integer.MAX_VALUE, QuestionListActivity.class, RouteMeta.Type.ACTIVITY));
        // The three picSearch patterns and /ti/search start with the literal segment ti instead of
        // a {tiCourse} placeholder, so they carry no course value.
        ret.add(new RouteMeta("/ti/picSearch/clip",
                Integer.MAX_VALUE, PicSearchClipActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/ti/picSearch/result",
                Integer.MAX_VALUE, PicSearchResultActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/ti/picSearch/feedback",
                Integer.MAX_VALUE, PicSearchFeedbackActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/ti/search",
                Integer.MAX_VALUE, SearchActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/download/pdf",
                Integer.MAX_VALUE, DownloadPdfListActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/smartpaper/guide",
                Integer.MAX_VALUE, TemplatePracticeGuideActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/giant/list",
                Integer.MAX_VALUE, GiantsActivity.class, RouteMeta.Type.ACTIVITY));
        // This pattern has two leading placeholders, tiCourse and filter, before the fixed
        // questions/keypoint-tree tail.
        ret.add(new RouteMeta("/{tiCourse}/{filter}/questions/keypoint-tree",
                Integer.MAX_VALUE, HistoryDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // This ExerciseHistoryActivity comes from the ti.exercise.history import. It is a
        // different class from the smallClass ExerciseHistoryActivity registered in
        // VallenixRouter_smallClass, and the import alone decides which class this entry uses.
        ret.add(new RouteMeta("/{tiCourse}/exercise/history",
                Integer.MAX_VALUE, ExerciseHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        // The last three entries are fixed paths with no placeholders, each opening a separate
        // keypoint or web screen class.
        ret.add(new RouteMeta("/browser/second/floor",
                Integer.MAX_VALUE, SecondFloorWebActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/essay/pdpg/keypoint",
                Integer.MAX_VALUE, EssayPdpgKeyPointActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/shenlun/single/keypoint/list",
                Integer.MAX_VALUE, EssaySingleKeyPointActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}

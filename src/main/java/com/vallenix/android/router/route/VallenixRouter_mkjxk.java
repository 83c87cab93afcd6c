/*
 * Declares the mkjxk module's twenty activity routes. They cover analysis landing pages, purchase
 * and payment, manual reports, solutions, lesson reservation and resit question and report pages.
 * Templates start with {tiCourse}, the literal shenlun, or a fixed segment such as /mkds,
 * /jam_analysis or /sale. QuestionActivity and ReportActivity here are the mkjxk resit classes
 * named in the imports, not the mkds classes that share those simple names. Like the other
 * providers, routeList keeps no state and builds its list anew on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.mkjxk.analysis.JamAnalysisForCommonActivity;
import com.vallenix.android.gwy.mkjxk.analysis.JamAnalysisForVipActivity;
import com.vallenix.android.gwy.mkjxk.buy.MkdsJamAnalysisBuyContentSetActivity;
import com.vallenix.android.gwy.mkjxk.buy.MkdsJamAnalysisContentsSetActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.ObjectiveManualReportActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.kpdetail.KpDetailActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.solution.JamQuestionSolutionActivity;
import com.vallenix.android.gwy.mkjxk.report.objective.solution.ResitQuestionSolutionActivity;
import com.vallenix.android.gwy.mkjxk.report.subjective.ReportDetailExerciseActivity;
import com.vallenix.android.gwy.mkjxk.report.subjective.ReportDetailJamActivity;
import com.vallenix.android.gwy.mkjxk.report.subjective.SubjectiveManualReportActivity;
import com.vallenix.android.gwy.mkjxk.reservation.JamReservationActivity;
import com.vallenix.android.gwy.mkjxk.resit.question.QuestionActivity;
import com.vallenix.android.gwy.mkjxk.resit.question.ShenlunQuestionActivity;
import com.vallenix.android.gwy.mkjxk.resit.report.ReportActivity;
import com.vallenix.android.gwy.mkjxk.resit.report.ShenlunReportActivity;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitPersonalSelectAreaActivity;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitSelectAreaActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * mkjxk module的路由声明
 */
public class VallenixRouter_mkjxk implements RouteProvider {

    /**
     * Six entries pass 1 as the integer and the other fourteen pass Integer.MAX_VALUE. The six are
     * the two common analysis landing entries, the two purchase entries and the two shenlun resit
     * entries. The purchase page sits under two unrelated paths, /mkds/jamAnalysis/buy and
     * /sale/guide/center/primejamanalysis. The common landing page takes either a {tiCourse} path
     * or an id after /mkds/jamAnalysis/.
     */
    @Override
    public List<RouteMeta> routeList() {
        // The id placeholders {jamAnalysisId} on the common landing entry and {mkdsId} on the exam
        // solution entry carry the \\d+ digit pattern. The literal tails buy and pay under
        // /mkds/jamAnalysis are not digit strings. The personal area selection entry uses
        // {jamAnalysisId} with no pattern. The resit routes come in pairs: a shenlun template and
        // a {tiCourse} template, each shaped /mkjx/{mkjxId}/resit/{exerciseId}/ and ending in
        // question or report.
        List<RouteMeta> routeMetaList = new ArrayList<>();

        // JAM 分析 - VIP落地页
        routeMetaList.add(new RouteMeta("/mkds/jamAnalysis/vip/{jamAnalysisLessonId}",
                Integer.MAX_VALUE, JamAnalysisForVipActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析 - 普通版落地页
        // url /{prefix}/mkds/jamAnalysis
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/jamAnalysis",
                1, JamAnalysisForCommonActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析 - 普通版落地页
        // url /mkds/jamAnalysis/{id}
        routeMetaList.add(new RouteMeta("/mkds/jamAnalysis/{jamAnalysisId:\\d+}",
                1, JamAnalysisForCommonActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析 - 重考选择地区
        // url /mkds/jamAnalysis/resit/select_area
        routeMetaList.add(new RouteMeta("/mkds/jamAnalysis/resit/select_area",
                Integer.MAX_VALUE, JamResitSelectAreaActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析 - 个人重考选择地区
        // url /mkds/jamAnalysis/resit_personal/select_area/{id}
        routeMetaList.add(new RouteMeta("/mkds/jamAnalysis/resit_personal/select_area/{jamAnalysisId}",
                Integer.MAX_VALUE, JamResitPersonalSelectAreaActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析购买页
        routeMetaList.add(new RouteMeta("/mkds/jamAnalysis/buy",
                1, MkdsJamAnalysisContentsSetActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析购买页
        routeMetaList.add(new RouteMeta("/sale/guide/center/primejamanalysis",
                1, MkdsJamAnalysisContentsSetActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析单支付页面
        routeMetaList.add(new RouteMeta("/mkds/jamAnalysis/pay",
                Integer.MAX_VALUE, MkdsJamAnalysisBuyContentSetActivity.class, RouteMeta.Type.ACTIVITY));
        // 人工报告 - 练习详情
        // url /{prefix}/jam_analysis/manual_report/detail_exercise
        routeMetaList.add(new RouteMeta("/{tiCourse}/jam_analysis/manual_report/detail_exercise",
                Integer.MAX_VALUE, ReportDetailExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // 人工报告 - JAM 详情
        // url /{prefix}/jam_analysis/manual_report/detail_jam
        routeMetaList.add(new RouteMeta("/{tiCourse}/jam_analysis/manual_report/detail_jam",
                Integer.MAX_VALUE, ReportDetailJamActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析单主观报告
        // url /{prefix}/jam_analysis/subjective_manual_report
        routeMetaList.add(new RouteMeta("/{tiCourse}/jam_analysis/subjective_manual_report",
                Integer.MAX_VALUE, SubjectiveManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析单客观题报告
        routeMetaList.add(new RouteMeta("/jam_analysis/objective_manual_report/{jamAnalysisLessonId}",
                Integer.MAX_VALUE, ObjectiveManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 查看考试对应的解析
        // /{tiCourse}/mkds/{mkdsId}/jam_question_solution
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkds/{mkdsId:\\d+}/jam_question_solution",
                Integer.MAX_VALUE, JamQuestionSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // 查看重考对应的解析
        // /{tiCourse}/exercise/{exerciseId}/resit_question_solution
        routeMetaList.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/resit_question_solution",
                Integer.MAX_VALUE, ResitQuestionSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // 知识点详情
        routeMetaList.add(new RouteMeta("/jam_analysis/online_report/kp_detail",
                Integer.MAX_VALUE, KpDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // JAM 分析课预约
        // /mkds/userJamAnalysisLesson/reservation/{userLessonId}
        routeMetaList.add(new RouteMeta("/mkds/userJamAnalysisLesson/reservation/{userLessonId}",
                Integer.MAX_VALUE, JamReservationActivity.class, RouteMeta.Type.ACTIVITY));
        // 申论重考答题页
        // url /shenlun/mkjx/{mkjxId}/resit/{exerciseId}/question
        routeMetaList.add(new RouteMeta("/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/question",
                1, ShenlunQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // 重考答题页
        // url /{prefix}/mkjx/{mkjxId}/resit/{exerciseId}/question
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkjx/{mkjxId}/resit/{exerciseId}/question",
                Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // 重考报告页
        // url /{prefix}/mkjx/{mkjxId}/resit/{exerciseId}/report
        routeMetaList.add(new RouteMeta("/{tiCourse}/mkjx/{mkjxId}/resit/{exerciseId}/report",
                Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // 申论重考报告页
        // url /shenlun/mkjx/{mkjxId}/resit/{exerciseId}/report
        routeMetaList.add(new RouteMeta("/shenlun/mkjx/{mkjxId}/resit/{exerciseId}/report",
                1, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Hands back the newly built ArrayList, so edits by the caller stay local to that call's
        // result. Each shenlun resit entry passes 1 while its {tiCourse} partner passes
        // Integer.MAX_VALUE.
        return routeMetaList;
    }
}

/*
 * Supplies the router with the essay module's page table. routeList builds a new ArrayList on
 * every call and adds one RouteMeta per path template, tying that path to an activity class with
 * the ACTIVITY type. Templates mix literal segments with {name} placeholders, and some
 * placeholders carry a pattern after a colon, such as \\d+ or (shenlun|zhyynl). The int passed
 * second is either Integer.MAX_VALUE or 1 in this table. Several activities are reached by more
 * than one path, so moving a page means editing each of its entries.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.essay.extra_service.ShenlunQuickAskAnalysisActivity;
import com.vallenix.android.essay.feature.camp.CampAnalysisActivity;
import com.vallenix.android.essay.feature.camp.CampExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.EssaySolutionActivity;
import com.vallenix.android.essay.feature.exercise.report.WritingQuestionReportActivity;
import com.vallenix.android.essay.feature.jam.activity.EssayJamAnalysisActivity;
import com.vallenix.android.essay.feature.jam.activity.ShenlunMkdsActivity;
import com.vallenix.android.essay.feature.jam.list.EssayJamHomeActivity;
import com.vallenix.android.essay.feature.jam.list.JamsHistoryActivity;
import com.vallenix.android.essay.feature.jingpinban.JPBExerciseReportActivity;
import com.vallenix.android.essay.feature.manual.EssayManualAnalysisActivity;
import com.vallenix.android.essay.feature.manual.EssayManualExerciseActivity;
import com.vallenix.android.essay.feature.manual.EssayManualReportActivity;
import com.vallenix.android.essay.feature.miniJam.EssayMiniJamAnalysisActivity;
import com.vallenix.android.essay.feature.miniJam.EssayMiniJamExerciseActivity;
import com.vallenix.android.essay.feature.miniJam.EssayMiniJamInfoActivity;
import com.vallenix.android.essay.prime_manual.analysis.PrimeManualAnalysisActivity;
import com.vallenix.android.essay.prime_manual.preview.PrimeManualPreviewActivity;
import com.vallenix.android.essay.prime_manual.report.PrimeManualReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * The class keeps no fields, so each routeList call returns a new list with the same entries in
 * the same order.
 */
public class VallenixRouter_essay implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        // A fresh list per call lets the caller keep or change it without touching later results,
        // and entries come back in the order they are added below.
        List<RouteMeta> rets = new ArrayList<>();
        rets.add(new RouteMeta("/quickAsk/shenlunAnalysis/{askId}", Integer.MAX_VALUE, ShenlunQuickAskAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/camp/{productId}/analysis/{exerciseId}", Integer.MAX_VALUE, CampAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/camp/{productId}/exercise/{exerciseId}", Integer.MAX_VALUE, CampExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // The \\d+ pattern limits exerciseId to digit strings in this template, while the camp
        // templates above leave their ids without a pattern.
        rets.add(new RouteMeta("/jingpinban/shenlun/report/{exerciseId:\\d+}", Integer.MAX_VALUE, JPBExerciseReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/essay/jams/history/list", Integer.MAX_VALUE, JamsHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        // Two paths, one under shenlun and one under essay, open EssayJamHomeActivity with the
        // same second argument of 1.
        rets.add(new RouteMeta("/shenlun/jam/list", 1, EssayJamHomeActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/essay/jam/list", 1, EssayJamHomeActivity.class, RouteMeta.Type.ACTIVITY));
        // ShenlunMkdsActivity is reached both from this fixed path and from the next one, which
        // carries a digits-only jamId.
        rets.add(new RouteMeta("/essay/jam/exercise", 1, ShenlunMkdsActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/mkds/{jamId:\\d+}/question", 1, ShenlunMkdsActivity.class, RouteMeta.Type.ACTIVITY));
        // The alternation restricts tiCourse to exactly shenlun or zhyynl, and the plain analysis
        // route further down uses the same restriction.
        rets.add(new RouteMeta("/{tiCourse:(shenlun|zhyynl)}/analysis/mkds", 1, EssayJamAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/manual/report", 1, EssayManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Unlike the manual report and analysis entries around it, the manual exercise entry
        // passes Integer.MAX_VALUE rather than 1.
        rets.add(new RouteMeta("/shenlun/manual/exercise", Integer.MAX_VALUE, EssayManualExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/manual/analysis", 1, EssayManualAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/minijam/analysis", 1, EssayMiniJamAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/essay/minijam/exercise", Integer.MAX_VALUE, EssayMiniJamExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/miniJam/latest", 1, EssayMiniJamInfoActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/report/writing", Integer.MAX_VALUE, WritingQuestionReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/solution", 1, EssaySolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // Four templates lead to EssayExerciseActivity: this bare path, a digits-only exerciseId,
        // the literal create path and a prime_manual path under any tiCourse. The literal "create"
        // is not a digit string, so it can never fill the \\d+ exerciseId placeholder.
        rets.add(new RouteMeta("/shenlun/exercise", 1, EssayExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/exercise/{exerciseId:\\d+}", 1, EssayExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/exercise/create", 1, EssayExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/prime_manual/exercise/{exerciseId:\\d+}", 1, EssayExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse:(shenlun|zhyynl)}/analysis", 1, EssayAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        // The prime_manual analysis and report entries take tiCourse without a pattern, unlike the
        // analysis route just above.
        rets.add(new RouteMeta("/{tiCourse}/prime_manual/analysis", 1, PrimeManualAnalysisActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/prime_manual/report", 1, PrimeManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        // A second path into PrimeManualReportActivity, this one carrying an exerciseId segment.
        rets.add(new RouteMeta("/{tiCourse}/articleTraining/manualReport/{exerciseId}", 1, PrimeManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/prime_manual/{lectureId}/preview", Integer.MAX_VALUE, PrimeManualPreviewActivity.class, RouteMeta.Type.ACTIVITY));
        return rets;
    }
}

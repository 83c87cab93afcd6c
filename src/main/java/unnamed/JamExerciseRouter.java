/*
 * Opens exercise, report and analysis screens by building route paths and passing them to the
 * Router singleton. For exercises and reports, a delegate registered in JamRouteDelegates takes
 * precedence: when one is present, the call goes to it and no route is built. openExerciseDetail
 * and openExerciseReport choose the screen from a lesson exercise's status and type, and fall back
 * to openExercise and openReport. The class keeps no state, so every call reads the delegates and
 * the Router afresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;

public class JamExerciseRouter {

    public static void openExercise(Context context, String tiku, int exerciseId) {
        JamRouteDelegates.ExerciseDelegate dr = JamRouteDelegates.getInstance().getExerciseDelegate();
        if (dr != null) {
            dr.openExercise(context, tiku, exerciseId);
            return;
        }

        // The "shenlun" bank uses a fixed path with exerciseId as a parameter, while every other
        // bank puts both in the path. For example, tiku "abc" with id 42 gives "/abc/exercise/42".
        // A null tiku throws here.
        if (tiku.equals("shenlun")) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/shenlun/exercise");
            builder.addParam("exerciseId", exerciseId);
            RouteRequest request = builder.build();
            Router.getInstance().open(context, request);
        } else {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path(String.format("/%s/exercise/%d", tiku, exerciseId));
            RouteRequest request = builder.build();
            Router.getInstance().open(context, request);
        }
    }

    public static void openReport(Context context, String tiku, long exerciseId) {
        JamRouteDelegates.ReportDelegate dd = JamRouteDelegates.getInstance().getReportDelegate();
        if (dd != null) {
            dd.openReport(context, tiku, exerciseId);
            return;
        }

        // With no report delegate, the bank goes into the path and the exercise id goes in as a
        // parameter.
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path(String.format("/%s/report", tiku));
        builder.addParam("exerciseId", exerciseId);
        RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }

    public static void openJamAnalysis(Activity activity, String tiku, int jamAnalysisId) {
        // No delegate is checked here; this always goes through the Router.
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path(String.format("/%s/mkds/jamAnalysis", tiku));
        builder.addParam("jamAnalysisId", jamAnalysisId);
        router.open(activity, builder.build());
    }

    public static void openExerciseDetail(Context context, long solutionId, JamAnalysisLessonDetail.JamExercise ex) {
        String tiku = ex.tikuPrefix;
        // A status of exactly 10 goes to the report flow instead. Otherwise the exercise delegate
        // wins, then analysis-type exercises get a resit question path, and all others fall
        // through to openExercise.
        if (ex.status == 10) {
            openExerciseReport(context, solutionId, ex);
            return;
        }

        JamRouteDelegates.ExerciseDelegate dr = JamRouteDelegates.getInstance().getExerciseDelegate();
        if (dr != null) {
            dr.openExercise(context, ex.tikuPrefix, ex.tikuExerciseId);
            return;
        }

        if (JamAnalysisLessonDetail.LessonTypeCheck.isAnalysisOpen(ex.exerciseType)) {
            // Example: tiku "abc", solution 7, exercise 42 gives "/abc/mkjx/7/resit/42/question".
            String s = String.format("/%s/mkjx/%s/resit/%s/question",
                    tiku, solutionId, ex.tikuExerciseId);
            Router.getInstance().openPath(context, s);
        } else {
            openExercise(context, tiku, ex.tikuExerciseId);
        }
    }

    /**
     * Report counterpart of openExerciseDetail: the report delegate wins, analysis-type exercises
     * get the resit report path, and others fall back to openReport with the int id widened to
     * long.
     */
    public static void openExerciseReport(Context context, long solutionId, JamAnalysisLessonDetail.JamExercise ex) {
        String tiku = ex.tikuPrefix;
        JamRouteDelegates.ReportDelegate dd = JamRouteDelegates.getInstance().getReportDelegate();
        if (dd != null) {
            dd.openReport(context, tiku, ex.tikuExerciseId);
            return;
        }

        if (JamAnalysisLessonDetail.LessonTypeCheck.isAnalysisOpen(ex.exerciseType)) {
            String s = String.format("/%s/mkjx/%s/resit/%s/report",
                    tiku, solutionId, ex.tikuExerciseId);
            Router.getInstance().openPath(context, s);
        } else {
            openReport(context, tiku, ex.tikuExerciseId);
        }
    }

    public static void openDsReport(Context context, String tiku, int dsId) {
        // The id is formatted with %s, so dsId 5 under tiku "abc" gives "/abc/mkds/5/report".
        String s = String.format("/%s/mkds/%s/report", tiku, dsId);
        Router.getInstance().openPath(context, s);
    }

    public static void openObjectiveManualReport(Context context, int jamId, JamReportExtra extra) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // This path has no bank segment; the extra object travels as a route parameter.
        builder.path(String.format("/jam_analysis/objective_manual_report/%d", jamId));
        builder.addParam("jamReportExtra", extra);
        router.open(context, builder.build());
    }

    public static void openResitPersonalSelectArea(Context context, int jamId, int exerciseType) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Only jamId goes into the path; the exercise type goes in as a parameter.
        builder.path(String.format("/mkds/jamAnalysis/resit_personal/select_area/%s", jamId));
        builder.addParam("jamExerciseType", exerciseType);
        RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }

    public static void openSubjectiveManualReport(Context context, String tiku, boolean isExercise,
        int jamId, int exerciseId) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The bank goes into the path, while isExercise, jamId and exerciseId go in as parameters.
        builder.path(String.format("/%s/jam_analysis/subjective_manual_report", tiku));
        builder.addParam("isExercise", isExercise);
        builder.addParam("jamId", jamId);
        builder.addParam("exerciseId", exerciseId);
        router.open(context, builder.build());
    }
}

/*
 * Builds the question module's route table. routeList returns a new ArrayList holding one
 * RouteMeta per path template, each bound to an activity class with the ACTIVITY type. Templates
 * cover timed math and single-question exercises, book, note, favorite, keypoint, paper and search
 * solution views, practice sets, reports, and ketang and recite exercises. Most entries pass
 * Integer.MAX_VALUE as the second argument, while the quick-ask solution router and note editor
 * pass 1, and the two shenlun report paths pass 2. Two pairs of classes share a simple name across
 * packages, so those entries spell out the full class name.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.gwy.question.book.BookSolutionActivity;
import com.vallenix.android.gwy.question.book.BookVideoActivity;
import com.vallenix.android.gwy.question.browse.FavoriteSolutionActivity;
import com.vallenix.android.gwy.question.browse.KeypointSolutionActivity;
import com.vallenix.android.gwy.question.browse.NoteSolutionActivity;
import com.vallenix.android.gwy.question.browse.PaperSolutionActivity;
import com.vallenix.android.gwy.question.browse.SearchSolutionActivity;
import com.vallenix.android.gwy.question.exercise.ketang.KeTangQuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.recite.ReciteExerciseActivity;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;
import com.vallenix.android.gwy.question.exercise.solution.note.EditNoteActivity;
import com.vallenix.android.gwy.question.practice.FavoritePracticeActivity;
import com.vallenix.android.gwy.question.practice.WrongPracticeActivity;
import com.vallenix.android.gwy.question.quick_ask.QuickAskSolutionActivity;
import com.vallenix.android.gwy.question.quick_ask.QuickAskSolutionRouter;
import com.vallenix.android.gwy.question.scan.SubmitExerciseActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.SolutionActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.ReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_gwy_question implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> rets = new ArrayList<>();
        // The three math templates take a digits-only exerciseId. Report and solution put a
        // literal segment before it, while the exercise page has the id directly after /math.
        rets.add(new RouteMeta("/exercise/math/report/{exerciseId:\\d+}", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/exercise/math/{exerciseId:\\d+}", Integer.MAX_VALUE, ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/exercise/math/solution/{exerciseId:\\d+}", Integer.MAX_VALUE, SolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // The class is fully qualified because ExerciseActivity is already imported from the math
        // package, and the create path below opens the same normal-package class.
        rets.add(new RouteMeta("/{tiCourse}/exercise/normal/singleQuestionTimeLimit/{exerciseId:\\d+}", Integer.MAX_VALUE, com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise.ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/normal/singleQuestionTimeLimit/create", Integer.MAX_VALUE, com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise.ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/book/{tiCourse}", Integer.MAX_VALUE, BookVideoActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/question/book_solution", Integer.MAX_VALUE, BookSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // Quick-ask solutions have two entries: a normalSolution path to an activity and a
        // solution path to QuickAskSolutionRouter, the latter passing 1.
        rets.add(new RouteMeta("/quickAsk/normalSolution/{askId}", Integer.MAX_VALUE, QuickAskSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/quickAsk/solution/{askId}", 1, QuickAskSolutionRouter.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/note/solution", Integer.MAX_VALUE, NoteSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/question/favorite/solution", Integer.MAX_VALUE, FavoriteSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/keypoint/{keypointId}/solution", Integer.MAX_VALUE, KeypointSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/paper/{paperId}/solution", Integer.MAX_VALUE, PaperSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/search/solution", Integer.MAX_VALUE, SearchSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/answercard", Integer.MAX_VALUE, SubmitExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/question/favorite/practice", Integer.MAX_VALUE, FavoritePracticeActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/question/wrong/practice", Integer.MAX_VALUE, WrongPracticeActivity.class, RouteMeta.Type.ACTIVITY));
        // QuestionActivity takes three templates: a digits-only exerciseId, the literal create
        // path, and a digits-only id followed by /open. Because "create" contains no digit, it
        // cannot satisfy \\d+ in the first template.
        rets.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/create", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}/open", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // The two shenlun report paths are the only entries here passing 2. They have the same
        // shape as the {tiCourse} report templates below, which open a different ReportActivity.
        rets.add(new RouteMeta("/shenlun/exercise/{exerciseId}/report", 2, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/shenlun/report", 2, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY));
        // The class is fully qualified to tell this ReportActivity apart from the imported math
        // one.
        rets.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/report", Integer.MAX_VALUE, com.vallenix.android.gwy.question.exercise.report.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/report", Integer.MAX_VALUE, com.vallenix.android.gwy.question.exercise.report.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        // Here ketang comes first and tiCourse second, the reverse of the other exercise
        // templates.
        rets.add(new RouteMeta("/ketang/{tiCourse}/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, KeTangQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/solution", Integer.MAX_VALUE, ExerciseSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // The note editor is keyed by questionId rather than exerciseId and is one of the entries
        // passing 1.
        rets.add(new RouteMeta("/{tiCourse}/note/edit/{questionId}", 1, EditNoteActivity.class, RouteMeta.Type.ACTIVITY));
        // Recite exercises follow the same pair as QuestionActivity: a digits-only id and a
        // literal create path.
        rets.add(new RouteMeta("/{tiCourse}/exercise/recite/{exerciseId:\\d+}", Integer.MAX_VALUE, ReciteExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        rets.add(new RouteMeta("/{tiCourse}/exercise/recite/create", Integer.MAX_VALUE, ReciteExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        return rets;
    }
}

/*
 * Report screen for an article training exercise, opened through a route that carries the course
 * and the exercise id. It builds on ShenlunReportActivity and overrides how the report is fetched,
 * how it is rendered and which bottom bar it shows. fetchReport loads the report from the course's
 * report API. renderReport turns the report into a score card and an answer card, then gives both
 * to RenderAdapter, which picks a render class for each data class. Tapping a question on the
 * answer card or pressing the bottom button both open the solution route through openSolutionPage.
 */
package com.vallenix.android.module.prime_article.report;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunScoreRender;
import com.vallenix.android.module.prime_article.R;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.MoneyFormatter;
import unnamed.ReportApiFactory;
import io.reactivex.Observable;
import unnamed.RenderAdapter;
import unnamed.Router;

@Route({"/{tiCourse}/articleTraining/exercise/{exerciseId}/report"})
public class ArticleTrainingMixReportActivity extends ShenlunReportActivity {

    // Filled from the {tiCourse} route segment; openSolutionPage uses it to build the solution
    // path.
    @PathVariable
    public String tiCourse;

    @Override
    public void renderReport(String title, ShenlunExerciseReport report, LinearLayout container) {
        // Raw list because it holds two unrelated data types; the score card is added before the
        // answer card.
        List datas = new ArrayList<>();

        // The progress value is score divided by full mark; for example, 18 out of 25 gives 0.72.
        ScoreRender.Data scoreData = new ScoreRender.Data(
                "\u5f97\u5206",
                "" + MoneyFormatter.formatFloat((float) report.getScore(), 1),
                "/" + report.getFullMark(),
                (float) (report.getScore() / report.getFullMark()),
                (float) report.getDifficulty()
        );
        // The submit time falls back to the creation time when no positive submit time is set.
        scoreData.append(R.drawable.question_report_type_icon, "\u7ec3\u4e60\u7c7b\u578b", report.getName())
                .append(R.drawable.question_report_submit_time_icon, "\u4ea4\u5377\u65f6\u95f4", ScoreRender.formatPair(report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime()));
        datas.add(scoreData);

        // Answers and analyses are turned into lists for the card, and tapping a question opens
        // its solution at that index.
        datas.add(new AnswerCardRender.Data(
                title,
                report.chapters,
                CollectionUtils.toList(report.getAnswers()),
                CollectionUtils.toList(report.getAnalyses()),
                index -> openSolutionPage(report, index)
        ));


        RenderAdapter adapter = new RenderAdapter();
        // Answer cards use MixAnswerCardRender in place of the default render, and score cards use
        // ShenlunScoreRender.
        adapter.register(AnswerCardRender.Data.class, MixAnswerCardRender.class);
        adapter.register(ScoreRender.Data.class, ShenlunScoreRender.class);
        adapter.render(getSelf(), getSelf(), container, datas);
    }

    @Override
    public void addSolutionBar(ShenlunExerciseReport report, ViewGroup parent) {
        // Clearing first keeps repeated calls from stacking several bars.
        parent.removeAllViews();
        SolutionBar bottomView = new SolutionBar(parent.getContext());
        // Only the middle button gets a label and a listener; the other slots are null.
        bottomView.bindButtons(
                null,
                "\u67e5\u770b\u6279\u6539\u8be6\u60c5",
                null,
                view -> {
                    // The button always starts the solution page at the first question.
                    openSolutionPage(report, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
        parent.addView(bottomView);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String tiCourse, long exerciseId) {
        // A report client is created for the given course, and the report for exerciseId is
        // requested from it.
        return ReportApiFactory.create(tiCourse).getReport(exerciseId);
    }

    public final void openSolutionPage(ExerciseReport report, int index) {
        // For example, course "abc", exercise 42 and index 3 give
        // "/abc/exercise/42/solution?index=3".
        Router.getInstance().open(getSelf(), String.format("/%s/exercise/%s/solution?index=%s", tiCourse, report.getExerciseId(), index));
    }
}

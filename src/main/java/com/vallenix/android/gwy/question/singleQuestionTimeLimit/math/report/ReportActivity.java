/*
 * A screen routed by exercise id that loads a Report and shows a score summary, optional sheet
 * statistics and an answer card, plus a bottom bar linking to the solutions. onCreate shows a
 * cancellable waiting dialog and requests the report; on data it hands the report to renderReport
 * through applyReport, and on error it shows a toast and closes. renderReport builds render-data
 * items in display order, lets RenderAdapter fill contentView with them, and then replaces
 * bottomBar's children with a SolutionBar.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreStatisticsRender;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.RenderAdapter;
import unnamed.Router;
import unnamed.ServiceProvider;
import unnamed.StatusBarUtils;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;

@Route("/exercise/math/report/{exerciseId:\\d+}")
public class ReportActivity extends BaseActivity {
    /**
     * Filled from the {exerciseId} path segment, which the route limits to digits.
     */
    @PathVariable
    public long exerciseId;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.content_view)
    public LinearLayout contentView;

    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.question_report_activity;
    }

    /**
     * Decides whether renderReport adds the statistics block; it is public and not final, so a
     * subclass can turn the block off.
     */
    public boolean shouldShowStatistics() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setDarkStatusIcons(getWindow());
        titleBar.setDividerEnabled(false);

        // 等待接口
        getDialogManager().showDialogInternal(this, "", new BaseDialog.DialogListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });

        ServiceProvider.provide().getReport(exerciseId).subscribe(new ApiObserverNew<BaseRsp<Report>>() {
            @Override
            public void handleError(Throwable error) {
                super.handleError(error);
                ToastUtils.show(R.string.load_data_fail);
                finish();
            }

            @Override
            public void onData(BaseRsp<Report> data) {
                applyReport(ReportActivity.this, data.getData());
            }

            @Override
            public void onFinish() {
                getDialogManager().dismissDialog();
            }
        });
    }

    public static void applyReport(ReportActivity activity, Report report) {
        activity.renderReport(report);
    }

    public final void renderReport(Report report) {
        List contentRenderDataList = new ArrayList<>();

        Report.MineAnswerStatistics mineAnswerStatistics = report.mineAnswerStatistics;
        // The 1f factor forces float division, so 7 correct of 10 gives 0.7 instead of integer 0;
        // a questionCount of 0 gives NaN or Infinity.
        float correctRatio = 1f * mineAnswerStatistics.correctCount / mineAnswerStatistics.questionCount;
        // Shows the correct count as the headline, with a line such as "（共10题）" for the total.
        ScoreRender.Data scoreRenderData = new ScoreRender.Data("答对", report.mineAnswerStatistics.correctCount + "",
                String.format("（共%s题）",
                        report.mineAnswerStatistics.questionCount), correctRatio, 0);

        long submitTime = report.mineAnswerStatistics.finishedTime;

        scoreRenderData.append(R.drawable.question_report_type_icon,
                "练习类型：", report.title)
                .append(R.drawable.question_report_submit_time_icon,
                        "交卷时间：",
                        TimeUtils2.formatDateTime(submitTime));
        contentRenderDataList.add(scoreRenderData);

        if (shouldShowStatistics()) {
            // Float concatenation prints the average as 6.5 or 6.0; globalStatisticsInfo must be
            // present here.
            String[][] content = {{"最高答对题数", report.globalStatisticsInfo.highestCorrectCount + ""}, {"平均答对题数", report.globalStatisticsInfo.averageCorrectCount + ""}};
            ScoreStatisticsRender.Data scoreStatisticsRenderData = new ScoreStatisticsRender.Data(content);
            contentRenderDataList.add(scoreStatisticsRenderData);
        }

        if (CollectionUtils2.isNotEmptyCollection(report.questions)) {
            List<AnswerReport> solutionQuestions = new LinkedList<>();
            // Status codes are 10 for unanswered, 1 for correct and -1 for wrong. isAnswered is
            // checked first because isAnswerCorrect also returns false for unanswered questions,
            // which would otherwise mark them -1.
            for (Report.QuestionsBean q : report.questions) {
                AnswerReport solutionQuestion = new AnswerReport();
                if (!q.isAnswered()) {
                    solutionQuestion.setStatus(10);
                } else if (q.isAnswerCorrect()) {
                    solutionQuestion.setStatus(1);
                } else {
                    solutionQuestion.setStatus(-1);
                }
                solutionQuestion.setQuestionId((int) q.id);
                solutionQuestions.add(solutionQuestion);
            }
            // Tapping a cell on the answer card opens the solution page at that index.
            AnswerCardRender.Data answerCardRenderData = new AnswerCardRender.Data(null, null, solutionQuestions, null,
                    gotoIndex -> Router.getInstance().open(getSelf(),
                            String.format("/exercise/math/solution/%s?gotoIndex=%s", exerciseId, gotoIndex)));
            contentRenderDataList.add(answerCardRenderData);
        }

        new RenderAdapter().render(this, this, contentView, contentRenderDataList);


        SolutionBar solutionBar = new SolutionBar(this);
        // The left button opens all solutions, and the right one opens only the wrong ones via
        // onlyError=true.
        solutionBar.bindButtons("全部", "错题", v -> {
            Router.getInstance().open(this, String.format("/exercise/math/solution/%s", exerciseId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, v -> {
            Router.getInstance().open(this, String.format("/exercise/math/solution/%s?onlyError=true", exerciseId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Disables the wrong-only button when every question is correct, for example 10 of 10.
        solutionBar.setRightEnable(report.mineAnswerStatistics.correctCount != report.mineAnswerStatistics.questionCount);
        // Clears earlier children so that rendering again does not stack bars.
        bottomBar.removeAllViews();
        bottomBar.addView(solutionBar);

    }

}

/*
 * Shows the full report for a mini mock exercise. onCreate sets up the status bar, the title bar
 * and a RenderAdapter, shows a loading dialog, and requests the mixed report for the course,
 * exercise id and token. On success it stores the report and builds an ordered list of render data
 * items: score, detail card, statistics, summary, answer card, an optional capacity change, and an
 * advert. It then attaches them to the content view, binds the bottom bar buttons and closes the
 * loader. On error it finishes the activity. Sharing and onActivityResult later use the stored
 * report and advert item.
 */
package com.vallenix.android.gwy.minimk.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.gwy.minimk.R;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.MainThreadScheduler;
import unnamed.MoneyFormatter;
import unnamed.RenderAdapter;
import unnamed.MiniJamApi2;
import unnamed.ReportBottomBar;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;

/**
 * The first path matches the native URL that MiniMkdsDetailRender.shareReport builds for share
 * target 5.
 */
@Route({"/{tiCourse}/report/minimkds/{exerciseId}", "/{tiCourse}/report/minimkds"})
public class MiniMkdsReportActivity extends BaseActivity {
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    @RequestParam
    public long exerciseId;
    // A non-empty token is what makes the title bar's share button visible once the report loads.
    @RequestParam
    public String token;

    @PathVariable
    public String tiCourse;

    public RenderAdapter renderAdapter;
    // Null until the report request succeeds. shareReport ignores a null report, so sharing before
    // then does nothing.
    public MixReport report;
    public AdvertRender.Data advertData;

    public final void openShareDialog() {
        // A MixReport is passed where an ExerciseReport is expected, so it must be that type or a
        // subtype of it.
        MiniMkdsDetailRender.shareReport(this, report, tiCourse);
    }

    @Override
    public int getLayoutResId() {
        return com.vallenix.android.gwy.question.R.layout.question_report_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 210 reloads the recommended lectures of the advert item stored in onData,
        // found through the adapter that rendered it. Any other code goes to the base class.
        if (requestCode == 210) {
            AdvertRender render = (AdvertRender) renderAdapter.getRender(advertData);
            render.loadRecLecture(advertData);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());

        renderAdapter = new RenderAdapter();

        // Maps the two mini mock data classes to their renders so that attach can build views for
        // them.
        renderAdapter.register(MiniMkdsDetailRender.Data.class, MiniMkdsDetailRender.class);
        renderAdapter.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);

        titleBar.setTitle("");
        // The share button stays hidden until the report arrives and the token check passes.
        titleBar.setRightVisible(false);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                openShareDialog();
            }
        });

        // The loading dialog is dismissed at the end of onData; on error the activity finishes
        // instead.
        getDialogManager().showDialog(this, "");
        MiniJamApi2.get().getMixReport(tiCourse, exerciseId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<MixReport>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        finish();
                    }

                    @Override
                    public void onData(MixReport report) {
                        MiniMkdsReportActivity.this.report = report;
                        titleBar.setRightVisible(CollectionUtils2.hasText(token));
                        // Non-empty question analyses switch the whole page to score mode;
                        // otherwise the page counts correct answers.
                        boolean hasWritingQuestion = CollectionUtils2.isNotEmpty(report.getQuestionAnalyses());

                        List data = new ArrayList<>();

                        ScoreRender.Data item;
                        if (hasWritingQuestion) {
                            // 主观题，有分数
                            float correctRatio = (float) (report.getScore() / report.getFullMark());
                            item = new ScoreRender.Data("", "" + MoneyFormatter.formatFloat((float) report.getScore(), 1), "/" + report.getFullMark(), correctRatio, (float) report.getDifficulty());
                        } else {
                            // 客观题
                            float correctRatio = report.getCorrectCount() * 1.0f / report.getQuestionCount();
                            item = new ScoreRender.Data("", "" + report.getCorrectCount(), String.format("", report.getQuestionCount()), correctRatio, (float) report.getDifficulty());
                        }
                        // Adds two info rows with icons, one for the report name and one for the
                        // formatted submit time.
                        item.append(R.drawable.question_report_type_icon, "", report.getName())
                                .append(R.drawable.question_report_submit_time_icon, "", ScoreRender.formatPair(report.getSubmitTime()));
                        data.add(item);

                        // Items are passed to attach in this order, with one data object per
                        // render.
                        data.add(new MiniMkdsDetailRender.Data(tiCourse, report));
                        data.add(new ScoreStatisticsRender.Data(report, hasWritingQuestion));
                        data.add(new ExerciseSummaryRender.Data(report));

                        List answers = CollectionUtils.toList(report.getAnswers());
                        data.add(new AnswerCardRender.Data(tiCourse, report.chapters, answers, report.getQuestionAnalyses(), false,
                                index -> Router.getInstance().open(getSelf(), String.format("/%s/exercise/%s/solution?index=%s", tiCourse, exerciseId, index))));
                        // The capacity change section is added only when the report lists key
                        // points.
                        if (CollectionUtils2.isNotEmpty(report.getKeypoints())) {
                            data.add(new CapacityChangeRender.Data(report.getKeypoints()));
                        }

                        // Kept in a field so that onActivityResult can look up the render for this
                        // same item.
                        advertData = new AdvertRender.Data(RecLectureUtils.Type.EXERCISE, tiCourse, exerciseId);
                        data.add(advertData);

                        renderAdapter.attach(getSelf(), getSelf(), contentView, data);

                        // The first button opens all solutions; the second adds onlyError=true to
                        // show only the wrong answers.
                        ReportBottomBar.bind(bottomBar, report,
                                v -> {
                                    Router.getInstance().open(getSelf(), String.format("/%s/exercise/%s/solution", tiCourse, exerciseId));
                                    ExerciseEventUtils.logReportButtonClick(report, "");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                },
                                v -> {
                                    Router.getInstance().open(getSelf(), String.format("/%s/exercise/%s/solution?onlyError=true", tiCourse, exerciseId));
                                    ExerciseEventUtils.logReportButtonClick(report, "");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                        );
                        ExerciseEventUtils.logReportPageView(report);
                        getDialogManager().dismissDialog();
                    }
                });
    }

    @Override
    public String getPageName() {
        return "practice.report";
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }
}

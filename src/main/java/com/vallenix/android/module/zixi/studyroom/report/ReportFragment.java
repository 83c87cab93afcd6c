/*
 * Shows a study-room exercise report. When the shared activity view model publishes an exercise,
 * the fragment fetches that exercise's report, renders it as a stack of sections and wires the
 * solution and finish buttons. A second observer redraws a countdown to the room's collate end
 * time on every elapsed-seconds tick. The back button, system back and the finish dialog all hand
 * control to the host activity. tikuPrefix and tikuExerciseId are written by the exercise observer
 * and read later while rendering, so rendering depends on that observer having run first.
 */
package com.vallenix.android.module.zixi.studyroom.report;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.TimeAnalysisRender;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.studyroom.StudyRoomViewModel;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ExerciseApi;
import unnamed.RenderAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SolutionBarHelper;
import unnamed.StudyRoomCallback;
import unnamed.TimeUtils2;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProvider;

/**
 * The host activity must implement StudyRoomCallback, because each click handler casts to it and
 * the cast throws otherwise.
 */
public class ReportFragment extends FbFragment {
    @BindView(R.id.solution_bar)
    public SolutionBar solutionBar;
    @BindView(R.id.report_content)
    public LinearLayout reportContent;

    public ViewHelper2 views;
    /**
     * Overwritten each time a new exercise arrives; renderReport reads tikuExerciseId from here,
     * not from the report.
     */
    public String tikuPrefix;
    public long tikuExerciseId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zixi_report_fragemnt, container, false);
        views = new ViewHelper2(view);
        // setOnApplyWindowInsetsListener exists from API 20; on older versions the title bar keeps
        // its layout padding.
        if (Build.VERSION.SDK_INT >= 20) {
            View titleBar = views.getView(R.id.title_bar);
            titleBar.setOnApplyWindowInsetsListener((v, insets)-> {
                // Pushes the title bar below the status bar by its top inset.
                titleBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                // Returns the same four insets, so views further down still receive the full
                // insets rather than consumed ones.
                return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden only in onData, once a report has arrived.
        views.setVisibility(R.id.loadingView, View.VISIBLE);
        views.setOnClickListener(R.id.back, v -> {
            ((StudyRoomCallback) getFbActivity()).onBackFromReport();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        views.setOnClickListener(R.id.to_live_room, v -> {
            ((StudyRoomCallback) getFbActivity()).showVideo();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Makes system back behave like the back button.
        setActivityCallback(() -> {
            ((StudyRoomCallback) getFbActivity()).onBackFromReport();
            return true;
        });

        StudyRoomViewModel viewModel = new ViewModelProvider(requireActivity()).get(StudyRoomViewModel.class);
        // Observing with the view lifecycle owner stops the callbacks when the view is destroyed;
        // each new exercise value starts a fresh report request.
        viewModel.exerciseState.observe(getViewLifecycleOwner(), exercise -> {
            tikuPrefix = exercise.tikuPrefix;
            tikuExerciseId = exercise.tikuExerciseId;
            ExerciseApi.getInstance().getExerciseReport(tikuPrefix, tikuExerciseId, null)
                    .subscribe(new ApiObserver<ExerciseReport>() {
                        @Override
                        public void onData(ExerciseReport data) {
                            showReport(tikuPrefix, data);
                            views.setVisibility(R.id.loadingView, View.GONE);
                        }
                    });
        });
        // The tick value itself is unused and only triggers a redraw. If the end is 10:30:00 and
        // now is 10:29:15, 45000 ms is passed to formatClock.
        viewModel.elapsedSeconds.observe(getViewLifecycleOwner(), elapsedSeconds -> {
            ZixiLesson lesson = viewModel.lessonState.getValue();
            // With no lesson, or with the end time already passed, the clock text is cleared
            // instead of showing a negative value.
            if (lesson == null) {
                views.setText(R.id.room_time, null);
                return;
            }
            long time = lesson.getStudyRoom().getCollateEndTime() - System.currentTimeMillis();
            if (time < 0) {
                views.setText(R.id.room_time, null);
                return;
            }
            views.setText(R.id.room_time, TimeUtils2.formatClock(time, true));
        });
    }

    public final void showReport(String tikuPrefix, ExerciseReport report) {
        renderReport(tikuPrefix, report);
        // The first listener opens every solution and the second opens only the wrong answers;
        // both start at index 0.
        SolutionBarHelper.bind(solutionBar, report, v -> {
            openSolution(tikuPrefix, report.getExerciseId(), 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, v -> {
            openSolution(tikuPrefix, report.getExerciseId(), 0, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The finish button gets its listener only after a report is shown.
        views.setOnClickListener(R.id.finish_report, this::showFinishDialog);
    }

    public final void renderReport(String tikuPrefix, ExerciseReport report) {
        // The order of this list sets the order of the sections on screen.
        List<Object> data = new LinkedList<>();
        // For example, 7 correct out of 10 gives 0.7, shown as "7" and "/10". With zero questions
        // the float division yields NaN or Infinity rather than throwing.
        float rate = report.getCorrectCount() / (float) report.getQuestionCount();
        ScoreRender.Data scoreData = new ScoreRender.Data("答对", String.valueOf(report.getCorrectCount()),
                "/" + report.getQuestionCount(), rate, report.getDifficulty());
        scoreData
                .append(R.drawable.question_report_type_icon, "练习类型：", report.getName())
                .append(R.drawable.question_report_submit_time_icon, "交卷时间：", ScoreRender.formatPair(report.getCreatedTime()));
        data.add(scoreData);
        List answers = CollectionUtils.toList(report.getAnswers());
        // Passed empty, so the answer card gets no question analyses.
        ArrayList<QuestionAnalysis> questionAnalyses = new ArrayList<>();
        // The click listener uses the field tikuExerciseId, while openSolution below uses
        // report.getExerciseId().
        data.add(new AnswerCardRender.Data(tikuPrefix,
                report.chapters,
                answers,
                questionAnalyses,
                AnswerCardRender.Data.buildClickListener(getActivity(),
                        tikuPrefix,
                        tikuExerciseId)));
        // The time analysis and capacity sections are added only when the report has data for
        // them.
        if (report.answerTimeAnalysis != null) {
            data.add(new TimeAnalysisRender.Data(report.getElapsedTime(), report.answerTimeAnalysis));
        }
        data.add(new ExerciseSummaryRender.Data(report));
        if (CollectionUtils2.isNotEmpty(report.getKeypoints())) {
            data.add(new CapacityChangeRender.Data(report.getKeypoints()));
        }
        data.add(new AdvertRender.Data(RecLectureUtils.Type.EXERCISE, tikuPrefix, tikuExerciseId));
        // A new adapter is created on every call and draws the whole list into reportContent.
        RenderAdapter adapter = new RenderAdapter();
        adapter.render(getActivity(), this, reportContent, data);
    }

    public final void openSolution(String tikuPrefix, long exerciseId, int beginPosition, boolean onlyError){
        // A prefix of "abc" and an id of 123 give "/abc/exercise/123/solution", with onlyError and
        // index sent as parameters.
        RouteRequest request = new RouteRequest.Builder()
                .uri(String.format("/%s/exercise/%s/solution",
                        tikuPrefix,
                        exerciseId
                ))
                .addParam("onlyError", onlyError)
                .addParam("index", beginPosition)
                .build();
        Router.getInstance().open(this, request);
    }

    @SensorsDataInstrumented
    public final void showFinishDialog(final View view) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getContext());
        builder.setManager(getDialogManager());
        builder.setMessage("确认完成整理，将进入下一阶段");
        builder.setNegativeText("继续整理");
        builder.setPositiveText("确认完成");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                StudyRoomViewModel viewModel = new ViewModelProvider(requireActivity()).get(StudyRoomViewModel.class);
                view.setVisibility(View.GONE);
                StudyRoomCallback callback = (StudyRoomCallback) requireActivity();
                // The live session may be absent, in which case only the switch to video happens.
                if (viewModel.getLive() != null) {
                    viewModel.getLive().zixiReportEnd();
                }
                callback.showVideo();
            }
        });
        builder.build().show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

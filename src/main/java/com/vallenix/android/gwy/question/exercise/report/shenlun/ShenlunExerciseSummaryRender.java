/*
 * Builds a shenlun report summary: a title, then a RecyclerView filled by bindKeypointList. The
 * keypoints are laid out as a tree through TreeNodeList, using a callback that reports each
 * keypoint's children. ReportKeypointAdapter shows each keypoint's name and a description line of
 * question count, score, and time unless in exam mode. Subclasses can replace the list contents by
 * overriding bindKeypointList.
 */
package com.vallenix.android.gwy.question.exercise.report.shenlun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.gwy.question.exercise.report.ReportKeypointAdapter;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import java.util.Arrays;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.TreeCallback;
import unnamed.TreeNodeList;

/**
 * Summary of a shenlun report: a title and the keypoints of the exercise with their scores.
 * Subclasses list the questions instead by overriding bindKeypointList.
 */
public class ShenlunExerciseSummaryRender extends ReportRender<ShenlunExerciseSummaryRender.ShenlunSummaryData> {

    public ShenlunExerciseSummaryRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(ShenlunSummaryData data) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.dpToPx(16);
        view.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(data.title);
        titleView.setTextSize(16);
        titleView.setTextColor(0xFF3C464F);
        view.addView(titleView);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off and the height wraps content, so the list scrolls with the
        // enclosing report.
        recyclerView.setNestedScrollingEnabled(false);
        view.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindKeypointList(data.report, data.examMode, recyclerView);
        return view;
    }

    /** Keypoints as a tree (children expand under their parent), each with its score. */
    public void bindKeypointList(ShenlunExerciseReport report, boolean examMode, RecyclerView recyclerView) {
        // A null report or an empty keypoint list hides the list, but the title stays.
        if (report == null || CollectionUtils2.isEmpty(report.getKeypoints())) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        TreeNodeList<ExerciseKeypointReport> list = new TreeNodeList<>(new TreeCallback<ExerciseKeypointReport>() {
            @Override
            public boolean hasChildren(ExerciseKeypointReport data) {
                return !CollectionUtils2.isEmpty(data.getChildren());
            }

            @Override
            public List<ExerciseKeypointReport> getChildren(ExerciseKeypointReport data) {
                // Returns null for a childless keypoint, which matches hasChildren returning
                // false.
                return CollectionUtils2.isEmpty(data.getChildren()) ? null : Arrays.asList(data.getChildren());
            }
        });
        list.setData(Arrays.asList(report.getKeypoints()));
        new ReportKeypointAdapter<ExerciseKeypointReport>(list, ExerciseKeypointReport::getName, keypoint -> {
            // Example: 3 questions, score 12.5 of 20, time 300 give "共3题，得分12.5/20，用时300秒". Exam
            // mode drops the time part.
            String desc = String.format("共%s题，得分%s/%s", keypoint.getQuestionCount(),
                    formatScore(keypoint.getScore()), formatScore(keypoint.getTotalScore()));
            // In exam mode the time spent is not shown.
            return examMode ? desc : desc + String.format("，用时%s秒", keypoint.getTime());
        }).attachToRecyclerView(recyclerView);
    }

    public static String formatScore(double score) {
        // Whole values lose the decimal, for example 20.0 gives "20". Others are rounded half-up
        // to one decimal in the default locale, so 12.25 gives "12.3".
        return score == (long) score ? String.valueOf((long) score) : String.format("%.1f", score);
    }

    public static class ShenlunSummaryData {
        public final ShenlunExerciseReport report;
        public final boolean examMode;
        public final String title;

        /**
         * Uses the default title.
         */
        public ShenlunSummaryData(ShenlunExerciseReport report, boolean examMode) {
            this(report, examMode, "作答情况");
        }

        public ShenlunSummaryData(ShenlunExerciseReport report, boolean examMode, String title) {
            this.report = report;
            this.examMode = examMode;
            this.title = title;
        }
    }
}

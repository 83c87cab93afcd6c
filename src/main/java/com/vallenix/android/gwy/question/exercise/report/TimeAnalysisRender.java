/*
 * Builds a vertical block of text lines for the report. The first is the elapsed time in minutes
 * and seconds, then the optional analysis text, then one line per time item, named by typeName.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.question.data.report.ExerciseReport;

import java.util.Locale;

/**
 * How the answering time was spent: total time, the analysis text, and how many questions were
 * answered at standard, slow or fast speed or left unanswered.
 */
public class TimeAnalysisRender extends ReportRender<TimeAnalysisRender.Data> {

    public TimeAnalysisRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(Data data) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        root.setPadding(padding, padding, padding, padding);

        // Example: 125 seconds shows "2分05秒". Minutes are not capped, so 3700 seconds shows
        // "61分40秒".
        root.addView(text(String.format(Locale.getDefault(), "用时 %d分%02d秒",
                data.elapsedTime / 60, data.elapsedTime % 60), 16));
        ExerciseReport.AnswerTimeAnalysis analysis = data.analysis;
        // With no analysis only the time line is shown. A missing text or item list is skipped on
        // its own.
        if (analysis != null) {
            if (analysis.desc != null) {
                root.addView(text(analysis.desc, 13));
            }
            if (analysis.answerTimeItems != null) {
                for (ExerciseReport.AnswerTimeAnalysis.TimeItem item : analysis.answerTimeItems) {
                    // One line per item, in the order the analysis lists them.
                    root.addView(text(String.format(Locale.getDefault(), "%s：%d题", typeName(item.type), item.count), 13));
                }
            }
        }
        return root;
    }

    private TextView text(CharSequence content, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setText(content);
        return view;
    }

    /**
     * Any type other than the three speed types, unknown values included, gets the unanswered
     * label.
     */
    public static String typeName(int type) {
        switch (type) {
            case ExerciseReport.AnswerTimeAnalysis.SPEED_TYPE_STANDARD:
                return "用时标准";
            case ExerciseReport.AnswerTimeAnalysis.SPEED_TYPE_SLOW:
                return "用时较慢";
            case ExerciseReport.AnswerTimeAnalysis.SPEED_TYPE_FAST:
                return "用时较快";
            default:
                return "未答题";
        }
    }

    public static class Data {
        /**
         * Seconds spent on the exercise.
         */
        public final int elapsedTime;
        /**
         * May be null, in which case only the time line is shown.
         */
        public final ExerciseReport.AnswerTimeAnalysis analysis;

        public Data(int elapsedTime, ExerciseReport.AnswerTimeAnalysis analysis) {
            this.elapsedTime = elapsedTime;
            this.analysis = analysis;
        }
    }
}

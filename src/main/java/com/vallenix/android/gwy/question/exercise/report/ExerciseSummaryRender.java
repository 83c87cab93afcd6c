/*
 * Builds the exercise report summary view: a status row of question counts and time, followed by a
 * keypoint tree list. createView inflates the layout and hands each region to SummaryViewBuilder,
 * whose bind methods call the static helpers addStatusViews and bindKeypointTree. addStatusViews
 * tallies answer statuses into counts and chooses between a short three-item row and a full row
 * with dividers; each item is a weighted TextView holding a two-line span. bindKeypointTree feeds
 * the report's keypoints, plus a subjective-question node built by collectKeypointReports, into a
 * TreeNodeList shown through ReportKeypointAdapter with a stats line per node.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.BaseKeypoint;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ClickLogFunction;
import unnamed.MoneyFormatter;
import unnamed.AnswerStatusUtils;
import unnamed.ViewUtils;
import unnamed.DimenUtils;
import unnamed.TreeCallback;
import unnamed.CollectionUtils;
import unnamed.TreeNodeList;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleOwner;

public class ExerciseSummaryRender extends ReportRender<ExerciseSummaryRender.Data> {
    public ExerciseSummaryRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup container) {
        super(context, lifecycleOwner, container);
    }

    @Override
    public View createView(Data data) {
        // A new builder is created per call; it holds no fields, so nothing carries over between
        // reports.
        return new SummaryViewBuilder().createView(context, data.exerciseReport);
    }

    /**
     * The three bind steps are separate public methods on a non-final class, so a subclass can
     * change how one region is filled while createView keeps the inflate-then-bind order.
     */
    public static class SummaryViewBuilder {

        public View createView(Context context, ExerciseReport report) {
            // The inflated layout must contain exam_status_title as a TextView,
            // exam_status_container as a LinearLayout and keypoint_tree as a RecyclerView,
            // matching the casts below.
            View view = ViewUtils.inflateView(context, R.layout.question_report_exercise_summary_view, null, false);
            bindTitle(report, (TextView) view.findViewById(R.id.exam_status_title));
            bindStatus(report, (LinearLayout) view.findViewById(R.id.exam_status_container));
            bindKeypoints(report, (RecyclerView) view.findViewById(R.id.keypoint_tree));
            return view;
        }

        public void bindTitle(ExerciseReport report, TextView titleView) {
        }

        public void bindStatus(ExerciseReport report, LinearLayout statusContainer) {
            addStatusViews(report, statusContainer);
        }

        public void bindKeypoints(ExerciseReport report, RecyclerView keypointList) {
            bindKeypointTree(report, keypointList);
        }
    }


    public static void addStatusViews(ExerciseReport report, LinearLayout container) {
        Context context = container.getContext();
        Resources resources = context.getResources();
        // 所有答案都处于这些状态时，只展示题数、做答数和总用时
        final List<Integer> listStatus = new ArrayList<Integer>() {
            {
                add(5);
                add(6);
                add(7);
                add(8);
                add(9);
            }
        };
        // The flag starts true and flips on the first answer whose status is outside listStatus;
        // the loop breaks there because one such answer is enough to pick the full row.
        boolean isListQuestionReport = true;
        // The status check skips a null answer list, like the tally loop below. A null or empty
        // list leaves the flag true and shows the three-item summary.
        if (report.getAnswers() != null) {
            for (AnswerReport answer : report.getAnswers()) {
                if (!listStatus.contains(answer.getStatus())) {
                    isListQuestionReport = false;
                    break;
                }
            }
        }
        int correct = 0;
        int incorrect = 0;
        int notAnswered = 0;
        int notSolvable = 0;
        // Each answer lands in at most one bucket: checks run in the order unsolvable, unanswered,
        // wrong or incorrect, correct, so a status matching several predicates counts under the
        // first, and a status matching none is counted nowhere.
        if (report.getAnswers() != null) {
            for (AnswerReport answer : report.getAnswers()) {
                if (AnswerStatusUtils.isUnsolvable(answer.getStatus())) {
                    notSolvable++;
                } else if (AnswerStatusUtils.isUnanswered(answer.getStatus())) {
                    notAnswered++;
                } else if (AnswerStatusUtils.isWrong(answer.getStatus())
                        || AnswerStatusUtils.isIncorrect(answer.getStatus())) {
                    incorrect++;
                } else if (AnswerStatusUtils.isCorrect(answer.getStatus())) {
                    correct++;
                }

            }
        }

        // The question total comes from the report itself, not from the size of the answer list.
        int questionCount = report.getQuestionCount();
        if (isListQuestionReport) {
            container.addView(createStatusTextView(context, buildStatusSpan("一共", String.valueOf(questionCount), "题", resources.getColor(R.color.fb_blue))));
            // The answered count is the total minus unanswered only, e.g. 10 questions with 3
            // unanswered shows 7; unsolvable answers are not subtracted.
            container.addView(createStatusTextView(context, buildStatusSpan("做答", String.valueOf(questionCount - notAnswered), "题", resources.getColor(R.color.fb_blue))));
            // Value and unit come separately from the same seconds: 125 seconds gives "2" with
            // "分钟", 45 seconds gives "45" with "秒".
            container.addView(createStatusTextView(context, buildStatusSpan("总用时", formatElapsedValue(report.getElapsedTime()), elapsedUnit(report.getElapsedTime()), resources.getColor(R.color.fb_blue))));
        } else {
            container.addView(createStatusTextView(context, buildStatusSpan("一共", String.valueOf(questionCount), "题", resources.getColor(R.color.fb_blue))));
            container.addView(createStatusTextView(context, buildStatusSpan("答对", String.valueOf(correct), "题", resources.getColor(R.color.option_solution_bg_correct))));
            container.addView(createStatusTextView(context, buildStatusSpan("答错", String.valueOf(incorrect), "题", resources.getColor(R.color.option_solution_bg_incorrect))));

            // Unanswered and unsolvable items are added only when their count is non-zero, so this
            // row holds four to six items.
            if (notAnswered != 0) {
                container.addView(createStatusTextView(context, buildStatusSpan("未答", String.valueOf(notAnswered), "题", resources.getColor(R.color.option_solution_bg_incorrect))));
            }
            if (notSolvable != 0) {
                container.addView(createStatusTextView(context, buildStatusSpan("不可做", String.valueOf(notSolvable), "题", resources.getColor(R.color.option_solution_bg_incorrect))));
            }

            container.addView(createStatusTextView(context, buildStatusSpan("总用时", formatElapsedValue(report.getElapsedTime()), elapsedUnit(report.getElapsedTime()), resources.getColor(R.color.fb_blue))));

            // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers go only between items and not at
            // the ends; the short three-item row gets no dividers.
            container.setShowDividers(2);
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(resources.getColor(R.color.question_report_summary_divider));
            // The divider is a bar 1 pixel wide and 20dp tall.
            divider.setSize(1, DimenUtils.dp2px(20));
            container.setDividerDrawable(divider);
        }
    }

    /**
     * Returns only the number part of an elapsed time: raw seconds below one minute, otherwise
     * whole minutes truncated by integer division (119 gives 1). Negative input is clamped to 0.
     * It must stay in step with elapsedUnit, which uses the same clamp and 60-second threshold.
     */
    public static String formatElapsedValue(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds < 60) {
            return String.format("%s", seconds);
        } else {
            return String.format("%s", seconds / 60);
        }
    }

    /**
     * 60 is the first value reported in minutes; 59 still gets "秒".
     */
    public static String elapsedUnit(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds < 60) {
            return "秒";
        } else {
            return "分钟";
        }
    }

    /**
     * Width 0 with weight 1 gives each item an equal share of the container width regardless of
     * text length, and center gravity centers both lines of the span.
     */
    public static View createStatusTextView(Context context, CharSequence text) {
        TextView statusText = new TextView(context);
        statusText.setTextSize(12);
        statusText.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        statusText.setGravity(Gravity.CENTER);
        statusText.setLayoutParams(params);
        // Adds 8dp of extra space between the label line and the value line.
        statusText.setLineSpacing(DimenUtils.dp2px(8), 1f);
        statusText.setTextColor(context.getResources().getColor(R.color.fb_manatee));
        return statusText;
    }

    /**
     * Builds a two-line span by position: the first argument as a plain label line in the view's
     * default color, then the second argument in the given color at 1.1666… of the text size (14sp
     * on the 12sp view), a 2dp gap, and the third argument in the same color at 0.9166… (11sp).
     * Each SpanUtils setter applies to the text appended just before it.
     */
    public static CharSequence buildStatusSpan(String number, String unit1, String unit2, int color) {
        SpanUtils su = new SpanUtils();
        su.append(number)
                .append("\n")
                .append(unit1)
                .setForegroundColor(color)
                .setFontProportion(1.1666666666666666f)
                .appendSpace(DimenUtils.dp2px(2))
                .append(unit2)
                .setForegroundColor(color)
                .setFontProportion(0.9166666666666666f);

        return su.create();
    }

    /**
     * Hides the list and returns when the report has no keypoints, so in that case no tree is
     * shown even if collectKeypointReports would add a subjective node.
     */
    public static void bindKeypointTree(ExerciseReport report, RecyclerView keypointList) {
        if (CollectionUtils2.isEmpty(report.getKeypoints())) {
            keypointList.setVisibility(View.GONE);
            return;
        } else {
            keypointList.setVisibility(View.VISIBLE);
        }

        // Tree structure comes from each node's getChildren array through this callback;
        // hasChildren decides whether a node can expand.
        TreeNodeList<ExerciseKeypointReport> treeList = new TreeNodeList<>(new TreeCallback<ExerciseKeypointReport>() {
            @Override
            public List<ExerciseKeypointReport> getChildren(ExerciseKeypointReport keypointReport) {
                return Arrays.asList(keypointReport.getChildren());
            }

            @Override
            public boolean hasChildren(ExerciseKeypointReport keypointReport) {
                return CollectionUtils2.isNotEmpty(keypointReport.getChildren());
            }
        });
        // This list holds only the top-level nodes; deeper levels are reached through the
        // callback.
        List<ExerciseKeypointReport> keypointReports = collectKeypointReports(report);
        treeList.setData(keypointReports);

        // Each row is labeled with the keypoint name plus the stats line returned by the function
        // below, and attachToRecyclerView binds the adapter to keypointList.
        new ReportKeypointAdapter<>(treeList, BaseKeypoint::getName, new ClickLogFunction<ExerciseKeypointReport, CharSequence>() {
            @Override
            public CharSequence apply(ExerciseKeypointReport keypointReport) {

                String correctCount = " - ";
                String correctRate = " - ";
                // For isGiantOnly nodes both count and rate stay " - ". Otherwise the rate is a
                // rounded percentage, e.g. 3 correct of 8 gives 37.5, rounded to 38.
                if (!keypointReport.isGiantOnly()) {
                    correctCount = String.valueOf(keypointReport.getCorrectCount());
                    correctRate = String.valueOf(Math.round(keypointReport.getCorrectCount() * 100f / keypointReport.getQuestionCount()));
                }
                String time = formatTime(keypointReport.getTime());
                // Nodes with a positive subject count, such as those built by
                // collectKeypointReports, show full and earned score to one decimal instead of
                // question counts; "%%" in the other format prints a literal percent sign.
                if (keypointReport.getSubjectCount() > 0) {
                    return String.format("满分%s分，得分%s分，用时%s",
                            MoneyFormatter.formatFloat((float) keypointReport.getTotalScore(), 1),
                            MoneyFormatter.formatFloat((float) keypointReport.getScore(), 1),
                            time);
                } else {
                    return String.format("共%s题，答对%s题，正确率%s%%，用时%s", keypointReport.getQuestionCount(), correctCount, correctRate, time);
                }
            }

            // Unlike formatElapsedValue, this includes the unit and caps long times: under 60
            // seconds it shows seconds, up to 7200 inclusive it shows truncated minutes (7200
            // gives "120分钟"), and beyond that a fixed over-two-hours label.
            public final String formatTime(long seconds) {
                if (seconds < 0) {
                    seconds = 0;
                }
                if (seconds < 60) {
                    return String.format("%s秒", seconds);
                }
                if (seconds <= 7200) {
                    return String.format("%s分钟", seconds / 60);
                }
                return "超2小时";
            }
        }).attachToRecyclerView(keypointList);
    }

    /**
     * 转换keypointReport，有主观题分析时追加“主观题”节点及每个问题的得分统计
     */
    @NonNull
    public static List<ExerciseKeypointReport> collectKeypointReports(ExerciseReport exerciseReport) {
        // The subjective node is appended to this list after the top-level keypoints, so it always
        // comes last.
        List<ExerciseKeypointReport> list = new ArrayList<>();
        if (CollectionUtils2.isNotEmpty(exerciseReport.getKeypoints())) {
            list.addAll(CollectionUtils.toList(exerciseReport.getKeypoints()));
        }
        List<QuestionAnalysis> analyses = null;
        // A MixReport's analyses are taken as returned and may be null or empty, while a
        // ShenlunExerciseReport's are converted only when non-empty; the emptiness check below
        // covers both cases.
        if (exerciseReport instanceof MixReport) {
            analyses = ((MixReport) exerciseReport).getQuestionAnalyses();
        } else if (exerciseReport instanceof ShenlunExerciseReport) {
            ShenlunExerciseReport shenlunReport = ((ShenlunExerciseReport) exerciseReport);
            if (CollectionUtils2.isNotEmpty(shenlunReport.getAnalyses())) {
                analyses = CollectionUtils.toList(shenlunReport.getAnalyses());
            }
        }
        // The parent node is added to the list before its totals are known; since it is the same
        // object, the sums set after the loop still show in the list.
        if (CollectionUtils2.isNotEmptyList(analyses)) {
            float totalScore = 0;
            float actualScore = 0;
            int time = 0;
            ExerciseKeypointReport report = new ExerciseKeypointReport();
            report.setName("主观题");
            list.add(report);

            // One child per analysis, named by 1-based position, with sums built in the same pass:
            // presets 10 and 20 with scores 6 and 15 give the parent 30 full and 21 earned.
            ExerciseKeypointReport[] children = new ExerciseKeypointReport[analyses.size()];
            for (int i = 0; i < analyses.size(); i++) {
                QuestionAnalysis analysis = analyses.get(i);
                totalScore += analysis.dPresetScore;
                actualScore += analysis.score;
                time += analysis.elapsedTime;

                ExerciseKeypointReport child = new ExerciseKeypointReport();
                child.setName("问题" + (i + 1));
                child.setTotalScore(analysis.dPresetScore);
                child.setScore(analysis.score);
                child.setTime(analysis.elapsedTime);
                // A subject count of 1 makes each child render in the score format.
                child.setSubjectCount(1);
                child.setParent(report);
                children[i] = child;
            }

            report.setTotalScore(totalScore);
            report.setScore(actualScore);
            report.setTime(time);
            // The parent's subject count equals the number of analyses, which is positive here, so
            // the parent also renders in the score format.
            report.setSubjectCount(analyses.size());
            report.setKeypoints(children);
        }
        return list;

    }

    /**
     * Wrapper passed to createView; exerciseReport is read only when the view is built.
     */
    public static class Data extends BaseData {

        public ExerciseReport exerciseReport;

        public Data(ExerciseReport exerciseReport) {
            this.exerciseReport = exerciseReport;
        }
    }

}

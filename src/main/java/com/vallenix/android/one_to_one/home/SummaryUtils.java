/*
 * Static helpers that turn a reservation summary or subject report into text and view state on a
 * home card. bindSummary is the entry point: getSummaryState keeps only modules of six listed
 * types and picks the finished, legacy or ongoing binder. Each binder first swaps the R.id.summary
 * ViewStub for its layout, when it is still a stub, and then fills it through ViewHelper2. Button
 * and card clicks go through openLessonDetail, which may log a statistics id and then routes to
 * the lesson detail URI. Number text comes from formatDecimal, either directly or through the
 * nested SummaryCardBinder.
 */
package com.vallenix.android.one_to_one.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.ui.step.StepView;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.AppContext;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.DensityUtils;
import unnamed.One2OneDurationFormatter;
import unnamed.ListUtils;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ViewHelper2;

public class SummaryUtils {
    /**
     * The "#.#" pattern keeps at most one fraction digit and drops a trailing zero, so 3.0f gives
     * "3" and 3.46f gives "3.5". DecimalFormat built this way follows the default locale, so the
     * separator may be a comma.
     */
    public static CharSequence formatDecimal(float value) {
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(value);
    }

    /**
     * Same one-digit rule as formatDecimal; scores and deltas on the cards all pass through here.
     */
    public static CharSequence formatScore(float score) {
        return formatDecimal(score);
    }

    /**
     * A null or empty input is returned as the same reference, so the result may be null.
     * Otherwise a new list holds only modules whose type is in the set below, in input order.
     * fromIterable with blockingGet runs synchronously on the calling thread.
     */
    public static List<ModuleModel> filterVisibleModules(List<ModuleModel> list) {
        if (ListUtils.isEmpty(list)) {
            return list;
        }
        // Built afresh on each call as an anonymous HashSet subclass; a type such as 70 is
        // dropped.
        Set<Integer> set = new HashSet<Integer>() {{
            add(20);
            add(30);
            add(10);
            add(40);
            add(50);
            add(60);
        }};
        return Observable
                .fromIterable(list)
                .filter(moduleModel -> set.contains(moduleModel.getModuleType()))
                .toList()
                .blockingGet();
    }

    /**
     * Data type 10 on the report wins over the passed type and always yields "shenlun". Otherwise
     * a passed "shenlun" becomes "xingce", and any other value, null included, is returned
     * unchanged. A null report throws.
     */
    public static String normalizeSubjectType(SubjectReport report,
                                              String subjectType) {
        if (report.getDataType() == 10) {
            return "shenlun";
        }

        if (TextUtils.equals("shenlun", subjectType)) {
            return "xingce";
        }

        return subjectType;
    }

    /**
     * Both ends come from the same source: the episode's times when an episode is attached, else
     * the lesson's absolute times.
     */
    public static CharSequence formatLessonTime(Lesson lesson) {
        return One2OneDurationFormatter.formatTimeRange(lesson.getEpisode() != null ? lesson.getEpisode().getStartTime() : lesson.getAbsoluteStartTime(),
                lesson.getEpisode() != null ? lesson.getEpisode().getEndTime() : lesson.getAbsoluteEndTime());
    }

    /**
     * Returns 3 when no module of a listed type remains, 1 when the summary reports every module
     * finished, else 2. The finished flag comes from the summary itself, not from the filtered
     * list.
     */
    public static int getSummaryState(ReservationSummary summary) {
        if (ListUtils.isEmpty(filterVisibleModules(summary.getModules()))) {
            return 3;
        }
        if (summary.isAllModuleFinished()) {
            return 1;
        }
        return 2;
    }

    /**
     * The literal is on the left, so a null subject type returns false.
     */
    public static boolean isLegacySubject(String subjectType) {
        return "sydwms".equals(subjectType) || "gwyms".equals(subjectType);
    }

    /**
     * Hides the score group, title, up/down markers and graph only for legacy subjects; for others
     * it leaves their visibility as it already is.
     */
    public static void hideScoreViews(ViewHelper2 helper, String subjectType) {
        if (isLegacySubject(subjectType)) {
            helper.setVisibility(R.id.score_group, View.GONE);
            helper.setVisibility(R.id.title, View.GONE);
            helper.setVisibility(R.id.up, View.GONE);
            helper.setVisibility(R.id.up_color, View.GONE);
            helper.setVisibility(R.id.down, View.GONE);
            helper.setVisibility(R.id.down_color, View.GONE);
            helper.setVisibility(R.id.graph, View.GONE);
        }
    }

    /**
     * Module types 10, 20 and 30 each log their own statistics id before routing; other types log
     * nothing. Example: lesson 42 with type 20 logs 20017037 and opens "/one2one/lesson/detail/42"
     * with autoOpenModuleType=20. The Router's boolean result is returned.
     */
    public static boolean openLessonDetail(Context context, int lessonId, int autoOpenModuleType) {
        switch (autoOpenModuleType) {
            case 10: {
                StatisticsLogger.trackWithId(20017036L);
            }
            break;
            case 20: {
                StatisticsLogger.trackWithId(20017037L);
            }
            break;
            case 30: {
                StatisticsLogger.trackWithId(20017038L);
            }
        }
        return Router
                .getInstance()
                .open(context, new RouteRequest.RouteRequestBuilder()
                        .uri("/one2one/lesson/detail/" + lessonId)
                        .addParameter("autoOpenModuleType", autoOpenModuleType)
                        .build());
    }

    public static void bindFinishedSummary(ReservationSummary summary, ViewHelper2 helper) {
        // The report matching the data type being null falls back to the plain finished layout,
        // as bindAbilityReport needs only that one for a given data type.
        if (summary.getDataType() == 10 ? summary.getShenlunAbilityReport() == null : summary.getAbilityReport() == null) {
            // Only swaps in the layout; no data is written into it here.
            inflateSummaryStub(summary, helper, R.layout.o2o_interview_test_finished);
        } else {
            // A new SummaryCardBinder is created for each bind.
            bindAbilityReport(summary, helper, R.layout.o2o_reservation_summary_finished, new SummaryCardBinder());
        }
    }

    /**
     * Returns before touching the stub when the report for the data type is absent, so the stub
     * stays in place. Data type 10 fills one card on the right. Any other type fills a left and a
     * right card and up to three keypoint rows.
     */
    public static void bindAbilityReport(ReservationSummary summary, ViewHelper2 helper, int layout, SummaryCardBinder summaryCardBinder) {
        if (summary.getDataType() == 10 && summary.getShenlunAbilityReport() == null) {
            return;
        }
        if (summary.getDataType() != 10 && summary.getAbilityReport() == null) {
            return;
        }

        View summaryLayout = helper.getView(R.id.summary);
        if (summaryLayout instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) summaryLayout;
            viewStub.setLayoutResource(layout);
            summaryLayout = viewStub.inflate();
        }

        ViewHelper2 h = new ViewHelper2(summaryLayout);
        if (summary.getDataType() == 10) {
            ReservationSummary.ShenlunAbilityReport abilityReport = summary.getShenlunAbilityReport();
            // Data type 10 shows only the right card, so the left card and keypoint list are
            // hidden.
            helper.setVisibility(R.id.left, View.GONE);
            helper.setVisibility(R.id.keypoints, View.GONE);

            ConstraintLayout constraintLayout = (ConstraintLayout) helper.getView(R.id.right);
            if (constraintLayout.getLayoutParams() != null) {
                // -2 is WRAP_CONTENT, so the right card shrinks to its content; the 10dp right
                // margin is converted to pixels. The cast assumes margin-capable layout params.
                constraintLayout.getLayoutParams().width = -2;
                ((ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams()).rightMargin = DensityUtils.dp2px(10.0f);
            }
            // Anchor value and title to the right edge
            ConstraintSet builder = new ConstraintSet();
            builder.clone(constraintLayout);
            // In ConstraintSet terms 2 is RIGHT and 0 is the parent, so the value's right side
            // meets the parent's right and the title's right side lines up with the value's.
            builder.connect(R.id.value, 2, 0, 2);
            builder.connect(R.id.title, 2, R.id.value, 2);
            builder.applyTo(constraintLayout);

            // The ratio is scaled to a percent and capped at 100, while its change is scaled but
            // not capped. Example: 0.856 shows "85.6" and 1.02 shows "100".
            summaryCardBinder.bind(new ViewHelper2(h.getView(R.id.right)),
                    "得分率",
                    Math.min(100.0f, abilityReport.getScoreRatio() * 100.0f),
                    abilityReport.getScoreRatioChange() * 100.0f,
                    "%");
        } else {
            ReservationSummary.AbilityReport abilityReport = summary.getAbilityReport();
            ViewGroup keypoints = (ViewGroup) h.getView(R.id.keypoints);
            // Cleared first so binding again does not stack rows from an earlier bind.
            keypoints.removeAllViews();
            if (abilityReport == null) {
                summaryLayout.setVisibility(View.GONE);
                return;
            }
            // The left card shows a percent capped at 100; the right card shows the forecast score
            // and its change unscaled, with "分" as the unit.
            summaryCardBinder.bind(new ViewHelper2(h.getView(R.id.left)),
                    "正确率",
                    Math.min(100.0f, abilityReport.getKeypointCorrectRatio() * 100.0f),
                    abilityReport.getKeypointCorrectRatioChange() * 100.0f,
                    "%");
            summaryCardBinder.bind(new ViewHelper2(h.getView(R.id.right)),
                    "预测分",
                    abilityReport.getForecastScore(),
                    abilityReport.getForecastScoreChange(),
                    "分");

            if (ListUtils.isEmpty(abilityReport.getKeypointChanges())) {
                h.setVisibility(R.id.keypoints, View.GONE);
            } else {
                h.setVisibility(R.id.keypoints, View.VISIBLE);
                View layoutInflater;
                List<ReservationSummary.KeypointChange> changes = abilityReport.getKeypointChanges();
                int maxChangeCount = 3;
                // Only the first three changes become rows; five changes give three rows, one
                // change gives one.
                for (int i = 0; i < maxChangeCount && i < changes.size(); i++) {
                    ReservationSummary.KeypointChange change = changes.get(i);
                    // attachToRoot is false so the row gets layout params from keypoints; it is
                    // added explicitly at the end of the loop.
                    layoutInflater = LayoutInflater.from(keypoints.getContext()).inflate(R.layout.o2o_keypoint_capacity_delta, keypoints, false);
                    DiscreteProgressBar old = (DiscreteProgressBar) layoutInflater.findViewById(R.id.old_capacity);
                    DiscreteProgressBar now = (DiscreteProgressBar) layoutInflater.findViewById(R.id.new_capacity);
                    // Old and new capacity go on two bars; an unchanged capacity gets the increase
                    // arrow, since the check is >=.
                    old.setProgress(change.getOldCapacity());
                    now.setProgress(change.getCapacity());

                    ((TextView) layoutInflater.findViewById(R.id.keypoint)).setText(change.getName());
                    ((ImageView) layoutInflater.findViewById(R.id.cap_change)).setImageResource(
                            change.getCapacity() >= change.getOldCapacity() ? R.drawable.o2o_inc_arrow : R.drawable.o2o_dec_arrow
                    );

                    keypoints.addView(layoutInflater);
                }
            }
        }
    }

    public static void inflateSummaryStub(ReservationSummary summary, ViewHelper2 helper, int layout) {
        View summaryLayout = helper.getView(R.id.summary);
        if (summaryLayout instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) summaryLayout;
            viewStub.setLayoutResource(layout);
            summaryLayout = viewStub.inflate();
        }
    }

    /**
     * Legacy card: the whole inflated layout becomes the click target. It opens lesson detail with
     * type 20, which also logs that type's id, then reports the click to the Sensors auto-tracker.
     */
    public static void bindLegacySummary(ReservationSummary summary, ViewHelper2 helper) {
        View summaryLayout = helper.getView(R.id.summary);
        if (summaryLayout instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) summaryLayout;
            viewStub.setLayoutResource(R.layout.o2o_reservation_summary_lagacy_finished);
            summaryLayout = viewStub.inflate();
        }
        summaryLayout.setOnClickListener(
                v -> {
                    openLessonDetail(v.getContext(), summary.getId(), 20);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    /**
     * Reached from bindSummary only when at least one listed module exists, so the module list is
     * non-empty and the clamp below stays at 0 or more. The raw list is used here, so modules of
     * unlisted types are counted as steps too.
     */
    public static void bindOngoingSummary(ReservationSummary summary, ViewHelper2 helper) {
        View summaryLayout = helper.getView(R.id.summary);
        if (summaryLayout instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) summaryLayout;
            viewStub.setLayoutResource(R.layout.o2o_reservation_summary_ongoing);
            summaryLayout = viewStub.inflate();
        }
        // Index of the first selected module. If none is selected the loop ends at size, and the
        // clamp turns that into the last index: 4 modules and no selection give 4, then 3.
        int progressIndex = 0;
        for (ModuleModel moduleModel : summary.getModules()) {
            if (moduleModel.isSelected()) {
                break;
            }
            progressIndex++;
        }
        progressIndex = Math.min(progressIndex, summary.getModules().size() - 1);
        ViewHelper2 h = new ViewHelper2(summaryLayout);
        ModuleModel progressModule = summary.getModules().get(progressIndex);
        h.setText(R.id.status, progressModule.getProgressHint());
        // Types 10, 30 and 60 share one button; only type 10 gets the evaluation label.
        switch (progressModule.getModuleType()) {
            case 10:
            case 30:
            case 60: {
                h.setText(R.id.start, progressModule.getModuleType() == 10 ? "开始测评" : "开始练习");
                RoundCornerButton start = (RoundCornerButton) h.getView(R.id.start);
                // Status 1 draws the button in muted colours and attaches no click listener here.
                if (progressModule.getStatus() == 1) {
                    start.withBackgroundColor(0xfff5f7fa);
                    start.setTextColor(0xffaab6cf);
                } else {
                    start.withBackgroundColor(AppContext.getContext().getResources().getColor(R.color.fb_blue));
                    start.setTextColor(0xffffffff);
                    h.setOnClickListener(R.id.start, v -> {
                        openLessonDetail(v.getContext(), summary.getId(), progressModule.getModuleType());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
            break;
            // For type 20 the label as well as the colours depends on whether status is 1.
            case 20: {
                RoundCornerButton start = (RoundCornerButton) h.getView(R.id.start);
                if (progressModule.getStatus() == 1) {
                    start.withBackgroundColor(0xfff5f7fa);
                    start.setTextColor(0xffaab6cf);
                    h.setText(R.id.start, "待上课");
                } else {
                    start.withBackgroundColor(AppContext.getContext().getResources().getColor(R.color.fb_blue));
                    start.setTextColor(0xffffffff);
                    h.setText(R.id.start, "开始上课");
                    h.setOnClickListener(R.id.start, v -> {
                        openLessonDetail(v.getContext(), summary.getId(), progressModule.getModuleType());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
            break;
            // Type 40 is always clickable; only its background is set, not its text colour.
            case 40: {
                h.setText(R.id.start, "查看资料");
                ((RoundCornerButton) h.getView(R.id.start)).withBackgroundColor(AppContext.getContext().getResources().getColor(R.color.fb_blue));
                h.setOnClickListener(R.id.start, v -> {
                    openLessonDetail(v.getContext(), summary.getId(), progressModule.getModuleType());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            break;
            // Any other type gets a generic clickable start button.
            default: {
                h.setText(R.id.start, "开始学习");
                RoundCornerButton start = (RoundCornerButton) h.getView(R.id.start);
                start.withBackgroundColor(AppContext.getContext().getResources().getColor(R.color.fb_blue));
                h.setOnClickListener(R.id.start, v -> {
                    openLessonDetail(v.getContext(), summary.getId(), progressModule.getModuleType());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            break;
        }
        // The step view is looked up through the outer helper, not the inflated summary layout.
        StepView stepView = (StepView) helper.getView(R.id.step);
        final StepView.StepStyle style = StepView.createDefaultStyle(AppContext.getContext().getResources());
        style.setCurrentStep(progressIndex);
        int[] stepStyles = new int[summary.getModules().size()];
        for (int i = 0; i < summary.getModules().size(); i++) {
            ModuleModel moduleModel = summary.getModules().get(i);
            // One step entry per module in list order: status 10 maps to type 3, status 5 to 2,
            // and anything else to 1. Example: statuses [10, 5, 0] give [3, 2, 1].
            if (moduleModel.getStatus() == 10) {
                stepStyles[i] = 3;
            } else if (moduleModel.getStatus() == 5) {
                stepStyles[i] = 2;
            } else {
                stepStyles[i] = 1;
            }
        }
        style.setStepTypes(stepStyles);
        stepView.setStyle(style);
    }

    /**
     * State 1 binds the finished card and 3 the legacy card; 2, or any other value, falls to the
     * ongoing card.
     */
    public static void bindSummary(ReservationSummary summary, ViewHelper2 helper) {
        switch (getSummaryState(summary)) {
            case 1: {
                bindFinishedSummary(summary, helper);
            }
            break;
            case 3: {
                bindLegacySummary(summary, helper);
            }
            break;
            default: {
                bindOngoingSummary(summary, helper);
            }
        }

    }

    /**
     * Minutes become hours with one digit, so 150 gives "2.5". For data type 10, item3 shows the
     * score-rate change times 100 (0.123 gives "12.3") and its title is changed. Otherwise it
     * shows the forecast-score change as is and leaves the title alone.
     */
    public static void bindSubjectSetStat(ViewHelper2 helper, SubjectReport.SubjectSetStat stat) {
        float duration = stat.getFinishedLessonMinute() / 60.0f;
        helper.setText(R.id.item1, String.valueOf(stat.getFinishedLessonCount()));
        helper.setText(R.id.item2, formatDecimal(duration));
        if (stat.getDataType() == 10) {
            helper.setText(R.id.item3, formatDecimal(stat.getTotalScoreRateChange() * 100.0f));
            helper.setText(R.id.score_title, "得分率变化");
        } else {
            helper.setText(R.id.item3, formatDecimal(stat.getTotalForecastScoreChange()));
        }
    }

    /**
     * Fills one card's title, value, unit label and a delta bubble whose drawable shows the sign
     * of the change.
     */
    public static class SummaryCardBinder {
        public void bind(ViewHelper2 h, CharSequence titleText, float scoreValue, float deltaValue, CharSequence flagText) {
            // A zero delta counts as an increment for drawable choice, but the bubble and its text
            // are made INVISIBLE, which keeps their space in the layout.
            boolean increment = deltaValue >= 0.0f;
            h.setText(R.id.title, titleText);
            h.setText(R.id.value, formatScore(scoreValue));
            h.setText(R.id.flag, flagText);
            h.setVisibility(R.id.delta, deltaValue == 0.0f ? View.INVISIBLE : View.VISIBLE);
            h.setVisibility(R.id.delta_bg, deltaValue != 0.0f ? View.VISIBLE : View.INVISIBLE);
            // The text uses the absolute value plus the unit, so -4.5 becomes "4.5%" and only the
            // drawables show the decrease.
            h.setText(R.id.delta, String.format(Locale.getDefault(), "%s%s", formatScore(Math.abs(deltaValue)), flagText));
            h.setBackgroundResource(R.id.delta_bg, increment ? R.drawable.o2o_inc_bubble : R.drawable.o2o_dec_bubble);
            ((TextView) h.getView(R.id.delta)).setCompoundDrawablesWithIntrinsicBounds(increment ? R.drawable.o2o_inc_bubble_arrow : R.drawable.o2o_dec_bubble_arrow, 0, 0, 0);
        }
    }
}

/*
 * Binds one camp report step inside a RecyclerView item. bind sets up the "more" button, then
 * shows or hides the content container. For a finished exercise it fills the container through
 * bindSummary, which inflates the spec's summary layout if it is absent and then fills the header,
 * reward, share button and stats. For an unlocked but unfinished style-1 step it shows the
 * question count and time limit instead. All helpers are static, take the summary and views as
 * arguments and keep no state; the only instance state is the share callback given at
 * construction.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.TimeUtils;

import com.blankj.utilcode.util.ObjectUtils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CampSummaryHolder extends CampReportViewHolder {

    /**
     * Called with the summary when the share button is tapped; its Boolean result is ignored here.
     */
    public final ResultFunction<CampSummary, Boolean> onShareClick;

    public CampSummaryHolder(ViewGroup group, ResultFunction<CampSummary, Boolean> onShareClick) {
        super(group);
        this.onShareClick = onShareClick;
    }

    /**
     * Factory signature with the same parent group and share callback that the constructor takes.
     */
    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(
                ViewGroup group, ResultFunction<CampSummary, Boolean> onShareClick);
    }

    /**
     * Prints at most two decimals and drops trailing zeros: 87.5 gives "87.5", 90.0 gives "90" and
     * 3.14159 gives "3.14".
     */
    public static CharSequence formatScore(float fullScore) {
        return new DecimalFormat("#.##").format(fullScore);
    }

    /**
     * Reuses the container's layout when it already holds an avatar view, so rebinding a recycled
     * item skips the inflate. Otherwise it clears the container and inflates the layout named by
     * the summary's spec.
     */
    public static void bindSummary(CampSummary summary, ViewGroup container,
            final ResultFunction<CampSummary, Boolean> onShareClick) {
        ImageView avatar = container.findViewById(R.id.avatar);
        if (avatar == null) {
            container.removeAllViews();
            View root = LayoutInflater.from(container.getContext())
                          .inflate(summary.getCampSummarySpec().getSummaryLayoutId(), container, false);
            container.addView(root);
            avatar = root.findViewById(R.id.avatar);
        }

        // The helper finds views under the container, so it also sees a layout that was just
        // inflated.
        ViewHelper2 helper = new ViewHelper2(container);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView finishTime = (TextView) helper.getView(R.id.finish_time);

        bindHeader(summary, avatar, name, finishTime);

        View reward = helper.getView(R.id.reward_container);
        bindReward(reward, summary);

        final TextView share = container.findViewById(R.id.share_to_vallenix);

        // Starts counting down from 5 on every bind; startShareCountdown hides the button once the
        // count passes 0.
        startShareCountdown(share, 5);
        share.setOnClickListener(v -> {
            onShareClick.apply(summary);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        bindSummaryStats(helper, summary);
    }

    /**
     * Fills the correct count, elapsed time, progress, forecast or score rate, and the
     * time-vs-average line. bindScore runs last so that, where it applies, its score values
     * overwrite right_text and right_total_text set here.
     */
    public static void bindSummaryStats(ViewHelper2 helper, CampSummary summary) {
        // Times under 60 seconds show in seconds and longer ones in whole minutes: 45 gives "45"
        // with "s", and 125 gives "2" with "min" (the extra 5 seconds are dropped).
        final boolean isToSecond = summary.getElapsedTime() < TimeUnit.MINUTES.toSeconds(1);

        helper.setText(R.id.right_text, "" + summary.getCorrectCount());
        helper.setText(R.id.right_total_text,
                String.format(Locale.CHINA, "/ %d", summary.getAnswerCount()));
        helper.setText(R.id.done_total_text, isToSecond ? "s" : "min");
        helper.setText(R.id.done_text, "" + (isToSecond ? summary.getElapsedTime() :
                                                   TimeUnit.SECONDS.toMinutes(
                                                                           summary.getElapsedTime()))
        );
        helper.setText(R.id.total_text, summary.getFinishQuestionCount() + "");
        // The ratio is scaled to percent with no decimals: 0.756 gives "76".
        helper.setText(R.id.progress_text, (String.format(
                Locale.CHINESE, "%.0f", summary.getFinishRatio() * 100)));

        // The forecast block is a ViewStub that is inflated only once. Later binds find
        // forecast_part already present and keep the layout chosen on the first inflation.
        if (helper.getView(R.id.forecast_part) == null) {
            ViewStub stub = (ViewStub) helper.getView(R.id.forecast_part_stub);

            // The plain layout is used only when there is no forecast-change reason and trampType
            // is not 1; otherwise the layout with a note is used.
            int layoutId = !ObjectUtils.isNotEmpty(summary.getForecastChangedReason()) && summary.trampType != 1 ?
                    R.layout.camp_exercise_step_forecast :
                    R.layout.camp_exercise_step_forecast_with_note;


            stub.setLayoutResource(layoutId);
            stub.inflate();
        }

        // For trampType 1 the change row is hidden and the current score rate is shown instead, to
        // one decimal with a percent unit: a scoreRatio of 0.8234 gives "82.3" %.
        if(summary.trampType==1){
            helper.setVisibility(R.id.forecast_change, View.GONE);
            helper.setText(R.id.forecast_score_title,"当前得分率");
            helper.setText(R.id.forecast_text,(String.format(
                    Locale.CHINESE, "%.1f", summary.scoreRatio * 100)));
            helper.setText(R.id.scoreUnit,"%");
        }else {
            // The change against the last forecast picks the arrow and the color, and zero counts
            // as a rise. Forecast 62.5 against 60 shows "2.50" with the up arrow; 58 against 60
            // shows "-2.00" with the down arrow.
            float delta = summary.getForecast() - summary.getLastforecast();
            final int color;
            if (delta < 0) {
                color = 0xFFFF6E6E;
            } else {
                color = 0xFF3FD31C;
            }
            helper.setText(R.id.forecast_delta, String.format(
                    Locale.CHINESE, "%.2f", delta));
            helper.setTextColor(R.id.forecast_delta, color);
            helper.setText(R.id.forecast_unit, "分");
            helper.setTextColor(R.id.forecast_unit, color);

            helper.setImageResource(R.id.forecast_arrow,
                    delta < 0 ? R.drawable.camp_ic_down
                            : R.drawable.camp_ic_up);
            helper.setText(R.id.forecast_text, (String.format(
                    Locale.CHINESE, "%.1f", summary.getForecast())));
        }
        // The explanation entry is made visible only when there is a change reason or trampType is
        // 1. Tapping it shows either the score-rate formula or the reason's message. The reason's
        // rule id is logged on tap for other trampTypes, and once at bind time whenever a reason
        // exists.
        if (ObjectUtils.isNotEmpty(summary.getForecastChangedReason())
                || summary.trampType==1) {
            helper.setVisibility(R.id.forecast_score_explanation, View.VISIBLE);

            helper.setOnClickListener(R.id.forecast_score_explanation, v -> {
                // The title stays null outside trampType 1, so the dialog then shows only the
                // message.
                String title=null;if(summary.trampType==1){
                title="得分率说明";                }
                String message;
                if(summary.trampType==1){
                    // Fixed text that defines the score rate as points earned over points possible
                    // for the finished questions, times 100%.
                    message="得分率=特训营内已完成题目的实际得分/特训营内已完成题目的总分值*100%";
                }else{  message=summary.getForecastChangedReason().message;
                    StatisticsLogger.trackWithId(10013400L, "ruleId", summary.getForecastChangedReason().ruleId);
                }

                new AlertDialog.Builder(v.getContext()).setTitle(title)
                        .setMessage(message).setPositiveButton("知道了", null).show();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (ObjectUtils.isNotEmpty(summary.getForecastChangedReason())) {
                StatisticsLogger.trackWithId(10013300L, "ruleId", summary.getForecastChangedReason().ruleId);
            }
        }


        // Sheet types 54 and 46 hide the whole forecast block after it has been filled; every
        // other type shows it.
        if (summary.getSheetType() == 54 || summary.getSheetType() == 46) {
            helper.setVisibility(R.id.forecast_part, View.GONE);
        } else {
            helper.setVisibility(R.id.forecast_part, View.VISIBLE);
        }

        // For 125 s against a 100 s average this builds "2 分 5 秒 vs 1 分 40 秒". Each
        // setFontProportion applies to the piece appended just before it, so the unit labels are
        // about 0.52 of the text size and " vs " is about 0.78 with its own color.
        SpanUtils spanUtils = new SpanUtils();

        spanUtils
                .append(String.valueOf(TimeUnit.SECONDS.toMinutes(summary.getElapsedTime())))
                .appendSpace(DensityUtils.dp2px(1))
                .append("分 ")
                .setFontProportion(0.52173913043478f)
                .append(String.valueOf(summary.getElapsedTime() % TimeUnit.MINUTES.toSeconds(1)))
                .appendSpace(DensityUtils.dp2px(1))
                .append("秒")
                .setFontProportion(0.52173913043478f)
                .append(" vs ")
                .setFontProportion(0.78260869565217f)
                .setForegroundColor(0x66ffffff)
                .append(String.valueOf(TimeUnit.SECONDS.toMinutes((summary.getAverageAnswerTime()))))
                .appendSpace(DensityUtils.dp2px(1))
                .append("分 ")
                .setFontProportion(0.52173913043478f)
                .append(String.valueOf(summary.getAverageAnswerTime() % TimeUnit.MINUTES.toSeconds(1)))
                .appendSpace(DensityUtils.dp2px(1))
                .append("秒")
                .setFontProportion(0.52173913043478f);

        CharSequence description = spanUtils.create();
        helper.setText(R.id.finish_time_vs, description);

        bindScore(helper, summary);
    }

    /**
     * Uses the default avatar both while the image loads and on error. The name comes from the
     * current user rather than the summary. The exercise time is formatted as yyyy.MM.dd after the
     * submit-time label.
     */
    public static void bindHeader(CampSummary summary, ImageView avatar, TextView name,
            TextView finishTime) {
        Glide.with(avatar)
                .load(summary.getUserHeadUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_avatar_default)
                        .error(R.drawable.user_avatar_default))
                .into(avatar);
        name.setText(UserManager.getInstance().getNickname());
        finishTime.setText(String.format("交卷时间：%s",
                TimeUtils.millis2String(summary.getExerciseTime(), new SimpleDateFormat("yyyy.MM.dd",
                        Locale.CHINA))));
    }

    /**
     * Only unlocked steps show the button and get a click handler. Locked steps keep the button's
     * space (INVISIBLE) with null text and no listener. Labels are "view report" when the exercise
     * is finished, and otherwise "start challenge" for style 1 or "start practice" for other
     * styles.
     */
    public static void bindMoreButton(TextView more, CampSummary summary, CampReportStep step,
            final ResultFunction<CampReportStep, Boolean> s) {
        more.setVisibility(step.isUnLocked() ? View.VISIBLE : View.INVISIBLE);
        more.setOnClickListener(!step.isUnLocked() ? null : v -> {
            s.apply(step);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });


        // Both style-1 branches set color, typeface, background, compound drawables and margin, so
        // a recycled view does not keep the other state's look. A finished exercise gets a plain
        // link with a right arrow and a 40dp end margin; an unfinished one gets a bold button on
        // its background with a 15dp margin.
        if (summary.getCampSummarySpec().getStyle() == 1) {
            String text = !step.isUnLocked() ? null
                                             : summary.isExerciseFinished() ? "查看报告" : "开始挑战";
            more.setText(text);

            if (summary.isExerciseFinished()) {
                more.setTextColor(AppContext.get().getResources().getColor(R.color.fb_blue));
                more.setTypeface(Typeface.DEFAULT);
                more.setBackground(null);
                more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                ((ViewGroup.MarginLayoutParams) more.getLayoutParams()).setMargins(0, 0, DensityUtils.dp2px(40), 0);
            } else {
                more.setTextColor(AppContext.get().getResources().getColor(R.color.fb_white));
                more.setTypeface(Typeface.DEFAULT_BOLD);
                more.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                more.setBackgroundResource(R.drawable.camp_start_pk_bg);
                ((ViewGroup.MarginLayoutParams) more.getLayoutParams()).setMargins(0, 0, DensityUtils.dp2px(15), 0);
            }
        } else {
            // Other styles change only the text, leaving color and background as the layout
            // defines them.
            String text = !step.isUnLocked() ? null
                                             : summary.isExerciseFinished() ? "查看报告" : "开始练习";
            more.setText(text);
        }
    }

    public static void bindReward(View container, CampSummary summary) {
        // The refund is truncated to whole yuan, so 0.9 becomes 0 and shows no reward. The container
        // is hidden when there is no reward.
        int reward = (int) summary.getRefund();
        if (reward <= 0) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);

        // Builds "获得奖励￥N" with the currency sign at 11/12 size and the amount at 4/3 size. For 12,
        // the plain reward_content line reads "获得12元测验达标奖励".
        SpannableStringBuilder content = new SpannableStringBuilder("获得奖励");
        int start = content.length();
        content.append("￥");
        content.setSpan(new RelativeSizeSpan(0.916666666667f), start, content.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int mid = content.length();
        content.append(String.valueOf(reward));
        content.setSpan(new RelativeSizeSpan(1.33333333333f), mid, content.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ViewHelper2 helper = new ViewHelper2(container);
        helper.setText(R.id.reward_content,
                String.format(Locale.getDefault(), "获得%d元测验达标奖励", reward));
        helper.setText(R.id.reward_content_on_bg, content);
    }

    /**
     * Shows the share label with n and posts itself on the view one second later with n-1.
     * Starting from 5, the label counts 5 down to 0, and about six seconds in the call with -1
     * disables and hides the button.
     */
    public static void startShareCountdown(final TextView share, final int countDown) {
        if (countDown < 0) {
            share.setEnabled(false);
            share.setVisibility(View.GONE);
            return;
        }

        share.setEnabled(true);
        share.setVisibility(View.VISIBLE);
        share.setText(String.format(Locale.CHINESE, "记录到圈子(%d)", countDown));
        share.postDelayed(() -> {
            startShareCountdown(share, countDown - 1);
        }, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * For subject summaries, the "shenlun" course prefix or trampType 1, replaces the
     * correct-count fields with score over full score and a score icon. Otherwise the counts set
     * earlier stay. For example, 87.5 of 100 shows "87.5" and "/ 100".
     */
    public static void bindScore(ViewHelper2 helper, CampSummary summary) {
        if (summary.isSubjectSummary() || TextUtils.equals("shenlun", summary.getCoursePrefix())
                ||summary.trampType==1) {
            helper.setText(R.id.right_title, "得分");
            helper.setText(R.id.right_text, formatScore(summary.getScore()));
            helper.setText(R.id.right_total_text,
                    String.format(Locale.CHINESE, "/ %s", formatScore(summary.getFullScore()))
            );
            helper.setImageResource(R.id.right, R.drawable.camp_ic_score);
        }
    }

    /**
     * Always clears the container and inflates the fixed summary layout, then writes through a
     * helper rooted at itemView, which finds the views that were just added. A total time of 0 or
     * less reads "不限" (no limit); 90 s gives "1分30秒", 120 s gives "2分" and 45 s gives "45秒".
     */
    public static void bindUnfinishedSummary(View itemView, CampReportStep.ReportStepItem stepItem,
            ViewGroup container) {
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        container.addView(inflater.inflate(R.layout.camp_exercise_summary, container, false));

        String limitNumString;
        if (stepItem.getTotalTime() <= 0) {
            limitNumString = "不限";
        } else {
            long limitMin = TimeUnit.SECONDS.toMinutes(stepItem.getTotalTime());
            long limitSec = stepItem.getTotalTime() % TimeUnit.MINUTES.toSeconds(1);

            StringBuilder limitBuilder = new StringBuilder();
            if (limitMin > 0) {
                limitBuilder.append(limitMin).append("分");
            }
            if (limitSec > 0) {
                limitBuilder.append(limitSec).append("秒");
            }

            limitNumString = limitBuilder.toString();
        }

        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.question_num, String.format(Locale.getDefault(),
                "%d道", stepItem.getQuestionCount()
        ));
        helper.setText(R.id.limit_num, limitNumString);
        helper.setVisibility(R.id.hell_fire, View.VISIBLE);
    }

    @Override
    public void bind(CampSummary summary, CampReportStep step,
            final ResultFunction<CampReportStep, Boolean> onClick) {
        // super.bind runs first; the more button is then bound for every step, whatever the
        // container shows.
        super.bind(summary, step, onClick);

        final TextView more = itemView.findViewById(R.id.more);
        bindMoreButton(more, summary, step, onClick);

        ViewGroup group = itemView.findViewById(R.id.content_container);
        if (summary.isExerciseFinished()) {
            group.setVisibility(View.VISIBLE);
            bindSummary(summary, group, onShareClick);
        } else if (summary.getCampSummarySpec().getStyle() == 1
                && step.isUnLocked()) {
            group.setVisibility(View.VISIBLE);
            // The step's item is cast to ReportStepItem; this branch relies on that type for
            // unlocked style-1 steps.
            bindUnfinishedSummary(itemView, (CampReportStep.ReportStepItem) step.getItem(), group);
        } else {
            group.setVisibility(View.GONE);
        }
    }
}

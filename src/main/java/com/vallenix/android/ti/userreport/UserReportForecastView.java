/*
 * Shows a user's score-forecast report. initLayout inflates the layout and lets ButterKnife fill
 * the annotated view fields, and bindReportAnimated then pushes one SimpleUserReport into every
 * part of the view: the trend chart, the distribution chart, the forecast and rank texts, the
 * last-year lines, three stat items and the nested exercise view. bindReport is the same call with
 * animation off. getMagics gathers the animated child views as PlayerEventsListener objects so a
 * caller can drive them together. The fields must be bound before any bind call, because every
 * bind step dereferences them.
 */
package com.vallenix.android.ti.userreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.business.question.view.report.ReportImageAxis;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.ti.R;

import unnamed.NumberFormatHelper;
import unnamed.PlayerEventsListener;

public class UserReportForecastView extends FbLinearLayout {
    @BindView(R.id.text_forecast)
    public TextView forecastView;
    @BindView(R.id.text_max_forecast)
    public TextView maxForecastView;
    @BindView(R.id.text_my_rank)
    public MagicIntView myRankView;
    @BindView(R.id.text_total_count)
    public MagicIntView totalCountView;
    @BindView(R.id.trend_view)
    public ReportTrendView trendView;
    @BindView(R.id.trend_axis)
    public ReportImageAxis trendAxis;
    @BindView(R.id.dist_view)
    public ReportDistView distView;
    @BindView(R.id.dist_axis)
    public ReportImageAxis distAxis;
    @BindView(R.id.container_forecast_not_empty)
    public ViewGroup forecastNotEmptyContainer;
    @BindView(R.id.text_forecast_empty)
    public TextView forecastEmptyTipView;
    @BindView(R.id.container_graph_dist)
    public View distContainer;
    @BindView(R.id.max_score_last_year)
    public TextView maxScoreLastYear;
    @BindView(R.id.max_done_last_year)
    public TextView maxDoneLastYear;

    @BindView(R.id.user_report_exercise_view)
    public UserReportExerciseView exerciseView;
    @BindView(R.id.stat_item_answer_time)
    public UserReportExerciseStatItemView answerTimeView;
    @BindView(R.id.stat_item_checkin_count)
    public UserReportExerciseStatItemView checkinCountView;
    @BindView(R.id.stat_item_exercise_count)
    public UserReportExerciseStatItemView exerciseCountView;

    public UserReportForecastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserReportForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserReportForecastView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflating with attachToRoot true makes this view the parent of the inflated children, so
        // ButterKnife.bind(this, this) can find their ids; binding before inflating would fail the
        // required-view lookups.
        inflater.inflate(R.layout.ti_user_report_forecast_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, this);
    }

    public void bindReport(SimpleUserReport report) {
        bindReportAnimated(report, false);
    }

    public void bindReportAnimated(SimpleUserReport report, boolean animate) {
        // The trend chart and its axis both take getFullMark as the top of the scale, so they stay
        // in step.
        trendView.setTrendData(new ReportTrendView.TrendData(report.getFullMark(), report.getTrends()), animate);
        trendAxis.setMaxValue(report.getFullMark());
        // A sigma of zero or less leaves no spread to draw, so the whole distribution block is
        // hidden with GONE and takes no space. Otherwise it is plotted from the full mark, this
        // user's forecast, the average forecast and sigma.
        if (report.getSigma() > 0) {
            distContainer.setVisibility(VISIBLE);
            distAxis.setMaxValue(report.getFullMark());
            distView.setData(new ReportDistView.DistData(report.getFullMark(), report.getForecastScore(), report.getAvgForecastScore(), report.getSigma()), animate);
        } else {
            distContainer.setVisibility(GONE);
        }
        // Without a forecast score the filled container goes INVISIBLE rather than GONE, keeping
        // its space in the layout while the empty tip shows in its place.
        if (report.hasForecastScore()) {
            forecastNotEmptyContainer.setVisibility(VISIBLE);
            forecastEmptyTipView.setVisibility(GONE);
            String forecastScoreText = NumberFormatHelper.formatDouble(report.getForecastScore());
            forecastView.setText(forecastScoreText);
        } else {
            forecastNotEmptyContainer.setVisibility(INVISIBLE);
            forecastEmptyTipView.setVisibility(VISIBLE);
        }
        // A null last-year label hides both last-year lines. Otherwise each line starts with a
        // bullet and the label, and the maximum score is cast to int, so 87.6 shows as 87.
        if (report.getLastYearText() != null) {
            maxDoneLastYear.setText("• " + report.getLastYearText() + "全站最高答题量为" +
                    Integer.toString(report.getLastYearMaxQuestionCount()) + "道");
            maxScoreLastYear.setText("• " + report.getLastYearText() + "全站最高分为" +
                    Integer.toString((int) report.getLastYearMaxScore()));
            maxScoreLastYear.setVisibility(VISIBLE);
            maxDoneLastYear.setVisibility(VISIBLE);
        } else {
            maxDoneLastYear.setVisibility(GONE);
            maxScoreLastYear.setVisibility(GONE);
        }
        // A missing maximum forecast or rank falls back to the empty value of MagicIntView, so the
        // views show that placeholder instead of a stale number.
        String maxForecastScoreText = report.hasMaxForecastScore() ? NumberFormatHelper.formatDouble(report.getMaxForecastScore()) :
                String.valueOf(com.vallenix.android.magic.MagicIntView.emptyValue);
        maxForecastView.setText(maxForecastScoreText);

        int myRank = report.hasScoreRankIndex() ? report.getScoreRankIndex() : com.vallenix.android.magic.MagicIntView.emptyValue;
        myRankView.setValue(myRank, animate);
        totalCountView.setValue(report.getTotalUserCount(), animate);

        checkinCountView.setContentValue(report.getExerciseDay(), animate);

        // Exercise time arrives in seconds and is shown in the largest unit it strictly exceeds,
        // rounded half up. 5400 becomes 2 hours (1.5 rounds to 2) and 90 becomes 2 minutes, while
        // exactly 3600 stays in minutes as 60 and exactly 60 stays as 60 seconds.
        String timeUnit = getContext().getString(R.string.second);
        int timeValue = report.getExerciseTime();
        final int hour = 60 * 60;
        final int minute = 60;

        if (timeValue > hour) {
            timeUnit = getContext().getString(R.string.hour);
            timeValue = Math.round(timeValue * 1f / hour);
        } else if (timeValue > minute) {
            timeUnit = getContext().getString(R.string.minute);
            timeValue = Math.round(timeValue * 1f / minute);
        }

        answerTimeView.setUnit(timeUnit);
        answerTimeView.setContentValue(timeValue, animate);
        exerciseCountView.setContentValue(report.getExerciseCount(), animate);
        exerciseView.bindReport(report);
    }

    /**
     * Returns a new array with the seven listeners of this view first, in fixed order, followed by
     * those of the nested exercise view. The second System.arraycopy starts at mainMagics.length
     * so the two groups sit back to back.
     */
    public PlayerEventsListener[] getMagics() {
        PlayerEventsListener[] mainMagics = new PlayerEventsListener[]{
                myRankView, totalCountView, trendView, distView, answerTimeView.getMagic(), checkinCountView.getMagic(), exerciseCountView.getMagic()
        };
        PlayerEventsListener[] exerciseMagics = exerciseView.getMagics();
        PlayerEventsListener[] magics = new PlayerEventsListener[mainMagics.length + exerciseMagics.length];
        System.arraycopy(mainMagics, 0, magics, 0, mainMagics.length);
        System.arraycopy(exerciseMagics, 0, magics, mainMagics.length, exerciseMagics.length);
        return magics;
    }
}

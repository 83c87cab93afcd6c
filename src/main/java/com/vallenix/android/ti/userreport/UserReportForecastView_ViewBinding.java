/*
 * Binds the annotated fields of UserReportForecastView to views found under a source view, and
 * clears them again. The constructor looks up each id with ButterKnife's required-view helpers,
 * which throw when a view is missing or has another type; the quoted field name goes into that
 * error message. unbind nulls the same fields and drops the target, so a binding can be released
 * only once.
 */
package com.vallenix.android.ti.userreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.business.question.view.report.ReportImageAxis;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class UserReportForecastView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null here marks the binding as already cleared.
     */
    public UserReportForecastView target;

    @UiThread
    public UserReportForecastView_ViewBinding(UserReportForecastView target, View source) {
        this.target = target;

        // Each lookup must succeed for construction to finish. If the layout lacks an id or gives
        // it another class, the exception names the field in quotes so the mismatch can be traced.
        target.forecastView = Utils.findRequiredViewAsType(source, R.id.text_forecast, "field 'forecastView'", TextView.class);
        target.maxForecastView = Utils.findRequiredViewAsType(source, R.id.text_max_forecast, "field 'maxForecastView'", TextView.class);
        target.myRankView = Utils.findRequiredViewAsType(source, R.id.text_my_rank, "field 'myRankView'", MagicIntView.class);
        target.totalCountView = Utils.findRequiredViewAsType(source, R.id.text_total_count, "field 'totalCountView'", MagicIntView.class);
        target.trendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'trendView'", ReportTrendView.class);
        target.trendAxis = Utils.findRequiredViewAsType(source, R.id.trend_axis, "field 'trendAxis'", ReportImageAxis.class);
        target.distView = Utils.findRequiredViewAsType(source, R.id.dist_view, "field 'distView'", ReportDistView.class);
        target.distAxis = Utils.findRequiredViewAsType(source, R.id.dist_axis, "field 'distAxis'", ReportImageAxis.class);
        target.forecastNotEmptyContainer = Utils.findRequiredViewAsType(source, R.id.container_forecast_not_empty, "field 'forecastNotEmptyContainer'", ViewGroup.class);
        target.forecastEmptyTipView = Utils.findRequiredViewAsType(source, R.id.text_forecast_empty, "field 'forecastEmptyTipView'", TextView.class);
        // distContainer is only shown or hidden, so it is bound as a plain View with no type
        // check.
        target.distContainer = Utils.findRequiredView(source, R.id.container_graph_dist, "field 'distContainer'");
        target.maxScoreLastYear = Utils.findRequiredViewAsType(source, R.id.max_score_last_year, "field 'maxScoreLastYear'", TextView.class);
        target.maxDoneLastYear = Utils.findRequiredViewAsType(source, R.id.max_done_last_year, "field 'maxDoneLastYear'", TextView.class);

        target.exerciseView = Utils.findRequiredViewAsType(source, R.id.user_report_exercise_view, "field 'exerciseView'", UserReportExerciseView.class);
        target.answerTimeView = Utils.findRequiredViewAsType(source, R.id.stat_item_answer_time, "field 'answerTimeView'", UserReportExerciseStatItemView.class);
        target.checkinCountView = Utils.findRequiredViewAsType(source, R.id.stat_item_checkin_count, "field 'checkinCountView'", UserReportExerciseStatItemView.class);
        target.exerciseCountView = Utils.findRequiredViewAsType(source, R.id.stat_item_exercise_count, "field 'exerciseCountView'", UserReportExerciseStatItemView.class);
    }

    @Override
    public void unbind() {
        UserReportForecastView target = this.target;
        // A second unbind throws IllegalStateException, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every field is cleared the view no longer holds its child views, and any later
        // bindReport call would fail on a null field.
        target.forecastView = null;
        target.maxForecastView = null;
        target.myRankView = null;
        target.totalCountView = null;
        target.trendView = null;
        target.trendAxis = null;
        target.distView = null;
        target.distAxis = null;
        target.forecastNotEmptyContainer = null;
        target.forecastEmptyTipView = null;
        target.distContainer = null;
        target.maxScoreLastYear = null;
        target.maxDoneLastYear = null;
        target.exerciseView = null;
        target.answerTimeView = null;
        target.checkinCountView = null;
        target.exerciseCountView = null;
    }
}

/*
 * Assigns every @BindView field of a MemberWeeklyReportViewHolder by finding its id under the
 * given root view. Each lookup is required, and typed lookups check the view's class too. A
 * missing or wrongly typed view raises an error whose message contains the quoted field name. The
 * lookups touch views, so they run on the UI thread.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.ui.chart.CircleScoreChartView;

import butterknife.internal.Utils;

public class MemberWeeklyReportViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public MemberWeeklyReportViewHolder_ViewBinding(MemberWeeklyReportViewHolder memberWeeklyReportViewHolder, View view) {

        // The score chart must be a CircleScoreChartView. If the layout puts another class at that
        // id, this line fails with a message naming circleScoreChartView.
        memberWeeklyReportViewHolder.circleScoreChartView = Utils.findRequiredViewAsType(view, R.id.circle_score_chart_view, "field 'circleScoreChartView'", CircleScoreChartView.class);
        // This line and the next two fill the rank group: change text, arrow icon and value text.
        // Answer count, correct rate and speed follow in the same text, icon and value trio.
        memberWeeklyReportViewHolder.provinceRankChangeView = Utils.findRequiredViewAsType(view, R.id.province_rank_change_view, "field 'provinceRankChangeView'", TextView.class);
        memberWeeklyReportViewHolder.provinceRankIconView = Utils.findRequiredViewAsType(view, R.id.province_rank_icon_view, "field 'provinceRankIconView'", ImageView.class);
        memberWeeklyReportViewHolder.provinceRankTextView = Utils.findRequiredViewAsType(view, R.id.province_rank_text_view, "field 'provinceRankTextView'", TextView.class);
        // The ImageView lookups here must match the setArrowIcon targets in the holder, which call
        // setImageDrawable on them.
        memberWeeklyReportViewHolder.answerCountChangeView = Utils.findRequiredViewAsType(view, R.id.answer_count_change_view, "field 'answerCountChangeView'", TextView.class);
        memberWeeklyReportViewHolder.answerCountChangeIconView = Utils.findRequiredViewAsType(view, R.id.answer_count_change_icon_view, "field 'answerCountChangeIconView'", ImageView.class);
        memberWeeklyReportViewHolder.answerCountTextView = Utils.findRequiredViewAsType(view, R.id.answer_count_text_view, "field 'answerCountTextView'", TextView.class);
        // The correct rate group is bound in the same order as the rank and answer count groups
        // above.
        memberWeeklyReportViewHolder.correctRateChangeView = Utils.findRequiredViewAsType(view, R.id.correct_rate_change_view, "field 'correctRateChangeView'", TextView.class);
        memberWeeklyReportViewHolder.correctRateChangeIconView = Utils.findRequiredViewAsType(view, R.id.correct_rate_change_icon_view, "field 'correctRateChangeIconView'", ImageView.class);
        memberWeeklyReportViewHolder.correctRateTextView = Utils.findRequiredViewAsType(view, R.id.correct_rate_text_view, "field 'correctRateTextView'", TextView.class);
        memberWeeklyReportViewHolder.answerSpeedChangeView = Utils.findRequiredViewAsType(view, R.id.answer_speed_change_view, "field 'answerSpeedChangeView'", TextView.class);
        memberWeeklyReportViewHolder.answerSpeedChangeIconView = Utils.findRequiredViewAsType(view, R.id.answer_speed_change_icon_view, "field 'answerSpeedChangeIconView'", ImageView.class);
        memberWeeklyReportViewHolder.answerSpeedTextView = Utils.findRequiredViewAsType(view, R.id.answer_speed_text_view, "field 'answerSpeedTextView'", TextView.class);
        // arrowView is found without a type because its field is a plain View. It only needs
        // visibility and a click listener.
        memberWeeklyReportViewHolder.arrowView = Utils.findRequiredView(view, R.id.arrow_view, "field 'arrowView'");

    }

    @Override
    public void unbind() {

    }
}

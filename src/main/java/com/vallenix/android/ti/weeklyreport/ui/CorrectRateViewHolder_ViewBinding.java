/*
 * Assigns every @BindView field of a CorrectRateViewHolder by finding its id under the given root
 * view. Each lookup is required, and typed lookups also check the view's class. The quoted field
 * name becomes part of the error raised when a view is missing or of the wrong type.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.ui.chart.RadarChartView;

import butterknife.internal.Utils;

public class CorrectRateViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public CorrectRateViewHolder_ViewBinding(CorrectRateViewHolder correctRateViewHolder, View view) {

        // The radar chart is the only custom view type checked here. The other typed lookups
        // expect TextView.
        correctRateViewHolder.radarChartView = Utils.findRequiredViewAsType(view, R.id.radar_chart_view, "field 'radarChartView'", RadarChartView.class);
        correctRateViewHolder.titleRateTextView = Utils.findRequiredViewAsType(view, R.id.title_rate_text_view, "field 'titleRateTextView'", TextView.class);
        correctRateViewHolder.rankChangeTextView = Utils.findRequiredViewAsType(view, R.id.rate_change_text_view, "field 'rankChangeTextView'", TextView.class);
        correctRateViewHolder.rateAvgTextView = Utils.findRequiredViewAsType(view, R.id.rate_avg_text_view, "field 'rateAvgTextView'", TextView.class);
        correctRateViewHolder.commentView = Utils.findRequiredViewAsType(view, R.id.comment_view, "field 'commentView'", TextView.class);
        // arrowView is looked up without a type, which matches its plain View field.
        correctRateViewHolder.arrowView = Utils.findRequiredView(view, R.id.arrow_view, "field 'arrowView'");

    }

    @Override
    public void unbind() {

    }
}

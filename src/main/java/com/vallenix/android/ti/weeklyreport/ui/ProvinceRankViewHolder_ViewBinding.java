/*
 * Assigns every @BindView field of a ProvinceRankViewHolder by finding its id under the given root
 * view. Each lookup is required, and typed lookups check the view's class. A missing or wrongly
 * typed view raises an error that quotes the field name given here.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.ui.chart.PyramidChartView;

import butterknife.internal.Utils;

public class ProvinceRankViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ProvinceRankViewHolder_ViewBinding(ProvinceRankViewHolder provinceRankViewHolder, View view) {

        provinceRankViewHolder.titleRankTextView = Utils.findRequiredViewAsType(view, R.id.title_rank_text_view, "field 'titleRankTextView'", TextView.class);
        // The pyramid chart is the only custom view type checked here. The text lookups expect
        // TextView, and arrowView is untyped.
        provinceRankViewHolder.pyramidChartViewView = Utils.findRequiredViewAsType(view, R.id.pyramid_chart_view, "field 'pyramidChartViewView'", PyramidChartView.class);
        provinceRankViewHolder.userCountView = Utils.findRequiredViewAsType(view, R.id.user_count_view, "field 'userCountView'", TextView.class);
        provinceRankViewHolder.rankChangeTextView = Utils.findRequiredViewAsType(view, R.id.rank_change_text_view, "field 'rankChangeTextView'", TextView.class);
        provinceRankViewHolder.rankSurpassTextView = Utils.findRequiredViewAsType(view, R.id.rank_surpass_text_view, "field 'rankSurpassTextView'", TextView.class);
        provinceRankViewHolder.commentView = Utils.findRequiredViewAsType(view, R.id.comment_view, "field 'commentView'", TextView.class);
        provinceRankViewHolder.arrowView = Utils.findRequiredView(view, R.id.arrow_view, "field 'arrowView'");

    }

    @Override
    public void unbind() {

    }
}

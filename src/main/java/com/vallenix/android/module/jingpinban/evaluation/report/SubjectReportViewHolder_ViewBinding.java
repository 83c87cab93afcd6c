/*
 * Finds the ten views of the subject row by id under the item view and assigns them to the
 * holder's public fields, casting each to its field type. The holder's constructor reaches this
 * class through ButterKnife.bind, which looks it up by the target class name plus _ViewBinding.
 * Both the radar chart and the two-item chart are bound here; the holder's bind later shows one
 * and hides the other.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ui.chart.RadarChartView;

import butterknife.internal.Utils;

public class SubjectReportViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SubjectReportViewHolder_ViewBinding(SubjectReportViewHolder target, View source) {
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
        target.radarChartView = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'radarChartView'", RadarChartView.class);
        target.myCorrectRatio = Utils.findRequiredViewAsType(source, R.id.my_correct_ratio, "field 'myCorrectRatio'", TextView.class);
        target.targetCorrectRatio = Utils.findRequiredViewAsType(source, R.id.target_correct_ratio, "field 'targetCorrectRatio'", TextView.class);
        target.targetCorrectFaq = Utils.findRequiredViewAsType(source, R.id.target_correct_faq, "field 'targetCorrectFaq'", ImageView.class);
        target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitle'", TextView.class);
        target.subjectDotList = Utils.findRequiredViewAsType(source, R.id.subject_dot_list, "field 'subjectDotList'", RecyclerView.class);
        target.subjectPager = Utils.findRequiredViewAsType(source, R.id.subjectPager, "field 'subjectPager'", WrapContentViewPager.class);
        // The two-item chart binds its own inner views when it is inflated, so its fields are
        // ready by the time this lookup returns.
        target.radarChartViewLess = Utils.findRequiredViewAsType(source, R.id.radar_chart_view_less, "field 'radarChartViewLess'", SubjectReportViewHolder.LessRadarView.class);
    }

    @Override
    public void unbind() {

    }
}

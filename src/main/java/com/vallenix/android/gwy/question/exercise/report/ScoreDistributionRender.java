/*
 * Renders a score-distribution chart from a title and distribution data, which can be given
 * directly or taken from an exercise report. createView skips the chart by returning null when the
 * data's maxValue is below 5. Otherwise it builds a ScoreDistributionView, whose initLayout
 * inflates the chart layout and binds its fields, and passes the data to bindData.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.business.question.view.report.ReportImageAxis;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.gwy.question.R;

import unnamed.ViewUtils;
import androidx.lifecycle.LifecycleOwner;

public class ScoreDistributionRender extends ReportRender<ScoreDistributionRender.Data> {

    public ScoreDistributionRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup outerRoot) {
        super(context, lifecycleOwner, outerRoot);
    }

    @Override
    public View createView(Data data) {
        // With a maxValue of 4 no view is made at all, while 5 passes.
        if (data.distributionData.maxValue < 5) {
            return null;
        }
        ScoreDistributionView distributionView = new ScoreDistributionView(context);
        distributionView.bindData(data.title, data.distributionData);
        return distributionView;
    }

    public static class ScoreDistributionView extends FbFrameLayout {

        @BindView(R.id.report_trend)
        public ViewGroup trendContainer;

        @BindView(R.id.report_trend_title_view)
        public TextView titleView;

        @BindView(R.id.report_trend_axis_view)
        public ReportImageAxis axisView;

        @BindView(R.id.report_trend_dist_view)
        public ReportDistView distView;

        public ScoreDistributionView(@androidx.annotation.NonNull Context context) {
            super(context);
        }

        public ScoreDistributionView(@androidx.annotation.NonNull Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ScoreDistributionView(@androidx.annotation.NonNull Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            // Inflates into this view itself before binding, since the lookups search the views
            // just added.
            ViewUtils.inflateView(this, R.layout.question_report_distribution_chart_view, true);
            ButterKnife.bind(this);
        }

        public void bindData(String title, ReportDistView.DistData data) {
            // Repeats createView's threshold so a direct caller also gets the container hidden,
            // with the title and chart left untouched.
            if (data.maxValue < 5) {
                trendContainer.setVisibility(View.GONE);
                return;
            } else {
                trendContainer.setVisibility(View.VISIBLE);
            }
            titleView.setText(title);
            axisView.setMaxValue(data.total);
            // Passes a new DistData built from the four fields rather than the given object.
            distView.setData(new ReportDistView.DistData(data.total, data.score, data.minValue, data.maxValue), true);
        }
    }

    public static class Data extends BaseData {

        public String title;

        public ReportDistView.DistData distributionData;

        /**
         * Passes the report's full mark, score, paper average and score sigma as the four DistData
         * arguments, in that order.
         */
        public Data(String title, ExerciseReport report) {
            this(title, new ReportDistView.DistData(
                    report.getFullMark(),
                    report.getScore(),
                    report.getPaperAverageScore(),
                    report.getPaperScoreSigma()));
        }

        public Data(String title, ReportDistView.DistData distributionData) {
            this.title = title;
            this.distributionData = distributionData;
        }
    }
}

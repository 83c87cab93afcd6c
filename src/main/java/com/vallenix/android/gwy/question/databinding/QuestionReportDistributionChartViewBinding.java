/*
 * Binds the question_report_distribution_chart_view layout: a ConstraintLayout root holding a
 * ReportImageAxis, a ReportDistView and a title TextView. inflate builds the tree and delegates to
 * bind. bind casts the root once and then finds the three children by id in order. It returns a
 * binding whose rootView and rootFrame are the same object, or throws a NullPointerException
 * naming the first missing id.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.business.question.view.report.ReportImageAxis;
import com.vallenix.android.gwy.question.R;
import androidx.viewbinding.ViewBinding;

public final class QuestionReportDistributionChartViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind passes its one cast of the root for both fields.
     */
    @NonNull
    public final ConstraintLayout rootFrame;

    @NonNull
    public final ReportImageAxis reportTrendAxisView;

    @NonNull
    public final ReportDistView reportTrendDistView;

    @NonNull
    public final TextView reportTrendTitleView;

    public QuestionReportDistributionChartViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootFrame,
            @NonNull ReportImageAxis reportTrendAxisView, @NonNull ReportDistView reportTrendDistView,
            @NonNull TextView reportTrendTitleView) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.reportTrendAxisView = reportTrendAxisView;
        this.reportTrendDistView = reportTrendDistView;
        this.reportTrendTitleView = reportTrendTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionReportDistributionChartViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionReportDistributionChartViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind receives its root, then added to parent only on
        // request. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.question_report_distribution_chart_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionReportDistributionChartViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-ConstraintLayout root throws
            // ClassCastException before any missing child can be reported.
            ConstraintLayout rootFrame = (ConstraintLayout) rootView;
            id = R.id.report_trend_axis_view;
            // Lookups run axis, distribution view, then title. If the axis is missing, the other
            // two are never searched.
            ReportImageAxis reportTrendAxisView = rootView.findViewById(id);
            if (reportTrendAxisView == null) {
                break missingId;
            }

            id = R.id.report_trend_dist_view;
            ReportDistView reportTrendDistView = rootView.findViewById(id);
            if (reportTrendDistView == null) {
                break missingId;
            }

            id = R.id.report_trend_title_view;
            TextView reportTrendTitleView = rootView.findViewById(id);
            if (reportTrendTitleView == null) {
                break missingId;
            }

            // The single cast root fills both rootView and rootFrame.
            return new QuestionReportDistributionChartViewBinding(rootFrame, rootFrame, reportTrendAxisView,
                    reportTrendDistView, reportTrendTitleView);
        }
        // id names the view whose lookup returned null. For example, a layout without
        // report_trend_title_view but with the other two gives a message ending in that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

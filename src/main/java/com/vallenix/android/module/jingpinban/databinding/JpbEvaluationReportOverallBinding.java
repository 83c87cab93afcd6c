/*
 * Holds typed references to the overall report layout: a FrameLayout root with two
 * CircleProgressBar views, two text views and a RecyclerView. The inflate overloads load the
 * layout and pass its root to bind. bind looks up circle_bar_inner, circle_bar_outer,
 * overall_analysis_list, ratio_text_inner and ratio_text_outer in that order, and throws
 * NullPointerException naming the first id not found. Nothing here links a progress bar to a text
 * view; callers set each one separately.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.CircleProgressBar;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportOverallBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by its own id and typed as the CircleProgressBar class. An element with this id but of
     * an unrelated class fails when the found view is assigned to this type.
     */
    @NonNull
    public final CircleProgressBar circleBarInner;

    @NonNull
    public final CircleProgressBar circleBarOuter;

    @NonNull
    public final RecyclerView overallAnalysisList;

    @NonNull
    public final TextView ratioTextInner;

    @NonNull
    public final TextView ratioTextOuter;

    public JpbEvaluationReportOverallBinding(
            @NonNull FrameLayout rootView, @NonNull CircleProgressBar circleBarInner,
            @NonNull CircleProgressBar circleBarOuter, @NonNull RecyclerView overallAnalysisList,
            @NonNull TextView ratioTextInner, @NonNull TextView ratioTextOuter) {
        this.rootView = rootView;
        this.circleBarInner = circleBarInner;
        this.circleBarOuter = circleBarOuter;
        this.overallAnalysisList = overallAnalysisList;
        this.ratioTextInner = ratioTextInner;
        this.ratioTextOuter = ratioTextOuter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationReportOverallBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no container, the inflated root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationReportOverallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching on the next line requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_report_overall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationReportOverallBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so the first null result breaks out with that id ready
        // for the message.
        missingId:
        {
            id = R.id.circle_bar_inner;
            CircleProgressBar circleBarInner = rootView.findViewById(id);
            if (circleBarInner == null) {
                break missingId;
            }

            id = R.id.circle_bar_outer;
            CircleProgressBar circleBarOuter = rootView.findViewById(id);
            if (circleBarOuter == null) {
                break missingId;
            }

            id = R.id.overall_analysis_list;
            RecyclerView overallAnalysisList = rootView.findViewById(id);
            if (overallAnalysisList == null) {
                break missingId;
            }

            id = R.id.ratio_text_inner;
            TextView ratioTextInner = rootView.findViewById(id);
            if (ratioTextInner == null) {
                break missingId;
            }

            id = R.id.ratio_text_outer;
            TextView ratioTextOuter = rootView.findViewById(id);
            if (ratioTextOuter == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all five children are found. A root of another
            // class reaches this point and throws ClassCastException.
            return new JpbEvaluationReportOverallBinding((FrameLayout) rootView, circleBarInner,
                    circleBarOuter, overallAnalysisList, ratioTextInner, ratioTextOuter);
        }
        // Converts the failed id into its package:type/entry name. For example, with both circle
        // bars present but overall_analysis_list absent, the message names overall_analysis_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

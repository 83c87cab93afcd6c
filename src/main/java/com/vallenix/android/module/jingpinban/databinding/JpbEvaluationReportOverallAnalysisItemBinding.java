/*
 * Holds typed references to an analysis item layout: a LinearLayout root wrapping one TextView.
 * inflate loads the layout and passes its root to bind. bind finds overall_analysis_text or throws
 * NullPointerException naming that id, then casts the root to LinearLayout.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportOverallAnalysisItemBinding implements ViewBinding {

    /**
     * Returned by getRoot. A root of another class makes the cast in bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView overallAnalysisText;

    public JpbEvaluationReportOverallAnalysisItemBinding(
        @NonNull LinearLayout rootView, @NonNull TextView overallAnalysisText) {
        this.rootView = rootView;
        this.overallAnalysisText = overallAnalysisText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationReportOverallAnalysisItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationReportOverallAnalysisItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params only. The attach step below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_report_overall_analysis_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationReportOverallAnalysisItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block still routes the missing-view case to the same
        // error code as the larger layouts.
        missingId:
        {
            id = R.id.overall_analysis_text;
            TextView overallAnalysisText = rootView.findViewById(id);
            if (overallAnalysisText == null) {
                break missingId;
            }

            return new JpbEvaluationReportOverallAnalysisItemBinding((LinearLayout) rootView,
                    overallAnalysisText);
        }
        // Only the overall_analysis_text id can reach here, rendered by getResourceName as its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

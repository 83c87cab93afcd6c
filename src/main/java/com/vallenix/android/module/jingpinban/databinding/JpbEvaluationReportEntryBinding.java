/*
 * Holds typed references to a report entry layout: a ConstraintLayout root with three text views.
 * The inflate overloads load the layout and pass its root to bind. bind finds
 * report_entry_subtitle, report_entry_title and to_report in that order, throws
 * NullPointerException naming the first id missing, and casts the root only once all three are
 * found.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportEntryBinding implements ViewBinding {

    /**
     * Returned by getRoot, cast from the passed view after the lookups succeed. A root that is not
     * a ConstraintLayout throws ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView reportEntrySubtitle;

    @NonNull
    public final TextView reportEntryTitle;

    @NonNull
    public final TextView toReport;

    public JpbEvaluationReportEntryBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView reportEntrySubtitle,
            @NonNull TextView reportEntryTitle, @NonNull TextView toReport) {
        this.rootView = rootView;
        this.reportEntrySubtitle = reportEntrySubtitle;
        this.reportEntryTitle = reportEntryTitle;
        this.toReport = toReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationReportEntryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached, with no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationReportEntryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only so the inflater can make matching layout params. The attach step
        // below needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_report_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationReportEntryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and the first null one breaks out with id still
        // holding its value.
        missingId:
        {
            id = R.id.report_entry_subtitle;
            TextView reportEntrySubtitle = rootView.findViewById(id);
            if (reportEntrySubtitle == null) {
                break missingId;
            }

            id = R.id.report_entry_title;
            TextView reportEntryTitle = rootView.findViewById(id);
            if (reportEntryTitle == null) {
                break missingId;
            }

            id = R.id.to_report;
            TextView toReport = rootView.findViewById(id);
            if (toReport == null) {
                break missingId;
            }

            return new JpbEvaluationReportEntryBinding((ConstraintLayout) rootView,
                    reportEntrySubtitle, reportEntryTitle, toReport);
        }
        // The message uses the id's package:type/entry name. For example, if only to_report is
        // missing, the two earlier lookups succeed and the message names the to_report entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

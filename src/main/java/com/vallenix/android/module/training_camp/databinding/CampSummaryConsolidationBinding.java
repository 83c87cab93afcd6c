/*
 * Wraps the camp_summary_consolidation layout, a CardView root with a single start_exercise
 * TextView. inflate builds the layout and hands it to bind, which needs just that one child and
 * throws a NullPointerException naming start_exercise when it is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryConsolidationBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    /**
     * The only child held here; any other contents of the card are reachable only through
     * rootView.
     */
    @NonNull
    public final TextView startExercise;

    public CampSummaryConsolidationBinding(@NonNull CardView rootView, @NonNull TextView startExercise) {
        this.rootView = rootView;
        this.startExercise = startExercise;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampSummaryConsolidationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampSummaryConsolidationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the CardView's layout attributes become layout params suited to
        // that parent, while attaching is left to the check below.
        View inflate = layoutInflater.inflate(R.layout.camp_summary_consolidation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampSummaryConsolidationBinding bind(@NonNull View view) {
        int i = R.id.start_exercise;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            // Reached only when start_exercise was found. The root must be a CardView or this cast
            // throws ClassCastException. With a single lookup, i is always R.id.start_exercise in
            // the exception below.
            return new CampSummaryConsolidationBinding((CardView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

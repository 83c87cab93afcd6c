/*
 * Binds the camp_exercise_summary_activity layout: a ConstraintLayout root with a RecyclerView and
 * a TitleBar. The inflate overloads build the tree and pass it to bind, which checks both children
 * by ID and throws when one is missing. contentLayout and root are the same object, the cast root.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampExerciseSummaryActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TitleBar titleBar;

    public CampExerciseSummaryActivityBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerview,
                                               @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.recyclerview = recyclerview;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampExerciseSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampExerciseSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root instead of the parent. Attaching is done
        // afterwards by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.camp_exercise_summary_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampExerciseSummaryActivityBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type throws ClassCastException instead of
        // the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // Tracks the latest looked-up ID. recyclerview is checked before title_bar, so if both are
        // absent the message names only recyclerview.
        int id;
        missingId:
        {
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new CampExerciseSummaryActivityBinding((ConstraintLayout) rootView, contentLayout, recyclerview,
                    titleBar);
        }
        // getResourceName yields the package-qualified name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

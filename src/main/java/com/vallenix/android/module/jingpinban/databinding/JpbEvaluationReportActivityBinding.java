/*
 * Holds typed references to the evaluation report activity layout: a FrameLayout root containing a
 * back image, its FrameLayout container and a RecyclerView. The inflate overloads load the layout
 * and send its root to bind. bind looks up back, back_container and recycler_view in that order,
 * and a NullPointerException names the first one absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot. The passed view is cast to FrameLayout in bind only after all three
     * lookups succeed, so a different root class fails there with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout backContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public JpbEvaluationReportActivityBinding(
        @NonNull FrameLayout rootView, @NonNull ImageView back,
        @NonNull FrameLayout backContainer, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.backContainer = backContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationReportActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation: no container, so no parent layout params and no attach step.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationReportActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Adding to it happens below and needs parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationReportActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id precedes its lookup, so breaking out leaves the id of the view
        // that was not found.
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_container;
            FrameLayout backContainer = rootView.findViewById(id);
            if (backContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JpbEvaluationReportActivityBinding((FrameLayout) rootView, back, backContainer,
                    recyclerView);
        }
        // Converts the failed id to its package:type/entry name. For example, a layout without
        // back_container produces a message naming that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

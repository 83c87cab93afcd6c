/*
 * Holds typed references to a group item layout's ConstraintLayout root and four child views. The
 * inflate overloads load the layout and hand its root to bind, which looks up indicator, progress,
 * recycler_view and title in that order. The first id not found raises a NullPointerException
 * naming it, so a returned instance has every field set.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationGroupItemBinding implements ViewBinding {

    /**
     * Returned by getRoot. Set from the passed view by a cast in bind, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public JpbEvaluationGroupItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView indicator,
            @NonNull TextView progress, @NonNull RecyclerView recyclerView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationGroupItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationGroupItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent while passing false yields parent-appropriate layout params without
        // attaching. Attaching happens on the next line, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_evaluation_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationGroupItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves the id
        // of the missing view for the error message below.
        missingId:
        {
            id = R.id.indicator;
            ImageView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all four children are found. A root of
            // another class passes every lookup and then throws ClassCastException here.
            return new JpbEvaluationGroupItemBinding((ConstraintLayout) rootView, indicator,
                    progress, recyclerView, title);
        }
        // getResourceName gives the readable package:type/entry form of the failed id. For
        // instance, a layout lacking progress yields a message naming the progress entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the task filter dialog layout: a ConstraintLayout root holding a LinearLayout cover and a
 * RecyclerView. Either inflate overload hands the new root to bind, or bind can be called on an
 * existing view. bind finds cover and then the recycler view, and throws naming whichever is
 * missing first.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTaskFilterDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cover;

    /**
     * The binding sets no adapter or layout manager on this view; it only exposes it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public JpbTaskFilterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cover,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cover = cover;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached, with the parent only supplying layout params. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.jpb_task_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskFilterDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cover;
            LinearLayout cover = (LinearLayout) rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            // The task set detail layout uses the same recycler_view id. findViewById searches
            // only this root and its descendants, so the two do not clash.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JpbTaskFilterDialogBinding((ConstraintLayout) rootView, cover, recyclerView);
        }
        // The message carries the resource name of the id not found; for example, it names
        // recycler_view if cover was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

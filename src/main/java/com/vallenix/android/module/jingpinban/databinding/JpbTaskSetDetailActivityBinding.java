/*
 * Binds the task set detail screen layout, a ConstraintLayout with a back icon and a RecyclerView.
 * Callers can inflate through an overload, which calls bind on the new root, or bind an existing
 * view. bind finds back_icon and then recycler_view, and either builds the holder or throws naming
 * the first absent id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTaskSetDetailActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The binding attaches no click listener; it only exposes the icon.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    public JpbTaskSetDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskSetDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskSetDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here. The view is added afterwards only if
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.jpb_task_set_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskSetDetailActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view, so a layout missing both views reports
        // back_icon.
        missingId: {
            id = R.id.back_icon;
            ImageView backIcon = (ImageView) rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JpbTaskSetDetailActivityBinding((ConstraintLayout) rootView, backIcon, recyclerView);
        }
        // Converts the stored id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

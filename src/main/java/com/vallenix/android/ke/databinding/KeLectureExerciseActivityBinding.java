/*
 * Binds the ke_lecture_exercise_activity layout: a ConstraintLayout root holding a back icon, a
 * divider and a top bar container. Both inflate overloads end in bind, which resolves the three
 * children by id and passes them to the constructor. The binding keeps only these final
 * references.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureExerciseActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    /**
     * Typed as plain View, so any view class carrying the divider id is accepted here without a
     * cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout topBar;

    public KeLectureExerciseActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull View divider, @NonNull FrameLayout topBar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.divider = divider;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureExerciseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; attaching is done by addView only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static KeLectureExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_exercise_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeLectureExerciseActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids use underscores (back_icon, top_bar) while the fields use camel case; each
            // field is tied to its id only by this lookup, not by its spelling.
            id = R.id.back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.top_bar;
            FrameLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast last, so a layout with all three children but a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new KeLectureExerciseActivityBinding((ConstraintLayout) rootView, backIcon,
                    divider, topBar);
        }
        // id still holds the lookup that failed, so the message names back_icon, divider or
        // top_bar, whichever was checked first and absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

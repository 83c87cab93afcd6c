/*
 * Binds the video_mark_list_exercise_item_view layout: a root ConstraintLayout with the
 * exercise_icon, play_icon and time_line_dot ImageViews and the time and title TextViews. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks the five children up
 * in the order exercise_icon, play_icon, time, time_line_dot, title. The first id not found ends
 * the lookups and produces a NullPointerException naming it, so any returned binding has every
 * field set.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoMarkListExerciseItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView exerciseIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView timeLineDot;

    @NonNull
    public final TextView titleText;

    public VideoMarkListExerciseItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView exerciseIcon, @NonNull ImageView playIcon,
            @NonNull TextView timeText, @NonNull ImageView timeLineDot,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.exerciseIcon = exerciseIcon;
        this.playIcon = playIcon;
        this.timeText = timeText;
        this.timeLineDot = timeLineDot;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMarkListExerciseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMarkListExerciseItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps attaching under this method's control, so the
        // root is added at most once, and only when the flag is true.
        View root = inflater.inflate(R.layout.video_mark_list_exercise_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMarkListExerciseItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set just before each lookup, a break leaves the failing child's id behind;
        // with the first three present but time_line_dot absent, the error names time_line_dot and
        // title is not searched.
        missingId: {
            id = R.id.exercise_icon;
            ImageView exerciseIcon = rootView.findViewById(id);
            if (exerciseIcon == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.time_line_dot;
            ImageView timeLineDot = rootView.findViewById(id);
            if (timeLineDot == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoMarkListExerciseItemViewBinding((ConstraintLayout) rootView,
                    exerciseIcon, playIcon, timeText, timeLineDot, titleText);
        }
        // The exception message is the fixed prefix followed by the resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

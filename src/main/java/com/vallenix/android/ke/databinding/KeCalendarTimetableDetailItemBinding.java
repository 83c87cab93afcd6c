/*
 * Holds typed references to the views of one timetable detail row from the
 * ke_calendar_timetable_detail_item layout: name, start and end times, description, play button,
 * progress text and the panels around them. inflate builds the row and passes its root to bind.
 * bind first takes the root as a RelativeLayout, then finds each required child by id, then calls
 * the constructor. The root is stored twice, as rootLayout and as container, so both fields point
 * at the same view. getRoot returns that RelativeLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeCalendarTimetableDetailItemBinding implements ViewBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout descriptionPanel;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final RelativeLayout endTimePanel;

    @NonNull
    public final View lineTime;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final TextView playingProgress;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final FrameLayout timeGap;

    /**
     * Takes container separately from rootLayout, even though bind passes the same view for both.
     */
    public KeCalendarTimetableDetailItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout container, @NonNull TextView description,
            @NonNull FrameLayout descriptionPanel, @NonNull TextView endTime,
            @NonNull RelativeLayout endTimePanel, @NonNull View lineTime, @NonNull TextView name,
            @NonNull ImageView playBtn, @NonNull TextView playingProgress,
            @NonNull TextView startTime, @NonNull FrameLayout timeGap) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.description = description;
        this.descriptionPanel = descriptionPanel;
        this.endTime = endTime;
        this.endTimePanel = endTimePanel;
        this.lineTime = lineTime;
        this.name = name;
        this.playBtn = playBtn;
        this.playingProgress = playingProgress;
        this.startTime = startTime;
        this.timeGap = timeGap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeCalendarTimetableDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached and lacks parent layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeCalendarTimetableDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself. Attaching happens only through addView when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.ke_calendar_timetable_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeCalendarTimetableDetailItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, so the error below can name the missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException instead of the missing-id message. container is therefore the
            // root itself, not a separate child.
            RelativeLayout container = (RelativeLayout) rootView;

            // Ten children are required, in this order. The first missing one, for example
            // endTimePanel, stops the search with id set to R.id.endTimePanel, and lineTime onward
            // are never looked up.
            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionPanel;
            FrameLayout descriptionPanel = rootView.findViewById(id);
            if (descriptionPanel == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.endTimePanel;
            RelativeLayout endTimePanel = rootView.findViewById(id);
            if (endTimePanel == null) {
                break missingId;
            }

            id = R.id.lineTime;
            View lineTime = rootView.findViewById(id);
            if (lineTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.play_btn;
            ImageView playBtn = rootView.findViewById(id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.playingProgress;
            TextView playingProgress = rootView.findViewById(id);
            if (playingProgress == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.timeGap;
            FrameLayout timeGap = rootView.findViewById(id);
            if (timeGap == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object as container, so rootLayout and
            // container hold equal references.
            return new KeCalendarTimetableDetailItemBinding((RelativeLayout) rootView, container,
                    description, descriptionPanel, endTime, endTimePanel, lineTime, name, playBtn,
                    playingProgress, startTime, timeGap);
        }
        // Turns the stored id into its resource name, of the form package:id/entry, and throws
        // NullPointerException with it. A row binding is therefore only returned when every field
        // is non-null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the im_vacation_setting_activity layout: a FrameLayout root and thirteen
 * children, among them a TitleBar, an EditText and a RoundCornerButton. inflate builds the layout,
 * attaches it to a parent only on request, and delegates to bind. bind resolves all thirteen IDs
 * in a fixed order and builds the object only when every one is found. If one is missing, it
 * throws with that ID's resource name. Code that holds the binding reads and writes the views
 * through its public final fields.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and non-null once bind succeeds, so callers need no null checks on any of
 * them.
 */
public final class ImVacationSettingActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundCornerButton actionButton;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ImageView endTimeArrow;

    @NonNull
    public final TextView endTimeTitle;

    /**
     * The only EditText in this binding, so any text typed into the screen is read through this
     * field.
     */
    @NonNull
    public final EditText reasonInput;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final ImageView startTimeArrow;

    @NonNull
    public final TextView startTimeTitle;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView vacationTip;

    @NonNull
    public final TextView vacationType;

    @NonNull
    public final ImageView vacationTypeArrow;

    /**
     * The argument order must match the order bind passes the views; swapping two views of the
     * same type would compile but bind the wrong views.
     */
    public ImVacationSettingActivityBinding(@NonNull FrameLayout root, @NonNull RoundCornerButton actionButton, @NonNull TextView endTime, @NonNull ImageView endTimeArrow, @NonNull TextView endTimeTitle, @NonNull EditText reasonInput, @NonNull TextView startTime, @NonNull ImageView startTimeArrow, @NonNull TextView startTimeTitle, @NonNull TextView statusTitle, @NonNull TitleBar titleBar, @NonNull TextView vacationTip, @NonNull TextView vacationType, @NonNull ImageView vacationTypeArrow) {
        this.root = root;
        this.actionButton = actionButton;
        this.endTime = endTime;
        this.endTimeArrow = endTimeArrow;
        this.endTimeTitle = endTimeTitle;
        this.reasonInput = reasonInput;
        this.startTime = startTime;
        this.startTimeArrow = startTimeArrow;
        this.startTimeTitle = startTimeTitle;
        this.statusTitle = statusTitle;
        this.titleBar = titleBar;
        this.vacationTip = vacationTip;
        this.vacationType = vacationType;
        this.vacationTypeArrow = vacationTypeArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImVacationSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImVacationSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, not the parent, so bind
        // gets the view it expects.
        View root = inflater.inflate(com.vallenix.android.im.R.layout.im_vacation_setting_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImVacationSettingActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // Each lookup stores its ID in id before calling findViewById. A null result breaks out of
        // this block past the return. If the first eight lookups succeed but title_bar fails, id
        // is R.id.title_bar and the message names it. The last three lookups never run.
        missingId: {
            id = R.id.action_btn;
            RoundCornerButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.end_time_arrow;
            ImageView endTimeArrow = rootView.findViewById(id);
            if (endTimeArrow == null) {
                break missingId;
            }

            id = R.id.end_time_title;
            TextView endTimeTitle = rootView.findViewById(id);
            if (endTimeTitle == null) {
                break missingId;
            }

            id = R.id.reason_input;
            EditText reasonInput = rootView.findViewById(id);
            if (reasonInput == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.start_time_arrow;
            ImageView startTimeArrow = rootView.findViewById(id);
            if (startTimeArrow == null) {
                break missingId;
            }

            id = R.id.start_time_title;
            TextView startTimeTitle = rootView.findViewById(id);
            if (startTimeTitle == null) {
                break missingId;
            }

            id = R.id.status_title;
            TextView statusTitle = rootView.findViewById(id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // findViewById is generic, so the result is cast to TitleBar on assignment; a view of
            // another class under this ID throws ClassCastException, not the missing-view error.
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.vacation_tip;
            TextView vacationTip = rootView.findViewById(id);
            if (vacationTip == null) {
                break missingId;
            }

            id = R.id.vacation_type;
            TextView vacationType = rootView.findViewById(id);
            if (vacationType == null) {
                break missingId;
            }

            id = R.id.vacation_type_arrow;
            ImageView vacationTypeArrow = rootView.findViewById(id);
            if (vacationTypeArrow == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups return non-null. The cast fails if the root
            // is not a FrameLayout.
            return new ImVacationSettingActivityBinding((FrameLayout) rootView, actionButton, endTime, endTimeArrow, endTimeTitle, reasonInput, startTime, startTimeArrow, startTimeTitle, statusTitle, titleBar, vacationTip, vacationType, vacationTypeArrow);
        }
        // Converts the numeric id into its package:type/entry name so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

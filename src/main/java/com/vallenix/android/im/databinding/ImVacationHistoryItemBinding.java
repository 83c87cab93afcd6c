/*
 * Holds the views of the im_vacation_history_item layout, one typed field for each of seven child
 * views plus the root. Both inflate overloads build the layout and pass its root to bind. bind
 * finds every child by ID and hands them to the constructor, or throws with the name of the first
 * ID it cannot find. Callers then reach the views through the fields and use getRoot as the
 * top-level view.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * An instance is only meaningful when every field comes from the same inflated tree; the
 * constructor does not check this, so bind is the usual way to get one.
 */
public final class ImVacationHistoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundCornerButton cancelButton;

    @NonNull
    public final TextView vacationReason;

    @NonNull
    public final ImageView vacationReasonLabel;

    @NonNull
    public final TextView vacationStatus;

    @NonNull
    public final TextView vacationTime;

    @NonNull
    public final ImageView vacationTimeLabel;

    @NonNull
    public final TextView vacationType;

    /**
     * Stores the given references as they are, with no lookup or null check of its own.
     */
    public ImVacationHistoryItemBinding(@NonNull ConstraintLayout root, @NonNull RoundCornerButton cancelButton, @NonNull TextView vacationReason, @NonNull ImageView vacationReasonLabel, @NonNull TextView vacationStatus, @NonNull TextView vacationTime, @NonNull ImageView vacationTimeLabel, @NonNull TextView vacationType) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.vacationReason = vacationReason;
        this.vacationReasonLabel = vacationReasonLabel;
        this.vacationStatus = vacationStatus;
        this.vacationTime = vacationTime;
        this.vacationTimeLabel = vacationTimeLabel;
        this.vacationType = vacationType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImVacationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImVacationHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is the view bind needs. The parent, if any, still supplies the root's layout params.
        View root = inflater.inflate(com.vallenix.android.im.R.layout.im_vacation_history_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImVacationHistoryItemBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of this block and skips the return, while id still holds the
        // ID just tried. For example, if cancel_btn is found but vacation_reason is not, the error
        // names vacation_reason and the later five lookups never run.
        missingId: {
            id = R.id.cancel_btn;
            RoundCornerButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.vacation_reason;
            TextView vacationReason = rootView.findViewById(id);
            if (vacationReason == null) {
                break missingId;
            }

            id = R.id.vacation_reason_label;
            ImageView vacationReasonLabel = rootView.findViewById(id);
            if (vacationReasonLabel == null) {
                break missingId;
            }

            id = R.id.vacation_status;
            TextView vacationStatus = rootView.findViewById(id);
            if (vacationStatus == null) {
                break missingId;
            }

            id = R.id.vacation_time;
            TextView vacationTime = rootView.findViewById(id);
            if (vacationTime == null) {
                break missingId;
            }

            id = R.id.vacation_time_label;
            ImageView vacationTimeLabel = rootView.findViewById(id);
            if (vacationTimeLabel == null) {
                break missingId;
            }

            id = R.id.vacation_type;
            TextView vacationType = rootView.findViewById(id);
            if (vacationType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ImVacationHistoryItemBinding((ConstraintLayout) rootView, cancelButton, vacationReason, vacationReasonLabel, vacationStatus, vacationTime, vacationTimeLabel, vacationType);
        }
        // getResourceName gives the full package:type/entry name, so the message points to one
        // exact ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

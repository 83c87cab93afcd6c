/*
 * Binds one row of the studyroom conflicting-appointment list: a ConstraintLayout root with title,
 * subtitle and tag texts. The inflate overloads create it through bind, which fails with a
 * NullPointerException naming any missing child.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomConflictingAppointmentItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    /**
     * Keeps the given views unchecked; use bind to get one whose views are verified.
     */
    public StudyroomConflictingAppointmentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subTitle, @NonNull TextView tag, @NonNull TextView title) {
        this.rootView = rootView;
        this.subTitle = subTitle;
        this.tag = tag;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the row has no parent layout params until it is added
     * somewhere.
     */
    @NonNull
    public static StudyroomConflictingAppointmentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomConflictingAppointmentItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.studyroom_conflicting_appointment_item, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks sub_title, tag and title in that order; the ID of the first one not found is left in
     * id for the error below.
     */
    @NonNull
    public static StudyroomConflictingAppointmentItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three texts exist; a root that is not a ConstraintLayout
            // throws ClassCastException on this cast.
            return new StudyroomConflictingAppointmentItemBinding((ConstraintLayout) rootView,
                    subTitle, tag, title);
        }
        // Turns the numeric ID into its resource name so the exception names the missing view,
        // such as the one for R.id.tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

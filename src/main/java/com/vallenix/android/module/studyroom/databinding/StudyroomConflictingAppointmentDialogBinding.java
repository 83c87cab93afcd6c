/*
 * Binds the studyroom conflicting-appointment dialog layout, whose FrameLayout root holds an
 * action text, a RecyclerView list, a title and a subtitle. Both inflate overloads end in bind,
 * which finds each of the four children by ID and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomConflictingAppointmentDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Views are stored as passed; only bind checks that none is missing.
     */
    public StudyroomConflictingAppointmentDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView action, @NonNull RecyclerView list, @NonNull TextView subTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.list = list;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and attachToParent false.
     */
    @NonNull
    public static StudyroomConflictingAppointmentDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyroomConflictingAppointmentDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added to parent only on request, and a null parent
        // with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.studyroom_conflicting_appointment_dialog, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order action, list, sub_title, title. id is set before each one, so after
     * a break it holds the ID of the first missing view.
     */
    @NonNull
    public static StudyroomConflictingAppointmentDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type fails here with
            // ClassCastException.
            return new StudyroomConflictingAppointmentDialogBinding((FrameLayout) rootView, action,
                    list, subTitle, title);
        }
        // The message joins a fixed prefix with the resource name, for example the name of
        // R.id.list if the RecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

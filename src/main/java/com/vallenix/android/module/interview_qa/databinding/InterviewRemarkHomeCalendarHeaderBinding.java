/*
 * Binds a calendar header layout: a RecyclerView of days and two TextViews, inside a
 * ConstraintLayout root. The inflate overloads end in bind. bind can also be called by a parent
 * binding on an included view, which is how the home activity binding uses it. The root is exposed
 * twice, as rootView and as headerRoot, both referring to the same object.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkHomeCalendarHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView calendarDays;

    @NonNull
    public final TextView calendarMonth;

    @NonNull
    public final TextView calendarTitle;

    /**
     * The same object as rootView, because the layout's root itself carries this id; bind
     * therefore takes it from the cast root instead of a lookup that could fail.
     */
    @NonNull
    public final ConstraintLayout headerRoot;

    public InterviewRemarkHomeCalendarHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView calendarDays, @NonNull TextView calendarMonth,
            @NonNull TextView calendarTitle, @NonNull ConstraintLayout headerRoot) {
        this.rootView = rootView;
        this.calendarDays = calendarDays;
        this.calendarMonth = calendarMonth;
        this.calendarTitle = calendarTitle;
        this.headerRoot = headerRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewRemarkHomeCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewRemarkHomeCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; it is attached in the next step only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.interview_remark_home_calendar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewRemarkHomeCalendarHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Only the three child lookups can break out of this block; headerRoot cannot be missing,
        // since it is the root view itself.
        missingId: {
            id = R.id.calendar_days;
            RecyclerView calendarDays = rootView.findViewById(id);
            if (calendarDays == null) {
                break missingId;
            }

            id = R.id.calendar_month;
            TextView calendarMonth = rootView.findViewById(id);
            if (calendarMonth == null) {
                break missingId;
            }

            id = R.id.calendar_title;
            TextView calendarTitle = rootView.findViewById(id);
            if (calendarTitle == null) {
                break missingId;
            }

            // When this binding is reached through an include, the root passed in must be a
            // ConstraintLayout, or this cast throws ClassCastException before any binding is
            // built.
            ConstraintLayout headerRoot = (ConstraintLayout) rootView;

            return new InterviewRemarkHomeCalendarHeaderBinding((ConstraintLayout) rootView,
                    calendarDays, calendarMonth, calendarTitle, headerRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the ke_calendar_activity layout to typed final fields, so callers reach the
 * calendar, month label, month arrows, list and title bar without doing their own lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required
 * child by id and passes them all to the constructor. getRoot then returns the outer
 * ConstraintLayout. The binding holds no state beyond these references, which are set once at
 * construction.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.haibin.calendarview.CalendarView;

import androidx.viewbinding.ViewBinding;

public final class KeCalendarActivityBinding implements ViewBinding {
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView detailEmptyView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View middleLine;

    @NonNull
    public final ImageView nextMonth;

    @NonNull
    public final ImageView preMonth;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvMonth;

    /**
     * Stores the given views as they are without checking them, so any caller other than bind must
     * supply non-null views from the same tree.
     */
    public KeCalendarActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CalendarView calendarView, @NonNull TextView detailEmptyView,
            @NonNull View middleLine, @NonNull ImageView nextMonth, @NonNull ImageView preMonth,
            @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
            @NonNull View titleLine, @NonNull TextView tvMonth) {
        this.rootLayout = rootLayout;
        this.calendarView = calendarView;
        this.detailEmptyView = detailEmptyView;
        this.middleLine = middleLine;
        this.nextMonth = nextMonth;
        this.preMonth = preMonth;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so a given parent supplies layout
        // params but the child is added only by the explicit addView below. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.ke_calendar_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeCalendarActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was not
        // found.
        int id;
        // Lookups run in a fixed order and the first null leaves the block at once. For example,
        // if calendarView is found but detailEmptyView is not, id ends as R.id.detailEmptyView and
        // no later view is searched.
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.detailEmptyView;
            TextView detailEmptyView = rootView.findViewById(id);
            if (detailEmptyView == null) {
                break missingId;
            }

            id = R.id.middle_line;
            View middleLine = rootView.findViewById(id);
            if (middleLine == null) {
                break missingId;
            }

            id = R.id.nextMonth;
            ImageView nextMonth = rootView.findViewById(id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.preMonth;
            ImageView preMonth = rootView.findViewById(id);
            if (preMonth == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = rootView.findViewById(id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            // The root itself is cast, so rootView must be a ConstraintLayout or this line throws
            // ClassCastException, even after every lookup succeeds.
            return new KeCalendarActivityBinding((ConstraintLayout) rootView, calendarView,
                    detailEmptyView, middleLine, nextMonth, preMonth, recyclerView, titleBar,
                    titleLine, tvMonth);
        }
        // getResourceName gives the full name in the form package:id/entry, such as
        // ...:id/detailEmptyView, so the message shows the layout entry rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a required view is absent, so a returned binding never holds a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

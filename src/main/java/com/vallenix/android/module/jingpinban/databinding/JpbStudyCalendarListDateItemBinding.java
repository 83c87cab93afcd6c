/*
 * Binds the study calendar date header layout, a ConstraintLayout root holding one date range
 * text. inflate builds the tree and hands it to bind, which looks up the text by ID and throws if
 * it is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbStudyCalendarListDateItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView dateRange;

    public JpbStudyCalendarListDateItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateRange) {
        this.rootView = rootView;
        this.dateRange = dateRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbStudyCalendarListDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no LayoutParams are made from the root's layout_ attributes until
        // the root is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbStudyCalendarListDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_study_calendar_list_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbStudyCalendarListDateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_range;
            TextView dateRange = rootView.findViewById(id);
            // A null result leaves id at R.id.date_range for the message below.
            if (dateRange == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated top view is not a ConstraintLayout.
            return new JpbStudyCalendarListDateItemBinding((ConstraintLayout) rootView, dateRange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

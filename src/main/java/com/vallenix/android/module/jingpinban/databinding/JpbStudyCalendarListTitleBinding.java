/*
 * Wraps the study calendar list title layout, whose whole tree is one TextView, so the binding
 * holds only that root. inflate builds it and passes it to bind, which does no ID lookups.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbStudyCalendarListTitleBinding implements ViewBinding {
    @NonNull public final TextView rootView;

    public JpbStudyCalendarListTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbStudyCalendarListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbStudyCalendarListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_study_calendar_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbStudyCalendarListTitleBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView here, instead of
        // passing the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        return new JpbStudyCalendarListTitleBinding((TextView) rootView);
    }
}

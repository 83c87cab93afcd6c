/*
 * Binds the study calendar list row layout, a ConstraintLayout root with date, name and progress
 * texts. inflate builds the tree and passes it to bind, which finds the three texts by ID and
 * throws on the first one absent.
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

public final class JpbStudyCalendarListItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView date;
    @NonNull public final TextView name;
    @NonNull public final TextView progress;

    /**
     * Keeps the views as given; bind ensures none is null before calling.
     */
    public JpbStudyCalendarListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date, @NonNull TextView name, @NonNull TextView progress) {
        this.rootView = rootView;
        this.date = date;
        this.name = name;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbStudyCalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbStudyCalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_study_calendar_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbStudyCalendarListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run date, then name, then progress; on the first null the labeled block exits
        // with id still on that entry, and the rest are skipped.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            return new JpbStudyCalendarListItemBinding((ConstraintLayout) rootView, date, name,
                    progress);
        }
        // Example: with date found and name not, id is R.id.name, and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

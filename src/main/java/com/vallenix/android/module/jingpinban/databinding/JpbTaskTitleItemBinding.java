/*
 * Binds the task title row, a ConstraintLayout root with a calendar image and date and time texts.
 * inflate creates the row from its layout and hands it to bind, which resolves the three children
 * by id and fails with a NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTaskTitleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView calendar;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView time;

    public JpbTaskTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calendar,
            @NonNull TextView date, @NonNull TextView time) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.date = date;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent lets the root get matching layout parameters, while attaching stays with the
        // addView call below. Because that call is made on parent directly, attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_task_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskTitleItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Lookups run calendar, date, time. If both date and time are absent, the break happens at
        // date, so date is the one reported.
        missingId: {
            id = R.id.calendar;
            ImageView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new JpbTaskTitleItemBinding((ConstraintLayout) rootView, calendar, date, time);
        }
        // getResourceName turns the integer id held at the break into its full package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

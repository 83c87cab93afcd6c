/*
 * Binds the task filter view layout: a ConstraintLayout with an arrow icon and two texts named for
 * course and finish status. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up arrow, course and finish_status in that order. It returns the holder when
 * all are present and otherwise throws for the first one missing.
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

public final class JpbTaskFilterViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is looked up by R.id.arrow, so the field name differs from the id.
     */
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView courseText;

    @NonNull
    public final TextView finishStatusText;

    public JpbTaskFilterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull TextView courseText, @NonNull TextView finishStatusText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.courseText = courseText;
        this.finishStatusText = finishStatusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching, so only layout params come from the parent. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_task_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // Because lookups run in order, if both course and finish_status are missing, only course
        // is reported.
        missingId: {
            id = R.id.arrow;
            ImageView arrowIcon = (ImageView) rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.course;
            TextView courseText = (TextView) rootView.findViewById(id);
            if (courseText == null) {
                break missingId;
            }

            id = R.id.finish_status;
            TextView finishStatusText = (TextView) rootView.findViewById(id);
            if (finishStatusText == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new JpbTaskFilterViewBinding((ConstraintLayout) rootView, arrowIcon, courseText, finishStatusText);
        }
        // Reports the missing view by resource name instead of leaving a null field to fail later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

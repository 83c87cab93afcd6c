/*
 * Binds the group header layout: a ConstraintLayout holding task name and task type texts and a
 * top background image. inflate loads the layout and may attach it to a parent before calling
 * bind. bind resolves the three views in order and throws, naming the first missing one, so no
 * partly filled binding is ever returned.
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

public final class JpbGroupHeaderViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final TextView taskTypeName;

    @NonNull
    public final ImageView topBg;

    public JpbGroupHeaderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView taskName, @NonNull TextView taskTypeName, @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.taskName = taskName;
        this.taskTypeName = taskTypeName;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is a separate step, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_group_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbGroupHeaderViewBinding bind(@NonNull View rootView) {
        // id records the current lookup, in the order task_name, task_type_name, top_bg, so a
        // failure reports the first of these that the layout lacks.
        int id;
        missingId: {
            id = R.id.task_name;
            TextView taskName = rootView.findViewById(id);
            if (taskName == null) {
                break missingId;
            }

            id = R.id.task_type_name;
            TextView taskTypeName = rootView.findViewById(id);
            if (taskTypeName == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException
            // is thrown.
            return new JpbGroupHeaderViewBinding((ConstraintLayout) rootView, taskName, taskTypeName,
                    topBg);
        }
        // getResourceName turns the id into its resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

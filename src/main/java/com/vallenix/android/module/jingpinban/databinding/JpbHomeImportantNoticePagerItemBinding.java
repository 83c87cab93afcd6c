/*
 * Wraps the jpb_home_important_notice_pager_item layout: a ConstraintLayout root holding a
 * RoundCornerButton and three TextViews for title, subtitle and end time. inflate builds the tree
 * from the resource and hands it to bind. bind can also be called directly on an existing tree. It
 * resolves each child by id, so callers reach these views through fields and make no lookups of
 * their own.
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
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbHomeImportantNoticePagerItemBinding implements ViewBinding {
    @NonNull
    public final RoundCornerButton actionBtn;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout rootView;

    public JpbHomeImportantNoticePagerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton actionBtn, @NonNull TextView endTime, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.endTime = endTime;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbHomeImportantNoticePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbHomeImportantNoticePagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent; parent only supplies layout params for the root.
        // With attachToParent true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.jpb_home_important_notice_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbHomeImportantNoticePagerItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookup order is actionBtn, endTime, subtitle, title. The message below names
            // whichever of these is missing first, even if later ones are missing too.
            id = R.id.actionBtn;
            RoundCornerButton actionBtn = rootView.findViewById(id);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; a different root
            // element throws ClassCastException instead of the missing-view error.
            return new JpbHomeImportantNoticePagerItemBinding((ConstraintLayout) rootView, actionBtn, endTime,
                    subtitle, title);
        }
        // getResourceName turns the int id into a readable name, so a tree without an endTime view
        // produces a message ending in the package:id/endTime form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

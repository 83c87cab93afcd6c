/*
 * Binds the ketang_video_exercise_entry layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a RoundCornerButton, two images and a text. The inflate overloads build the
 * view tree and always delegate to bind. bind resolves each child by ID once and throws a
 * NullPointerException naming the first ID it cannot find. The fields are final and assigned only
 * in the constructor, so a binding stays tied to the one tree it was built from.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class KetangVideoExerciseEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout action;

    @NonNull
    public final RoundCornerButton btnBg;

    @NonNull
    public final ImageView groupRankEntry;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public KetangVideoExerciseEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout action, @NonNull RoundCornerButton btnBg,
            @NonNull ImageView groupRankEntry, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.action = action;
        this.btnBg = btnBg;
        this.groupRankEntry = groupRankEntry;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangVideoExerciseEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangVideoExerciseEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. When attachToParent is true the root is
        // added with addView after inflation, so parent must then be non-null.
        View root = inflater.inflate(R.layout.ketang_video_exercise_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangVideoExerciseEntryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order action, btn_bg, group_rank_entry, icon, text. The first null
        // jumps past the return with id still set to that view's ID.
        missingId: {
            id = R.id.action;
            ConstraintLayout action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.btn_bg;
            RoundCornerButton btnBg = rootView.findViewById(id);
            if (btnBg == null) {
                break missingId;
            }

            id = R.id.group_rank_entry;
            ImageView groupRankEntry = rootView.findViewById(id);
            if (groupRankEntry == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException when bind is given a view that is not
            // a ConstraintLayout.
            return new KetangVideoExerciseEntryBinding((ConstraintLayout) rootView, action, btnBg,
                    groupRankEntry, icon, text);
        }
        // Example: for a tree lacking only the icon view, the four earlier checks pass and the
        // message ends with a name of the form package:id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

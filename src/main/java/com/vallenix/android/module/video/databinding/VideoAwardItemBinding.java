/*
 * Binds the video_award_item layout, a ConstraintLayout root with two texts and a
 * RoundCornerButton, so callers can fill in an award entry without searching the tree. Either
 * inflate overload creates the views and passes the root to bind. bind can also be called directly
 * on a tree inflated elsewhere, as long as that tree contains all three child IDs.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoAwardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    /**
     * Typed as RoundCornerButton, so the view with ID detail must be that class or a subclass.
     * Otherwise the generic findViewById result fails with ClassCastException where it is assigned
     * in bind.
     */
    @NonNull
    public final RoundCornerButton detail;

    @NonNull
    public final TextView title;

    public VideoAwardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
            @NonNull RoundCornerButton detail, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.detail = detail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and no attachment.
     */
    @NonNull
    public static VideoAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAwardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_award_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAwardItemBinding bind(@NonNull View rootView) {
        int id;
        // The checks run desc, detail, title. id always holds the ID of the view being checked,
        // and the code after the block relies on that.
        missingId: {
            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.detail;
            RoundCornerButton detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new VideoAwardItemBinding((ConstraintLayout) rootView, desc, detail, title);
        }
        // Reachable only through a break, so id is the missing view's ID, never the ID of one that
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

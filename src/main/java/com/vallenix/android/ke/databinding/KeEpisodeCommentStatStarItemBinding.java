/*
 * Binds a star statistics row: a LinearLayout root with a star list container and a ProgressBar
 * found inside it. inflate builds ke_episode_comment_stat_star_item and calls bind, which throws
 * naming the first of the two IDs it cannot find.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

/**
 * bind fills a with the root, b with display_star_list and c with star_progress_bar.
 */
public final class KeEpisodeCommentStatStarItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final ProgressBar c;

    public KeEpisodeCommentStatStarItemBinding(@NonNull LinearLayout a,
                                               @NonNull LinearLayout b, @NonNull ProgressBar c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return a;
    }

    @NonNull
    public static KeEpisodeCommentStatStarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeEpisodeCommentStatStarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the parent only supplies layout params; attachToParent
        // then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.ke_episode_comment_stat_star_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeEpisodeCommentStatStarItemBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips construction, and id then names whichever lookup failed first;
        // display_star_list is checked before star_progress_bar.
        missingId: {
            id = R.id.display_star_list;
            LinearLayout displayStarList = rootView.findViewById(id);
            if (displayStarList == null) {
                break missingId;
            }

            id = R.id.star_progress_bar;
            ProgressBar starProgressBar = rootView.findViewById(id);
            if (starProgressBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new KeEpisodeCommentStatStarItemBinding((LinearLayout) rootView, displayStarList,
                    starProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

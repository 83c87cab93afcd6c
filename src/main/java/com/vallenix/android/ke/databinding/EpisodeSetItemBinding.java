/*
 * Binds the episode_set_item layout, a LinearLayout root holding a TextView and an ImageView, into
 * final fields. bind looks up both IDs in order and throws a NullPointerException naming the first
 * missing one, so it never returns a partly filled binding.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class EpisodeSetItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView episodeSetTitle;

    @NonNull
    public final ImageView profileArrow;

    public EpisodeSetItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView episodeSetTitle, @NonNull ImageView profileArrow) {
        this.rootView = rootView;
        this.episodeSetTitle = episodeSetTitle;
        this.profileArrow = profileArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpisodeSetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeSetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root for bind; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.episode_set_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return EpisodeSetItemBinding.bind(root);
    }

    @NonNull
    public static EpisodeSetItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the exception below, naming its ID.
        int id;
        missingId: {
            id = R.id.episode_set_title;
            TextView episodeSetTitle = rootView.findViewById(id);
            if (episodeSetTitle == null) {
                break missingId;
            }

            // Looked up only after episode_set_title was found, so when both views are absent the
            // message names episode_set_title.
            id = R.id.profileArrow;
            ImageView profileArrow = rootView.findViewById(id);
            if (profileArrow == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when both children
            // were found.
            return new EpisodeSetItemBinding((LinearLayout) rootView, episodeSetTitle, profileArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

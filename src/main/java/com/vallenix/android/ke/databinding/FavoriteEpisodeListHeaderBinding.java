/*
 * Binds the favorite_episode_list_header layout, a ConstraintLayout root with two TextViews, to
 * final fields. inflate creates the layout, and bind resolves batch_download and then
 * episode_count, throwing a NullPointerException that names the first one missing.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class FavoriteEpisodeListHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView batchDownload;

    @NonNull
    public final TextView episodeCount;

    /**
     * Stores the references without checking them; only bind makes sure both are present.
     */
    public FavoriteEpisodeListHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView batchDownload, @NonNull TextView episodeCount) {
        this.rootView = rootView;
        this.batchDownload = batchDownload;
        this.episodeCount = episodeCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, so bind receives the view
        // that holds both IDs; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.favorite_episode_list_header, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return FavoriteEpisodeListHeaderBinding.bind(root);
    }

    @NonNull
    public static FavoriteEpisodeListHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the exception below, naming its ID.
        int id;
        missingId: {
            id = R.id.batch_download;
            TextView batchDownload = rootView.findViewById(id);
            if (batchDownload == null) {
                break missingId;
            }

            id = R.id.episode_count;
            TextView episodeCount = rootView.findViewById(id);
            if (episodeCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // both children were found.
            return new FavoriteEpisodeListHeaderBinding((ConstraintLayout) rootView, batchDownload,
                    episodeCount);
        }
        // getResourceName gives the full name with package, type and entry; for example, the
        // episode_count entry when only batch_download was present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the episode_list_activity layout, whose root is a ConstraintLayout, to typed fields for
 * five child views. inflate creates the views and bind looks each ID up in order, so the first
 * absent ID ends in a NullPointerException naming it. The root is kept twice, as rootView and
 * rootSecondary, and both refer to the same object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EpisodeListActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root itself rather than by an ID lookup, so
     * it can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout rootSecondary;

    @NonNull
    public final FrameLayout episodeContainer;

    @NonNull
    public final FrameLayout episodeEmptyContainer;

    @NonNull
    public final ListViewWithLoadMore episodeListView;

    @NonNull
    public final PtrFrameLayout pullRefreshContainer;

    @NonNull
    public final TitleBar titleBar;

    public EpisodeListActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootSecondary, @NonNull FrameLayout episodeContainer,
            @NonNull FrameLayout episodeEmptyContainer, @NonNull ListViewWithLoadMore episodeListView,
            @NonNull PtrFrameLayout pullRefreshContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.rootSecondary = rootSecondary;
        this.episodeContainer = episodeContainer;
        this.episodeEmptyContainer = episodeEmptyContainer;
        this.episodeListView = episodeListView;
        this.pullRefreshContainer = pullRefreshContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpisodeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is what
        // bind must receive; attaching is done by addView below instead.
        View root = inflater.inflate(R.layout.episode_list_activity, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return EpisodeListActivityBinding.bind(root);
    }

    @NonNull
    public static EpisodeListActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the exception below, naming its ID.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException instead of the missing-ID message.
            ConstraintLayout rootSecondary = (ConstraintLayout) rootView;

            id = R.id.episode_container;
            FrameLayout episodeContainer = rootView.findViewById(id);
            if (episodeContainer == null) {
                break missingId;
            }

            id = R.id.episode_empty_container;
            FrameLayout episodeEmptyContainer = rootView.findViewById(id);
            if (episodeEmptyContainer == null) {
                break missingId;
            }

            id = R.id.episode_list_view;
            // The view found must be the app's ListViewWithLoadMore class, or the assignment
            // throws ClassCastException rather than breaking out.
            ListViewWithLoadMore episodeListView = rootView.findViewById(id);
            if (episodeListView == null) {
                break missingId;
            }

            id = R.id.pull_refresh_container;
            PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
            if (pullRefreshContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new EpisodeListActivityBinding((ConstraintLayout) rootView, rootSecondary,
                    episodeContainer, episodeEmptyContainer, episodeListView, pullRefreshContainer,
                    titleBar);
        }
        // id holds the first ID in lookup order that returned null; for example, title_bar when
        // the other four were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

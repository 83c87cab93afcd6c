/*
 * Binds the favorite_episode_list_fragment layout, rooted at a ConstraintLayout, to typed fields.
 * bind checks four IDs in order, and the view at bottom_edit_bar is handed to
 * KeEditDeleteViewBinding.bind before the remaining lookups continue. The first ID that returns
 * null is reported in a NullPointerException.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class FavoriteEpisodeListFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomCardShadow;

    /**
     * An androidx ConstraintLayout Group, a helper that applies its visibility to the views it
     * references by ID.
     */
    @NonNull
    public final Group bottomViewGroup;

    /**
     * Typed as plain View, so any view class at list_container is accepted without a cast.
     */
    @NonNull
    public final View listContainer;

    public FavoriteEpisodeListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomCardShadow, @NonNull KeEditDeleteViewBinding bottomEditBar,
            @NonNull Group bottomViewGroup, @NonNull View listContainer) {
        this.rootView = rootView;
        this.bottomCardShadow = bottomCardShadow;
        this.bottomViewGroup = bottomViewGroup;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteEpisodeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root, which bind expects; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.favorite_episode_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FavoriteEpisodeListFragmentBinding.bind(root);
    }

    @NonNull
    public static FavoriteEpisodeListFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the exception below, naming its ID.
        int id;
        missingId: {
            id = R.id.bottom_card_shadow;
            View bottomCardShadow = rootView.findViewById(id);
            if (bottomCardShadow == null) {
                break missingId;
            }

            id = R.id.bottom_edit_bar;
            View bottomEditBar = rootView.findViewById(id);
            if (bottomEditBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a non-null
            // view.
            KeEditDeleteViewBinding binding_bottomEditBar = KeEditDeleteViewBinding.bind(bottomEditBar);

            // Reached only after the nested binding returned; anything it throws leaves this bind
            // unchanged, since no handler surrounds it.
            id = R.id.bottom_view_group;
            Group bottomViewGroup = rootView.findViewById(id);
            if (bottomViewGroup == null) {
                break missingId;
            }

            id = R.id.list_container;
            View listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            return new FavoriteEpisodeListFragmentBinding((ConstraintLayout) rootView,
                    bottomCardShadow, binding_bottomEditBar, bottomViewGroup, listContainer);
        }
        // id holds the first ID that returned null; for example, bottom_view_group when
        // bottom_card_shadow and bottom_edit_bar were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the episode-set list screen: a LinearLayout root with a ListView and a TitleBar. inflate
 * creates the tree and passes it to bind. bind looks up the two children, returns an instance only
 * when both exist, and otherwise throws naming the missing id.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityEpisodeSetListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListView episodeSetList;

    @NonNull
    public final TitleBar titleBar;

    public ActivityEpisodeSetListBinding(@NonNull LinearLayout rootView, @NonNull ListView episodeSetList, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.episodeSetList = episodeSetList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEpisodeSetListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEpisodeSetListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used for layout parameters while attaching is left to the explicit addView
        // below. That call needs viewGroup non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_episode_set_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEpisodeSetListBinding bind(@NonNull View view) {
        // The list is looked up before the title bar, so if both are missing the message names
        // episode_set_list.
        int i = R.id.episode_set_list;
        ListView listView = (ListView) view.findViewById(i);
        if (listView != null) {
            i = R.id.title_bar;
            TitleBar titleBar = (TitleBar) view.findViewById(i);
            if (titleBar != null) {
                // The root is cast to LinearLayout only after both children are found, and throws
                // ClassCastException if it is another type.
                return new ActivityEpisodeSetListBinding((LinearLayout) view, listView, titleBar);
            }
        }
        // If the list exists but title_bar does not, i is R.id.title_bar and the resource name in
        // the message is title_bar's.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

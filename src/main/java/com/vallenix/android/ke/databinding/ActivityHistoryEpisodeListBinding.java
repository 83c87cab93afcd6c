/*
 * Binds the history-episode list screen: a LinearLayout root with a load-more list, a FrameLayout
 * container and a TitleBar. inflate builds the view tree and returns bind's result. bind resolves
 * the three children in order, and either returns an instance with all of them or throws naming
 * the first id that could not be found.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityHistoryEpisodeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the project's ListViewWithLoadMore, so the layout's episode_list element must be
     * that class for the cast in bind to work.
     */
    @NonNull
    public final ListViewWithLoadMore episodeList;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final TitleBar titleBar;

    public ActivityHistoryEpisodeListBinding(@NonNull LinearLayout rootView, @NonNull ListViewWithLoadMore episodeList, @NonNull FrameLayout mainContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.episodeList = episodeList;
        this.mainContainer = mainContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHistoryEpisodeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHistoryEpisodeListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with viewGroup but without attaching applies the parent's layout parameters.
        // The addView below then attaches on request, which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.activity_history_episode_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryEpisodeListBinding bind(@NonNull View view) {
        // i is set before each lookup and left unchanged after a null result, so it always names
        // the view that was not found.
        int i = R.id.episode_list;
        ListViewWithLoadMore listViewWithLoadMore = (ListViewWithLoadMore) view.findViewById(i);
        if (listViewWithLoadMore != null) {
            i = R.id.main_container;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
            if (frameLayout != null) {
                i = R.id.title_bar;
                TitleBar titleBar = (TitleBar) view.findViewById(i);
                if (titleBar != null) {
                    // The root is cast to LinearLayout only when all three children are present. A
                    // root of another type throws ClassCastException here.
                    return new ActivityHistoryEpisodeListBinding((LinearLayout) view, listViewWithLoadMore, frameLayout, titleBar);
                }
            }
        }
        // For example, with episode_list present and main_container absent, the message names
        // main_container's resource, and title_bar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

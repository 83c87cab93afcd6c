/*
 * Gives typed access to the task statistics screen's views: a LinearLayout root holding an app
 * bar, a back image, a coordinator container, a load-more view, a StatisticsPagerView and a tab
 * strip. Both inflate overloads build the hierarchy from the layout resource and pass it to bind.
 * bind can also wrap a tree inflated elsewhere. It finds each child by id in a fixed order, and
 * any missing view stops construction with a NullPointerException that names the resource.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.StatisticsPagerView;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbTaskStatisticsFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CoordinatorLayout container;

    /**
     * Typed only as View, so a caller that needs a subclass's methods must cast it.
     */
    @NonNull
    public final View loadMoreList;

    @NonNull
    public final StatisticsPagerView statisticsPagerView;

    @NonNull
    public final TabLayout titleTab;

    public JpbTaskStatisticsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
            @NonNull CoordinatorLayout container, @NonNull View loadMoreList,
            @NonNull StatisticsPagerView statisticsPagerView, @NonNull TabLayout titleTab) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.container = container;
        this.loadMoreList = loadMoreList;
        this.statisticsPagerView = statisticsPagerView;
        this.titleTab = titleTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskStatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskStatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root gets layout parameters fitted to it, but attaching
        // is left to addView. Passing true would make inflate return the parent rather than the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.jpb_task_statistics_fragment, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskStatisticsFragmentBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Each lookup either keeps its view and falls through or breaks out of this labelled
        // block. Only a full set reaches the return, so leaving the block always means a view was
        // missing.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.container;
            CoordinatorLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.load_more_list;
            View loadMoreList = rootView.findViewById(id);
            if (loadMoreList == null) {
                break missingId;
            }

            id = R.id.statistics_pager_view;
            StatisticsPagerView statisticsPagerView = rootView.findViewById(id);
            if (statisticsPagerView == null) {
                break missingId;
            }

            id = R.id.title_tab;
            TabLayout titleTab = rootView.findViewById(id);
            if (titleTab == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new JpbTaskStatisticsFragmentBinding((LinearLayout) rootView, appBarLayout,
                    back, container, loadMoreList, statisticsPagerView, titleTab);
        }
        // For example, if only the tab strip is absent, id still holds R.id.title_tab, and the
        // message ends with its full name in the form package:id/title_tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

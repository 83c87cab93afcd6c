/*
 * Holds typed references to the views of the lecture_list_activity layout, among them a title bar,
 * a TabLayout and a ViewPager. inflate creates the tree and passes it to bind. bind finds seven
 * children by ID, casts the top view to RelativeLayout and calls the constructor. The root is
 * stored twice, as root and as contentRoot, so both fields and getRoot refer to one object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class LectureListActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Typed as a plain View, so bind does no cast here and a view of any class with this ID is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout downloadContainer;

    @NonNull
    public final TextView empty;

    /**
     * This is the same object as root, because bind passes the one RelativeLayout for both
     * parameters; setting properties through either field affects the same view.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    public LectureListActivityBinding(@NonNull RelativeLayout root, @NonNull LinearLayout contentContainer, @NonNull View divider,
            @NonNull FrameLayout downloadContainer, @NonNull TextView empty, @NonNull RelativeLayout contentRoot, @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.downloadContainer = downloadContainer;
        this.empty = empty;
        this.contentRoot = contentRoot;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LectureListActivityBinding bind(@NonNull View view) {
        // id is updated before every lookup so that the throw at the end can name the first ID
        // that was not found; for example, a missing download_container stops the chain after two
        // successful lookups.
        int id = R.id.content_container;
        LinearLayout contentContainer = (LinearLayout) view.findViewById(id);
        if (contentContainer != null) {
            id = R.id.divider;
            // No cast, matching the plain View type of the field.
            View divider = view.findViewById(id);
            if (divider != null) {
                id = R.id.download_container;
                FrameLayout downloadContainer = (FrameLayout) view.findViewById(id);
                if (downloadContainer != null) {
                    id = R.id.empty;
                    TextView empty = (TextView) view.findViewById(id);
                    if (empty != null) {
                        // The root cast comes after the first four lookups. A layout whose top
                        // view is not a RelativeLayout therefore fails with ClassCastException
                        // only once those four views are found, and a missing earlier view is
                        // reported first.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        id = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) view.findViewById(id);
                        if (tabLayout != null) {
                            id = R.id.title_bar;
                            TitleBar titleBar = (TitleBar) view.findViewById(id);
                            if (titleBar != null) {
                                id = R.id.view_pager;
                                ViewPager viewPager = (ViewPager) view.findViewById(id);
                                if (viewPager != null) {
                                    // rootLayout fills both the root and contentRoot parameters.
                                    return new LectureListActivityBinding(rootLayout, contentContainer, divider, downloadContainer, empty, rootLayout, tabLayout, titleBar, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, with id naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LectureListActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LectureListActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The tree is inflated without attaching and is added to viewGroup only when
        // attachToParent is true, which then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.lecture_list_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

/*
 * Wraps the inflated download-lecture-list screen in an object holding typed references to its
 * root LinearLayout, tab container, TitleBar and ViewPager. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each required child once and throws if any is absent, so
 * a returned instance always has every field set. bind can also be called directly on a tree that
 * was inflated elsewhere.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityDownloadLectureListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind passes the same LinearLayout for rootView and contentRoot, so both fields name one
     * view.
     */
    public ActivityDownloadLectureListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRoot, @NonNull LinearLayout tabContainer, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.tabContainer = tabContainer;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDownloadLectureListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDownloadLectureListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it, with attachToRoot
        // false. Attaching is done by hand below, so attachToParent true needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_download_lecture_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadLectureListBinding bind(@NonNull View view) {
        // The root itself must be a LinearLayout, or this cast throws ClassCastException before
        // any child is looked up.
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the id being looked up, so the exception can name the first child that
        // findViewById failed to find.
        int i = R.id.tab_container;
        LinearLayout tabContainer = (LinearLayout) view.findViewById(i);
        if (tabContainer != null) {
            i = R.id.title_bar;
            TitleBar titleBar = (TitleBar) view.findViewById(i);
            if (titleBar != null) {
                i = R.id.view_pager;
                ViewPager viewPager = (ViewPager) view.findViewById(i);
                if (viewPager != null) {
                    return new ActivityDownloadLectureListBinding(linearLayout, linearLayout, tabContainer, titleBar, viewPager);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tab_container is found but
        // title_bar is not, i is R.id.title_bar and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

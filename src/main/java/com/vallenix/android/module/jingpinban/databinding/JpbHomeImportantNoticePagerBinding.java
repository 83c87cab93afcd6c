/*
 * Wraps the jpb_home_important_notice_pager layout, holding its FrameLayout root, a ViewPager and
 * an ImportantNoticePagerIndicator in final fields. An instance comes either from inflate, which
 * builds the tree from the layout resource, or from bind, which wraps a tree that already exists.
 * Both paths end in bind, which looks up each child by id and throws on the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.home.ImportantNoticePagerViewHolder;

import androidx.viewbinding.ViewBinding;

public final class JpbHomeImportantNoticePagerBinding implements ViewBinding {
    @NonNull
    public final ImportantNoticePagerViewHolder.ImportantNoticePagerIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout rootView;

    public JpbHomeImportantNoticePagerBinding(@NonNull FrameLayout rootView,
            @NonNull ImportantNoticePagerViewHolder.ImportantNoticePagerIndicator indicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbHomeImportantNoticePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbHomeImportantNoticePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, and attaching is done by hand
        // below. Passing parent still lets the inflater build the root's layout params from it.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.jpb_home_important_notice_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbHomeImportantNoticePagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in a fixed order: indicator, then viewPager.
            id = R.id.indicator;
            ImportantNoticePagerViewHolder.ImportantNoticePagerIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a FrameLayout; any other root type
            // throws ClassCastException here.
            return new JpbHomeImportantNoticePagerBinding((FrameLayout) rootView, indicator, viewPager);
        }
        // Only the first missing id is reported. If both views are absent, the message names the
        // indicator's resource name, in the package:id/indicator form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

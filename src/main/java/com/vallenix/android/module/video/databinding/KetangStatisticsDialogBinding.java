/*
 * Binds the statistics dialog layout: a close image, a DotsIndicator, a ViewPager2, and summary
 * background, content and top image views, all under a LinearLayout root. inflate produces the
 * tree and hands it to bind, which resolves each looked-up child in declared order and stops at
 * the first one missing, throwing a NullPointerException with its resource name. contentLayout is
 * the root itself rather than a separate child, so changes made through it change the root.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.statistics.dialog.DotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class KetangStatisticsDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * Same object as rootView; bind assigns it from the root cast, not from a findViewById lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View summaryBg;

    /**
     * Typed as plain View, so the layout may use any view class under summary_content.
     */
    @NonNull
    public final View summaryContent;

    @NonNull
    public final ImageView summaryTopImage;

    /**
     * Found but not configured here; adapter, pages and any pairing with dotsIndicator are left to
     * the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public KetangStatisticsDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView close,
            @NonNull DotsIndicator dotsIndicator,
            @NonNull LinearLayout contentLayout,
            @NonNull View summaryBg,
            @NonNull View summaryContent,
            @NonNull ImageView summaryTopImage,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.dotsIndicator = dotsIndicator;
        this.contentLayout = contentLayout;
        this.summaryBg = summaryBg;
        this.summaryContent = summaryContent;
        this.summaryTopImage = summaryTopImage;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangStatisticsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangStatisticsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent supplies only layout parameters; with attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.ketang_statistics_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangStatisticsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = rootView.findViewById(id);
            if (dotsIndicator == null) {
                break missingId;
            }

            // Cast of the root itself, done between lookups; a root that is not a LinearLayout
            // throws ClassCastException here, after close and dots_indicator were already found.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.summary_bg;
            View summaryBg = rootView.findViewById(id);
            if (summaryBg == null) {
                break missingId;
            }

            id = R.id.summary_content;
            View summaryContent = rootView.findViewById(id);
            if (summaryContent == null) {
                break missingId;
            }

            id = R.id.summary_top_image;
            ImageView summaryTopImage = rootView.findViewById(id);
            if (summaryTopImage == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new KetangStatisticsDialogBinding((LinearLayout) rootView, close, dotsIndicator,
                    contentLayout, summaryBg, summaryContent, summaryTopImage, viewPager);
        }
        // For example, with view_pager absent the first five lookups pass, id is left as
        // R.id.view_pager, and the message ends with its package:id/view_pager name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

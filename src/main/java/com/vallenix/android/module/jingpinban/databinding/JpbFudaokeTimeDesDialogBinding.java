/*
 * Binds the time description dialog layout, rooted in a FrameLayout, to eleven required child
 * views. These are close, go-lecture, light and top background images; title, during and tip
 * texts; a divider view; a list; a shadow container; and a constraint Group. bind looks them up in
 * a fixed order and stops at the first one missing, throwing with its resource name, so a returned
 * binding has no field unset. Every path, whether inflating or binding an existing view, ends in
 * bind.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbFudaokeTimeDesDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView during;

    /**
     * Held as a plain View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final View emptyDivider;

    @NonNull
    public final ImageView goLecture;

    @NonNull
    public final ImageView light;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view declared under shadow_container must really be a ShadowLayout; otherwise the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ShadowLayout shadowContainer;

    @NonNull
    public final TextView tip;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
     * of each view it references, so tip-related views can be shown or hidden together.
     */
    @NonNull
    public final Group tipGroup;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView topBg;

    /**
     * The arguments follow the same order as the lookups in bind. All must be non-null, which bind
     * ensures by checking each one before calling this.
     */
    public JpbFudaokeTimeDesDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
            @NonNull TextView during, @NonNull View emptyDivider, @NonNull ImageView goLecture,
            @NonNull ImageView light, @NonNull RecyclerView recyclerView,
            @NonNull ShadowLayout shadowContainer, @NonNull TextView tip, @NonNull Group tipGroup,
            @NonNull TextView title, @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.close = close;
        this.during = during;
        this.emptyDivider = emptyDivider;
        this.goLecture = goLecture;
        this.light = light;
        this.recyclerView = recyclerView;
        this.shadowContainer = shadowContainer;
        this.tip = tip;
        this.tipGroup = tipGroup;
        this.title = title;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbFudaokeTimeDesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbFudaokeTimeDesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null for the addView below to work.
        View root = inflater.inflate(R.layout.jpb_fudaoke_time_des_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbFudaokeTimeDesDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id naming the first
        // absent view. For example, if close and during exist but empty_divider does not, the
        // message names empty_divider.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.during;
            TextView during = rootView.findViewById(id);
            if (during == null) {
                break missingId;
            }

            id = R.id.empty_divider;
            View emptyDivider = rootView.findViewById(id);
            if (emptyDivider == null) {
                break missingId;
            }

            id = R.id.go_lecture;
            ImageView goLecture = rootView.findViewById(id);
            if (goLecture == null) {
                break missingId;
            }

            id = R.id.light;
            ImageView light = rootView.findViewById(id);
            if (light == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shadow_container;
            ShadowLayout shadowContainer = rootView.findViewById(id);
            if (shadowContainer == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tip_group;
            Group tipGroup = rootView.findViewById(id);
            if (tipGroup == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; any other root type throws
            // a ClassCastException.
            return new JpbFudaokeTimeDesDialogBinding((FrameLayout) rootView, close, during,
                    emptyDivider, goLecture, light, recyclerView, shadowContainer, tip, tipGroup,
                    title, topBg);
        }
        // getResourceName maps the id back to its resource name, so the thrown message identifies
        // the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

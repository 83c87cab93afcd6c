/*
 * Holds typed references to the views of the video_webrtc_explore_live_bottom_bar layout, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds six child views by ID, stops at the first one that
 * is absent, and hands the found views and the root to the constructor. The object only holds
 * references; the views still belong to the inflated tree.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcExploreLiveBottomBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView fullScreenSwitch;
    @NonNull
    public final ImageView liveState;
    @NonNull
    public final ImageView orientationSwitch;
    @NonNull
    public final TextView pageNum;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView time;

    /**
     * Stores the references as given and checks nothing; bind is the path that ensures each one is
     * non-null and that the root is a ConstraintLayout.
     */
    public VideoWebrtcExploreLiveBottomBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView fullScreenSwitch, @NonNull ImageView liveState, @NonNull ImageView orientationSwitch, @NonNull TextView pageNum, @NonNull View shadow, @NonNull TextView time) {
        this.rootLayout = rootLayout;
        this.fullScreenSwitch = fullScreenSwitch;
        this.liveState = liveState;
        this.orientationSwitch = orientationSwitch;
        this.pageNum = pageNum;
        this.shadow = shadow;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no container to resolve the root element's layout_
        // attributes against, so the returned root has no layout parameters until something adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and the attach is done by hand, so bind receives the
        // layout root and not the parent. Here the parent only supplies layout parameters. If
        // attachToParent is true, the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.video_webrtc_explore_live_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreLiveBottomBarBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id inside the call, so when the block breaks, id holds the first
        // missing ID. For example, if the live-state icon is missing, the message names
        // bottom_bar_live_state and the later views are never looked up.
        int id = R.id.bottom_bar_full_screen_switch;
        missingView: {
            ImageView fullScreenSwitch = rootView.findViewById(id);
            if (fullScreenSwitch == null) {
                break missingView;
            }
            ImageView liveState = rootView.findViewById(id = R.id.bottom_bar_live_state);
            if (liveState == null) {
                break missingView;
            }
            ImageView orientationSwitch = rootView.findViewById(id = R.id.bottom_bar_orientation_switch);
            if (orientationSwitch == null) {
                break missingView;
            }
            TextView pageNum = rootView.findViewById(id = R.id.bottom_bar_page_num);
            if (pageNum == null) {
                break missingView;
            }
            View shadow = rootView.findViewById(id = R.id.bottom_bar_shadow);
            if (shadow == null) {
                break missingView;
            }
            TextView time = rootView.findViewById(id = R.id.bottom_bar_time);
            if (time == null) {
                break missingView;
            }
            return new VideoWebrtcExploreLiveBottomBarBinding((ConstraintLayout)rootView, fullScreenSwitch, liveState, orientationSwitch, pageNum, shadow, time);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

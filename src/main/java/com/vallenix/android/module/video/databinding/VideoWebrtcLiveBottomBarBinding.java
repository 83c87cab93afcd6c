/*
 * Holds typed references to seven views found by id in one inflated bottom-bar layout, so callers
 * reach them through non-null final fields instead of repeated lookups. Both inflate overloads
 * create the view tree and pass it to bind, the single place that resolves ids, and bind also
 * works on a tree inflated elsewhere. A missing child stops construction with an exception, so any
 * instance that exists has every field set.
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

public final class VideoWebrtcLiveBottomBarBinding implements ViewBinding {
    /**
     * Same object bind received, kept with its ConstraintLayout type so getRoot returns it without
     * a cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomBarFullScreenSwitch;

    @NonNull
    public final ImageView bottomBarLiveState;

    @NonNull
    public final ImageView bottomBarOrientationSwitch;

    @NonNull
    public final TextView bottomBarPageNum;

    /**
     * Typed as plain View, so whatever view class the layout puts under this id satisfies the
     * lookup.
     */
    @NonNull
    public final View bottomBarShadow;

    @NonNull
    public final TextView bottomBarTime;

    @NonNull
    public final ImageView bottomBarVideoSwitch;

    /**
     * Stores the arguments as given without checks; bind is what ensures they are non-null and
     * come from one tree.
     */
    public VideoWebrtcLiveBottomBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomBarFullScreenSwitch, @NonNull ImageView bottomBarLiveState,
            @NonNull ImageView bottomBarOrientationSwitch, @NonNull TextView bottomBarPageNum,
            @NonNull View bottomBarShadow, @NonNull TextView bottomBarTime,
            @NonNull ImageView bottomBarVideoSwitch) {
        this.rootView = rootView;
        this.bottomBarFullScreenSwitch = bottomBarFullScreenSwitch;
        this.bottomBarLiveState = bottomBarLiveState;
        this.bottomBarOrientationSwitch = bottomBarOrientationSwitch;
        this.bottomBarPageNum = bottomBarPageNum;
        this.bottomBarShadow = bottomBarShadow;
        this.bottomBarTime = bottomBarTime;
        this.bottomBarVideoSwitch = bottomBarVideoSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWebrtcLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so a non-null parent only supplies layout params and the
        // addView below does the attaching; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.video_webrtc_live_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcLiveBottomBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, so if bottom_bar_page_num and bottom_bar_time are both
        // absent the message names only bottom_bar_page_num.
        missingId: {
            id = R.id.bottom_bar_full_screen_switch;
            // The result type is inferred from the assignment, so a view under this id that is not
            // an ImageView throws ClassCastException here, not the missing-view error.
            ImageView bottomBarFullScreenSwitch = rootView.findViewById(id);
            if (bottomBarFullScreenSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_live_state;
            ImageView bottomBarLiveState = rootView.findViewById(id);
            if (bottomBarLiveState == null) {
                break missingId;
            }

            id = R.id.bottom_bar_orientation_switch;
            ImageView bottomBarOrientationSwitch = rootView.findViewById(id);
            if (bottomBarOrientationSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_page_num;
            TextView bottomBarPageNum = rootView.findViewById(id);
            if (bottomBarPageNum == null) {
                break missingId;
            }

            id = R.id.bottom_bar_shadow;
            View bottomBarShadow = rootView.findViewById(id);
            if (bottomBarShadow == null) {
                break missingId;
            }

            id = R.id.bottom_bar_time;
            TextView bottomBarTime = rootView.findViewById(id);
            if (bottomBarTime == null) {
                break missingId;
            }

            id = R.id.bottom_bar_video_switch;
            ImageView bottomBarVideoSwitch = rootView.findViewById(id);
            if (bottomBarVideoSwitch == null) {
                break missingId;
            }

            return new VideoWebrtcLiveBottomBarBinding((ConstraintLayout) rootView,
                    bottomBarFullScreenSwitch, bottomBarLiveState, bottomBarOrientationSwitch,
                    bottomBarPageNum, bottomBarShadow, bottomBarTime, bottomBarVideoSwitch);
        }
        // Reached only by a break, with id holding the failed lookup; getResourceName gives the
        // package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds an inflated bottom-bar layout, giving each of its eight views found by id a non-null final
 * field, among them a TickSeekBar and two TextViews. inflate creates the tree and calls bind,
 * which looks every id up in a fixed order and throws on the first one missing, so callers either
 * get a complete binding or none. bind can be used alone on a tree already inflated elsewhere.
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
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;

import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcOfflineBottomBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomBarFullScreenSwitch;

    @NonNull
    public final ImageView bottomBarOrientationSwitch;

    @NonNull
    public final ImageView bottomBarPlay;

    @NonNull
    public final TextView bottomBarProgressText;

    /**
     * TickSeekBar comes from the module's view.seek_bar package; the layout must declare it, or a
     * subclass, under bottom_bar_seek_bar for bind to succeed.
     */
    @NonNull
    public final TickSeekBar bottomBarSeekBar;

    @NonNull
    public final View bottomBarShadow;

    @NonNull
    public final TextView bottomBarSpeed;

    @NonNull
    public final ImageView bottomBarVideoSwitch;

    /**
     * Takes views that bind has already checked; calling it directly skips those checks.
     */
    public VideoWebrtcOfflineBottomBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomBarFullScreenSwitch, @NonNull ImageView bottomBarOrientationSwitch,
            @NonNull ImageView bottomBarPlay, @NonNull TextView bottomBarProgressText,
            @NonNull TickSeekBar bottomBarSeekBar, @NonNull View bottomBarShadow,
            @NonNull TextView bottomBarSpeed, @NonNull ImageView bottomBarVideoSwitch) {
        this.rootView = rootView;
        this.bottomBarFullScreenSwitch = bottomBarFullScreenSwitch;
        this.bottomBarOrientationSwitch = bottomBarOrientationSwitch;
        this.bottomBarPlay = bottomBarPlay;
        this.bottomBarProgressText = bottomBarProgressText;
        this.bottomBarSeekBar = bottomBarSeekBar;
        this.bottomBarShadow = bottomBarShadow;
        this.bottomBarSpeed = bottomBarSpeed;
        this.bottomBarVideoSwitch = bottomBarVideoSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWebrtcOfflineBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcOfflineBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here lets the parent supply layout params without attaching; the explicit addView
        // does that, and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.video_webrtc_offline_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcOfflineBottomBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks go in the listed order; if bottom_bar_play and bottom_bar_speed were both absent,
        // id would hold bottom_bar_play when the break fires, and the message names it.
        missingId: {
            id = R.id.bottom_bar_full_screen_switch;
            ImageView bottomBarFullScreenSwitch = rootView.findViewById(id);
            if (bottomBarFullScreenSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_orientation_switch;
            ImageView bottomBarOrientationSwitch = rootView.findViewById(id);
            if (bottomBarOrientationSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_play;
            ImageView bottomBarPlay = rootView.findViewById(id);
            if (bottomBarPlay == null) {
                break missingId;
            }

            id = R.id.bottom_bar_progress_text;
            TextView bottomBarProgressText = rootView.findViewById(id);
            if (bottomBarProgressText == null) {
                break missingId;
            }

            id = R.id.bottom_bar_seek_bar;
            // Assignment to TickSeekBar checks the type, so a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            TickSeekBar bottomBarSeekBar = rootView.findViewById(id);
            if (bottomBarSeekBar == null) {
                break missingId;
            }

            id = R.id.bottom_bar_shadow;
            View bottomBarShadow = rootView.findViewById(id);
            if (bottomBarShadow == null) {
                break missingId;
            }

            id = R.id.bottom_bar_speed;
            TextView bottomBarSpeed = rootView.findViewById(id);
            if (bottomBarSpeed == null) {
                break missingId;
            }

            id = R.id.bottom_bar_video_switch;
            ImageView bottomBarVideoSwitch = rootView.findViewById(id);
            if (bottomBarVideoSwitch == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout here throws ClassCastException for any other
            // root type, even after all eight lookups succeeded.
            return new VideoWebrtcOfflineBottomBarBinding((ConstraintLayout) rootView,
                    bottomBarFullScreenSwitch, bottomBarOrientationSwitch, bottomBarPlay,
                    bottomBarProgressText, bottomBarSeekBar, bottomBarShadow, bottomBarSpeed,
                    bottomBarVideoSwitch);
        }
        // Reached only by break; getResourceName turns the failed id into package:id/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

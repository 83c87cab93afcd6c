/*
 * Binds the views of the video_mp4_bottom_bar layout to typed final fields: seven child views plus
 * the ConstraintLayout root. The inflate methods build the view tree and pass it to bind, which
 * finds each child by id and then builds the binding through the constructor. A missing child
 * stops the whole bind with a NullPointerException that names the id, so a binding is never
 * returned with a child left empty. Nothing here changes after construction; callers read the
 * public fields and getRoot.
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

/**
 * Each field holds the view the layout gives for its id, and getRoot returns the same object that
 * bind received.
 */
public final class VideoMp4BottomBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView orientationSwitch;

    @NonNull
    public final ImageView play;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView quality;

    /**
     * TickSeekBar is the module's own seek bar view class, so the layout must declare that class
     * and not a plain platform SeekBar, or the lookup fails.
     */
    @NonNull
    public final TickSeekBar seekBar;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView speed;

    public VideoMp4BottomBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView orientationSwitch, @NonNull ImageView play,
            @NonNull TextView progressText, @NonNull TextView quality, @NonNull TickSeekBar seekBar,
            @NonNull View shadow, @NonNull TextView speed) {
        this.rootView = rootView;
        this.orientationSwitch = orientationSwitch;
        this.play = play;
        this.progressText = progressText;
        this.quality = quality;
        this.seekBar = seekBar;
        this.shadow = shadow;
        this.speed = speed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMp4BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there are no layout params to resolve from, so the root keeps the default
        // params the inflater gives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMp4BottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the inflater read the root's layout_
        // attributes against that parent without adding it yet. When attachToParent is true,
        // parent must not be null, because addView is called on it straight after.
        View root = inflater.inflate(R.layout.video_mp4_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind runs, so if bind throws, the root stays in the parent.
        return bind(root);
    }

    @NonNull
    public static VideoMp4BottomBarBinding bind(@NonNull View rootView) {
        int id;
        // The lookups go in alphabetical order of id name, and id always holds the latest id
        // tried. A failed check breaks out of the block with that id. For example, if only
        // bottom_bar_quality and bottom_bar_speed are absent, the loop stops at quality, and the
        // message names quality alone.
        missingId: {
            id = R.id.bottom_bar_orientation_switch;
            ImageView orientationSwitch = rootView.findViewById(id);
            if (orientationSwitch == null) {
                break missingId;
            }

            id = R.id.bottom_bar_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.bottom_bar_progress_text;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.bottom_bar_quality;
            TextView quality = rootView.findViewById(id);
            if (quality == null) {
                break missingId;
            }

            id = R.id.bottom_bar_seek_bar;
            TickSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.bottom_bar_shadow;
            View shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.bottom_bar_speed;
            TextView speed = rootView.findViewById(id);
            if (speed == null) {
                break missingId;
            }

            // The cast comes only after all seven lookups have succeeded. A root of any other
            // class gets through every null check and then fails here with ClassCastException.
            return new VideoMp4BottomBarBinding((ConstraintLayout) rootView, orientationSwitch,
                    play, progressText, quality, seekBar, shadow, speed);
        }
        // getResourceName gives the full package:type/entry name, so the message is more readable
        // than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

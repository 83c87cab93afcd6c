/*
 * Holds the views of the video_scramble_mic_close layout, whose root is a FrameLayout. bind
 * requires the children close_mic and video_switch. inflate always routes through bind, so a
 * missing child surfaces as a NullPointerException naming its resource before any holder exists.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoScrambleMicCloseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView closeMic;

    /**
     * Same object as rootView. bind assigns the cast root here rather than looking up a child.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView videoSwitch;

    public VideoScrambleMicCloseBinding(@NonNull FrameLayout rootView,
            @NonNull TextView closeMic, @NonNull FrameLayout rootFrame,
            @NonNull TextView videoSwitch) {
        this.rootView = rootView;
        this.closeMic = closeMic;
        this.rootFrame = rootFrame;
        this.videoSwitch = videoSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoScrambleMicCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoScrambleMicCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.video_scramble_mic_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoScrambleMicCloseBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is close_mic, then video_switch. If both are absent, only close_mic is
        // reported, because the first failure breaks out immediately.
        missingId: {
            id = R.id.close_mic;
            TextView closeMic = rootView.findViewById(id);
            if (closeMic == null) {
                break missingId;
            }

            // The cast happens after the close_mic check. A root lacking close_mic gets the
            // missing-view message, while a root of the wrong type that has close_mic gets
            // ClassCastException.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.video_switch;
            TextView videoSwitch = rootView.findViewById(id);
            if (videoSwitch == null) {
                break missingId;
            }

            return new VideoScrambleMicCloseBinding((FrameLayout) rootView, closeMic, rootFrame,
                    videoSwitch);
        }
        // id here is whichever ID failed last, turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

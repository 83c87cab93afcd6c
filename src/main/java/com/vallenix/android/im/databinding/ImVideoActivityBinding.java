/*
 * Holds the im_video_activity layout: a ConstraintLayout root with an ImageView, a TextView and an
 * FbVideoPlayerView. inflate builds the layout and passes its root to bind. bind looks up the
 * three children in the order cover, progress, video. It returns the binding only if all three are
 * found, and otherwise throws naming the first absent ID.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class ImVideoActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView progress;

    @NonNull
    public final FbVideoPlayerView video;

    /**
     * Keeps the references it is given; no lookup happens here.
     */
    public ImVideoActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView cover, @NonNull TextView progress, @NonNull FbVideoPlayerView video) {
        this.root = root;
        this.cover = cover;
        this.progress = progress;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs. Optional
        // attachment follows and needs a non-null parent.
        View root = inflater.inflate(com.vallenix.android.im.R.layout.im_video_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImVideoActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // id is updated before each lookup, so after a break it names the view that failed. For
        // example, if cover is found but progress is not, the error names progress and video is
        // never looked up.
        missingId: {
            id = R.id.cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.video;
            // The generic findViewById casts the result to FbVideoPlayerView; a different view
            // class under this ID throws ClassCastException.
            FbVideoPlayerView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ImVideoActivityBinding((ConstraintLayout) rootView, cover, progress, video);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the video_yuv_video_view layout: a ConstraintLayout root holding a close ImageView, an
 * SVGAImageView for loading and a YUVPlayer. Both inflate overloads reach bind. It resolves the
 * three children in the order yuv_close, yuv_loading, yuv_player and stops at the first that is
 * absent.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.player.yuv.YUVPlayer;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoYuvVideoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView yuvClose;

    @NonNull
    public final SVGAImageView yuvLoading;

    @NonNull
    public final YUVPlayer yuvPlayer;

    public VideoYuvVideoViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView yuvClose,
            @NonNull SVGAImageView yuvLoading, @NonNull YUVPlayer yuvPlayer) {
        this.root = root;
        this.yuvClose = yuvClose;
        this.yuvLoading = yuvLoading;
        this.yuvPlayer = yuvPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoYuvVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoYuvVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the returned view is the layout root, not the parent. Attaching is done
        // by hand after, which needs a non-null parent.
        View root = inflater.inflate(R.layout.video_yuv_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoYuvVideoViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each findViewById, so when a lookup returns null the block exits
        // with id still naming that view. For example, it names yuv_player if the first two were
        // found. getResourceName then gives the full resource name for the message.
        missingId: {
            id = R.id.yuv_close;
            ImageView yuvClose = rootView.findViewById(id);
            if (yuvClose != null) {
                id = R.id.yuv_loading;
                SVGAImageView yuvLoading = rootView.findViewById(id);
                if (yuvLoading != null) {
                    id = R.id.yuv_player;
                    YUVPlayer yuvPlayer = rootView.findViewById(id);
                    if (yuvPlayer != null) {
                        // Only reached when all three views exist. The cast needs a
                        // ConstraintLayout at the top of the layout.
                        return new VideoYuvVideoViewBinding((ConstraintLayout) rootView, yuvClose, yuvLoading, yuvPlayer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

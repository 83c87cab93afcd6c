/*
 * Binds the video_yuv_player layout, whose root is itself the YUVGLTextureView, so root and player
 * hold the same view object. Inflation always goes through bind, which does no id lookup and only
 * checks for null and casts.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.player.yuv.YUVGLTextureView;

import androidx.viewbinding.ViewBinding;

public final class VideoYuvPlayerBinding implements ViewBinding {
    @NonNull
    public final YUVGLTextureView root;

    @NonNull
    public final YUVGLTextureView player;

    public VideoYuvPlayerBinding(@NonNull YUVGLTextureView root, @NonNull YUVGLTextureView player) {
        this.root = root;
        this.player = player;
    }

    @Override
    @NonNull
    public YUVGLTextureView getRoot() {
        return root;
    }

    @NonNull
    public static VideoYuvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoYuvPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_yuv_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoYuvPlayerBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException whose message is just the parameter name, before the cast
        // is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a YUVGLTextureView. The same
        // reference then fills both fields.
        YUVGLTextureView player = (YUVGLTextureView) rootView;
        return new VideoYuvPlayerBinding(player, player);
    }
}

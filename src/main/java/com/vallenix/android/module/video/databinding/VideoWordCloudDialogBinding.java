/*
 * Binds the views of the video_word_cloud_dialog layout: a ConstraintLayout root, an ImageView
 * with id close and an SVGView with id svg_view. Both inflate overloads end in bind, which looks
 * up each child by id, so a caller gets either a fully filled binding or an exception.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoWordCloudDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final SVGView svgView;

    public VideoWordCloudDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton, @NonNull SVGView svgView) {
        this.root = root;
        this.closeButton = closeButton;
        this.svgView = svgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoWordCloudDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWordCloudDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout's own root. When
        // attaching, the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.video_word_cloud_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWordCloudDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it runs, so the error path names the first view not found.
        // For example, if close is found but svg_view is not, the message names svg_view.
        missingId: {
            id = R.id.close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton != null) {
                id = R.id.svg_view;
                SVGView svgView = rootView.findViewById(id);
                if (svgView != null) {
                    // Reached only when both children exist. The cast requires the layout root to
                    // be a ConstraintLayout.
                    return new VideoWordCloudDialogBinding((ConstraintLayout) rootView, closeButton, svgView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

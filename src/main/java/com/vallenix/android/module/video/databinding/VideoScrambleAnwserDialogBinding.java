/*
 * Binds the video_scramble_anwser_dialog layout to three typed fields plus its ConstraintLayout
 * root. Both inflate overloads pass the new tree to bind. bind looks up action, close and title in
 * that order and throws as soon as one is absent, so a holder exists only when all three were
 * found.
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
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoScrambleAnwserDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as SVGAImageView, so the view with ID action in the layout must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final SVGAImageView action;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView title;

    public VideoScrambleAnwserDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView action, @NonNull ImageView close, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoScrambleAnwserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoScrambleAnwserDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params matching
        // that container. The manual addView afterwards needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.video_scramble_anwser_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoScrambleAnwserDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break out of this block therefore
        // leaves id naming the first view that was not found, and no later IDs are checked.
        missingId: {
            id = R.id.action;
            SVGAImageView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A root of another type with
            // all children present fails here with ClassCastException.
            return new VideoScrambleAnwserDialogBinding((ConstraintLayout) rootView, action, close,
                    title);
        }
        // For example, if action and close are present but title is missing, id equals R.id.title
        // and the exception message ends with the resource name for title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

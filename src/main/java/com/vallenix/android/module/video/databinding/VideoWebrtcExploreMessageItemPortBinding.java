/*
 * Binds the video_webrtc_explore_message_item_port layout to a holder with the root and a single
 * TextView. Its shape and bind logic match the non-port message item binding, but it inflates a
 * separate layout resource. Both layouts use the same content ID, so each binding relies only on
 * its own layout containing that ID.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcExploreMessageItemPortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView content;

    public VideoWebrtcExploreMessageItemPortBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView content) {
        this.rootLayout = rootLayout;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreMessageItemPortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the caller must add the root before layout parameters
        // from a parent apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreMessageItemPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so the value handed to bind is the inflated
        // root. The manual addView step needs a non-null parent.
        View root = inflater.inflate(R.layout.video_webrtc_explore_message_item_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreMessageItemPortBinding bind(@NonNull View rootView) {
        // With a single required view, a null result throws at once. No earlier or later lookup
        // can change which ID is reported.
        int id = R.id.content;
        TextView textView = rootView.findViewById(id);
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must itself be a ConstraintLayout; any other class fails this cast after the
        // content lookup succeeds.
        return new VideoWebrtcExploreMessageItemPortBinding((ConstraintLayout)rootView, textView);
    }
}

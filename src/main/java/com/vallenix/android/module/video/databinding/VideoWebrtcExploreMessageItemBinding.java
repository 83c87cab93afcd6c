/*
 * Binds the video_webrtc_explore_message_item layout, whose only required child is one TextView
 * under a ConstraintLayout root. Inflation leads to bind, which checks that child and builds the
 * two-field holder. Because there is one child, bind throws directly instead of using a labelled
 * block.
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

public final class VideoWebrtcExploreMessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView content;

    public VideoWebrtcExploreMessageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView content) {
        this.rootLayout = rootLayout;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only shapes layout parameters. Attaching is done afterwards with
     * addView, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static VideoWebrtcExploreMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_webrtc_explore_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreMessageItemBinding bind(@NonNull View rootView) {
        // The lookup uses the generic content ID; the error path reads its resource name so the
        // message names it in full.
        int id = R.id.content;
        TextView textView = rootView.findViewById(id);
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting after the lookup means a root of another class fails with ClassCastException
        // instead of the missing-view NullPointerException.
        return new VideoWebrtcExploreMessageItemBinding((ConstraintLayout)rootView, textView);
    }
}

/*
 * Exposes the icon and text of the video_webrtc_explore_message_tips_view layout together with its
 * root. bind, reached directly or through either inflate overload, casts the root first, then
 * looks up the two children and builds the holder. The root serves as both rootLayout and
 * container, so the two fields point to one object and changes made through either one affect the
 * same view.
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
import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcExploreMessageTipsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView tipsIcon;
    @NonNull
    public final TextView tipsText;

    /**
     * rootLayout and container are separate parameters, but bind passes the same root for both.
     */
    public VideoWebrtcExploreMessageTipsViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container, @NonNull ImageView tipsIcon, @NonNull TextView tipsText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.tipsIcon = tipsIcon;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreMessageTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreMessageTipsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root; addView afterwards needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_webrtc_explore_message_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreMessageTipsViewBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup. A root of another class fails with
        // ClassCastException here, even when both children are present.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = R.id.msg_tips_icon;
        missingView: {
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingView;
            }
            // When the icon lookup succeeds, id is reassigned to the text ID before searching. A
            // missing text view therefore reports msg_tips_text, not the icon ID.
            TextView textView = rootView.findViewById(id = R.id.msg_tips_text);
            if (textView == null) {
                break missingView;
            }
            // root is passed twice, once for rootLayout and once for container, so no separate
            // container child is looked up.
            return new VideoWebrtcExploreMessageTipsViewBinding(root, root, imageView, textView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the video_switch_video_dialog layout, a ConstraintLayout root with two required children:
 * an ImageView with ID action and a TextView with ID title. Both inflate overloads hand the new
 * tree to bind, which checks action first and then title.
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

public final class VideoSwitchVideoDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a plain ImageView here, whereas the scramble dialog binding types its own action
     * field as SVGAImageView.
     */
    @NonNull
    public final ImageView action;

    @NonNull
    public final TextView title;

    public VideoSwitchVideoDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView action, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSwitchVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSwitchVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.video_switch_video_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSwitchVideoDialogBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID being searched. A break leaves it on the missing view, so the
        // exception names exactly that one.
        missingId: {
            id = R.id.action;
            ImageView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new VideoSwitchVideoDialogBinding((ConstraintLayout) rootView, action, title);
        }
        // For example, when action is present and title is absent, id equals R.id.title and the
        // message ends with the resource name for title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the video_center_bar layout, giving typed access to its ConstraintLayout root and eight
 * children, among them a ConstraintLayout Group, a LinearLayout container and a plain View. The
 * two inflate overloads create the tree and both finish in bind. bind checks each ID in field
 * order and throws a NullPointerException naming the first one missing. bind also requires the
 * root to be a ConstraintLayout, the container type that the Group it holds works within.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoCenterBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addMarkContainer;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
     * of every view it references in the layout.
     */
    @NonNull
    public final Group addMarkGroup;

    @NonNull
    public final TextView custom;

    @NonNull
    public final TextView key;

    @NonNull
    public final ImageView mark;

    @NonNull
    public final TextView question;

    /**
     * Typed as a plain View, so a widget of any class with ID right_arrow satisfies the lookup.
     */
    @NonNull
    public final View rightArrow;

    @NonNull
    public final ImageView screenshot;

    public VideoCenterBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addMarkContainer, @NonNull Group addMarkGroup,
            @NonNull TextView custom, @NonNull TextView key, @NonNull ImageView mark,
            @NonNull TextView question, @NonNull View rightArrow, @NonNull ImageView screenshot) {
        this.rootView = rootView;
        this.addMarkContainer = addMarkContainer;
        this.addMarkGroup = addMarkGroup;
        this.custom = custom;
        this.key = key;
        this.mark = mark;
        this.question = question;
        this.rightArrow = rightArrow;
        this.screenshot = screenshot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCenterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCenterBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root gets LayoutParams from it. The root is attached only
        // when attachToParent is true, via addView after inflation.
        View root = inflater.inflate(R.layout.video_center_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCenterBarBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups start at add_mark_container and end at screenshot. A break leaves id
        // at the lookup that failed.
        missingId: {
            id = R.id.add_mark_container;
            LinearLayout addMarkContainer = rootView.findViewById(id);
            if (addMarkContainer == null) {
                break missingId;
            }

            id = R.id.add_mark_group;
            Group addMarkGroup = rootView.findViewById(id);
            if (addMarkGroup == null) {
                break missingId;
            }

            id = R.id.custom;
            TextView custom = rootView.findViewById(id);
            if (custom == null) {
                break missingId;
            }

            id = R.id.key;
            TextView key = rootView.findViewById(id);
            if (key == null) {
                break missingId;
            }

            id = R.id.mark;
            ImageView mark = rootView.findViewById(id);
            if (mark == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = rootView.findViewById(id);
            if (question == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            View rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.screenshot;
            ImageView screenshot = rootView.findViewById(id);
            if (screenshot == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new VideoCenterBarBinding((ConstraintLayout) rootView, addMarkContainer,
                    addMarkGroup, custom, key, mark, question, rightArrow, screenshot);
        }
        // Example: if the tree has every child except mark, the first four checks pass, id is left
        // at R.id.mark, and the message ends with the resource name of mark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

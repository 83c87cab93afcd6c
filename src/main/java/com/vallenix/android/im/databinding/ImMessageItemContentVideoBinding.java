/*
 * Binds a video message row whose views come in left and right sets. Each set has a rounded cover
 * image, a duration text, a play icon and a ConstraintLayout Group; the right set adds an error
 * icon, error message and progress bar, and there is also a read-status text. inflate turns the
 * layout into a tree and passes it to bind, which looks up all twelve children and hands them with
 * the root to the constructor. The fields are final and keep those exact views.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.im.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SelectableRoundedImageView leftCover;

    @NonNull
    public final TextView leftDuration;

    @NonNull
    public final ImageView leftPlay;

    /**
     * A Group is a ConstraintLayout helper: setting its visibility applies that visibility to each
     * view it references, so one call drives several views at once.
     */
    @NonNull
    public final Group leftViewGroup;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final SelectableRoundedImageView rightCover;

    @NonNull
    public final TextView rightDuration;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final ImageView rightPlay;

    @NonNull
    public final ProgressBar rightProgressBar;

    /**
     * This is the same kind of helper as leftViewGroup; which views it references is set in the
     * layout file, not here.
     */
    @NonNull
    public final Group rightViewGroup;

    /**
     * Takes thirteen references, the root first and then the children in the order bind finds
     * them. Two views of the same type passed in swapped positions still compile but end up under
     * the wrong names.
     */
    public ImMessageItemContentVideoBinding(@NonNull ConstraintLayout root,
            @NonNull SelectableRoundedImageView leftCover, @NonNull TextView leftDuration,
            @NonNull ImageView leftPlay, @NonNull Group leftViewGroup,
            @NonNull TextView readStatus, @NonNull SelectableRoundedImageView rightCover,
            @NonNull TextView rightDuration, @NonNull ImageView rightErrorIcon,
            @NonNull TextView rightErrorMsg, @NonNull ImageView rightPlay,
            @NonNull ProgressBar rightProgressBar, @NonNull Group rightViewGroup) {
        this.root = root;
        this.leftCover = leftCover;
        this.leftDuration = leftDuration;
        this.leftPlay = leftPlay;
        this.leftViewGroup = leftViewGroup;
        this.readStatus = readStatus;
        this.rightCover = rightCover;
        this.rightDuration = rightDuration;
        this.rightErrorIcon = rightErrorIcon;
        this.rightErrorMsg = rightErrorMsg;
        this.rightPlay = rightPlay;
        this.rightProgressBar = rightProgressBar;
        this.rightViewGroup = rightViewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImMessageItemContentVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater discards layout params on the layout's root
        // element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only to build layout params, because attaching is done
        // by the addView below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.im_message_item_content_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in 'id' for the error message.
        int id;
        // There are twelve lookups in a fixed order, from left_cover to right_view_group. If
        // right_play is absent, all earlier checks pass, id is left at R.id.right_play, and the
        // last two lookups are never tried.
        missingId: {
            id = R.id.left_cover;
            SelectableRoundedImageView leftCover = rootView.findViewById(id);
            if (leftCover == null) {
                break missingId;
            }

            id = R.id.left_duration;
            TextView leftDuration = rootView.findViewById(id);
            if (leftDuration == null) {
                break missingId;
            }

            id = R.id.left_play;
            ImageView leftPlay = rootView.findViewById(id);
            if (leftPlay == null) {
                break missingId;
            }

            id = R.id.left_view_group;
            // findViewById finds the Group because the Group is itself a View in the hierarchy.
            Group leftViewGroup = rootView.findViewById(id);
            if (leftViewGroup == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.right_cover;
            SelectableRoundedImageView rightCover = rootView.findViewById(id);
            if (rightCover == null) {
                break missingId;
            }

            id = R.id.right_duration;
            TextView rightDuration = rootView.findViewById(id);
            if (rightDuration == null) {
                break missingId;
            }

            id = R.id.right_error_icon;
            ImageView rightErrorIcon = rootView.findViewById(id);
            if (rightErrorIcon == null) {
                break missingId;
            }

            id = R.id.right_error_msg;
            TextView rightErrorMsg = rootView.findViewById(id);
            if (rightErrorMsg == null) {
                break missingId;
            }

            id = R.id.right_play;
            ImageView rightPlay = rootView.findViewById(id);
            if (rightPlay == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            id = R.id.right_view_group;
            Group rightViewGroup = rootView.findViewById(id);
            if (rightViewGroup == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // ends in ClassCastException here rather than in the error below.
            return new ImMessageItemContentVideoBinding((ConstraintLayout) rootView, leftCover,
                    leftDuration, leftPlay, leftViewGroup, readStatus, rightCover, rightDuration,
                    rightErrorIcon, rightErrorMsg, rightPlay, rightProgressBar, rightViewGroup);
        }
        // The resource name has the package:type/entry form, so the right_play example above ends
        // in ':id/right_play'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

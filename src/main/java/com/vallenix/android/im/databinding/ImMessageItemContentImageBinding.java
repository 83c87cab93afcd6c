/*
 * Inflates the image message-item layout, or wraps a given root, and keeps typed references to six
 * child views. The two image fields are typed as SelectableRoundedImageView, while the error icon
 * is a plain ImageView. Both inflate overloads delegate to bind. bind finds each child by id in a
 * fixed sequence and throws a NullPointerException carrying the resource name of the first absent
 * one. An instance from bind therefore has all child fields filled.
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

import com.vallenix.android.im.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentImageBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stored as SelectableRoundedImageView, so the layout must declare that class for left_image.
     * A plain ImageView there makes bind throw ClassCastException.
     */
    @NonNull
    public final SelectableRoundedImageView leftImage;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final SelectableRoundedImageView rightImage;

    @NonNull
    public final ProgressBar rightProgressBar;

    /**
     * Takes the views as they are, without checks. Going through bind is what ensures they were
     * found in the layout.
     */
    public ImMessageItemContentImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectableRoundedImageView leftImage, @NonNull TextView readStatus,
            @NonNull ImageView rightErrorIcon, @NonNull TextView rightErrorMsg,
            @NonNull SelectableRoundedImageView rightImage,
            @NonNull ProgressBar rightProgressBar) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.readStatus = readStatus;
        this.rightErrorIcon = rightErrorIcon;
        this.rightErrorMsg = rightErrorMsg;
        this.rightImage = rightImage;
        this.rightProgressBar = rightProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params while the returned view
        // stays the layout root. Attaching by addView afterwards avoids receiving the parent back
        // from the inflater.
        View root = inflater.inflate(R.layout.im_message_item_content_image, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Before each search, id takes the next view's id, so a break leaves it pointing at the
        // view that could not be found.
        missingId: {
            id = R.id.left_image;
            // A right_image or left_image that is not a SelectableRoundedImageView fails this kind
            // of cast with ClassCastException, not with the missing-view message.
            SelectableRoundedImageView leftImage = (SelectableRoundedImageView) rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = (TextView) rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.right_error_icon;
            ImageView rightErrorIcon = (ImageView) rootView.findViewById(id);
            if (rightErrorIcon == null) {
                break missingId;
            }

            id = R.id.right_error_msg;
            TextView rightErrorMsg = (TextView) rootView.findViewById(id);
            if (rightErrorMsg == null) {
                break missingId;
            }

            id = R.id.right_image;
            SelectableRoundedImageView rightImage = (SelectableRoundedImageView) rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = (ProgressBar) rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            // Reached only when all six views exist. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ImMessageItemContentImageBinding((ConstraintLayout) rootView, leftImage,
                    readStatus, rightErrorIcon, rightErrorMsg, rightImage, rightProgressBar);
        }
        // For example, if right_progress_bar is the only absent view, the five earlier lookups
        // pass and the message ends with the full resource name of right_progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

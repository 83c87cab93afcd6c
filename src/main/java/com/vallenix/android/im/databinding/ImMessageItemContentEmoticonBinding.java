/*
 * Inflates the emoticon message-item layout, or wraps a root view that is already inflated, and
 * keeps typed references to six of its child views. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance that bind returns has every field set. The fields are final, so the
 * references never change after construction.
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

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentEmoticonBinding implements ViewBinding {
    /**
     * The inflated layout root and the object getRoot returns. bind only accepts a root that is a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ProgressBar rightProgressBar;

    /**
     * Stores the views as given, without checks. bind is the path that confirms each one exists
     * before calling this.
     */
    public ImMessageItemContentEmoticonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leftImage, @NonNull TextView readStatus,
            @NonNull ImageView rightErrorIcon, @NonNull TextView rightErrorMsg,
            @NonNull ImageView rightImage, @NonNull ProgressBar rightProgressBar) {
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
    public static ImMessageItemContentEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentEmoticonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from the
        // parent while leaving it detached. Attaching later through addView keeps the inflated
        // view itself, not the parent, as the value handed to bind.
        View root = inflater.inflate(R.layout.im_message_item_content_emoticon, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentEmoticonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it holding the id that failed. Reaching
        // the return means all six views were found.
        missingId: {
            id = R.id.left_image;
            // findViewById searches rootView and its descendants. If a view with this id has
            // another type, the cast throws ClassCastException rather than breaking out.
            ImageView leftImage = (ImageView) rootView.findViewById(id);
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
            ImageView rightImage = (ImageView) rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = (ProgressBar) rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            return new ImMessageItemContentEmoticonBinding((ConstraintLayout) rootView, leftImage,
                    readStatus, rightErrorIcon, rightErrorMsg, rightImage, rightProgressBar);
        }
        // For example, if left_image is found but read_status is not, id is R.id.read_status here
        // and the message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

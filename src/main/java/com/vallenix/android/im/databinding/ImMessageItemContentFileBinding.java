/*
 * Inflates the file message-item layout, or wraps an existing root, and keeps typed references to
 * eight child views. These are an error icon and message, a nested file container, a file icon,
 * name and size texts, a progress bar and a read-status text. Each inflate overload finishes by
 * calling bind. bind resolves the children by id in a fixed order and stops at the first one that
 * is absent, reporting its resource name in a NullPointerException. A successful bind therefore
 * yields an instance whose eight child fields are all non-null.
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

public final class ImMessageItemContentFileBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. It must be a ConstraintLayout, or the cast in bind fails.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView errorMsg;

    /**
     * A ConstraintLayout nested inside the root, looked up by id like the other children rather
     * than taken from the root.
     */
    @NonNull
    public final ConstraintLayout fileContainer;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView readStatus;

    /**
     * Only assigns fields. Callers other than bind must supply views that really belong to this
     * layout, since nothing here checks them.
     */
    public ImMessageItemContentFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView errorIcon, @NonNull TextView errorMsg,
            @NonNull ConstraintLayout fileContainer, @NonNull ImageView fileIcon,
            @NonNull TextView fileName, @NonNull TextView fileSize,
            @NonNull ProgressBar progressBar, @NonNull TextView readStatus) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.errorMsg = errorMsg;
        this.fileContainer = fileContainer;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.progressBar = progressBar;
        this.readStatus = readStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching the view itself. The parent still
        // shapes the root's layout params, and the root, not the parent, goes on to bind.
        View root = inflater.inflate(R.layout.im_message_item_content_file, parent, false);
        // A null parent with attachToParent set to true fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentFileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step records its id before searching, so after a break id names the view that was
        // missing.
        missingId: {
            id = R.id.error_icon;
            ImageView errorIcon = (ImageView) rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = (TextView) rootView.findViewById(id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.file_container;
            // A view with id file_container that is not a ConstraintLayout makes this cast throw
            // ClassCastException instead of reaching the missing-view path.
            ConstraintLayout fileContainer = (ConstraintLayout) rootView.findViewById(id);
            if (fileContainer == null) {
                break missingId;
            }

            id = R.id.file_icon;
            ImageView fileIcon = (ImageView) rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = (TextView) rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = (TextView) rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = (TextView) rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            // All eight lookups succeeded. The root cast throws ClassCastException if the layout
            // root is of another type.
            return new ImMessageItemContentFileBinding((ConstraintLayout) rootView, errorIcon,
                    errorMsg, fileContainer, fileIcon, fileName, fileSize, progressBar, readStatus);
        }
        // For example, with error_icon and error_msg present but file_container absent, id is
        // R.id.file_container and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

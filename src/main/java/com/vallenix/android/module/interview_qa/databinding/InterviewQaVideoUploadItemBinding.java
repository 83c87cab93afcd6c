/*
 * Gives typed access to the five child views of a list item: a progress bar, a size label, a
 * status image, a tip and a title. The inflate overloads build the item layout and pass its root
 * to bind. bind finds each child by id in declared order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaVideoUploadItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final TextView downloadSize;

    @NonNull
    public final ImageView downloadStatusImg;

    @NonNull
    public final TextView downloadTip;

    @NonNull
    public final TextView downloadTitle;

    public InterviewQaVideoUploadItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar downloadProgress, @NonNull TextView downloadSize,
            @NonNull ImageView downloadStatusImg, @NonNull TextView downloadTip,
            @NonNull TextView downloadTitle) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.downloadSize = downloadSize;
        this.downloadStatusImg = downloadStatusImg;
        this.downloadTip = downloadTip;
        this.downloadTitle = downloadTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewQaVideoUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places getRoot() into a
        // hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewQaVideoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, serves only to build the root's layout parameters; attaching
        // happens in the next step, so bind always gets the item's own root.
        View root = inflater.inflate(R.layout.interview_qa_video_upload_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewQaVideoUploadItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed,
        // which the error message below reports.
        missingId: {
            id = R.id.download_progress;
            ProgressBar downloadProgress = rootView.findViewById(id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.download_size;
            TextView downloadSize = rootView.findViewById(id);
            if (downloadSize == null) {
                break missingId;
            }

            id = R.id.download_status_img;
            ImageView downloadStatusImg = rootView.findViewById(id);
            if (downloadStatusImg == null) {
                break missingId;
            }

            id = R.id.download_tip;
            TextView downloadTip = rootView.findViewById(id);
            if (downloadTip == null) {
                break missingId;
            }

            id = R.id.download_title;
            TextView downloadTitle = rootView.findViewById(id);
            if (downloadTitle == null) {
                break missingId;
            }

            // The order of arguments must match the constructor's parameters, since three of them
            // share the TextView type and a swap would still compile.
            return new InterviewQaVideoUploadItemBinding((ConstraintLayout) rootView,
                    downloadProgress, downloadSize, downloadStatusImg, downloadTip, downloadTitle);
        }
        // For example, if only download_tip is absent, the loop stops there, and the message names
        // that id while the later title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

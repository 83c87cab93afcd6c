/*
 * Wraps an existing view tree that contains a filter image and a filter text, found by the
 * video_chat_msg_filter_image and video_chat_msg_filter_text IDs. No inflate method is offered, so
 * the tree must be built elsewhere and passed to bind.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoChatMessageFilterTabViewBinding implements ViewBinding {
    /**
     * Kept as a plain View with no cast, so bind accepts a root of any type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView filterImage;

    @NonNull
    public final TextView filterText;

    public VideoChatMessageFilterTabViewBinding(@NonNull View rootView,
            @NonNull ImageView filterImage, @NonNull TextView filterText) {
        this.rootView = rootView;
        this.filterImage = filterImage;
        this.filterText = filterText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChatMessageFilterTabViewBinding bind(@NonNull View rootView) {
        int id;
        // The image is checked before the text, so if both are absent, the image ID is the one
        // named in the exception.
        missingId: {
            id = R.id.video_chat_msg_filter_image;
            ImageView filterImage = rootView.findViewById(id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.video_chat_msg_filter_text;
            TextView filterText = rootView.findViewById(id);
            if (filterText == null) {
                break missingId;
            }

            return new VideoChatMessageFilterTabViewBinding(rootView, filterImage, filterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

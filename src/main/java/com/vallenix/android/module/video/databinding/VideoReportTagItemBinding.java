/*
 * Gives typed access to the views of the video_report_tag_item layout. Both inflate overloads end
 * in bind, which checks that each required child exists before building the holder, so every field
 * of a returned instance is non-null.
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

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoReportTagItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ImageView tagSelectState;

    @NonNull
    public final TextView tagText;

    public VideoReportTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout tagLayout, @NonNull ImageView tagSelectState,
            @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.tagSelectState = tagSelectState;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoReportTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoReportTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it.
        // Attaching is then done by hand, so a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.video_report_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoReportTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a LinearLayout therefore fails
            // with ClassCastException instead of the missing-view message.
            LinearLayout tagLayout = (LinearLayout) rootView;
            id = R.id.tag_select_state;
            ImageView tagSelectState = rootView.findViewById(id);
            if (tagSelectState == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            return new VideoReportTagItemBinding((LinearLayout) rootView, tagLayout,
                    tagSelectState, tagText);
        }
        // This line is reached only through a break, and id still holds the last ID checked. For
        // example, if tag_select_state is found but tag_text is not, the message ends with the
        // resource name for tag_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

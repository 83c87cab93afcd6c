/*
 * Wraps an already inflated view and exposes its video_center_loading child as a LinearLayout.
 * There is no inflate method, so callers must supply the view to bind themselves. The root is kept
 * as a plain View, so its type is not checked.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLoadingViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout videoCenterLoading;

    public VideoLoadingViewBinding(@NonNull View rootView,
            @NonNull LinearLayout videoCenterLoading) {
        this.rootView = rootView;
        this.videoCenterLoading = videoCenterLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.video_center_loading;
            // The cast throws ClassCastException if the found view is not a LinearLayout. A
            // missing ID instead leads to the NullPointerException below, which names
            // video_center_loading.
            LinearLayout videoCenterLoading = (LinearLayout) rootView.findViewById(id);
            if (videoCenterLoading == null) {
                break missingId;
            }

            return new VideoLoadingViewBinding(rootView, videoCenterLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

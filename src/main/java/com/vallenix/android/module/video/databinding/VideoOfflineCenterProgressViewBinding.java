/*
 * Binds an already-inflated view to four typed children that make up a center progress display: a
 * LinearLayout, two TextViews and an ImageView. There is no inflate method, so bind is the only
 * entry, and the caller must supply a view tree built elsewhere. bind looks up each child by id in
 * alphabetical order of id name, and the first one missing ends binding with a
 * NullPointerException naming its id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoOfflineCenterProgressViewBinding implements ViewBinding {
    /**
     * The root is typed as a plain View and is never cast. The root's class is never checked, and
     * getRoot returns exactly what was passed to bind.
     */
    @NonNull
    public final View rootView;

    /**
     * progressLayout is found by id, so it may be the root itself or a descendant, because
     * findViewById also matches the view it is called on.
     */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView progressCurr;

    @NonNull
    public final ImageView progressDirection;

    @NonNull
    public final TextView progressTotal;

    public VideoOfflineCenterProgressViewBinding(@NonNull View rootView,
            @NonNull LinearLayout progressLayout, @NonNull TextView progressCurr,
            @NonNull ImageView progressDirection, @NonNull TextView progressTotal) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.progressCurr = progressCurr;
        this.progressDirection = progressDirection;
        this.progressTotal = progressTotal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoOfflineCenterProgressViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.center_progress;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.center_progress_curr;
            TextView progressCurr = rootView.findViewById(id);
            if (progressCurr == null) {
                break missingId;
            }

            id = R.id.center_progress_direction;
            ImageView progressDirection = rootView.findViewById(id);
            if (progressDirection == null) {
                break missingId;
            }

            id = R.id.center_progress_total;
            TextView progressTotal = rootView.findViewById(id);
            if (progressTotal == null) {
                break missingId;
            }

            // All four children were found, so the binding is built around the caller's view with
            // no cast.
            return new VideoOfflineCenterProgressViewBinding(rootView, progressLayout, progressCurr,
                    progressDirection, progressTotal);
        }
        // getResources is called on the given view, so the name comes from that view's own context
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

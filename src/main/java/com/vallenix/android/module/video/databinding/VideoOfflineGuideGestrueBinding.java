/*
 * Binds the video_offline_guide_gestrue layout to five typed children and its ConstraintLayout
 * root. The inflate methods build the tree and call bind, which finds each child by id in
 * alphabetical order of id name, tracking the latest id. If a child is missing, bind throws a
 * NullPointerException naming that id rather than return a partial binding. The constructor stores
 * the found views in final fields, so the binding stays tied to the one tree it was built from.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoOfflineGuideGestrueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView brightness;

    /**
     * next uses the app's RoundCornerButton class from its ui package, so the layout must declare
     * that class for the lookup to succeed.
     */
    @NonNull
    public final RoundCornerButton next;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ImageView progress;

    @NonNull
    public final ImageView volume;

    public VideoOfflineGuideGestrueBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView brightness, @NonNull RoundCornerButton next, @NonNull ImageView play,
            @NonNull ImageView progress, @NonNull ImageView volume) {
        this.rootView = rootView;
        this.brightness = brightness;
        this.next = next;
        this.play = play;
        this.progress = progress;
        this.volume = volume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoOfflineGuideGestrueBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout params resolved
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoOfflineGuideGestrueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout params. It is attached by the
        // addView below, and only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.video_offline_guide_gestrue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoOfflineGuideGestrueBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run brightness, next, play, progress, volume. For example, if guide_play is
        // missing, the first two checks pass, the third breaks with id equal to guide_play, and
        // progress and volume are never looked up.
        missingId: {
            id = R.id.guide_brightness;
            ImageView brightness = rootView.findViewById(id);
            if (brightness == null) {
                break missingId;
            }

            id = R.id.guide_next;
            RoundCornerButton next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.guide_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.guide_progress;
            ImageView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.guide_volume;
            ImageView volume = rootView.findViewById(id);
            if (volume == null) {
                break missingId;
            }

            // The root cast runs only after all five children have been found. A
            // non-ConstraintLayout root therefore fails with ClassCastException and not with the
            // missing-id message.
            return new VideoOfflineGuideGestrueBinding((ConstraintLayout) rootView, brightness,
                    next, play, progress, volume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

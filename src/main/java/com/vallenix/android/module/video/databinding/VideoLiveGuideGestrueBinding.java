/*
 * Binds the three views of the video_live_guide_gestrue layout: two ImageViews and a
 * RoundCornerButton inside a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind fetches guide_brightness, guide_next and guide_volume in that order and throws on the
 * first one that is absent.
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

public final class VideoLiveGuideGestrueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView guideBrightness;

    @NonNull
    public final RoundCornerButton guideNext;

    @NonNull
    public final ImageView guideVolume;

    public VideoLiveGuideGestrueBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView guideBrightness, @NonNull RoundCornerButton guideNext,
            @NonNull ImageView guideVolume) {
        this.rootView = rootView;
        this.guideBrightness = guideBrightness;
        this.guideNext = guideNext;
        this.guideVolume = guideVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLiveGuideGestrueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLiveGuideGestrueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters here. Attaching happens in the next step so
        // that bind gets the inflated root, not the parent.
        View root = inflater.inflate(R.layout.video_live_guide_gestrue, parent, false);
        // attachToParent true needs a non-null parent. The one-argument overload avoids this case
        // by passing null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLiveGuideGestrueBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first. If guide_next is missing, the break leaves id equal to
        // R.id.guide_next, the exception names it, and guide_volume is never looked up.
        missingId: {
            id = R.id.guide_brightness;
            ImageView guideBrightness = (ImageView) rootView.findViewById(id);
            if (guideBrightness == null) {
                break missingId;
            }

            id = R.id.guide_next;
            RoundCornerButton guideNext = (RoundCornerButton) rootView.findViewById(id);
            if (guideNext == null) {
                break missingId;
            }

            id = R.id.guide_volume;
            ImageView guideVolume = (ImageView) rootView.findViewById(id);
            if (guideVolume == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a tree whose top view is
            // not a ConstraintLayout.
            return new VideoLiveGuideGestrueBinding((ConstraintLayout) rootView, guideBrightness,
                    guideNext, guideVolume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a step explanation item holding a step title, a to-study text, a video player inside a
 * card wrapper, and a web view. inflate creates the item and passes its root to bind. bind looks
 * up the five children by id in order and stops with an exception naming the first one it cannot
 * find. Callers then use the player and the web view directly through the public fields.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class JpbTrainingStepExplainItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final TextView toStudy;

    @NonNull
    public final FbVideoPlayerView video;

    @NonNull
    public final CardView videoWrapper;

    @NonNull
    public final WebView webview;

    public JpbTrainingStepExplainItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView stepTitle, @NonNull TextView toStudy,
            @NonNull FbVideoPlayerView video,
            @NonNull CardView videoWrapper, @NonNull WebView webview) {
        this.root = rootView;
        this.stepTitle = stepTitle;
        this.toStudy = toStudy;
        this.video = video;
        this.videoWrapper = videoWrapper;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingStepExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingStepExplainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the item's own root because attachToRoot is false, which bind
        // requires. addView runs only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.jpb_training_step_explain_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingStepExplainItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup sets id before searching, so a break reports the exact view that failed. For
        // example, if only webview is absent, the other four lookups succeed and the message names
        // webview.
        missingId: {
            id = R.id.step_title;
            TextView stepTitle = rootView.findViewById(id);
            if (stepTitle == null) {
                break missingId;
            }

            id = R.id.to_study;
            TextView toStudy = rootView.findViewById(id);
            if (toStudy == null) {
                break missingId;
            }

            id = R.id.video;
            // Every lookup starts from the root, so the player is found by its own id whether or
            // not it sits inside the card, and the binding holds the player and the wrapper as
            // separate references.
            FbVideoPlayerView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_wrapper;
            CardView videoWrapper = rootView.findViewById(id);
            if (videoWrapper == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // All five children are non-null here. The root is cast to ConstraintLayout only at
            // this point, so a root of another type throws ClassCastException.
            return new JpbTrainingStepExplainItemBinding((ConstraintLayout) rootView, stepTitle,
                    toStudy, video, videoWrapper, webview);
        }
        // The message carries the resource's full package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

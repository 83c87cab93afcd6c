/*
 * Holds typed references to the four required children of the play_status_button layout under its
 * ConstraintLayout root, including an SVGAImageView at play_status_anim. inflate builds the view
 * tree and passes the root to bind. bind checks play_status, play_status_anim, play_status_bg and
 * progress in that order and throws naming the first absent ID. The object keeps only references,
 * so any state lives in the views themselves.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class PlayStatusButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView playStatus;
    /**
     * The view under play_status_anim must be an SVGAImageView, because findViewById's generic
     * result is cast on assignment and any other type throws ClassCastException.
     */
    @NonNull
    public final SVGAImageView playStatusAnim;
    @NonNull
    public final ImageView playStatusBg;
    @NonNull
    public final TextView progress;

    public PlayStatusButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView playStatus, @NonNull SVGAImageView playStatusAnim, @NonNull ImageView playStatusBg, @NonNull TextView progress) {
        this.rootView = rootView;
        this.playStatus = playStatus;
        this.playStatusAnim = playStatusAnim;
        this.playStatusBg = playStatusBg;
        this.progress = progress;
    }

    @NonNull
    public static PlayStatusButtonBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a null check fails, the throw below
        // reports that ID; for example, a missing progress view yields a message naming progress.
        int id = R.id.play_status;
        TextView playStatus = rootView.findViewById(id);
        if (playStatus != null) {
            id = R.id.play_status_anim;
            SVGAImageView playStatusAnim = rootView.findViewById(id);
            if (playStatusAnim != null) {
                id = R.id.play_status_bg;
                ImageView playStatusBg = rootView.findViewById(id);
                if (playStatusBg != null) {
                    id = R.id.progress;
                    TextView progress = rootView.findViewById(id);
                    if (progress != null) {
                        // The root cast to ConstraintLayout comes after all lookups, so a wrong
                        // root type surfaces only once every child was found.
                        return new PlayStatusButtonBinding((ConstraintLayout) rootView, playStatus, playStatusAnim, playStatusBg, progress);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayStatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a container until it is added
        // to one.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayStatusButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root instead of parent; attaching,
        // when asked, is done by the addView call below.
        View root = inflater.inflate(R.layout.play_status_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the video_lottery_dialog layout, holding a close ImageView, a lottery_action TextView and
 * a lottery_bg SVGAImageView under a ConstraintLayout root. inflate builds the tree, optionally
 * adds it to a parent, and hands the root to bind. bind checks the three IDs in order and throws
 * on the first missing one.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView lotteryAction;
    @NonNull
    public final SVGAImageView lotteryBg;

    public VideoLotteryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull TextView lotteryAction, @NonNull SVGAImageView lotteryBg) {
        this.rootView = rootView;
        this.close = close;
        this.lotteryAction = lotteryAction;
        this.lotteryBg = lotteryBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, so bind receives the inflated root rather than
        // the parent. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.video_lottery_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById checks rootView and then its descendants, returning the first view that
            // carries this ID.
            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.lottery_action;
            TextView lotteryAction = (TextView) rootView.findViewById(id);
            if (lotteryAction == null) {
                break missingId;
            }

            id = R.id.lottery_bg;
            SVGAImageView lotteryBg = (SVGAImageView) rootView.findViewById(id);
            if (lotteryBg == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-ConstraintLayout root; only after
            // it succeeds is the binding returned.
            return new VideoLotteryDialogBinding((ConstraintLayout) rootView, close, lotteryAction,
                    lotteryBg);
        }
        // Any missing view ends in this NullPointerException, which carries the resource name of
        // the first absent ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the video_lottery_little_view layout, exposing its root ConstraintLayout, the
 * lottery_action TextView and the lottery_bg SVGAImageView as final fields. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves the children in the order
 * lottery_action then lottery_bg and stops at the first one missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryLittleViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView lotteryActionText;

    @NonNull
    public final SVGAImageView lotteryBgView;

    public VideoLotteryLittleViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView lotteryActionText, @NonNull SVGAImageView lotteryBgView) {
        this.rootView = rootView;
        this.lotteryActionText = lotteryActionText;
        this.lotteryBgView = lotteryBgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryLittleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryLittleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches only through addView below, so an inflated root
        // is added at most once; the no-parent overload passes null and false.
        View root = inflater.inflate(R.layout.video_lottery_little_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryLittleViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a break exits this block it names the first
        // child not found; for example a layout with lottery_action but no lottery_bg reports
        // lottery_bg.
        missingId: {
            id = R.id.lottery_action;
            TextView lotteryActionText = rootView.findViewById(id);
            if (lotteryActionText == null) {
                break missingId;
            }

            id = R.id.lottery_bg;
            SVGAImageView lotteryBgView = rootView.findViewById(id);
            if (lotteryBgView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoLotteryLittleViewBinding((ConstraintLayout) rootView, lotteryActionText,
                    lotteryBgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

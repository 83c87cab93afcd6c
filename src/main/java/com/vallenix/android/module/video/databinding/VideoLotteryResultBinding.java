/*
 * Binds the video_lottery_result layout, giving typed access to its root ConstraintLayout and four
 * children: a close ImageView, a content_wrapper ConstraintLayout, the lottery_icon ImageView and
 * a submit TextView. The inflate overloads inflate the layout and pass the root to bind, which
 * looks the children up in that fixed order and throws a NullPointerException naming the first
 * absent id, so a returned binding has all five fields set.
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

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout contentWrapper;

    @NonNull
    public final ImageView lotteryIcon;

    @NonNull
    public final TextView submitButton;

    public VideoLotteryResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull ConstraintLayout contentWrapper,
            @NonNull ImageView lotteryIcon, @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentWrapper = contentWrapper;
        this.lotteryIcon = lotteryIcon;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView with a NullPointerException
        // after inflation has already happened.
        View root = inflater.inflate(R.layout.video_lottery_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryResultBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment precedes its lookup so that a break exits with id pointing at the
        // missing child; if close and content_wrapper exist but lottery_icon does not, the error
        // names lottery_icon and submit is never searched.
        missingId: {
            id = R.id.close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content_wrapper;
            ConstraintLayout contentWrapper = rootView.findViewById(id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.lottery_icon;
            ImageView lotteryIcon = rootView.findViewById(id);
            if (lotteryIcon == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            return new VideoLotteryResultBinding((ConstraintLayout) rootView, closeButton,
                    contentWrapper, lotteryIcon, submitButton);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

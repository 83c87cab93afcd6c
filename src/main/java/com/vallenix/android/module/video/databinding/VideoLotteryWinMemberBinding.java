/*
 * Binds the video_lottery_win_member layout: a root ConstraintLayout holding a Barrier and the
 * hint, title and valid_period TextViews. Both inflate overloads end in bind, which looks the four
 * children up in that order and throws a NullPointerException naming the first id it cannot find,
 * so a binding it returns has no null fields.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryWinMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that takes its position from the outermost edge of the views it
     * references; it is invisible, but bind still requires its id.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView validPeriodText;

    public VideoLotteryWinMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView hintText, @NonNull TextView titleText,
            @NonNull TextView validPeriodText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.hintText = hintText;
        this.titleText = titleText;
        this.validPeriodText = validPeriodText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryWinMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryWinMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_lottery_win_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryWinMemberBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first miss; for instance if barrier and hint exist but title
        // does not, id still holds the title id when the break runs and valid_period is never
        // searched.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valid_period;
            TextView validPeriodText = rootView.findViewById(id);
            if (validPeriodText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoLotteryWinMemberBinding((ConstraintLayout) rootView, barrier, hintText,
                    titleText, validPeriodText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
